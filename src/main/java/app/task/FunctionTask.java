/*
 * Runs an ActionCallback as a NamedTask in one of two kinds, fixed by the constructor used.
 */
package app.task;

import functions.ActionCallback;
import app.io.SupplierAction;

public final class FunctionTask extends NamedTask {
    public final int kind;
    public final ActionCallback action;

    @Override
    public final long execute() {
        // Kind 0 ignores the callback's result and returns -1. Kind 1 casts the result to Number,
        // so a null or non-numeric result throws.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return -1;
            default:
                return ((Number) this.action.invoke()).longValue();
        }
    }

    public FunctionTask(String name, boolean exclusive, ActionCallback action) {
        super(name, exclusive);
        this.kind = 0;
        this.action = action;
    }

    public FunctionTask(String name, SupplierAction action) {
        super(name, true);
        this.kind = 1;
        this.action = action;
    }
}
