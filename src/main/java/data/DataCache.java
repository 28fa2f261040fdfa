package data;

import java.util.ArrayList;

/** Process-wide list cache; the contact dialog reads it before opening WhatsApp. */
public final class DataCache {
    public static final ArrayList items = new ArrayList();
}
