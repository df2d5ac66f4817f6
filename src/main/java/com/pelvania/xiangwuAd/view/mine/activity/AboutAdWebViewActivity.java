/*
 * Screen where the user types a web address and previews it as an ad. The button handler trims the
 * input and checks that it parses to a URI with an http or https scheme. Only then does it open
 * WebAdActivity with that address. Each invalid case shows the same toast and returns without
 * navigating. The screen uses no presenter, so all its logic is in the click handler.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.ClearEditText;
import com.hjq.toast.ToastUtils;

public class AboutAdWebViewActivity extends BaseTitleBarActivity {

    @BindView(R.id.clv_url)
    ClearEditText mClvUrl;
    @BindView(R.id.btn_to_webview)
    Button mBtnToADWebView;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The title comes from a string resource, and no other data is loaded for this screen.
        setPageTitle(StringUtils.getStringByValues(R.string.about_adwebview));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_adwebview;
    }

    @OnClick(R.id.btn_to_webview)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_webview:
                // Because the input is trimmed, text made only of spaces counts as empty and is
                // rejected by the next check.
                String url = mClvUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)){
                    ToastUtils.show("请输入有效的URL地址");
                    return;
                }
                // Uri.parse does not validate the input. Text with no "scheme:" prefix yields a
                // null scheme and fails the next check. Text with some other scheme passes that
                // check but fails the http/https test below.
                Uri uri = Uri.parse(url);
                Log.e("test","要加载的地址:"+uri.getScheme()+" "+url+" ");
                if (TextUtils.isEmpty(uri.getScheme())){
                    ToastUtils.show("请输入有效的URL地址");
                    return;
                }
                // The comparison is case-sensitive, so an address typed with an upper-case scheme
                // such as "HTTP" is rejected.
                if (uri.getScheme().equals("http")||uri.getScheme().equals("https")){

                }else {
                    ToastUtils.show("请输入有效的URL地址");
                    return;
                }

                // The trimmed string, not the parsed Uri, is passed on, together with a fixed
                // preview title.
                WebAdActivity.startAdActivity(this, "广告预览", url);
                break;
        }
    }

    private class DefaultTextWatcher implements TextWatcher {
        private View view;

        public DefaultTextWatcher(View view) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
