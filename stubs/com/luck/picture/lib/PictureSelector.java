// Stands in for PictureSelector 2.x PictureSelector: the picked pictures travel in the result Intent
// (putIntentResult by the picking screen, obtainMultipleResult in onActivityResult).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        // Serializable here; the library's LocalMedia is Parcelable and travels as such.
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    /** The pictures in a result Intent; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof LocalMedia) {
                    result.add((LocalMedia) item);
                }
            }
        }
        return result;
    }
}
