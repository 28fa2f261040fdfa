package adformats;

/** Stand-in for the ad SDK's marker type (R8 name) of a native-ad load listener. */
public interface NativeAdLoadedCallback {}
