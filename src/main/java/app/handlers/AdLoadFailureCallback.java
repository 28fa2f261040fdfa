/*
 * Overrides the load-failure hook with an empty body, so native ad load failures are dropped
 * silently.
 */
package app.handlers;

import adsapi.AdEventListener;
import adsapi.AdLoadError;

public final class AdLoadFailureCallback extends AdEventListener {

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {}
}
