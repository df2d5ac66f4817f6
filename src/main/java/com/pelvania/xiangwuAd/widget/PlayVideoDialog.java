/*
 * A dialog that wraps a JzvdStd player. initView loads the cover into the player's poster image
 * with Glide, sets up the video URL and title, and wires the close text. onDismiss releases all
 * Jzvd players before the dialog's own teardown.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.xiangwuAd.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 全屏播放案例视频：封面 + 播放器，关闭时释放播放器
 */
public class PlayVideoDialog extends BaseTipsDialog {

    private BaseActivity mActivity;
    private String title;
    private String videoUrl;
    private String coverUrl;

    /**
     * 参数顺序与 ProductCaseAdapter.playVideo(video, title, url, cover) 相同
     */
    public PlayVideoDialog(BaseActivity activity, String title, String videoUrl, String coverUrl) {
        this.mActivity = activity;
        this.title = title;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_video;
    }

    @Override
    protected void initView(View view) {
        JzvdStd video = view.findViewById(R.id.jz_video);
        // The load is tied to the activity's lifecycle. The placeholder shows while loading and
        // the error image shows if the load fails.
        Glide.with(mActivity)
                .load(coverUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.prod_list_no_image)
                        .error(R.mipmap.product_icon_error))
                .into(video.posterImageView);
        // FIT_CENTER shows the whole cover inside the poster area instead of cropping it.
        video.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        video.setUp(videoUrl, title);
        view.findViewById(R.id.tv_video_close).setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs before super.onDismiss, so playback stops however the dialog closes.
        // releaseAllVideos acts on every Jzvd player, not only this one.
        Jzvd.releaseAllVideos();
        super.onDismiss(dialog);
    }
}
