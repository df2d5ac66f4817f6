package app.ads.net;

import android.util.Log;

import java.io.IOException;

import app.ads.GlobalConfig;

/**
 * Sends ad events to the ad server (GET report?..., off the main thread). Codes: "0" close/skip,
 * "1" ad data returned, "2" failure, "3" material ready, "4" impression, "5" click.
 */
public class ReportSender implements ReportBase {

    public final String posId;

    public ReportSender(String posId) {
        this.posId = posId;
    }

    public void sendReport(String code, String adPositionId) {
        // Every part is URL-encoded. adPositionId is the AdBean's, and null becomes an empty id.
        send("report?posId=" + AdRequester.encode(posId) + "&type=" + AdRequester.encode(code)
                + "&id=" + AdRequester.encode(adPositionId) + "&userId=" + AdRequester.encode(GlobalConfig.userId));
    }

    /**
     * As sendReport, with the width and height of the ad view in pixels.
     */
    public void sendReportWithSize(String code, String adPositionId, int width, int height) {
        send("report?posId=" + AdRequester.encode(posId) + "&type=" + AdRequester.encode(code)
                + "&id=" + AdRequester.encode(adPositionId) + "&userId=" + AdRequester.encode(GlobalConfig.userId)
                + "&w=" + width + "&h=" + height);
    }

    private void send(final String path) {
        // baseUrl is read when the report is made, so a later change of server applies only to
        // later reports.
        final String url = GlobalConfig.baseUrl + path;
        // Fire and forget: nothing reaches the caller, and a failed report is logged once and not
        // retried.
        AdRequester.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdRequester.get(url);
                } catch (IOException e) {
                    Log.w("ReportSender", "report not sent: " + e.getMessage());
                }
            }
        });
    }
}
