package app.api;

import android.content.Intent;

/**
 * Acts on an intent.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
