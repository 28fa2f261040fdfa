/*
 * Social and store apps the code can open, each with its Android package name, a browser base URL
 * and an app base URL.
 */
package app.data.catalog;

public enum SocialApp {
    Whatsapp   ( "com.whatsapp",  "https://api.whatsapp.com/", "https://api.whatsapp.com/"),
    Facebook   ( "com.facebook.katana", "https://www.facebook.com/", "fb://page/"),
    Instagram  ( "com.instagram.android" , "http://instagram.com/", "http://instagram.com/_u/"),
    Telegram   ( "org.telegram.messenger", "https://t.me//", "https://t.me//"),
    Twitter    ( "com.twitter.android", "https://twitter.com/", "twitter://user?user_id="),
    GooglePlay ( "com.android.vending", "https://play.google.com/store/apps/details?id=", "market://details?id=");


    public final String packageName,appUrl,webUrl;
    /**
     * Parameters take webUrl before appUrl. Whatsapp and Telegram use the same value for both.
     * Facebook, Twitter and GooglePlay use custom schemes for the app form.
     */
    SocialApp(String packageName, String webUrl, String appUrl) {
        this.packageName = packageName;
        this.webUrl = webUrl;
        this.appUrl = appUrl;
    }



}
