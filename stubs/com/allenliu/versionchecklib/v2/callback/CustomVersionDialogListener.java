// Stands in for CheckVersionLib v2's callback.CustomVersionDialogListener: builds the app's own update dialog. Its
// buttons R.id.versionchecklib_version_dialog_commit (download) and R.id.versionchecklib_version_dialog_cancel are wired
// by DownloadBuilder.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
