package fragments;

import android.os.Bundle;

/**
 * A screen fragment whose view state, kept in pendingState, is restored once its view exists.
 */
public class SearchFragment extends base.SearchFragment {
    public final ViewStateOwner fragmentManager = new ViewStateOwner();
    public Bundle pendingState;
}
