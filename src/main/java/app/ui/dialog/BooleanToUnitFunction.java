package app.ui.dialog;

import app.core.UnitValue;
import app.function.Callback1;
import app.internal.FunctionBase;

public final class BooleanToUnitFunction extends FunctionBase implements Callback1 {
    /**
     * Shared instance; arity 1 matches the single Boolean argument.
     */
    public static final BooleanToUnitFunction INSTANCE = new BooleanToUnitFunction(1);

    @Override
    public final Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        return UnitValue.INSTANCE;
    }

    public BooleanToUnitFunction(int arity) {
        super(arity);
    }
}
