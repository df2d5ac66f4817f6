// Stands in for CheckVersionLib v2's builder.DownloadBuilder: runs the version request over OkHttp, hands the answer to
// the RequestVersionListener, shows the (custom) update dialog for the UIData it returns, and on "commit" downloads
// the new version and opens it for installing.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.pelvania.xiangwuAd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private Call call;
    private Dialog dialog;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public void executeMission(final Context context) {
        AllenVersionChecker.getInstance().addMission(this);
        Request request = new Request.Builder()
                .url(requestVersionBuilder.getRequestUrl())
                .method(requestVersionBuilder.getRequestMethod().name(), null)
                .build();
        call = AllenVersionChecker.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        requestVersionListener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = ok && responseBody != null ? responseBody.string() : response.message();
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                            requestVersionListener.onRequestVersionFailure(body);
                            return;
                        }
                        UIData uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                        if (uiData == null) {
                            AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        } else {
                            showVersionDialog(context, uiData);
                        }
                    }
                });
            }
        });
    }

    private void onMain(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    runnable.run();
                }
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            AllenVersionChecker.getInstance().removeMission(this);
            return;
        }
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            View commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
            View cancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            if (commit != null) {
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        download(context, uiData.getDownloadUrl());
                    }
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                    }
                });
            }
        } else {
            // With no custom dialog listener, this stub shows a plain AlertDialog made from the
            // UIData title and content, unlike CheckVersionLib, which shows its own built-in
            // update dialog.
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton(R.string.versionchecklib_confirm, (d, which) -> download(context, uiData.getDownloadUrl()))
                    .setNegativeButton(R.string.versionchecklib_cancel, (d, which) -> AllenVersionChecker.getInstance().removeMission(this))
                    .create();
        }
        dialog.show();
    }

    /**
     * This stub downloads straight over OkHttp in the background and shows nothing while it runs,
     * and a failed download is only logged. CheckVersionLib instead runs the download in its own
     * service and by default shows a downloading dialog and a progress notification.
     */
    private void download(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        File dir = appContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = appContext.getFilesDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        final File apk = new File(new File(dir, "versionchecklib"), name == null || name.isEmpty() ? "update.apk" : name);
        call = AllenVersionChecker.getInstance().getClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed: " + url, e);
                AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.w(TAG, "download failed: " + url + " " + response.code());
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        return;
                    }
                    apk.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        install(appContext, apk);
                    }
                });
            }
        });
    }

    /** Opens the package installer on the downloaded file, shared through the FileProvider "<package>.versionProvider". */
    private static void install(Context context, File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // no FileProvider declared for the authority, or no installer on the device
            Log.w(TAG, "cannot open " + apk + " for installing", e);
        }
    }

    /** Drops the pending answers, stops the request or download and closes the dialog. */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
