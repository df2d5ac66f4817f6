/*
 * Shows a list of material requirement entries in a RecyclerView, one item_material_notice row per
 * entry. Each bind first sets the title, then picks a branch by the entry's media type. For
 * "309000", every detail row is shown only when its value is non-empty. For "309001", the code
 * rate, proportion, frequency and track rows are always hidden, and the remaining rows follow the
 * same non-empty rule. In both branches all eleven row containers are set to VISIBLE or GONE on
 * every bind, so a recycled holder never keeps a row state from an earlier entry of either type.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.MaterialKnowListBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialNoticeAdapter extends RecyclerView.Adapter<MaterialNoticeAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder, so it must be a context that can
     * inflate layouts.
     */
    private Context context;
    /**
     * The empty list is replaced by whatever the constructor receives. A null list is tolerated by
     * getItemCount, which then reports zero rows.
     */
    private List<MaterialKnowListBean> materialKnowListBean = new ArrayList<>();

    /**
     * Keeps the caller's list by reference. Later changes to that list are picked up on the next
     * bind without any copy being taken here.
     */
    public MaterialNoticeAdapter(Context context, List<MaterialKnowListBean> materialKnowListBean) {
        this.context = context;
        this.materialKnowListBean = materialKnowListBean;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder and
        // get(position) cannot be reached with no data.
        return materialKnowListBean == null ? 0 : materialKnowListBean.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title is bound for every entry, whatever its media type.
        holder.material_title_name.setText(materialKnowListBean.get(position).getMatName());
        // equals is called on the literal, so a null media type does not throw. It matches neither
        // branch, and only the title is bound for it.
        if ("309000".equals(materialKnowListBean.get(position).getMediaType())) {
            // TextUtils.isEmpty treats null and "" alike. A missing material type hides the row
            // instead of showing blank text.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatType())) {
                holder.linear_material_type_wrap.setVisibility(View.VISIBLE);
                holder.tv_material_kind.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatType()));
            } else {
                holder.linear_material_type_wrap.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatFormat())) {
                holder.linear_adform_wrap.setVisibility(View.VISIBLE);
                // The format text is set as-is, without going through StringUtils.checkEmpty like
                // most other rows.
                holder.tv_ad_form.setText(materialKnowListBean.get(position).getMatFormat());
            } else {
                holder.linear_adform_wrap.setVisibility(View.GONE);
            }
            // Code rate, proportion, frequency and vocal tract are only shown for "309000". The
            // "309001" branch hides those rows, so a recycled holder does not keep them.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getCodeRate())) {
                holder.linear_code_rate_wrap.setVisibility(View.VISIBLE);
                holder.tv_rate_code.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getCodeRate()));
            } else {
                holder.linear_code_rate_wrap.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getProportion())) {
                // The row ids do not match the bean fields. Proportion is written into the
                // support-format row, not a row of its own.
                holder.linear_support_format_wrap.setVisibility(View.VISIBLE);
                holder.tv_support_format.setText(materialKnowListBean.get(position).getProportion());
            } else {
                holder.linear_support_format_wrap.setVisibility(View.GONE);
            }
            // Resolution is the only detail shown with the same rule in both branches and no extra
            // condition, so changes here usually need mirroring in the "309001" branch.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getResolvingPower())) {
                holder.linear_mat_resolut_wrap.setVisibility(View.VISIBLE);
                holder.tv_material_resolut.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getResolvingPower()));
            } else {
                holder.linear_mat_resolut_wrap.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getFrequency())) {
                // Frequency is shown in the words-limit row (tv_words_limit). The word limit
                // itself goes to the media-title row further down.
                holder.linear_words_limit_wrap.setVisibility(View.VISIBLE);
                holder.tv_words_limit.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getFrequency()));
            } else {
                holder.linear_words_limit_wrap.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getVocalTract())) {
                // The vocal tract value fills tv_track inside linear_track_wrap.
                holder.linear_track_wrap.setVisibility(View.VISIBLE);
                holder.tv_track.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getVocalTract()));
            } else {
                holder.linear_track_wrap.setVisibility(View.GONE);
            }
            // The duration is trimmed only for the emptiness test. For example, "  " trims to ""
            // and hides the row, while " 15s " shows with its spaces kept, since the untrimmed
            // value is what gets displayed.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatDuration().trim())) {
                // Duration is shown in the ad-position row (tv_ad_position_name), whatever that
                // row's label says in the layout.
                holder.linear_adpos_title_warp.setVisibility(View.VISIBLE);
                holder.tv_ad_position_name.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatDuration()));
            } else {
                holder.linear_adpos_title_warp.setVisibility(View.GONE);
            }
            // The material size goes into tv_wild_limit inside the size-limit row.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatSize())) {
                holder.linear_size_limit_wrap.setVisibility(View.VISIBLE);
                holder.tv_wild_limit.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatSize()));
            } else {
                holder.linear_size_limit_wrap.setVisibility(View.GONE);
            }
            // The word limit is hidden when empty or exactly "0". A value such as "00" or " 0" is
            // not equal to "0" and is still shown.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getWordLimit()) && !"0".equals(materialKnowListBean.get(position).getWordLimit())) {
                holder.linear_media_title_wrap.setVisibility(View.VISIBLE);
                holder.tv_media_name.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getWordLimit()));
            } else {
                holder.linear_media_title_wrap.setVisibility(View.GONE);
            }
            // The description row follows the plain non-empty rule and is the last row handled in
            // this branch.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatDesc())) {
                holder.linear_description_wrap.setVisibility(View.VISIBLE);
                holder.tv_description.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatDesc()));
            } else {
                holder.linear_description_wrap.setVisibility(View.GONE);
            }
        } else if ("309001".equals(materialKnowListBean.get(position).getMediaType())) {
            // These four rows are hidden before the others are evaluated, so holders reused from a
            // "309000" entry lose code rate, proportion, frequency and track.
            holder.linear_code_rate_wrap.setVisibility(View.GONE);
            holder.linear_support_format_wrap.setVisibility(View.GONE);
            holder.linear_words_limit_wrap.setVisibility(View.GONE);
            holder.linear_track_wrap.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatType())) {
                holder.linear_material_type_wrap.setVisibility(View.VISIBLE);
                //稿件名称/广告类型
                holder.tv_material_kind.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatType()));
            } else {
                holder.linear_material_type_wrap.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatFormat())) {
                holder.linear_adform_wrap.setVisibility(View.VISIBLE);
                //广告形式
                holder.tv_ad_form.setText(materialKnowListBean.get(position).getMatFormat());
            } else {
                holder.linear_adform_wrap.setVisibility(View.GONE);
            }
            // Same resolution rule as the first branch: shown only when non-empty.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getResolvingPower())) {
                holder.linear_mat_resolut_wrap.setVisibility(View.VISIBLE);
                holder.tv_material_resolut.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getResolvingPower()));
            } else {
                holder.linear_mat_resolut_wrap.setVisibility(View.GONE);
            }
            //广告位
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatDuration().trim())) {
                holder.linear_adpos_title_warp.setVisibility(View.VISIBLE);
                holder.tv_ad_position_name.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatDuration()));
            } else {
                holder.linear_adpos_title_warp.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatSize())) {
                holder.linear_size_limit_wrap.setVisibility(View.VISIBLE);
                //规格
                holder.tv_wild_limit.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatSize()));
            } else {
                holder.linear_size_limit_wrap.setVisibility(View.GONE);
            }
            // Same word-limit rule as above: an empty value or the exact string "0" hides the row.
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getWordLimit()) && !"0".equals(materialKnowListBean.get(position).getWordLimit())) {
                holder.linear_media_title_wrap.setVisibility(View.VISIBLE);
                holder.tv_media_name.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getWordLimit()));
            } else {
                holder.linear_media_title_wrap.setVisibility(View.GONE);
            }
            //文件要求
            if (!TextUtils.isEmpty(materialKnowListBean.get(position).getMatDesc())) {
                holder.linear_description_wrap.setVisibility(View.VISIBLE);
                holder.tv_description.setText(StringUtils.checkEmpty(materialKnowListBean.get(position).getMatDesc()));
            } else {
                holder.linear_description_wrap.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's root size attributes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_material_notice, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up every row container and text view once, when the holder is created. Binds then
     * write straight to these fields instead of searching the row each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView material_title_name, tv_media_name, tv_ad_position_name, tv_ad_form, tv_material_kind, tv_material_resolut, tv_wild_limit, tv_support_format, tv_words_limit, tv_description, tv_rate_code, tv_supporttype;
        public TextView tv_media_title, tv_adpos_title, tv_adform_title, tv_mat_kind_title, tv_mat_resolut_title, tv_size_limit_title, tv_support_format_title, tv_words_limit_title, tv_description_title, tv_track;

        public LinearLayout linear_media_title_wrap, linear_adpos_title_warp, linear_adform_wrap, linear_material_type_wrap, linear_mat_resolut_wrap, linear_size_limit_wrap, linear_support_format_wrap, linear_words_limit_wrap, linear_description_wrap;
        public LinearLayout linear_code_rate_wrap, linear_track_wrap;

        /**
         * All lookups run against the inflated item_material_notice view. A view id missing from
         * that layout leaves the matching field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_media_title_wrap = itemView.findViewById(R.id.linear_media_title_wrap);
            linear_adpos_title_warp = itemView.findViewById(R.id.linear_adpos_title_warp);
            linear_adform_wrap = itemView.findViewById(R.id.linear_adform_wrap);
            linear_material_type_wrap = itemView.findViewById(R.id.linear_material_type_wrap);
            linear_mat_resolut_wrap = itemView.findViewById(R.id.linear_mat_resolut_wrap);
            linear_size_limit_wrap = itemView.findViewById(R.id.linear_size_limit_wrap);
            linear_support_format_wrap = itemView.findViewById(R.id.linear_support_format_wrap);
            linear_words_limit_wrap = itemView.findViewById(R.id.linear_words_limit_wrap);
            linear_description_wrap = itemView.findViewById(R.id.linear_description_wrap);
            linear_code_rate_wrap = itemView.findViewById(R.id.linear_code_rate_wrap);
            linear_track_wrap = itemView.findViewById(R.id.linear_track_wrap);

            material_title_name = itemView.findViewById(R.id.material_title_name);
            tv_media_name = itemView.findViewById(R.id.tv_media_name);
            tv_ad_position_name = itemView.findViewById(R.id.tv_ad_position_name);
            tv_ad_form = itemView.findViewById(R.id.tv_ad_form);
            tv_material_kind = itemView.findViewById(R.id.tv_material_kind);
            tv_material_resolut = itemView.findViewById(R.id.tv_material_resolut);
            tv_wild_limit = itemView.findViewById(R.id.tv_wild_limit);
            tv_support_format = itemView.findViewById(R.id.tv_support_format);
            tv_words_limit = itemView.findViewById(R.id.tv_words_limit);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_rate_code = itemView.findViewById(R.id.tv_rate_code);
            tv_supporttype = itemView.findViewById(R.id.tv_supporttype);
            tv_media_title = itemView.findViewById(R.id.tv_media_title);
            tv_adpos_title = itemView.findViewById(R.id.tv_adpos_title);
            tv_adform_title = itemView.findViewById(R.id.tv_adform_title);
            tv_mat_kind_title = itemView.findViewById(R.id.tv_mat_kind_title);
            tv_mat_resolut_title = itemView.findViewById(R.id.tv_mat_resolut_title);
            tv_size_limit_title = itemView.findViewById(R.id.tv_size_limit_title);
            tv_support_format_title = itemView.findViewById(R.id.tv_support_format_title);
            tv_words_limit_title = itemView.findViewById(R.id.tv_words_limit_title);
            tv_description_title = itemView.findViewById(R.id.tv_description_title);
            tv_track = itemView.findViewById(R.id.tv_track);
        }
    }
}
