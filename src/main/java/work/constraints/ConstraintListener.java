package work.constraints;

import java.util.List;

/**
 * Hears which work a constraint controller holds back (b).
 */
public interface ConstraintListener {
    void b(List ids);
}
