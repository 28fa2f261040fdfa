package app.io;

import functions.ActionCallback;

/**
 * An action whose result is a Long.
 */
public interface SupplierAction extends ActionCallback {
}
