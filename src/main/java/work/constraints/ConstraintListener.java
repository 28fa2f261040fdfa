package work.constraints;

import java.util.List;

/**
 * Hears which work a constraint controller holds back.
 */
public interface ConstraintListener {
    void onConstraintNotMet(List ids);
}
