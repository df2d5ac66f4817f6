/*
 * Dialog fragment with no layout of its own; it only supplies the closing and host-activity
 * methods that BaseDialogFragment requires.
 */
package com.pelvania.xiangwuAd.widget;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;

/**
 * 竞价出价弹窗。产品详情页只声明了该字段，尚无打开它的地方。
 */
public class AuctionPriceDialog extends BaseDialogFragment {

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is detached or hosted by an activity that is not a
        // BaseActivity.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }
}
