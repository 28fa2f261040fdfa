package f4;

import checks.ArgChecks;

/** Short names of the Kotlin null and equality checks; each forwards to ArgChecks. */
public final class f_2 {

    private f_2() {
    }

    public static boolean b(Object first, Object second) {
        return ArgChecks.areEqual(first, second);
    }

    public static void h(Object value) {
        ArgChecks.checkNotNull(value);
    }

    public static void j(String expression, Object value) {
        ArgChecks.checkExpression(expression, value);
    }

    public static void k(String name, Object value) {
        ArgChecks.checkParameter(name, value);
    }
}
