package com.dalvofen.ads.video;

/**
 * @Description: 视频预加载回调
 */
public interface VideoPreloadListener {



    /**
     * 当资源缓存成功
     */
    void onVideoCached();

    /**
     * 当资源缓存失败
     */
    void onVideoCacheFailed(int code, String msg);
}
