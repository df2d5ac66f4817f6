package app.sdk.core.player.base;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The SDK's view of the player settings; debugEnabled follows the player library's log switch.
 */
public class PlayerConfig {

    private static PlayerConfig instance;

    public boolean debugEnabled;

    private PlayerConfig() {
        // Read once, when the singleton is first created; a later change to the library's log
        // switch is not seen.
        debugEnabled = VideoViewManager.getConfig().mIsEnableLog;
    }

    public static synchronized PlayerConfig getInstance() {
        if (instance == null) {
            instance = new PlayerConfig();
        }
        return instance;
    }
}
