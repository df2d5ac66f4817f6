/*
 * Binds LogoutSetupActivity's view fields and click handling to its layout, and undoes that
 * binding on unbind. The constructor looks up each required view by id and assigns six activity
 * fields. It also routes clicks on four views to onViewClicked through debouncing listeners, and
 * keeps those four views so unbind can detach their listeners. unbind clears the fields and
 * listeners and then defers to the superclass; a second call throws.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class LogoutSetupActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {

    private LogoutSetupActivity target;

    private View ivUploadDelView;
    private View tvUploadView;
    private View tvSaveModelView;
    private View tvLoginView;

    @UiThread
    public LogoutSetupActivity_ViewBinding(LogoutSetupActivity target) {
        // The window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutSetupActivity_ViewBinding(final LogoutSetupActivity target, View source) {
        // The superclass binds the title bar views first, before this class binds its own.
        super(target, source);
        this.target = target;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv_client_name = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tv_client_name'", TextView.class);
        target.tv_account_type = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tv_account_type'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
        // iv_upload_del is both a field and a click target, so it is found once as a plain View
        // and then cast; the description names both uses for the error raised when the view is
        // missing.
        View iv_upload_del = Utils.findRequiredView(source, R.id.iv_upload_del, "field 'iv_upload_del' and method 'onViewClicked'");
        target.iv_upload_del = Utils.castView(iv_upload_del, R.id.iv_upload_del, "field 'iv_upload_del'", ImageView.class);
        ivUploadDelView = iv_upload_del;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one fast
        // double tap runs onViewClicked once.
        iv_upload_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the two after it only handle clicks and have no activity field; they are
        // kept here only so unbind can detach them.
        View tv_upload = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
        tvUploadView = tv_upload;
        tv_upload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_save_model = Utils.findRequiredView(source, R.id.tv_save_model, "method 'onViewClicked'");
        tvSaveModelView = tv_save_model;
        tv_save_model.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_login = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = tv_login;
        tv_login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoutSetupActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv_client_name = null;
        target.tv_account_type = null;
        target.tv_tel = null;
        target.iv_upload = null;
        target.iv_upload_del = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        ivUploadDelView.setOnClickListener(null);
        ivUploadDelView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        tvSaveModelView.setOnClickListener(null);
        tvSaveModelView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;

        // The superclass unbinds last, after this class has released its own views.
        super.unbind();
    }
}
