/*
 * Binds MessageDatailActivity's five notification views to its fields, after the base title-bar
 * bindings, and clears them again on unbind.
 */
package com.pelvania.xiangwuAd.view.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity_ViewBinding;

public class MessageDatailActivity_ViewBinding extends BaseTitleBarActivity_ViewBinding {
    private MessageDatailActivity target;

    @UiThread
    public MessageDatailActivity_ViewBinding(MessageDatailActivity target) {
        // This uses the window's decor view as the search root, so the activity's content view
        // must already be set when this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDatailActivity_ViewBinding(MessageDatailActivity target, View source) {
        // The base class binds its title-bar views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.iv_icon_notification = Utils.findRequiredViewAsType(source, R.id.iv_icon_notification, "field 'iv_icon_notification'", ImageView.class);
        target.tv_notification_type = Utils.findRequiredViewAsType(source, R.id.tv_notification_type, "field 'tv_notification_type'", TextView.class);
        target.tv_notification_title = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tv_notification_title'", TextView.class);
        target.tv_notification_content = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'tv_notification_content'", TextView.class);
        target.tv_notification_time = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'tv_notification_time'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDatailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references after unbind.
        target.iv_icon_notification = null;
        target.tv_notification_type = null;
        target.tv_notification_title = null;
        target.tv_notification_content = null;
        target.tv_notification_time = null;

        // The base bindings are released last, the reverse of the order in the constructor.
        super.unbind();
    }
}
