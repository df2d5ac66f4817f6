package app.ads.net;

/**
 * Handle type under which the ad views keep their ReportSender.
 */
public interface ReportBase {
}
