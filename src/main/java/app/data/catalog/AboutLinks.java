/*
 * Fixed catalog of two "about" entries, one for the app and one for the developer. Each entry
 * carries a display name, an icon source taken from AppConfig, a subtitle, and links or handles
 * for several social services. Screens read the public final fields directly. The constructor
 * copies its nine arguments in order, so the argument order at each constant must match the
 * parameter list exactly.
 */
package app.data.catalog;

import app.settings.AppConfig;

public enum AboutLinks {
    About_App(
            "sampleapp",
            AppConfig.serverUrl,
            "",
            "https://www.facebook.com/sampleapp",
            "https://whatsapp.com/channel/EXAMPLE_APP_CHANNEL",
            "sampleapp",
            "https://www.instagram.com/sampleapp",
            "https://www.threads.net/@sampleapp",
            "https://www.youtube.com/watch?v=EXAMPLE_VIDEO"
    ),

    /**
     * Here facebookUrl and instagramUrl hold bare handles rather than full URLs, unlike the first
     * entry, so code reading these fields must accept both forms.
     */
    About_Developer_Company(
            "exampledev",
            AppConfig.websiteUrl,
            "ExampleDev",
            "exampledev",
            "https://whatsapp.com/channel/EXAMPLE_DEV_CHANNEL",
            "exampledev",
            "exampledev",
            "https://www.threads.net/@ExampleDev",
            "https://www.youtube.com/@ExampleDev"
    );

    public final String appName;
    public final String icon;
    public final String subtitle;
    public final String facebookUrl;
    public final String whatsappUrl;
    public final String handle;
    public final String instagramUrl;
    public final String threadsUrl;
    public final String youtubeUrl;

    AboutLinks(
            String appName,
            String icon,
            String subtitle,
            String facebookUrl,
            String whatsappUrl,
            String handle,
            String instagramUrl,
            String threadsUrl,
            String youtubeUrl
    ) {
        this.appName = appName;
        this.icon = icon;
        this.subtitle = subtitle;
        this.facebookUrl = facebookUrl;
        this.whatsappUrl = whatsappUrl;
        this.handle = handle;
        this.instagramUrl = instagramUrl;
        this.threadsUrl = threadsUrl;
        this.youtubeUrl = youtubeUrl;
    }
}
