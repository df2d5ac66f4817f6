/*
 * Base dialog fragment that, when the shared Constants.IS_MOURNING_DAY flag is 1, puts a
 * zero-saturation hardware layer on the dialog window so it renders in greyscale, then leaves view
 * creation to DialogFragment; subclasses supply dismissal and their host BaseActivity.
 */
package com.pelvania.baselibrary.app;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any exception here, such as getDialog() returning null, is caught so the view is still
        // created.
        try {
            if (Constants.IS_MOURNING_DAY == 1){
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);// 设置饱和度
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                getDialog().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }catch (Exception e){

        }


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void dismissDialog();


    public abstract BaseActivity getBaseActivity();
}
