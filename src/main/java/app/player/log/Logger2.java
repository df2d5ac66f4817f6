/*
 * Writes debug-level messages under the DKPlayer tag only while debug, initialised from
 * PlayerConfig, is true.
 */
package app.player.log;

import app.sdk.core.player.base.PlayerConfig;

import android.util.Log;

public final class Logger2 {

    public static boolean debug = PlayerConfig.getInstance().debugEnabled;

    public static void log(String msg) {
        if (debug) {
            Log.d("DKPlayer", msg);
        }
    }
}
