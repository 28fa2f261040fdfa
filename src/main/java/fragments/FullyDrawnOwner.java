package fragments;

import app.activity.OptionsMenuHost;

/**
 * An activity that reports when it is fully drawn.
 */
public class FullyDrawnOwner extends OptionsMenuHost {
}
