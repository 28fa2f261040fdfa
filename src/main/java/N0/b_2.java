package N0;

import java.util.List;

/**
 * Told which work ids have all their constraints met (d) and which do not (b).
 */
public interface b_2 {
    void d(List ids);

    void b(List ids);
}
