package drag;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of a sheet: isSettling moves a settling view one step on and says whether it
 * is still settling.
 */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean isSettling() {
        return this.helper.continueSettling(true);
    }
}
