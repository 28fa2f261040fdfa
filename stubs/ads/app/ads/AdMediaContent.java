package app.ads;

/** Stand-in for the ad SDK's internal MediaContent of a native ad (R8 name). */
public final class AdMediaContent {

    public final Object content;

    public AdMediaContent(Object content) {
        this.content = content;
    }
}
