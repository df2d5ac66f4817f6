/*
 * Presents a full-width dialog anchored to the bottom of the screen, with an optional title, a
 * list of text options and a cancel row. The title and options come from the arguments
 * "controller_title" and "controller_list". The selected position comes from setPosition and
 * reaches the adapter together with the options when the view is built. Tapping the root view, the
 * cancel row or the back key dismisses the dialog and notifies the cancel listener, while tapping
 * an option only reports its index to the item listener. Listeners are read at event time, so they
 * can be set before or after showing.
 */
package com.pelvania.xiangwuAd.view.mine.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvania.baselibrary.app.BaseActivity;
import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.view.mine.adapter.UserItemControllerAdapter;

import java.util.List;

public class UserItemControllerFragment extends BaseDialogFragment {

    public final static String TAG = "UserItemControllerFragment";

    private View view;
    private UserItemControllerAdapter mAdapter;
    private OnItemClickListener onItemClickListener;
    private OnCancelClickListener onCancelClickListener;
    private String title;
    /**
     * Read once when the view is built; -1 is the value used when setPosition was never called.
     */
    private int position = -1;
    private Unbinder mBind;

    /**
     * Needs the arguments bundle and the view field that onCreateView sets, because getView is
     * overridden to return that field.
     */
    private void initView() {
        title = getArguments().getString("controller_title");

        // The root fills the window (see onStart), so taps that reach it act like the cancel row.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getOnCancelClickListener() != null) {
                    getOnCancelClickListener().onCancelClick();
                }
            }
        });

        // This local shadows the title field; this.title below is the argument string, and the row
        // is hidden when that string is null or empty.
        TextView title = getView().findViewById(R.id.title);
        title.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        title.setVisibility(TextUtils.isEmpty(this.title) ? View.GONE : View.VISIBLE);
        title.setText(this.title);

        TextView cancel = getView().findViewById(R.id.cancel);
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

        ListView list = getView().findViewById(R.id.list);
        list.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mAdapter = new UserItemControllerAdapter(getActivity());
        list.setAdapter(mAdapter);
        // Choosing an option does not dismiss the dialog; the listener receives only the row index
        // and must dismiss the dialog itself if needed.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (getOnItemClickListeren() != null) {
                    getOnItemClickListeren().onItemClick(i);
                }
            }
        });

        // 刷新
        refresh(getArguments().getStringArrayList("controller_list"), position);
    }

    public OnCancelClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public OnItemClickListener getOnItemClickListeren() {
        return onItemClickListener;
    }

    protected String getTAG() {
        return TAG;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    /**
     * Returns the view kept by onCreateView, so initView can call getView while onCreateView is
     * still running.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_user_item_controller, container);
        mBind = ButterKnife.bind(this, view);

        // Must be stored before initView runs, because initView reaches every child through
        // getView.
        this.view = view;
        initView();

        return view;
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Window settings are applied here, once the dialog's window exists: a transparent background,
     * full width and height, bottom gravity, and resizing for the soft keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed (returns true) after notifying the listener and dismissing;
                // every other key returns false and keeps its default handling.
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
     * mAdapter exists only after onCreateView, so calling this earlier throws
     * NullPointerException.
     */
    public void refresh(List<String> list, int position) {
        mAdapter.refreshData(list, position);
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnItemClickListeren(OnItemClickListener onItemClickListeren) {
        this.onItemClickListener = onItemClickListeren;
    }

    /**
     * Affects only the next view build; once the dialog is showing, pass the position to refresh
     * instead.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
