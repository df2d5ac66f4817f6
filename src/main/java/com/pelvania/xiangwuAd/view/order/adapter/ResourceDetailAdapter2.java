/*
 * Renders the resource lines of an order as RecyclerView rows, one per entry of the list given to
 * the constructor, which is read again on every count and bind. All rows share one layout, picked
 * from the list size: one entry, two entries, or any other count. Only the first row shows its
 * header strip. Binding turns the numeric and string codes for medium, ad type, ad form, play
 * type, slot and broadcast rule into Chinese labels. The slot index goes through numberToChinese,
 * which splits a number into four-digit sections and spells out each section with sectionTrans.
 */
package com.pelvania.xiangwuAd.view.order.adapter;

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
import com.pelvania.xiangwuAd.bean.OrderProductDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceDetailAdapter2 extends RecyclerView.Adapter<ResourceDetailAdapter2.ViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which may
     * be null; getItemCount turns a null list into zero rows.
     */
    private List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailLists = new ArrayList<>();


    private Context context;

    public ResourceDetailAdapter2(Context context, List<OrderProductDetailBean.OrderProductList.ResourceDetailList> resourceDetailLists) {
        this.context = context;
        this.resourceDetailLists = resourceDetailLists;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the total entry count, not on viewType or position, so every row
        // of one list gets the same layout. A null or empty list falls through to the general
        // layout.
        if (resourceDetailLists != null && resourceDetailLists.size() == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_resource_detail1, parent, false);
            return new ViewHolder(view);
        } else if (resourceDetailLists != null && resourceDetailLists.size() == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_resource_detail2, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_resource_detail, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Lookup tables for numberToChinese. nums is indexed by a digit from 0 to 9, pos_units by a
     * digit's place inside a four-digit section, and weight_units by the section's index counted
     * from the right. An int has at most ten digits, so three sections, with weight indexes 0 to
     * 2, cover its whole range.
     */
    private static String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String[] pos_units = {"", "十", "百", "千"};
    private static String[] weight_units = {"", "万", "亿"};

    /**
     * 数字转中文
     *
     * @param num 需要转换的正整数
     * @return 中文数字
     */
    public static String numberToChinese(int num) {
        // Zero needs its own case because the loop below would produce an empty string for it. A
        // negative argument skips the loop entirely and also yields an empty string.
        if (num == 0) {
            return "零";
        }
        // weight counts the sections already handled and picks the unit 万 or 亿. smallUnit becomes
        // 1 when the lower section just handled is between 1 and 999: its thousands place is
        // empty, so a 零 must separate it from the next higher section.
        int weight = 0;
        int smallUnit = 0;
        String chineseNum = "";
        while (num > 0) {
            int section = num % 10000;//获取后四位，准备按四位转换
            if (smallUnit != 0) {
                chineseNum = nums[0] + chineseNum;//插入"零"
            }

            String sectionTrans = sectionTrans(section);//转中文
            // A section that is all zeros gets neither text nor a unit, so 100000000 becomes 一亿
            // without a stray 万 from the empty middle section.
            sectionTrans = section != 0 ? sectionTrans + weight_units[weight] : sectionTrans;//添加中文权位
            chineseNum = sectionTrans + chineseNum;

            // Trace for 10005: the low section 5 sets smallUnit to 1, so the next pass puts 零 in
            // front before adding 一万, giving 一万零五. A low section of 1000 or more, or of zero, adds
            // no 零.
            smallUnit = section >= 1000 || section <= 0 ? 0 : 1;//1000以上的舍去"零"，为满足位数
            num = num / 10000;//向左移4位
            weight++;
        }
        //判断第一个数字是否是一，删减（十年的十前面的数是不用加一的）
        if ((chineseNum.length() == 2 || chineseNum.length() == 3) && chineseNum.contains("一十")) {
            chineseNum = chineseNum.substring(1, chineseNum.length());
        }

        return chineseNum.indexOf("一十") == 0 ? chineseNum.replaceFirst("一十", "十") : chineseNum;
    }

    /**
     * 四位以内的数字转中文
     */
    public static String sectionTrans(int num) {
        // Builds the text from the lowest digit upward, putting each digit and its place unit at
        // the front. isZero starts true, so trailing zeros produce nothing, and a run of inner
        // zeros collapses to a single 零. For 1001 the text goes 一, then 零一, then 一千零一. An input of
        // 0 returns an empty string.
        StringBuilder chineseNum = new StringBuilder();
        boolean isZero = true;//标记连续0
        int pos = 0;//当前需要添加的权位
        while (num > 0) {
            int digit = num % 10;
            if (digit == 0) {
                if (isZero == false) {//通过前面的0判断不连续
                    chineseNum.insert(0, nums[0]);//插入"零"
                    isZero = true;
                }
            } else {
                chineseNum.insert(0, pos_units[pos]);
                chineseNum.insert(0, nums[digit]);//插入数字
                isZero = false;
            }
            pos++;
            num = num / 10;
        }
        return chineseNum.toString();
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never reached with it.
        return resourceDetailLists == null ? 0 : resourceDetailLists.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only position 0 shows the column header. The else branch matters because a recycled
        // holder may have been bound at position 0 earlier and still have its header visible.
        if (position == 0) {
            holder.linear_header_wrap.setVisibility(View.VISIBLE);
        } else {
            holder.linear_header_wrap.setVisibility(View.GONE);
        }
        holder.tv_offer_name.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).offerName));

        //mediumId 媒介ID 1 电视媒体 2 新媒体 3 广播媒体 其余 融合媒体
        if (resourceDetailLists.get(position).mediumId != null) {
            // A null mediumId leaves the label's current text untouched, while an empty string
            // shows --.
            String mediumId = resourceDetailLists.get(position).mediumId;
            if (!TextUtils.isEmpty(mediumId)) {
                if ("1".equals(mediumId)) {
                    holder.tv_media_type.setText("电视媒体");
                } else if ("2".equals(mediumId)) {
                    holder.tv_media_type.setText("新媒体");
                } else if ("3".equals(mediumId)) {
                    holder.tv_media_type.setText("广播媒体");
                } else {
                    holder.tv_media_type.setText("融合媒体");
                }
            } else {
                holder.tv_media_type.setText("--");
            }

        }

        // associationType 1 is the TV branch and 2 the App branch, matching the slot rule further
        // down. A code pair that no case matches leaves tv_ad_type or tv_ad_form unchanged.
        // Examples are adForm 3 under a hard ad, or any adType other than 1 under App.
        if (resourceDetailLists.get(position).associationType == 1) {
            if ("1".equals(resourceDetailLists.get(position).adType)) {
                holder.tv_ad_type.setText("硬性广告");
                switch (resourceDetailLists.get(position).adForm) {
                    //硬广类型 1 中插短秒，2 中插长秒
                    case 1:
                        holder.tv_ad_form.setText("中插短秒");
                        break;
                    case 2:
                        holder.tv_ad_form.setText("中插长秒");
                        break;

                }
            } else if ("2".equals(resourceDetailLists.get(position).adType)) {
                holder.tv_ad_type.setText("软性广告");
                switch (resourceDetailLists.get(position).adForm) {
                    //软广类型 3 栏目冠名 4 特约播出 5 提示收看 6 电视背板 7 主持人口播 8 角标 9 软性植入
                    case 3:
                        holder.tv_ad_form.setText("栏目冠名");
                        break;
                    case 4:
                        holder.tv_ad_form.setText("特约播出");
                        break;
                    case 5:
                        holder.tv_ad_form.setText("提示收看");
                        break;
                    case 6:
                        holder.tv_ad_form.setText("电视背板");
                        break;
                    case 7:
                        holder.tv_ad_form.setText("主持人口播");
                        break;
                    case 8:
                        holder.tv_ad_form.setText("角标");
                        break;
                    case 9:
                        holder.tv_ad_form.setText("软性植入");
                        break;

                }
            }
        } else if (resourceDetailLists.get(position).associationType == 2) {
            if ("1".equals(resourceDetailLists.get(position).adType)) {
                holder.tv_ad_type.setText("APP广告");
                switch (resourceDetailLists.get(position).adForm) {
                    //APP广告形式 1 启动图/开屏 2 banner/横幅 3 焦点图 4 信息流 5 浮标 6 文字链 7 视频暂停 8 视频贴片 9 插屏
                    case 1:
                        holder.tv_ad_form.setText("启动图/开屏");
                        break;
                    case 2:
                        holder.tv_ad_form.setText("banner/横幅");
                        break;
                    case 3:
                        holder.tv_ad_form.setText("焦点图");
                        break;
                    case 4:
                        holder.tv_ad_form.setText("信息流");
                        break;
                    case 5:
                        holder.tv_ad_form.setText("浮标");
                        break;
                    case 6:
                        holder.tv_ad_form.setText("文字链");
                        break;
                    case 7:
                        holder.tv_ad_form.setText("视频暂停");
                        break;
                    case 8:
                        holder.tv_ad_form.setText("视频贴片");
                        break;
                    case 9:
                        holder.tv_ad_form.setText("插屏");
                        break;

                }
            }
        }

        holder.tv_belong_channel.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).channelName));
        holder.tv_belong_column.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).columnName));

        // Only codes 1 and 2 get a name; a null code or any other value shows --.
        if (resourceDetailLists.get(position).playType != null) {
            if ("1".equals(resourceDetailLists.get(position).playType)) {
                holder.tv_play_type.setText("首播");
            } else if ("2".equals(resourceDetailLists.get(position).playType)) {
                holder.tv_play_type.setText("重播");
            } else {
                holder.tv_play_type.setText("--");
            }
        } else {
            holder.tv_play_type.setText("--");
        }

        // A positive slot counts from the front and a negative one from the back, so 3 shows 正三
        // and -12 shows 倒十二. Zero means no fixed slot: it shows 正常 for TV and -- for everything
        // else.
        if (resourceDetailLists.get(position).adPosition > 0) {
            holder.tv_ad_position.setText(("正" + numberToChinese(resourceDetailLists.get(position).adPosition)));
        } else if (resourceDetailLists.get(position).adPosition < 0) {
            holder.tv_ad_position.setText(("倒" + numberToChinese(Math.abs(resourceDetailLists.get(position).adPosition))));
        } else if (resourceDetailLists.get(position).adPosition == 0) {
            if (resourceDetailLists.get(position).associationType == 1) {
                holder.tv_ad_position.setText("正常");
            } else if (resourceDetailLists.get(position).associationType == 2) {
                //位置 电视显示正常,App显示--
                holder.tv_ad_position.setText("--");
            } else {
                holder.tv_ad_position.setText("--");
            }

        }


        // App resources show the fixed text CPD in place of a duration.
        if (2 == resourceDetailLists.get(position).associationType) {
            holder.tv_time_long.setText("CPD");
        } else {
            holder.tv_time_long.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).duration));
        }

        // Codes 0 to 4 each map to a label, and code 3 also appends consecutiveNum after 连续. Any
        // other code shows --.
        if (resourceDetailLists.get(position).broadcastRuleType == 0) {
            holder.tv_put_rules.setText("正常");
        } else if (resourceDetailLists.get(position).broadcastRuleType == 1) {
            holder.tv_put_rules.setText("单日");
        } else if (resourceDetailLists.get(position).broadcastRuleType == 2) {
            holder.tv_put_rules.setText("双日");
        } else if (resourceDetailLists.get(position).broadcastRuleType == 3) {
            holder.tv_put_rules.setText("连续" + StringUtils.checkEmpty(resourceDetailLists.get(position).consecutiveNum));
        } else if (resourceDetailLists.get(position).broadcastRuleType == 4) {
            holder.tv_put_rules.setText("隔日");
        } else {
            holder.tv_put_rules.setText("--");
        }

        // The period, total days and total count are always written; checkEmpty is applied to each
        // value before its separator or unit is attached.
        holder.tv_put_period.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).servingStartDate) + "至" + StringUtils.checkEmpty(resourceDetailLists.get(position).servingEndDate));
        holder.tv_all_days.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).totalDay) + "天");
        holder.tv_all_times.setText(StringUtils.checkEmpty(resourceDetailLists.get(position).totalCount) + "次");

    }

    /**
     * Looks up every label view once, when the holder is created, so binding only sets text and
     * visibility. The same ids are searched for in each of the three row layouts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linear_header_wrap;
        private TextView tv_offer_name;
        private TextView tv_media_type;
        private TextView tv_ad_type;
        private TextView tv_ad_form;
        private TextView tv_belong_channel;
        private TextView tv_belong_column;
        private TextView tv_play_type;
        private TextView tv_ad_position;
        private TextView tv_time_long;
        private TextView tv_put_rules;
        private TextView tv_put_period;
        private TextView tv_all_days;
        private TextView tv_all_times;


        public ViewHolder(@NonNull View view) {
            super(view);
            linear_header_wrap = view.findViewById(R.id.linear_header_wrap);
            tv_offer_name = view.findViewById(R.id.tv_offer_name);
            tv_media_type = view.findViewById(R.id.tv_media_type);
            tv_ad_type = view.findViewById(R.id.tv_ad_type);
            tv_ad_form = view.findViewById(R.id.tv_ad_form);
            tv_belong_channel = view.findViewById(R.id.tv_belong_channel);
            tv_belong_column = view.findViewById(R.id.tv_belong_column);
            tv_play_type = view.findViewById(R.id.tv_play_type);
            tv_ad_position = view.findViewById(R.id.tv_ad_position);
            tv_time_long = view.findViewById(R.id.tv_time_long);
            tv_put_rules = view.findViewById(R.id.tv_put_rules);
            tv_put_period = view.findViewById(R.id.tv_put_period);
            tv_all_days = view.findViewById(R.id.tv_all_days);
            tv_all_times = view.findViewById(R.id.tv_all_times);

        }
    }


}
