/*
 * Launch screen that picks between a consent dialog, a downloaded image or video ad, and a fixed
 * delay, then opens MainActivity. On first run UserinfoDialog gates everything. Once consent is
 * stored, SplashPresenter fetches splash info and calls back getSplashSuccess or getSplashFailure.
 * Success downloads the ad file and shows it on the UI thread; failure or an unknown type waits
 * 3000 ms. MainActivity is opened by the delayed runnable from setSplashTime, by the skip button
 * or by video completion. Setting showAdState to 2 stops that runnable from launching it again.
 */
package com.pelvania.xiangwuAd.view.login.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.net.NetworkMonitor.NetStateUtils;
import com.pelvania.baselibrary.utils.GlideLoadUtil;
import com.pelvania.baselibrary.utils.HttpUtils;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.SplashInfoBean;
import com.pelvania.xiangwuAd.view.login.presenter.SplashPresenter;
import com.pelvania.xiangwuAd.view.main.MainActivity;
import com.pelvania.xiangwuAd.widget.CustomVideoView;
import com.pelvania.xiangwuAd.widget.UserinfoDialog;
import com.pelvania.xiangwuAd.widget.trackSdk.TimeUtils;
import com.dalvofen.ads.splash.SplashAD;

import java.util.UUID;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_contener)
    FrameLayout splash_contener;

    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.tv_preloading)
    TextView tv_preloading;
    @BindView(R.id.custom_video_view)
    public CustomVideoView customVideoView;
    @BindView(R.id.image_splash_view)
    public ImageView imageSplashView;
    @BindView(R.id.frame_splash_view)
    public FrameLayout frameSplashView;

    private SplashAD splashAD;

    private final String SKIP_TEXT = "跳过";

    public boolean canJump = false;
    private SplashPresenter mPresenter;

    /**
     * 0 means the splash has not been left yet. The skip button and the delayed runnable set it to
     * 2, and the runnable only navigates while it is still 0.
     */
    public int showAdState = 0;
    private UserinfoDialog mUserinfoDialog;

    @Override
    protected BasePresenter initPresenter() {
        mPresenter = new SplashPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Fresh 32-character hex identifiers on each launch: a random UUID's 36 characters minus
        // its four dashes.
        Constants.UUID = UUID.randomUUID().toString().replace("-", "");
        Constants.UID = UUID.randomUUID().toString().replace("-", "");

        Constants.STARTTIME = System.currentTimeMillis();

        setTheme(R.style.AppTheme);
        // True only after the dialog's right button has been pressed once. On that path the ad
        // request starts right away.
        if (PreferenceUtils.getBoolean(BaseApplication.getContext(), "isUserInfo", false)) {
            Constants.IP = NetStateUtils.getIPAddress(SplashActivity.this);
            mPresenter.getSplashInfo();
        } else {
            mUserinfoDialog = new UserinfoDialog();
            mUserinfoDialog.show(getSupportFragmentManager(), mUserinfoDialog.getTag());
            mUserinfoDialog.setOnClickLisenter(new UserinfoDialog.OnClickLisenter() {
                @Override
                public void leftButton() {
                    // Declining exits the app, so no splash timer is ever started on this path.
                    ZDADApplication.getContext().exitApp();
                }

                @Override
                public void rightButton() {
                    Constants.IP = NetStateUtils.getIPAddress(SplashActivity.this);
                    // The flag is saved before initOther so the next launch takes the direct
                    // branch. This path goes straight to MainActivity and never shows an ad.
                    PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);

                    ZDADApplication.initOther();

                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("isFromSplash", true);
                    launchActivity(intent);
                    finishActivity();
                }
            });

        }

    }

    @Override
    protected void initData() {
        calculateStartTime();
    }

    private void calculateStartTime() {
        //启动、热启动计算
        long coldTime = TimeUtils.getTimeCalculate("cold_start");
        // A negative measurement is clamped to 0 before it is stored in sColdStartTime.
        if (coldTime <= 0) coldTime = 0;
        TimeUtils.sColdStartTime = coldTime;
        TimeUtils.beginTimeCalculate("hot_start");
    }

    @Override
    public boolean superOnCreate() {
        // Relaunching from the launcher while the app's task already has activities below this one
        // would stack a second splash. Finishing here returns the user to the existing task; true
        // is returned only on this path, after finish().
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    public void getSplashFailure() {


        // Download failures are reported from HttpUtils' listener, which may run off the main
        // thread, so this method re-posts itself to the UI thread before touching views.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (tv_skip != null) {
                tv_skip.setVisibility(View.GONE);
            }

            // No ad: a 3000 ms delay, after which the posted runnable opens MainActivity.
            setSplashTime(3000);
        } else {
            runOnUiThread(this::getSplashFailure);
        }
    }

    public void getSplashSuccess(Object o) {
        SplashInfoBean splashInfoBean = (SplashInfoBean) o;
        // A null bean schedules no timer and no navigation here.
        if (splashInfoBean != null) {
            String isShow = splashInfoBean.getIsShow();
            // "1" means image and "2" means video. Any other value, null included, falls through
            // to the plain 3-second wait with the skip button hidden.
            if ("1".equals(isShow)) {
                downloadFile(splashInfoBean.getImage(), isShow);
            } else if ("2".equals(isShow)) {
                downloadFile(splashInfoBean.getVideo(), isShow);
            } else {
                tv_skip.setVisibility(View.GONE);
                setSplashTime(3000);
            }

        }
    }

    private void downloadFile(String url, String splashType) {
        // Only URLs starting with "http" are downloaded; anything else is handled as a failed
        // splash.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            getSplashFailure();
            return;
        }
        int lastIndexOf = url.lastIndexOf('/');
        if (lastIndexOf <= -1) {
            getSplashFailure();
            return;
        }
        // The file name is everything after the last '/': a URL ending in "/ads/a.jpg" is saved as
        // "a.jpg" in HttpUtils' file directory. Two URLs with the same last segment therefore
        // share one local file.
        String filename = url.substring(lastIndexOf + 1);
        String path = HttpUtils.getFilePath().getPath() + "/" + filename;
        if (!TextUtils.isEmpty(path)) {
            try {
                HttpUtils.download(url, path, new HttpUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {

                        // The success callback may arrive off the main thread, so view work is
                        // moved to the UI thread. splashType carries the isShow value through to
                        // showSplashInfo.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSplashInfo(path, splashType);
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String message) {
                        getSplashFailure();
                    }
                });

            } catch (Exception e) {
                // An exception while starting the download counts as a failure, so the 3-second
                // fallback still runs.
                getSplashFailure();
            }
        } else {
            getSplashFailure();
        }
    }

    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Log.e("TAG", "paramString---->null");
            return "";
        }
        Log.e("TAG", "paramString:" + fileName);
        int lastIndexOf = fileName.lastIndexOf('.');
        if (lastIndexOf <= -1) {
            Log.e("TAG", "i <= -1");
            return "";
        }
        String fileType = fileName.substring(lastIndexOf + 1);
        Log.e("TAG", "paramString.substring(i + 1)------>" + fileType);
        return fileType;
    }

    /**
     * The first call only sets canJump to true; the second call opens MainActivity and finishes.
     */
    private void next() {
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canJump = true;
        }
    }

    private void showSplashInfo(String splashPath, String isShow) {

        // An empty path skips all the view setup but still attaches the completion listener below.
        if (!"".equals(splashPath)) {
            Log.e("TAG", "-------->" + splashPath);
            tv_skip.setVisibility(View.VISIBLE);
            // Video path: no timer is started, so leaving depends on the skip button or the
            // completion listener.
            if ("2".equals(isShow)) {//显示视频广告
                if (tv_skip != null) {
                    tv_skip.setText(SKIP_TEXT);
                }
                frameSplashView.setVisibility(View.VISIBLE);
                imageSplashView.setVisibility(View.GONE);
                customVideoView.setVisibility(View.VISIBLE);
                MediaController mediaController = new MediaController(this);
                mediaController.setVisibility(View.GONE);
                customVideoView.setMediaController(mediaController);
                customVideoView.setVideoPath(splashPath);
                customVideoView.start();
            } else if ("1".equals(isShow)) {//显示图片广告
                String time = "5";
                int delay = 5;
                if (tv_skip != null) {
                    tv_skip.setText(String.format(SKIP_TEXT, Math.round(Float.parseFloat(time))));
                }
                // The image ad stays up for 5 * 1000 = 5000 ms before the delayed runnable
                // navigates.
                int delayTime = delay * 1000;

                setSplashTime(delayTime);
                frameSplashView.setVisibility(View.VISIBLE);
                customVideoView.setVisibility(View.GONE);
                imageSplashView.setVisibility(View.VISIBLE);
                GlideLoadUtil.displaySplashImage(splashPath, imageSplashView);
            } else {
                frameSplashView.setVisibility(View.GONE);
                tv_skip.setVisibility(View.GONE);
                setSplashTime(3000);
            }

            tv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the splash as left, so the delayed runnable from setSplashTime does
                    // nothing when it fires.
                    showAdState = 2;
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("isFromSplash",true);
                    launchActivity(intent);
                    finishActivity();
                }
            });
        }
        // Reaching the end of the video opens MainActivity. This path neither checks nor sets
        // showAdState.
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("isFromSplash",true);
                launchActivity(intent);
                finishActivity();
            }
        });

    }

    private MyCountDownTimer mCountDownTimer;
    private Runnable mSplashRunnable;

    public void setSplashTime(long time) {
        // Ticks every 1000 ms for the given duration. The ticks only set the skip label; they do
        // not navigate.
        mCountDownTimer = new MyCountDownTimer(time, 1000);
        mCountDownTimer.start();
        // Posted on tv_skip and kept in mSplashRunnable so onDestroy can remove it with
        // removeCallbacks.
        tv_skip.postDelayed(mSplashRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the first exit wins: if skip already set showAdState to 2, this does
                // nothing.
                if (showAdState == 0) {
                    showAdState = 2;
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("isFromSplash",true);
                    launchActivity(intent);
                    SplashActivity.this.finishActivity();
                }
            }
        }, time);
    }

    /**
     * Drives only the skip label text. Navigation comes from the posted runnable, not from
     * onFinish.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tv_skip.setText("跳过");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tv_skip.setText("跳过");
            }
        }

        @Override
        public void onFinish() {
            tv_skip.setText("跳过");
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable prevents a navigation after the activity is gone.
        // Cancelling the timer likewise stops label updates on a destroyed screen.
        if (mSplashRunnable != null && tv_skip != null) {
            tv_skip.removeCallbacks(mSplashRunnable);
        }
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
