/*
 * Both methods return lists that reject changes; listOf keeps the array as its backing, so later
 * writes to the array show in the list.
 */
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only lists of strings.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List<String> singletonList(String value) {
        return Collections.singletonList(value);
    }

    public static List<String> listOf(String[] values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }
}
