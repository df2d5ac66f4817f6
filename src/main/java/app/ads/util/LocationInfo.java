package app.ads.util;

/**
 * Last known position of the device, sent with each ad request.
 */
public class LocationInfo {

    /**
     * Both stay 0.0 until the first fix, and requests send 0.0 until then.
     */
    public static double latitude;
    public static double longitude;
}
