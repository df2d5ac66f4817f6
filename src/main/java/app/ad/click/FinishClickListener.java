/*
 * Finishes the held AdActivity whenever the view this listener is attached to is clicked.
 */
package app.ad.click;

import android.view.View;

import com.dalvofen.comm.plugin.AdActivity;

public class FinishClickListener implements View.OnClickListener{
    public final AdActivity activity;

    public FinishClickListener(AdActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
