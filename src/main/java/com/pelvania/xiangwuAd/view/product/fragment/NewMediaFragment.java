/*
 * Collects a media advertising request: pickers set platform, ad kind, times per day, dates and
 * industry, the add button copies the current picks into an entry list shown in a RecyclerView,
 * and submit validates the form and passes the joined entries with contact and budget data to
 * HumanServicePresenter. Picker contents come from the public success callbacks, which replace the
 * list fields the dialogs read, and industrySuccess also prefills contact fields from the
 * logged-in user. Selection state lives in paired id/label string fields shared by the dialogs,
 * addToRequireList, submitRequire and clearFragment. initView registers with EventBus so a login
 * event can refill user info, onDestroy unregisters, and confirming the success dialog runs
 * clearFragment, which resets the form and requests the picker data again.
 */
package com.pelvania.xiangwuAd.view.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvania.baselibrary.app.BaseFragment;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.bean.EventBean;
import com.pelvania.baselibrary.net.netapi.BaseResultBean;
import com.pelvania.baselibrary.utils.DateUtil;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.NewMediaListBean;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.TimeLongBeanList;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.product.adapter.NewMediaRequireAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.HumanServicePresenter;
import com.pelvania.xiangwuAd.widget.BottomCalendarViewDialog;
import com.pelvania.xiangwuAd.widget.BottomPopUpStrDialog;
import com.pelvania.xiangwuAd.widget.DecimalInputTextWatcher;
import com.pelvania.xiangwuAd.widget.MultiSelectDialog;
import com.pelvania.xiangwuAd.widget.SubmitServiceDialog;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 新媒体需求提交页面
 */
public class NewMediaFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.linear_tvMedia)//电视媒体
    public LinearLayout linear_tvMedia;

    @BindView(R.id.linear_broadCastMedia) //电台媒体
    public LinearLayout linear_broadCastMedia;

    @BindView(R.id.linear_start_time)
    public LinearLayout linearStartTime;

    @BindView(R.id.linear_end_time)
    public LinearLayout linearEndTime;

    @BindView(R.id.rel_ad_plate) //平台
    public RelativeLayout rel_ad_plate;

    @BindView(R.id.rel_ad_kind) //广告形式
    public RelativeLayout rel_ad_kind;

    @BindView(R.id.rel_ad_timesofday) //次数/天
    public RelativeLayout rel_ad_timesofday;

    @BindView(R.id.iv_ad_industry)
    public ImageView iv_ad_industry;

    @BindView(R.id.iv_ad_duration)
    public ImageView iv_ad_duration;

    @BindView(R.id.iv_ad_channel)
    public ImageView iv_ad_channel;

    @BindView(R.id.iv_ad_column)
    public ImageView iv_ad_column;

    @BindView(R.id.tv_ad_kind)
    public TextView tv_ad_kind;

    @BindView(R.id.tv_ad_time_duration)
    public TextView tv_ad_time_duration;

    @BindView(R.id.tv_ad_plate)
    public TextView tv_ad_plate;

    @BindView(R.id.tv_startDate)
    public TextView tv_startDate;

    @BindView(R.id.tv_endDate)
    public TextView tv_endDate;

    @BindView(R.id.edit_budge)
    public EditText edit_budge;

    @BindView(R.id.edit_companyName)
    public EditText edit_companyName;

    @BindView(R.id.edit_yourName_title)
    public EditText edit_yourName_title;

    @BindView(R.id.edit_celephone)
    public EditText edit_celephone;

    @BindView(R.id.rel_product_industry)
    public RelativeLayout rel_product_industry;

    @BindView(R.id.tv_add_require)
    public TextView tv_add_require;

    @BindView(R.id.tv_belong_industry)
    public TextView tv_belong_industry;

    @BindView(R.id.new_media_require_title)
    public TextView new_media_require_title;

    @BindView(R.id.tv_submit_require)
    public TextView tv_submit_require;

    @BindView(R.id.recycler_product_require)
    public RecyclerView recyclerProductRequire;

    @BindView(R.id.edit_remark_require)
    public EditText edit_remark_require;

    /**
     * Codes passed to the presenter to request picker data: adKindCode and timesCode go through
     * getPublicFilterInfo2, and industryCode goes through getNewMediaIndustryInfo at start.
     */
    private final String adKindCode = "269";

    private final String timesCode = "352";

    private final String industryCode = "412";

    /**
     * Each picker writes an id/label pair. The id goes into validation and the submit call. The
     * label is shown on screen and copied into list entries, where the duplicate check and the
     * request text use it.
     */
    private String plateId = "";

    private String plateStr = "";

    private String adKindId = "";

    private String adKindStr = "";

    private String timesofDayId = "";

    private String timesOfDayStr = "";

    /**
     * Dates are kept as the strings returned by the calendar dialog and are parsed with the
     * pattern yyyy-MM-dd only when submitting.
     */
    private String startDateStr = "";

    private String endDateStr = "";

    private String remarkStr = "";

    /**
     * Overwritten from edit_budge in submitRequire before it is checked, so this starting value is
     * never sent.
     */
    private String preBudgetStr = "0";

    /**
     * Filled by submitRequire from the entry list; when that list is empty it keeps its previous
     * value.
     */
    private String reqFormStr = "";

    private String companyNameStr = "";

    private String personNameStr = "";

    private String phoneStr = "";

    private String industryId = "";

    private String industryStr = "";

    private HumanServicePresenter humanServicePresenter;

    private BottomCalendarViewDialog calendarViewDialog;

    private SubmitServiceDialog submitServiceDialog;

    private BottomPopUpStrDialog bottomPopupFragment;

    private NewMediaRequireAdapter newMediaRequireAdapter;

    /**
     * Window in milliseconds used by isFastClick.
     */
    private static final int CLICK_TIME = 500;

    /**
     * Static, so the debounce timestamp is shared by every instance of this fragment and outlives
     * any single one.
     */
    private static long lastClickTime = 0;

    /**
     * Entries added with the add button; the adapter is refreshed from this same list after each
     * change.
     */
    private List<NewMediaListBean> newMediaListBeanList = new ArrayList<>();

    /**
     * Picker sources, each replaced as a whole by a success callback; while empty, the matching
     * picker opens with no rows.
     */
    private List<ProductMediaKindBean> plateListBean = new ArrayList<>();

    /**
     * Industry options, used both by the industry picker and by setUserInfo to turn the user's
     * industry id into a label.
     */
    private List<MultiSelectBean> mData = new ArrayList<>();

    private List<TimeLongBeanList> adKindListBean = new ArrayList<>();

    private List<TimeLongBeanList> timesOfDayListBean = new ArrayList<>();


    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_newmedia;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; it lets eventReceive refill the contact fields
        // after a login.
        EventBus.getDefault().register(this);
        // All of these views route to onClick below, which dispatches on the view id.
        linearStartTime.setOnClickListener(this);
        linearEndTime.setOnClickListener(this);
        rel_ad_plate.setOnClickListener(this);
        rel_ad_kind.setOnClickListener(this);
        rel_ad_timesofday.setOnClickListener(this);
        rel_product_industry.setOnClickListener(this);
        tv_add_require.setOnClickListener(this);
        tv_submit_require.setOnClickListener(this);

        // With nested scrolling off, the list does not scroll by itself and moves with the
        // surrounding page.
        recyclerProductRequire.setNestedScrollingEnabled(false);
        recyclerProductRequire.setLayoutManager(new LinearLayoutManager(getContext()));
        newMediaRequireAdapter = new NewMediaRequireAdapter(getContext());
        recyclerProductRequire.setAdapter(newMediaRequireAdapter);

        //限制EditTv为可滑动
        setEditTextTouchListener(edit_remark_require);
        //限制多行文本输入框字符上限
        edit_remark_require.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // setText inside the watcher fires it again, but the text is then exactly 1000
                // characters, so this branch does not repeat; pasting 1200 characters keeps the
                // first 1000.
                if (charSequence.length() > 1000) {
                    ToastUtils.show("请输入1000字以内的备注");
                    edit_remark_require.setText(charSequence.subSequence(0, 1000));
                    //保持光标在最后面
                    edit_remark_require.setSelection(edit_remark_require.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 输入数据两位小数
        edit_budge.addTextChangedListener(new DecimalInputTextWatcher(edit_budge, 15, 2));

    }

    @Override
    protected void initData() {
        getArguments().getString("");
        // Requests the picker data; each dialog only shows rows once its list field has been
        // replaced by a success callback.
        humanServicePresenter.getNewMediaFilterTermChannel();
        humanServicePresenter.getPublicFilterInfo2(adKindCode);
        humanServicePresenter.getPublicFilterInfo2(timesCode);
        humanServicePresenter.getNewMediaIndustryInfo(industryCode);

        newMediaRequireAdapter.setOnItemDeleteClickListener(new NewMediaRequireAdapter.OnItemDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(int position) {
                // The position indexes this same list because the adapter is always refreshed from
                // it.
                newMediaListBeanList.remove(position);
                newMediaRequireAdapter.updateAddDate(newMediaListBeanList);

                // The hint title comes back only when the last entry is removed; addToRequireList
                // hides it again.
                if (newMediaListBeanList == null) {
                    new_media_require_title.setVisibility(View.VISIBLE);
                } else if (newMediaListBeanList != null && newMediaListBeanList.size() == 0) {
                    new_media_require_title.setVisibility(View.VISIBLE);
                }
            }
        });

        //电视媒体
        linear_tvMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The TV and radio buttons do not switch anything here; they only post an event
                // that other subscribers can act on.
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_TV_MEDIA));
            }
        });

        //电台媒体
        linear_broadCastMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_BROAD_CAST_MEDIA));
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The date rows are not debounced. Every picker and both buttons pass through isFastClick,
        // so a second tap within 500 ms is ignored.
        switch (v.getId()) {
            case R.id.linear_start_time:
                showStartDate();
                break;

            case R.id.linear_end_time:
                // A start date is required first because it is passed to the end-date dialog and
                // compared with the picked end date.
                if (TextUtils.isEmpty(startDateStr)) {
                    ToastUtils.show("请先选择开始日期");
                } else {
                    showEndDate(startDateStr);
                }
                break;

            case R.id.rel_ad_plate:
                if (!isFastClick()) {
                    // The tags 1001 to 1003 tell the shared picker code which field a chosen row
                    // fills.
                    showBottomDialog("1001", plateListBean); //平台
                }
                break;

            case R.id.rel_ad_kind: //广告形式--数据字典
                if (!isFastClick()) {
                    showBottomDialog2("1002", adKindListBean);
                }
                break;

            case R.id.rel_ad_timesofday: //每天次数--数据字典
                if (!isFastClick()) {
                    showBottomDialog2("1003", timesOfDayListBean);
                }
                break;

            case R.id.rel_product_industry:
                if (!isFastClick()) {
                    showIndustryDialog(mData);
                }
                break;

            case R.id.tv_add_require: //广告需求添加
                if (!isFastClick()) {
                    addToRequireList();
                }
                break;

            case R.id.tv_submit_require:
                if (!isFastClick()) {
                    // Contact fields are read at submit time, so edits made after setUserInfo
                    // prefilled them are what gets checked and sent.
                    companyNameStr = edit_companyName.getText().toString().trim();
                    personNameStr = edit_yourName_title.getText().toString().trim();
                    phoneStr = edit_celephone.getText().toString().trim();
                    // Checks run in this order and only the first failing one is reported. The
                    // first three look at the current picker selections, while the entry-list
                    // check looks at the added entries.
                    if ("".equals(plateId)) {
                        ToastUtils.show("请选择平台");
                    } else if ("".equals(adKindId)) {
                        ToastUtils.show("请选择广告形式");
                    } else if ("".equals(timesofDayId)) {
                        ToastUtils.show("请选择次数/天");
                    } else if ("".equals(companyNameStr) || "".equals(personNameStr) || "".equals(phoneStr)) {
                        showWarningDialog(R.string.service_media_tips);
                    } else if (newMediaListBeanList == null || (newMediaListBeanList != null && newMediaListBeanList.size() == 0)) {
                        showWarningDialog(R.string.service_media_tips);
                    } else if ("".equals(industryId)) {
                        ToastUtils.show("请选择您的所属行业");
                    } else if (!StringUtils.isMobileNO(phoneStr)) {
                        ToastUtils.show("请输入正确的联系方式");
                    } else {
                        submitRequire(companyNameStr, personNameStr, phoneStr);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * A new dialog is built on every open, with an empty string where showEndDate passes the start
     * date. The field changes only on confirm, so cancelling keeps the old start date.
     */
    private void showStartDate() {
        calendarViewDialog = new BottomCalendarViewDialog(getContext(), "");
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String t) {         //获取选择的时间
                tv_startDate.setText(t);
                // Replaces the placeholder text color that clearFragment restores.
                tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                calendarViewDialog.dismissDialog();
                startDateStr = t;
            }
        });
    }

    /**
     * Shows a type 1 dialog with the given string resource; only the right button does anything,
     * and it closes the dialog.
     */
    private void showWarningDialog(int warningStr) {
        submitServiceDialog = new SubmitServiceDialog(getContext(), 1, warningStr);
        submitServiceDialog.show(getBaseActivity().getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
            }
        });
    }

    /**
     * startTimeStr is captured when the dialog opens, so the confirm check compares against the
     * start date set at that moment.
     */
    private void showEndDate(String startTimeStr) {

        calendarViewDialog = new BottomCalendarViewDialog(getContext(), startTimeStr);
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String t) {         //获取选择的时间

                // When DateUtil.isDateOneBigger(start, picked) is true, a toast appears and the
                // dialog stays open, and neither the label nor endDateStr changes.
                if (DateUtil.isDateOneBigger(startTimeStr, t)) {
                    ToastUtils.show("结束日期不能小于开始日期");
                } else {
                    tv_endDate.setText(t);
                    tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                    calendarViewDialog.dismissDialog();
                    endDateStr = t;
                }
            }
        });
    }

    /**
     * The cast does not check element types, so a mismatched element only fails later, when
     * showBottomDialog reads it as ProductMediaKindBean.
     */
    public void newMediaChannelSuccess(BaseResultBean baseResultBean) {
        plateListBean = (List) baseResultBean.getData();
    }

    /**
     * Replaces the ad-kind source that showBottomDialog2 reads for tag 1002.
     */
    public void adShapeSuccess(Object mListBean) {
        adKindListBean = (List) mListBean;
    }

    /**
     * Replaces the times-per-day source that showBottomDialog2 reads for tag 1003.
     */
    public void datOfTimesSuccess(Object mTimesBean) {
        timesOfDayListBean = (List) mTimesBean;
    }

    /**
     * Copies dictionary rows into label/code popup rows in the same order, so a clicked position
     * indexes beanList directly; position 2 takes both the id and the label from beanList.get(2).
     */
    private void showBottomDialog2(String dialog1004, List<TimeLongBeanList> beanList) {
        List<BottomPopupStrBean> controllerList = new ArrayList<>();

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                BottomPopupStrBean mBean = new BottomPopupStrBean();
                mBean.setListLabel(beanList.get(i).listLabel);
                mBean.setListCode(beanList.get(i).listCode);
                controllerList.add(mBean);
            }
        }

        // Both picker methods reuse one popup instance. Its arguments and item listener are
        // replaced before each show, so the listener always refers to the list and tag of the
        // latest call.
        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(position -> {

            // Any other tag dismisses the popup without storing a choice.
            if (dialog1004.equals("1002")) {
                adKindId = beanList.get(position).listCode;
                adKindStr = beanList.get(position).listLabel;
                tv_ad_kind.setText(adKindStr);
            } else if (dialog1004.equals("1003")) {
                timesofDayId = beanList.get(position).listCode;
                timesOfDayStr = beanList.get(position).listLabel;
                tv_ad_time_duration.setText(timesOfDayStr);
            }

            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());

    }

    /**
     * Follows the same flow as showBottomDialog2 but maps ProductMediaKindBean name and id; only
     * tag 1001 stores a value, into plateId and plateStr.
     */
    private void showBottomDialog(String dialog1001, List<ProductMediaKindBean> productMediaKindBeanList) {
        List<BottomPopupStrBean> controllerList = new ArrayList<>();

        if (productMediaKindBeanList != null && productMediaKindBeanList.size() > 0) {
            for (int i = 0; i < productMediaKindBeanList.size(); i++) {
                BottomPopupStrBean mBean = new BottomPopupStrBean();
                mBean.setListLabel(productMediaKindBeanList.get(i).name);
                mBean.setListCode(productMediaKindBeanList.get(i).id);
                controllerList.add(mBean);
            }
        }
        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(position -> {

            if (dialog1001.equals("1001")) {
                plateId = productMediaKindBeanList.get(position).id;
                plateStr = productMediaKindBeanList.get(position).name;
                tv_ad_plate.setText(plateStr);
            }

            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }


    /**
     * Receives contact values already validated by onClick; the budget and remark are read from
     * their inputs here.
     */
    private void submitRequire(String companyNameStr, String personNameStr, String phoneStr) {

        preBudgetStr = edit_budge.getText().toString().trim();
        remarkStr = edit_remark_require.getText().toString().trim();
        //拼接文字
        StringBuilder builder = new StringBuilder();
        // Each entry becomes label|label|次数/天label|start到end plus a comma, and the final comma is
        // cut off. Entries P,K,3,S,E and P2,K2,5,S2,E2 give "P|K|次数/天3|S到E,P2|K2|次数/天5|S2到E2".
        if (newMediaListBeanList != null && newMediaListBeanList.size() > 0) {
            for (int i = 0; i < newMediaListBeanList.size(); i++) {
                //(平台|广告形式|次数天|开始结束时间,平台|广告形式|次数天|开始结束时间)
                builder.append(newMediaListBeanList.get(i).plateName + "|" + newMediaListBeanList.get(i).adKindName
                        + "|次数/天" + newMediaListBeanList.get(i).timesOfDayName + "|"
                        + newMediaListBeanList.get(i).startTime + "到" + newMediaListBeanList.get(i).endTime + ",");
            }
            reqFormStr = builder.substring(0, builder.length() - 1);
        }

        // Only these four exact zero spellings are refused; any other non-empty text, such as
        // "0.5" or "12", is sent as typed.
        if (TextUtils.isEmpty(preBudgetStr)) {
            ToastUtils.show("请输入您的预算");
        } else if (!TextUtils.isEmpty(preBudgetStr) && ("0".equals(preBudgetStr) || "0.".equals(preBudgetStr)
                || "0.0".equals(preBudgetStr) || "0.00".equals(preBudgetStr))) {
            ToastUtils.show("请输入正确的金额");
        } else { //上传数据

            // Picker fields are sent as ids, while reqFormStr carries the labels. Dates are sent
            // as Date objects parsed in GMT+8, and a date string that cannot be parsed is passed
            // as null.
            humanServicePresenter.submitHumanServiceMediaInfo(adKindId, preBudgetStr, companyNameStr, personNameStr, parseServerTime(endDateStr, "yyyy-MM-dd"),
                    industryId, "2", phoneStr, plateId, remarkStr, reqFormStr,
                    parseServerTime(startDateStr, "yyyy-MM-dd"), timesofDayId);
        }
    }


    /*
     * 将指定格式的时间字符串解析为Date（东八区）
     */
    public static Date parseServerTime(String serverTime, String format) {

        // A null or empty pattern falls back to date plus time with seconds.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        // Fixing the zone makes a picked day mean midnight in GMT+8, whatever the device's own
        // zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            // A parse failure, including null input, is caught and logged with empty text, and the
            // method returns null instead of throwing.
            date = sdf.parse(serverTime);
        } catch (Exception e) {
            Log.e("e", "");
        }

        return date;

    }

    /**
     * Holds the industry dialog while it is open and is cleared after a pick.
     */
    private MultiSelectDialog mFragment; //行业弹窗

    /**
     * Opens a fresh single-pick dialog over mData each time; the callback's bean, not the
     * position, supplies both the industry id and the label.
     */
    private void showIndustryDialog(List<MultiSelectBean> multiSelectBeans) {

        mFragment = new MultiSelectDialog("行业");
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) multiSelectBeans);
        mFragment.setArguments(bundle);
        mFragment.setOnItemClickListeren(new MultiSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int Pos, String product, MultiSelectBean multiSelectBean) {

                industryId = multiSelectBean.getListCode();
                industryStr = multiSelectBean.getListLabel();
                tv_belong_industry.setText(industryStr);
                mFragment.dismissAllowingStateLoss();
                mFragment = null;
            }
        });
        mFragment.show(getBaseActivity().getSupportFragmentManager(), mFragment.getTag());
    }

    /**
     * Stores the options before calling setUserInfo, so the user's industry id can be resolved to
     * a label from them.
     */
    public void industrySuccess(Object multiSelectBeanList) {
        mData = (List) multiSelectBeanList;
        LoginManager.getInstance().getCurrentUser();
        setUserInfo();
    }

    /**
     * Fills the form only when a user, their customer info and a matching fixed auth status code
     * are all present. Each input is written only when the user's value is non-empty; otherwise
     * the existing input stays.
     */
    public void setUserInfo() {
        if (LoginManager.getInstance().getCurrentUser() != null
                && LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {

            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName())) {
                companyNameStr = LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName();
                edit_companyName.setText(companyNameStr);
            }
            // industryId is assigned inside the condition, before the emptiness test, so it takes
            // the user's induId whenever this block runs, even if that value is empty.
            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null
                    && !TextUtils.isEmpty(industryId = LoginManager.getInstance().getCurrentUser().getCustInfo().getInduId())) {
                if (mData != null && mData.size() > 0) {
                    // If no option matches, industryStr keeps its previous value and that value is
                    // still written to the label; when mData is empty the label is left alone.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getListCode().equals(industryId)) {
                            industryStr = mData.get(i).getListLabel();
                            break;
                        }
                    }
                    tv_belong_industry.setText(industryStr);
                }
            }
            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getNickName())) {
                personNameStr = LoginManager.getInstance().getCurrentUser().getNickName();
                edit_yourName_title.setText(personNameStr);
            }
            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getPhone())) {
                phoneStr = LoginManager.getInstance().getCurrentUser().getPhone();
                edit_celephone.setText(phoneStr);
            }
        }
    }

    //收到事件后更新个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean event) {
        // EventBus delivers every posted EventBean here on the main thread, including the switch
        // events this fragment posts; only the login-success key acts.
        if (event.eventKey == Constants.login.LOGIN_SUCCESS) {
            setUserInfo();
        }
    }


    /**
     * Shows a type 0 success dialog; the form is cleared only when its right button is pressed.
     */
    public void submitSuccess() {

        submitServiceDialog = new SubmitServiceDialog(getContext(), 0, R.string.service_submit_success);
        submitServiceDialog.show(getBaseActivity().getSupportFragmentManager(), submitServiceDialog.getTag());
        submitServiceDialog.setOnClickLisenter(new SubmitServiceDialog.OnClickLisenter() {
            @Override
            public void leftButton() {

            }

            @Override
            public void rightButton() {
                submitServiceDialog.dismissDialog();
                clearFragment(); //清空填写的内容
            }
        });
    }


    //提交成功后清空填写的内容
    private void clearFragment() {
        // Emptying the picker sources leaves those pickers without rows until new results replace
        // them. mData is not cleared, so the industry picker keeps its options.
        newMediaListBeanList.clear();
        plateListBean.clear();
        adKindListBean.clear();
        timesOfDayListBean.clear();

        newMediaRequireAdapter.updateAddDate(newMediaListBeanList);
        // Requests the channel list and the filter data for all three codes again, to refill the
        // emptied sources.
        humanServicePresenter.getNewMediaFilterTermChannel();
        humanServicePresenter.getPublicFilterInfo2(adKindCode);
        humanServicePresenter.getPublicFilterInfo2(timesCode);
        humanServicePresenter.getPublicFilterInfo2(industryCode);

        plateId = "";
        plateStr = "";

        adKindId = "";
        adKindStr = "";

        timesofDayId = "";
        timesOfDayStr = "";

        // Labels and inputs are reset to match the cleared fields, so the visible form and the
        // state that submit reads agree.
        tv_ad_plate.setText(plateStr);
        tv_ad_kind.setText(adKindStr);
        tv_ad_time_duration.setText(timesOfDayStr);

        startDateStr = "";
        endDateStr = "";
        remarkStr = "";
        preBudgetStr = "";
        companyNameStr = "";
        industryStr = "";
        industryId = "";
        personNameStr = "";
        phoneStr = "";

        edit_remark_require.setText(remarkStr);
        edit_budge.setText(preBudgetStr);
        edit_companyName.setText(companyNameStr);
        tv_belong_industry.setText("请选择行业");
        tv_startDate.setText("开始日期");
        tv_endDate.setText("结束日期");
        tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));
        tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));
        edit_yourName_title.setText(personNameStr);
        edit_celephone.setText(phoneStr);

        // Shows the hint title again because the entry list is now empty.
        new_media_require_title.setVisibility(View.VISIBLE);

    }


    /**
     * Returns true for a tap within 500 ms of the last accepted tap and does not move the
     * timestamp on a rejected one. Taps at 1000, 1300 and 1600 ms give false, true and false,
     * since 1600 − 1000 = 600.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field because initData, submitRequire and clearFragment call the presenter
        // directly.
        humanServicePresenter = new HumanServicePresenter(this);
        return humanServicePresenter;
    }

    /**
     * Sets an arguments bundle, which initData relies on because it calls getArguments() without a
     * null check.
     */
    public static NewMediaFragment newInstance(String param) {
        NewMediaFragment fragment = new NewMediaFragment();
        Bundle args = new Bundle();
        args.putString("", "");
        fragment.setArguments(args);
        return fragment;
    }


    //解决嵌套--EditText内容过多时可与ScrollView滑动问题
    @SuppressLint("ClickableViewAccessibility")
    private void setEditTextTouchListener(EditText editText) {
        // Returns false so the EditText still handles the touch itself, for cursor placement and
        // its own scrolling.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //当View是editText且canVerticalScroll
                if ((view.getId()) == editText.getId() && canVerticalScroll(editText)) {
                    //通知父View不要拦截我的touch事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Hands touch handling back to the parents when the finger lifts, so the page can
                // scroll again on the next gesture.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //MotionEvent.ACTION_UP主要是判断手指是否离开屏幕
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    //判断Edit是否可以上下滑动
    private boolean canVerticalScroll(EditText editText) {
        //scrollY
        int offsetY = editText.getScrollY();
        // maxOffset is the text layout height minus the visible text area. A 600 px layout in a
        // 300 px view with 20 px paddings gives 600 − 260 = 340, so at scrollY 0 the test 0 < 339
        // returns true. A 200 px layout gives −60, and an unscrolled field returns false.
        int maxOffset = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxOffset == 0) {
            return false;
        }
        if (offsetY > 0 || offsetY < maxOffset - 1) {
            return true;
        }
        return false;
    }

    /**
     * The entry is built from the current picks before validation, so it copies labels, ids and
     * both date strings as they are now, including empty ones.
     */
    private void addToRequireList() {

        NewMediaListBean bean = new NewMediaListBean();
        bean.mediaKind = "newMedia";
        bean.plateName = plateStr;
        bean.plateId = plateId;
        bean.adKindName = adKindStr;
        bean.adKindId = adKindId;
        bean.timesOfDayName = timesOfDayStr;
        bean.timesOfDayId = timesofDayId;
        bean.startTime = startDateStr;
        bean.endTime = endDateStr;

        //广告平台、形式、次数、时间 全部为空
        if (TextUtils.isEmpty(plateId) && TextUtils.isEmpty(adKindId) && TextUtils.isEmpty(timesofDayId)
                && (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr))) {
            // Reached only when platform, kind and times are all unset and at least one date is
            // missing. A platform alone is accepted; a start date alone is refused.
            ToastUtils.show("请至少选择一项");
        } else {
            if (newMediaListBeanList.size() > 0) {
                for (int i = 0; i < newMediaListBeanList.size(); i++) {
                    // A duplicate is found by media kind, labels and date strings, not by ids.
                    if (newMediaListBeanList.get(i).mediaKind.equals(bean.mediaKind)
                            && newMediaListBeanList.get(i).plateName.equals(bean.plateName)
                            && newMediaListBeanList.get(i).adKindName.equals(bean.adKindName)
                            && newMediaListBeanList.get(i).timesOfDayName.equals(bean.timesOfDayName)
                            && newMediaListBeanList.get(i).startTime.equals(bean.startTime)
                            && newMediaListBeanList.get(i).endTime.equals(bean.endTime)) {

                        ToastUtils.show("需求已存在");
                        return;
                    }
                }

                // Both branches add the entry and refresh the adapter with the full list.
                newMediaListBeanList.add(bean);
                newMediaRequireAdapter.updateAddDate(newMediaListBeanList);

            } else {
                newMediaListBeanList.add(bean);
                newMediaRequireAdapter.updateAddDate(newMediaListBeanList);
            }
        }

        // Hides the hint title once at least one entry exists; the delete listener shows it again
        // when the list becomes empty.
        if (newMediaListBeanList != null && newMediaListBeanList.size() > 0) {
            new_media_require_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check makes unregister run only when initView's registration is still in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
