/*
 * Shared Kotlin one-argument function that casts its argument to Boolean, discards it and returns
 * Unit; a null or non-Boolean argument throws at the cast.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanToUnitFunction extends Lambda implements Function1 {
    public static final BooleanToUnitFunction INSTANCE = new BooleanToUnitFunction(1);

    @Override
    public final Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanToUnitFunction(int arity) {
        super(arity);
    }
}
