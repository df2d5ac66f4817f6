/*
 * Builds and shows the app's pop-up dialogs. Four static helpers each inflate a layout into an
 * AlertDialog that only its buttons can close, and each button dismisses the dialog before calling
 * back through DialogInterface. An instance, reached through a lazily created singleton, holds at
 * most one transparent-style Dialog at a time. showPicDialog opens a full-screen pager of photos.
 * The picture viewer keeps its list, page index and pager in static fields, so they are shared
 * across calls and the latest call overwrites them.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.baselibrary.app.BaseDialogFragment;
import com.pelvania.xiangwuAd.R;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    /**
     * The one dialog owned by the singleton. getDialog and show set it, and both call dismiss
     * first, which resets it to null before a new one is created.
     */
    private Dialog dialog;
    /**
     * Index of the page shown in the photo viewer. The page listener, the initial index and the
     * arrow buttons write it, and the arrow buttons read it to stop at either end.
     */
    private static int position;
    /**
     * Photos backing the pager adapter. Each showPicDialog call replaces it, and the adapter reads
     * this field when it runs rather than capturing a list.
     */
    private static List<PhotoView> photoList = new ArrayList<>();
    /**
     * Pager of the most recently opened photo viewer, set when its layout is processed.
     */
    private static ViewPagerFixed vp;//图片
    /**
     * When true, the layout holding the left and right arrows is made invisible.
     */
    private static boolean isShowSwitch=false;


    /**
     * Holder idiom: INSRENCE is created the first time getInstance touches this class, and class
     * initialization runs that creation only once.
     */
    private static class DialogUtilHolder {
        private static final DialogUtil INSRENCE = new DialogUtil();
    }

    public static DialogUtil getInstance() {
        return DialogUtilHolder.INSRENCE;
    }

    /**
     * 点击对话框按钮时调用的回调函数
     */
    public interface DialogInterface {
        void onPositive();//点击确定回调函数

        void onNegative();//点击取消回调函数
    }

    /**
     * 弹出对话框
     *
     * @param context
     * @param message 对话框所显示的消息文本
     */
    public static void showMessageDialog(Context context, String message, final DialogInterface dialogInterface) {
        // Precondition: context must be an Activity, or the cast throws ClassCastException.
        // Nothing is shown while that Activity is finishing.
        if (((Activity) context).isFinishing()){
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Inflated with a null parent, so the builder's setView supplies the content without
        // layout params from a parent.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_two_layout, null);
        TextView contentTv = contentView.findViewById(R.id.dialog_content_tv1);
        TextView okBtn = contentView.findViewById(R.id.dialog_ok_btn);
        TextView cancelBtn = contentView.findViewById(R.id.dialog_cancel_btn);

        contentTv.setText(message);
        builder.setView(contentView);
        // The dialog is created before the listeners are attached so the click handlers can
        // capture it and dismiss it.
        final Dialog dialog = builder.create();

        //添加确定按钮，并为按钮添加一个事件监听
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the callback, so the dialog is already closing when onPositive
                // runs.
                dialog.dismiss();
                dialogInterface.onPositive();
            }
        });

        //添加取消按钮，并为按钮添加一个事件监听
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onNegative();
            }
        });

        // The back key and outside taps do not close it, so the dialog ends through its buttons
        // and their callbacks.
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Single-button variant: only onPositive is called here, and the passed interface's onNegative
     * is not used.
     */
    public static void showMessageDialogone(Context context, String tips,String message,final DialogInterface dialogInterface) {
        if (((Activity) context).isFinishing()){
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_one_layout, null);
        TextView contentTv = contentView.findViewById(R.id.dialog_content_tv1);
        View okBtn = contentView.findViewById(R.id.dialog_ok_btn);
        TextView tipsTv = contentView.findViewById(R.id.dialog_tips_tv);

        // A null or empty tips string hides the title view instead of leaving a blank line. For
        // example, tips "" gives GONE, so the view takes no space.
        if (!TextUtils.isEmpty(tips)){
            tipsTv.setText(tips);
        }else {
            tipsTv.setVisibility(View.GONE);
        }


        contentTv.setText(message);
        builder.setView(contentView);
        final Dialog dialog = builder.create();

        //添加确定按钮，并为按钮添加一个事件监听
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onPositive();
            }
        });



        dialog.setCancelable(false);
        dialog.show();

    }



    /**
     * Same two-button flow as showMessageDialog, using the retry layout plus a title. Unlike
     * showMessageDialogone, it sets tips as given even when the string is empty.
     */
    public static void showMessageDialogretry(Context context, String tips,String message,final DialogInterface dialogInterface) {
        if (((Activity) context).isFinishing()){
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_retry_layout, null);
        TextView contentTv = contentView.findViewById(R.id.dialog_content_tv1);
        TextView okBtn = contentView.findViewById(R.id.dialog_ok_btn);
        TextView cancelBtn = contentView.findViewById(R.id.dialog_cancel_btn);
        TextView tipsTv = contentView.findViewById(R.id.dialog_tips_tv);

        tipsTv.setText(tips);
        contentTv.setText(message);
        builder.setView(contentView);
        final Dialog dialog = builder.create();

        //添加确定按钮，并为按钮添加一个事件监听
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onPositive();
            }
        });

        //添加取消按钮，并为按钮添加一个事件监听
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onNegative();
            }
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows the permission layout with a fixed title and one confirm button wired to onPositive.
     * The same Activity precondition applies.
     */
    public static void showPermissionDialog(Context context,final DialogInterface dialogInterface) {
        if (((Activity) context).isFinishing()){
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_permission_layout, null);
        TextView contentTv = contentView.findViewById(R.id.dialog_content_tv1);
        View okBtn = contentView.findViewById(R.id.dialog_ok_btn);
        TextView tipsTv = contentView.findViewById(R.id.dialog_tips_tv);

        tipsTv.setText("提示");
        builder.setView(contentView);
        final Dialog dialog = builder.create();

        //添加确定按钮，并为按钮添加一个事件监听
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogInterface.onPositive();
            }
        });


        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Replaces any current dialog with a new transparent-style Dialog around view and returns it
     * without showing it. The caller shows it, and a later dismiss() on the singleton closes it
     * because it is kept in dialog.
     */
    public Dialog getDialog(Context context, View view){
        dismiss();
        dialog = new Dialog(context, R.style.Transparent);
        // Outside taps do not close it. Unlike the AlertDialog helpers, the back key still can,
        // since setCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        if (dialog != null && win != null) {
            // Edits the window's attribute object so the window wraps its content and sits
            // centred.
            WindowManager.LayoutParams params = win.getAttributes();
            if (params != null){
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
        return dialog;
    }

    /**
     * Same construction as getDialog, but it takes an Activity and shows the dialog at once.
     */
    public void show(Activity activity, View view) {
        dismiss();//先消失
        dialog = new Dialog(activity, R.style.Transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        if (dialog != null && win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            if (params != null){
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
        if (dialog != null) { dialog.show(); }
    }

    /**
     * Closes the current dialog if it is showing and ignores any exception from dismiss. In every
     * case it clears the field, so the next getDialog or show starts fresh.
     */
    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e){

        } finally {
            dialog = null;
        }
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private DialogUtil(){}

    /**
     * Opens a full-screen, swipeable viewer over list starting at page index. Tapping a photo
     * closes it, the arrows step one page, and a toast appears at either end. Example with three
     * photos and index 1: the counter reads 2/3, the right arrow moves to 3/3, and a second right
     * tap shows the last-page toast.
     */
    public static void showPicDialog(FragmentManager fragmentManager, int index, List<PhotoView> list, boolean isSwitch) {
        // The old list is cleared before it is replaced. If the caller passes the same list object
        // again, it is kept as it is.
        if (photoList != list) {
            photoList.clear();
        }
        photoList = list;
        isShowSwitch = isSwitch;

        // One-element arrays let the lambdas and anonymous classes, which may only capture
        // effectively final locals, refer to views and the fragment that are assigned later.
        final BaseDialogFragment[] baseDialogFragment = new BaseDialogFragment[1];
        final TextView[] tipsTv = new TextView[1];
        final ImageView[] closeIv = new ImageView[1];
        final ImageView[] deleteIv = new ImageView[1];
        final ImageView[] leftIv = new ImageView[1];
        final ImageView[] rightIv = new ImageView[1];
        final LinearLayout[] linear_switch = new LinearLayout[1];
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's photo from the pager when that page is destroyed.
                container.removeView(photoList.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = photoList.get(position);

                // A View can have only one parent, so a photo still attached to an earlier
                // container is detached first. Otherwise addView throws IllegalStateException.
                if (photoView.getParent() != null) {
                    ((ViewGroup) photoView.getParent()).removeView(photoView);
                }
                container.addView(photoView);
                // Clicking a photo dismisses the whole viewer. baseDialogFragment[0] is assigned
                // before the fragment is shown, so it is set by the time a page is clicked.
                photoView.setOnClickListener(v -> baseDialogFragment[0].dismiss());
                return photoView;
            }

            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page object is its PhotoView itself, so identity comparison is enough.
                return arg0 == arg1;
            }
        };

        // The process callback receives the inflated layout and fills the view slots. The window
        // callback below makes the dialog fill the screen.
        baseDialogFragment[0] = CommonsDialogFragment.newInstance(R.layout.dialog_show_guide, true)
                .setmOnProcessView((dialog1, v) -> {
                    //view 为可以操作的layout
                    vp = v.findViewById(R.id.dialog_viewpager);
                    vp.setAdapter(pagerAdapter);
                    // Keeps every page attached, so paging does not destroy and re-create photos.
                    vp.setOffscreenPageLimit(list.size());
                    tipsTv[0] = v.findViewById(R.id.dialog_tips_tv);
                    closeIv[0] = v.findViewById(R.id.dialog_close_iv);
                    deleteIv[0] = v.findViewById(R.id.dialog_delete_iv);
                    leftIv[0] = v.findViewById(R.id.ivImageLeft);
                    rightIv[0] = v.findViewById(R.id.ivImageRight);
                    linear_switch[0] = v.findViewById(R.id.linear_switch);

                    // Keeps position and the counter in step when the user swipes, not only when
                    // the arrows change page.
                    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            DialogUtil.position = position;
                            tipsTv[0].setText((position + 1) + "/" + photoList.size());
                        }
                    });

                    if (isShowSwitch){
                        linear_switch[0].setVisibility(View.INVISIBLE);
                    }

                    // position and the counter are set directly here for the starting page rather
                    // than left to the page listener.
                    vp.setCurrentItem(index);
                    position = index;
                    tipsTv[0].setText((index + 1) + "/" + list.size());

                    leftIv[0].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (vp!=null){
                                if (position == 0){
                                    ToastUtils.show("当前已经是第一页");
                                }else {
                                    // Predecrement updates position before the pager receives it;
                                    // for example, 2 becomes 1 and page 1 is shown.
                                    vp.setCurrentItem(--position);
                                }
                            }
                        }
                    });

                    rightIv[0].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Skips the end check on an empty list, where size()-1 would be -1.
                            if (vp!=null&&photoList!=null&&photoList.size()>0){
                                if (position == photoList.size()-1){
                                    ToastUtils.show("当前已经是最后一页");
                                }else {
                                    vp.setCurrentItem(++position);
                                }
                            }
                        }
                    });
                })
                .setDailogStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentBgDialog)
                .setDialogWindow(new CommonsDialogFragment.OnCallWindow() {
                    @Override
                    public Window buildWindow(Window window) {
                        // Removes the decor padding so the MATCH_PARENT size below reaches the
                        // screen edges.
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(lp);
                        return window;
                    }
                });

        // Shown with an empty tag.
        baseDialogFragment[0].show(fragmentManager, "");
    }
}
