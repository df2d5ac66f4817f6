/*
 * Bottom sheet that lists the items from the "controller_list" argument in a RecyclerView and
 * reports taps by position, with a cancel button. initView reads three arguments, sizes the scroll
 * wrapper by item count and sets up the adapter. The root view, the cancel button and the back key
 * each close the dialog and notify the cancel listener. Item taps only forward the position to the
 * item listener and leave the dialog open.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BottomPopUpStrDialog extends BaseDialogFragment {

    public static final String TAG = "UserItemControllerFragment";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rel_bottom_wrap)
    public RelativeLayout rel_bottom_wrap;
    @BindView(R.id.scroll_dialog_wrap)
    public ScrollView scroll_dialog_wrap;
    private Unbinder mBind;
    private View view;

    private OnCancelClickListener onCancelClickListener;

    private OnItemClickListener onItemClickListener;

    private BottomPopupDialogAdapter mAdapter;

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    protected String getTAG() {
        return TAG;
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * 获取View
     */
    @Override
    public View getView() {
        // Returns the inflated root so initView, which runs inside onCreateView, can call getView
        // before the fragment holds a view.
        return view;
    }

    private void initView() {
        // Arguments must be set before the dialog is shown, because getArguments is used without a
        // null check. The list stays a raw List and is handed to the adapter as is.
        List list = (List) getArguments().getSerializable("controller_list");
        boolean isCancelOrder = getArguments().getBoolean("isCancelOrder", false);
        boolean isTimeLong = getArguments().getBoolean("isTimeLong", false);
        // More than five items caps the scroll wrapper at 360dp and lets it scroll. Six items
        // gives 360dp; five or fewer, or a null list, wraps to content.
        if (list != null && list.size() > 5) {
            // Width and height are copied from the current params, then only the height is
            // overwritten.
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(scroll_dialog_wrap.getLayoutParams());
            linearParams.height = ScreenUtils.dip2px(360);
            scroll_dialog_wrap.setLayoutParams(linearParams);

        } else {
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(scroll_dialog_wrap.getLayoutParams());
            linearParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            scroll_dialog_wrap.setLayoutParams(linearParams);
        }
        // A tap on the root that no child consumes counts as cancel: the dialog closes, then the
        // cancel listener runs.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getOnCancelClickListener() != null) {
                    getOnCancelClickListener().onCancelClick();
                }

            }
        });

        TextView cancel = (TextView) getView().findViewById(R.id.cancel);
        cancel.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getOnCancelClickListener() != null) {
                    getOnCancelClickListener().onCancelClick();
                }

            }
        });
        // isCancelOrder only picks the color of the cancel text.
        if (isCancelOrder) {
            cancel.setTextColor(getContext().getResources().getColor(R.color.color_010203));
        } else {
            cancel.setTextColor(getContext().getResources().getColor(R.color.color_1A66FF));
        }

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new BottomPopupDialogAdapter(list);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
        // When isTimeLong is set the adapter gets updateUI(true); otherwise updateUI is not
        // called.
        if(isTimeLong){
            mAdapter.updateUI(true);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only forwards the tapped position; the dialog stays open and the caller decides
                // whether to dismiss it.
                if (getOnItemClickListeren() != null){
                    getOnItemClickListeren().onItemClick(position);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_bottom_popup, container);
        mBind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_bg_60)));
        getDialog().getWindow().setDimAmount(0.6f);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 点击返回键时通知取消并关闭弹窗
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back notifies the cancel listener before dismissing, the reverse of the cancel
                // button's order, and consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (onCancelClickListener != null) {
                        onCancelClickListener.onCancelClick();
                    }
                    dismiss();
                    return true;
                } else {
                    return false;//默认返回 false
                }
            }
        });
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public OnCancelClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnItemClickListeren(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{

        void onItemClick(int postion);
    }
    public OnItemClickListener getOnItemClickListeren() {
        return onItemClickListener;
    }
}
