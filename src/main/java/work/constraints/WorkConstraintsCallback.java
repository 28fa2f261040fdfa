package work.constraints;

import java.util.List;

/**
 * Told which work ids have all their constraints met and which do not.
 */
public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List ids);

    void onAllConstraintsNotMet(List ids);
}
