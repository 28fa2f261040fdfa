package app.ui.more;

import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas taking the new value as a String; kind 5 refreshes the More screen's
 * black-number list info once a sync has finished.
 */
public final class SyncFinishedCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public SyncFinishedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        MoreFragment fragment = (MoreFragment) target;
        // The reply may come after the screen's view is gone.
        if (fragment.binding != null) {
            fragment.refreshBlackListInfo();
        }
        return Unit.INSTANCE;
    }
}
