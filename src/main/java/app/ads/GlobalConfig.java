package app.ads;

/**
 * Settings of the SDK: the ad server's base URL (ending with "/"; the system property
 * "cmgad.server" points it elsewhere, e.g. at a local stand-in) and the host's user id.
 */
public class GlobalConfig {

    /**
     * Paths are appended directly after this, as in "ad?posId=", so the value must end with "/".
     */
    public static String baseUrl = System.getProperty("cmgad.server", "https://ad.adplatform.example/");

    /**
     * Sent URL-encoded with every request and report; while empty it goes out as "userId=".
     */
    public static String userId = "";
}
