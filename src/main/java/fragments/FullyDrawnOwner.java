package fragments;

import app.belverix.OptionsMenuHost;

/**
 * An activity that reports when it is fully drawn.
 */
public class FullyDrawnOwner extends OptionsMenuHost {
}
