/*
 * Shows a full-width dialog at the bottom of the screen with a list of BottomPopupBean options
 * taken from the fragment arguments. It reports a tapped row's position or a cancel to the
 * listeners its caller has registered. onCreateView inflates the layout and binds the views, and
 * only then does initView read the arguments, size the scroll wrapper, wire the cancel paths and
 * attach the adapter. onStart styles the window and handles the back key. Listener calls are
 * skipped when no listener is set.
 */
package com.pelvania.xiangwuAd.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.baselibrary.utils.ScreenUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BottomPopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 底部弹框
 *
 */
public class BottomPopupFragment extends BaseDialogFragment {
    /**
     * This tag value is returned by getTAG.
     */
    public static final String TAG = "UserItemControllerFragment";
    /**
     * Holds the inflated root. The getView override returns this field instead of the framework's
     * view.
     */
    private View view;
    private Unbinder mBind;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_dialog_wrap)
    public ScrollView scroll_dialog_wrap;


    private BottomPopupAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This must be inflated before binding, because ButterKnife looks up the views inside this
        // root.
        view = inflater.inflate(R.layout.fragment_bottom_popup, container);
        // Binding has to happen before initView, which uses mRecyclerView and scroll_dialog_wrap
        // right away.
        mBind = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {

        // Arguments must have been set before the dialog is shown. The list is read back with an
        // unchecked cast from the serialized value.
        List<BottomPopupBean> controllerList = (List<BottomPopupBean>) getArguments().getSerializable("controller_list");

        boolean isTimeLong = getArguments().getBoolean("isTimeLong");

        // With more than five options, the scroll wrapper is fixed at 360dp so the list scrolls;
        // with six items, for example, the height stays 360dp. Five or fewer items, or a null
        // list, let the wrapper wrap its content.
        if (controllerList != null && controllerList.size() > 5) {

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(scroll_dialog_wrap.getLayoutParams());
            lp.height = ScreenUtils.dip2px(360);
            scroll_dialog_wrap.setLayoutParams(lp);
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(scroll_dialog_wrap.getLayoutParams());
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            scroll_dialog_wrap.setLayoutParams(lp);
        }

        // A tap on the root view counts as a cancel: the dialog is dismissed first and the cancel
        // listener is notified afterwards.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getOnCancelClickListener() != null) {
                    getOnCancelClickListener().onCancelClick();
                }
            }
        });

        TextView cancel = getView().findViewById(R.id.cancel);
        cancel.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getOnCancelClickListener() != null) {
                    getOnCancelClickListener().onCancelClick();
                }
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The adapter uses the same list object as the arguments, so position values match indexes
        // in the caller's list.
        mAdapter = new BottomPopupAdapter(controllerList);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.expandAll();
        // Time mode is only switched on here. A false argument leaves the adapter's default, which
        // is plain labels.
        if(isTimeLong){
            mAdapter.updateUI(true);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row position is forwarded; the caller looks up the item in its own
                // list.
                if (getOnItemClickListeren() != null) {
                    getOnItemClickListeren().onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The itemClick form of OnItemClickListener, also accepted by setOnItemClickListeren.
     */
    public interface OnItemClickListeren extends OnItemClickListener {
        void itemClick(int position);

        /**
         * Bridges the base callback to itemClick, so an implementation of this interface only has
         * to supply itemClick and can still be passed to setOnItemClickListeren.
         */
        @Override
        default void onItemClick(int position) {
            itemClick(position);
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private OnCancelClickListener onCancelClickListener;

    public OnCancelClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    /**
     * Stored as the base interface type, so either listener form can be kept here.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListeren() {
        return onItemClickListener;
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    protected String getTAG() {
        return TAG;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        // A semi-transparent background color is combined with a 0.6 dim behind the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);

        // The width is set to match the parent, the height wraps the content, and the dialog is
        // anchored to the bottom. The sizes must be applied in onStart, once the dialog window
        // exists.
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(windowParams);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // For the back key, the cancel listener is notified before the dismiss, which is
                // the reverse order of the tap paths. Returning true consumes the key, and any
                // other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onCancelClick();
                    }
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Returns null until onCreateView has run, so initView must only run after inflation.
     */
    @Override
    public View getView() {
        return view;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * Accepts the base interface, so a lambda for onItemClick also works.
     */
    public void setOnItemClickListeren(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
