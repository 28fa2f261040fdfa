package app.internal;

/** Holder of the language code picked in the settings language dialog. */
public final class LanguageOption {
    public Object value;
}
