/*
 * Fetches an ad's data and then its material with blocking HTTP GETs on a shared cached thread
 * pool, posting each result to the main looper so the AdLoadCallback runs on the main thread.
 * loadAd builds the query from the position, GlobalConfig.userId and LocationInfo, parses the JSON
 * answer with Gson and maps it to onAdLoaded or onAdLoadFail. downloadFile writes the bytes to a
 * .part file and renames it into the cache. Both go through get, which ReportSender also uses,
 * along with EXECUTOR and encode.
 */
package app.ads.net;

import android.os.Handler;
import android.os.Looper;

import com.dalvofen.ads.CMGADManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.GlobalConfig;
import app.ads.util.LocationInfo;

/**
 * Asks the ad server (GlobalConfig.baseUrl) for the ad of a position and downloads its material
 * into the ad cache; the work runs off the main thread and the results reach the callback on it.
 */
public class AdRequester implements AdRequestBase {

    /**
     * Shared with ReportSender; a cached pool starts a thread per concurrent request and reuses
     * idle ones.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final AdLoadCallback callback;
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whichever
     * thread created the requester.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdRequester(AdLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * GET ad?posId=..: the answer is {code, msg, data}, code 0 with the AdBean in data, any other
     * code means no ad.
     */
    public void loadAd(final String posId) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                AdResponse response;
                try {
                    // Coordinates are appended as raw doubles and stay 0.0 until LocationListener
                    // records a fix; a null posId or userId becomes an empty parameter through
                    // encode.
                    String url = GlobalConfig.baseUrl + "ad?posId=" + encode(posId) + "&userId=" + encode(GlobalConfig.userId)
                            + "&lat=" + LocationInfo.latitude + "&lng=" + LocationInfo.longitude;
                    // A null result from Gson is not caught here; it reaches the main-thread check
                    // below and is reported as "empty answer".
                    response = new Gson().fromJson(new String(get(url), StandardCharsets.UTF_8), AdResponse.class);
                } catch (IOException | JsonParseException e) {
                    response = new AdResponse();
                    response.code = -1;
                    response.msg = String.valueOf(e.getMessage());
                }
                // Copied into a final local so the posted Runnable can capture it.
                final AdResponse answer = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 without data counts as a failure and reaches onAdLoadFail with
                        // code 0 and the server's msg.
                        if (answer != null && answer.code == 0 && answer.data != null) {
                            callback.onAdLoaded(answer.data);
                        } else if (answer != null) {
                            callback.onAdLoadFail(answer.code, answer.msg);
                        } else {
                            callback.onAdLoadFail(-1, "empty answer");
                        }
                    }
                });
            }
        });
    }

    /**
     * Saves url into the ad cache (CMGADManager.getFilesDir()) as fileName; a partial download
     * never takes the final name.
     */
    public void downloadFile(final String url, final String fileName) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                String message = "";
                File dir = new File(CMGADManager.getInstance().getFilesDir());
                // The body goes to fileName.part and only a finished write is renamed, so a reader
                // of fileName never sees a partial file.
                File part = new File(dir, fileName + ".part");
                try {
                    // If the directory cannot be created, the FileOutputStream below throws and
                    // the failure path runs.
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(part)) {
                        // The output file is created before get runs, so a failed download leaves
                        // an empty .part that the catch removes.
                        out.write(get(url));
                    }
                    // renameTo returns false instead of throwing; that case reaches
                    // onAdResLoadFail with an empty message.
                    ok = part.renameTo(new File(dir, fileName));
                } catch (IOException e) {
                    ok = false;
                    message = String.valueOf(e.getMessage());
                    part.delete();
                }
                final boolean loaded = ok;
                final String error = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            callback.onAdResLoaded();
                        } else {
                            callback.onAdResLoadFail(-1, error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocking GET that returns the whole body in memory; any status other than 200 throws
     * IOException with the status and URL. Callers run it on EXECUTOR.
     */
    static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 10 s to connect and 20 s per read; a timeout surfaces as an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            // Runs after both the return and a thrown error, releasing the connection either way.
            connection.disconnect();
        }
    }

    /**
     * Null becomes an empty string; e.g. "a b&c" encodes as "a+b%26c".
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gson target for the {code, msg, data} answer; a missing code field stays 0.
     */
    static class AdResponse {
        int code;
        String msg;
        AdBean data;
    }
}
