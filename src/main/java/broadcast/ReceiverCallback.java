package broadcast;

import app.logging.Logger;

/**
 * The log of a managed receiver.
 */
public class ReceiverCallback extends Logger {
    public ReceiverCallback(String tag) {
        super(tag);
    }
}
