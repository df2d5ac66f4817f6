/*
 * Collects a broadcast-advertising service request and sends it through HumanServicePresenter. The
 * user picks a frequency, then a column, then a time slot, each from a bottom popup list; every
 * pick clears the later choices and asks the presenter for the next list. The presenter answers
 * through the public success callbacks, which replace the lists the dialogs read, so a dialog
 * opened before its answer arrives shows nothing. Current picks plus a date range are added as
 * rows to a RecyclerView list. Submitting checks the picks, contact fields, industry and budget,
 * then posts everything with the rows joined into one string. The fragment registers with EventBus
 * in initView and unregisters in onDestroy; a login event re-runs the contact prefill.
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
import com.pelvania.xiangwuAd.bean.BroadCastMediaBean;
import com.pelvania.xiangwuAd.bean.MultiSelectBean;
import com.pelvania.xiangwuAd.bean.ProdFreQuencyBean;
import com.pelvania.xiangwuAd.bean.ProdTimeDurBean;
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.TimeLongBeanList;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.product.adapter.BroadMediaRequireAdapter;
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

/**
 * Serves as the view for HumanServicePresenter, which calls back into the public methods
 * getQuercySuccess, onColumnSuccess, getTimeDurSuccess, industrySuccess and submitSuccess; it is
 * also its own click listener for the picker rows and buttons wired in initView.
 */
public class BroadCastMediaFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_product_require)
    public RecyclerView recyclerProductRequire;
    @BindView(R.id.edit_remark_require)
    public EditText edit_remark_require;
    @BindView(R.id.edit_budge)
    public EditText edit_budge;
    @BindView(R.id.edit_companyName)
    public EditText edit_companyName;
    @BindView(R.id.edit_yourName_title)
    public EditText edit_yourName_title;
    @BindView(R.id.edit_celephone)
    public EditText edit_celephone;
    @BindView(R.id.tv_belong_industry)
    public TextView tv_belong_industry;
    @BindView(R.id.tv_column)
    public TextView tv_column;
    @BindView(R.id.tv_submit_require)
    public TextView tv_submit_require;
    @BindView(R.id.rel_ad_kind)
    public RelativeLayout rel_ad_kind;
    @BindView(R.id.rel_ad_plate)
    public RelativeLayout rel_ad_plate;
    @BindView(R.id.iv_ad_channel)
    public ImageView iv_ad_channel;
    @BindView(R.id.tv_ad_quency)
    public TextView tv_ad_quency;
    @BindView(R.id.iv_ad_column)
    public ImageView iv_ad_column;
    @BindView(R.id.iv_ad_industry)
    public ImageView iv_ad_industry;
    @BindView(R.id.tv_add_require)
    public TextView tv_add_require;
    @BindView(R.id.rel_ad_timesofday)
    public RelativeLayout rel_ad_timesofday;
    @BindView(R.id.tv_ad_time_duration)
    public TextView tv_ad_time_duration;
    @BindView(R.id.iv_ad_duration)
    public ImageView iv_ad_duration;
    @BindView(R.id.new_media_require_title)
    public TextView new_media_require_title;
    @BindView(R.id.linear_newMedia)
    public LinearLayout linear_newMedia;
    @BindView(R.id.linear_tvMedia)
    public LinearLayout linear_tvMedia;
    @BindView(R.id.linear_start_time)
    public LinearLayout linearStartTime;
    @BindView(R.id.tv_startDate)
    public TextView tv_startDate;
    @BindView(R.id.rel_product_industry)
    public RelativeLayout rel_product_industry;
    @BindView(R.id.linear_end_time)
    public LinearLayout linearEndTime;
    @BindView(R.id.tv_endDate)
    public TextView tv_endDate;


    /**
     * Replaced by a new dialog each time a start or end date picker opens.
     */
    private BottomCalendarViewDialog calendarViewDialog;
    /**
     * Created lazily once and shared by showBottomDialog, showBottomDialog2, showBottomDialog3 and
     * showBottomDialog4; each call overwrites its arguments and item listener before showing it.
     */
    private BottomPopUpStrDialog bottomPopupFragment;
    private SubmitServiceDialog submitServiceDialog;


    private BroadMediaRequireAdapter broadMediaRequireAdapter;


    private HumanServicePresenter humanServicePresenter;

    /**
     * An empty string means no frequency is chosen; onClick and addToRequireList test for
     * emptiness, not null.
     */
    private String quencyId = "";
    private String quencyStr = "";

    private String columnId = "";
    private String columnStr = "";


    /**
     * Holds the same 24-hour start-time text as timesOfDayStr, because showBottomDialog4 sets both
     * from one getter.
     */
    private String timesofDayId = "";
    private String timesOfDayStr = "";


    /**
     * Set only by a confirmed calendar pick; the end date picker will not open while this is
     * empty.
     */
    private String startDateStr = "";
    private String endDateStr = "";

    private String remarkStr = "";
    private String preBudgetStr = "";
    /**
     * Built in submitRequire from every requirement row and sent as one string.
     */
    private String reqFormStr = "";//广播

    private String companyNameStr = "";

    private String personNameStr = "";
    private String phoneStr = "";
    private String industryId = "";
    private String industryStr = "";

    /**
     * Requirement rows shown in the RecyclerView; the adapter is handed this list again after
     * every add, delete or clear.
     */
    private List<BroadCastMediaBean> broadMediaListBeanList = new ArrayList<>();
    /**
     * Filled by getQuercySuccess; stays empty until the presenter answers.
     */
    private List<ProdFreQuencyBean> prodFreQuencyBean = new ArrayList<>();
    /**
     * Filled by onColumnSuccess after a frequency is picked.
     */
    private List<ProductMediaKindBean> columnListBean = new ArrayList<>();
    /**
     * Filled by getTimeDurSuccess after a column is picked.
     */
    private List<ProdTimeDurBean> prodTimeDurBeans = new ArrayList<>();

    /**
     * Industry options from industrySuccess; showIndustryDialog displays them and setUserInfo uses
     * them to turn an industry id into its label.
     */
    private List<MultiSelectBean> mData = new ArrayList<>();
    private MultiSelectDialog mFragment;

    /**
     * Passed to getPublicFilterInfo3 both on first load and when the form is cleared.
     */
    private final String industryCode = "412";
    /**
     * Being static, this one timestamp is shared by every instance of this fragment.
     */
    private static long lastClickTime;

    private static final int CLICK_TIME = 500;

    /**
     * Returns true when fewer than 500 ms have passed since the last accepted click; only accepted
     * clicks move the timestamp. Example: accepted at 1000 ms, tap at 1300 gives 300 < 500 so
     * true, tap at 1600 gives 600 so false and 1600 is stored. Calling it has a side effect, so
     * each click path calls it once.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Attaches an arguments Bundle so the getArguments() call in initData returns a non-null
     * Bundle.
     */
    public static BroadCastMediaFragment newInstance(String id) {
        BroadCastMediaFragment fragment = new BroadCastMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_broad_cast_media;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field because the click handlers and dialogs call presenter methods directly.
        humanServicePresenter = new HumanServicePresenter(this);
        return humanServicePresenter;
    }


    /**
     * @param strTimeZone：是你要转换的时间的不带时区的时间格式
     * @param strFormat：是你要转换的时间的格式也就是你传入的strTimeZone的格式
     * @return 这将返回 Date 类型的时间
     */
    public static Date parseServerTime(String strTimeZone, String strFormat) {

        // Defaults to a date-time pattern when none is given and parses in GMT+8 with a Chinese
        // locale. With "yyyy-MM-dd" the result is midnight of that day in GMT+8. Any exception,
        // such as an empty string when no date was picked, is logged and null is returned, so
        // callers can receive null.
        if (strFormat == null || strFormat.isEmpty()) strFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = sdf.parse(strTimeZone);
        } catch (Exception e) {
            Log.e("e", "");
        }
        return date;

    }


    /**
     * While a touch lands on the field and its text can scroll, the parent is asked not to
     * intercept, so the drag scrolls the text instead of the surrounding layout. The request is
     * dropped on ACTION_UP. Returning false lets the EditText still handle the event itself, such
     * as cursor placement and focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setEditTextTouchListener(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == editText.getId())) {
                    if (canVerticalScroll(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * scrollRange is the text layout height minus the visible content height, which is the view
     * height minus the compound top and bottom padding. Example: layout 600, view 300, paddings 20
     * and 20 give a visible 260 and a range of 340; at scrollY 0 the test 0 < 339 is true. A range
     * of 0 returns false. A negative range, when the text fits, also gives false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the guarded unregister in onDestroy; eventReceive needs
        // it to hear login events.
        EventBus.getDefault().register(this);

        linearStartTime.setOnClickListener(this);
        linearEndTime.setOnClickListener(this);
        rel_ad_plate.setOnClickListener(this);
        rel_ad_kind.setOnClickListener(this);
        rel_ad_timesofday.setOnClickListener(this);
        rel_product_industry.setOnClickListener(this);
        tv_add_require.setOnClickListener(this);
        tv_submit_require.setOnClickListener(this);

        //recyclerProductRequire
        recyclerProductRequire.setNestedScrollingEnabled(false);
        recyclerProductRequire.setLayoutManager(new LinearLayoutManager(getContext()));
        broadMediaRequireAdapter = new BroadMediaRequireAdapter(getContext());
        recyclerProductRequire.setAdapter(broadMediaRequireAdapter);
        setEditTextTouchListener(edit_remark_require);
        // Caps the remark at 1000 characters. Going over shows a toast, keeps the first 1000 and
        // moves the cursor to the end. The setText call fires onTextChanged again with exactly
        // 1000 characters, which does not pass the check, so it does not loop.
        edit_remark_require.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 1000) {
                    ToastUtils.show("请输入1000字以内的备注");
                    edit_remark_require.setText(charSequence.subSequence(0, 1000));
                    edit_remark_require.setSelection(edit_remark_require.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Budget typing is filtered by DecimalInputTextWatcher; submitRequire still rejects empty
        // and zero-valued entries.
        edit_budge.addTextChangedListener(new DecimalInputTextWatcher(edit_budge, 15, 2));


    }

    @Override
    protected void initData() {

        getArguments().getString("");
        // Starts two independent loads: the frequency list, which arrives in getQuercySuccess, and
        // the industry options, which arrive in industrySuccess and also trigger the contact
        // prefill. Columns and time slots load only after a pick.
        humanServicePresenter.getProdQuercyInfo();//获取频率
        humanServicePresenter.getPublicFilterInfo3(industryCode);
        // Removes the tapped row, refreshes the adapter and shows the empty-list title again once
        // no rows remain; addToRequireList hides that title.
        broadMediaRequireAdapter.setOnItemDeleteClickListener(new BroadMediaRequireAdapter.OnItemDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(int pos) {
                broadMediaListBeanList.remove(pos);
                broadMediaRequireAdapter.updateAddDate(broadMediaListBeanList);
                if (broadMediaListBeanList == null) {
                    new_media_require_title.setVisibility(View.VISIBLE);
                } else if (broadMediaListBeanList != null && broadMediaListBeanList.size() == 0) {
                    new_media_require_title.setVisibility(View.VISIBLE);
                }


            }
        });


        // The media-type tabs only post switch events on the default EventBus; nothing in this
        // fragment's own state changes.
        linear_tvMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_TV_MEDIA));
            }
        });
        linear_newMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_NEW_MEDIA));
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Picker openings are throttled by isFastClick. The cascade is enforced here: the column
        // list needs a frequency, the time slot list needs a column, and the end date needs a
        // start date, with a toast otherwise.
        switch (v.getId()) {
            case R.id.linear_start_time:
                showStartDate();
                break;
            case R.id.linear_end_time:
                if (TextUtils.isEmpty(startDateStr)) {
                    ToastUtils.show("请先选择开始日期");
                } else {
                    showEndDate(startDateStr);
                }
                break;
            case R.id.rel_ad_plate://广告频率选择

                if (!isFastClick()) {
                    // "1001" is the label under which showBottomDialog's listener applies the
                    // chosen frequency; with any other label the pick only closes the dialog.
                    showBottomDialog("1001", prodFreQuencyBean);
                }
                break;
            case R.id.rel_ad_kind://广告栏目选择
                if (!isFastClick()) {

                    if (TextUtils.isEmpty(quencyId)) {
                        ToastUtils.show("请先选择频率");
                    } else {
                        showBottomDialog2("1002", columnListBean);
                    }

                }
                break;
            case R.id.rel_ad_timesofday://时间时长
                if (!isFastClick()) {
                    if (TextUtils.isEmpty(columnId)) {
                        ToastUtils.show("请先选择栏目");
                    } else {
                        showBottomDialog4(prodTimeDurBeans);
                    }

                }
                break;
            case R.id.rel_product_industry://所属行业
                if (!isFastClick()) {
                    showIndustryDialog(mData);
                }
                break;
            case R.id.tv_add_require://添加其他项
                if (!isFastClick()) {
                    addToRequireList();
                }
                break;
            case R.id.tv_submit_require:
                if (!isFastClick()) {
                    // Contact fields are re-read on every submit because typing does not update
                    // the stored strings. The checks run in order: frequency, column, time slot,
                    // then missing contact data or no rows (warning dialog), industry, phone
                    // format via StringUtils.isMobileNO, and finally submitRequire, which checks
                    // the budget. Example: everything filled but no row added brings up the
                    // warning dialog, not a toast.
                    companyNameStr = edit_companyName.getText().toString().trim();
                    personNameStr = edit_yourName_title.getText().toString().trim();
                    phoneStr = edit_celephone.getText().toString().trim();
                    if ("".equals(quencyId)) {
                        ToastUtils.show("请选择频率");
                    } else if ("".equals(columnId)) {
                        ToastUtils.show("请选择栏目");
                    } else if ("".equals(timesofDayId)) {
                        ToastUtils.show("请选择时段");
                    } else if ("".equals(companyNameStr) || "".equals(personNameStr) || "".equals(phoneStr) || broadMediaListBeanList == null || (broadMediaListBeanList != null && broadMediaListBeanList.size() == 0)) {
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
        }
    }


    /**
     * 获取频道
     *
     * @param quencyList
     */
    public void getQuercySuccess(Object quencyList) {
        // Unchecked cast: because of type erasure a wrongly typed list would fail only when an
        // element is read as ProdFreQuencyBean.
        prodFreQuencyBean = ((List<ProdFreQuencyBean>) quencyList);
    }

    public void getQuercyFailure(String errorInfo) {

        // The error toast appears only for a non-empty message.
        if (!TextUtils.isEmpty(errorInfo)) {
            ToastUtils.show(errorInfo);
        }
    }

    /**
     * 获取栏目
     *
     * @param columnList
     */
    public void onColumnSuccess(Object columnList) {
        // Replaces the column list that showBottomDialog2 reads; it is requested each time a
        // frequency is picked.
        columnListBean = ((List<ProductMediaKindBean>) columnList);
    }


    public void getTimeDurSuccess(Object timeDurList) {
        // Replaces the time slot list that showBottomDialog4 reads; it is requested each time a
        // column is picked.
        prodTimeDurBeans = ((List<ProdTimeDurBean>) timeDurList);
    }


    public void newMediaChannelSuccess(BaseResultBean res) {

    }


    /**
     * 显示广播媒体
     *
     * @param lableName
     * @param beanList
     */
    private void showBottomDialog(String lableName, List<ProdFreQuencyBean> beanList) {
        // Maps each frequency to a label/code pair passed under "controller_list". The listener's
        // position indexes the original beanList, so both lists must keep the same order.
        List<BottomPopupStrBean> controllerList = new ArrayList<>();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                BottomPopupStrBean bean = new BottomPopupStrBean();
                bean.setListLabel(beanList.get(i).getChanName());
                bean.setListCode(beanList.get(i).getId());
                controllerList.add(bean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();

        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(postion -> {
            // Picking a frequency stores it, blanks the column and time slot fields and labels,
            // and asks for the columns of the new frequency. Their arrival in onColumnSuccess
            // makes the column picker usable.
            if ("1001".equals(lableName)) {
                quencyId = beanList.get(postion).getId();
                quencyStr = beanList.get(postion).getChanName();
                tv_ad_quency.setText(quencyStr);
                columnId = "";
                columnStr = "";
                tv_column.setText(columnStr);
                timesofDayId = "";
                timesOfDayStr = "";
                tv_ad_time_duration.setText(timesOfDayStr);
                humanServicePresenter.getProductColumnInfo2(quencyId, "3");//获取栏目


            }
            // The dialog closes on any item pick, whatever the label.
            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }


    private void showBottomDialog2(String lableName, List<ProductMediaKindBean> beanList) {
        List<BottomPopupStrBean> controllerList = new ArrayList<>();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                BottomPopupStrBean bean = new BottomPopupStrBean();
                bean.setListLabel(beanList.get(i).name);
                bean.setListCode(beanList.get(i).id);
                controllerList.add(bean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();

        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(postion -> {
            // Picking a column blanks the time slot and asks for the time durations of this
            // column, which arrive in getTimeDurSuccess.
            columnId = beanList.get(postion).id;
            columnStr = beanList.get(postion).name;
            tv_column.setText(columnStr);
            timesofDayId = "";
            timesOfDayStr = "";
            tv_ad_time_duration.setText(timesOfDayStr);
            humanServicePresenter.getBroadTimeDurInfo(columnId);//获取时段


            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }


    /**
     * Single-choice industry picker over TimeLongBeanList items; a pick writes industryId,
     * industryStr and the industry label, using position as an index into beanList.
     */
    private void showBottomDialog3(String lableName, List<TimeLongBeanList> beanList) {
        List<BottomPopupStrBean> controllerList = new ArrayList<>();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                BottomPopupStrBean bean = new BottomPopupStrBean();
                bean.setListLabel(beanList.get(i).listLabel);
                bean.setListCode(beanList.get(i).listCode);
                controllerList.add(bean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();

        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(postion -> {
            industryId = beanList.get(postion).listCode;
            industryStr = beanList.get(postion).listLabel;
            tv_belong_industry.setText(industryStr);
            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }

    /**
     * Both the label and the code of each entry are the 24-hour broadcast start time, so a pick
     * stores that one string as both the id and the name of the time slot.
     */
    private void showBottomDialog4(List<ProdTimeDurBean> beanList) {
        List<BottomPopupStrBean> controllerList = new ArrayList<>();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                BottomPopupStrBean bean = new BottomPopupStrBean();
                bean.setListLabel(beanList.get(i).getBroadStartTime24());
                bean.setListCode(beanList.get(i).getBroadStartTime24());
                controllerList.add(bean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();

        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) controllerList);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(postion -> {
            timesofDayId = beanList.get(postion).getBroadStartTime24();
            timesOfDayStr = beanList.get(postion).getBroadStartTime24();
            tv_ad_time_duration.setText(timesOfDayStr);
            bottomPopupFragment.dismissAllowingStateLoss();
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }


    /**
     * Copies the current picks and dates into a new row. The picks are not cleared afterwards, so
     * pressing add twice hits the duplicate check.
     */
    private void addToRequireList() {
        BroadCastMediaBean bean = new BroadCastMediaBean();
        bean.mediaKind = "broadMedia";
        bean.quencyStr = quencyStr;
        bean.quencyId = quencyId;
        bean.columnId = columnId;
        bean.columnStr = columnStr;
        bean.timesOfDayName = timesOfDayStr;
        bean.timesOfDayId = timesofDayId;
        bean.startTime = startDateStr;
        bean.endTime = endDateStr;


        // A row is refused only when frequency, column and time slot are all empty and the date
        // range is incomplete. Example: only a frequency picked makes the first test false, so the
        // row is added.
        if ( TextUtils.isEmpty(quencyId) &&TextUtils.isEmpty(columnId) && TextUtils.isEmpty(timesofDayId) && (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr))) {
            ToastUtils.show("请至少选择一项");

        } else {

            for (int i = 0; i < broadMediaListBeanList.size(); i++) {
                // Duplicates are detected by comparing mediaKind and the displayed strings
                // (frequency, column, time slot, start and end), not the ids; a match shows a
                // toast and returns without adding.
                if (broadMediaListBeanList.get(i).mediaKind.equals(bean.mediaKind) && broadMediaListBeanList.get(i).quencyStr.equals(bean.quencyStr) && broadMediaListBeanList.get(i).columnStr.equals(bean.columnStr) && broadMediaListBeanList.get(i).timesOfDayName.equals(bean.timesOfDayName) && broadMediaListBeanList.get(i).startTime.equals(bean.startTime) && broadMediaListBeanList.get(i).endTime.equals(bean.endTime)) {
                    ToastUtils.show("需求已存在");
                    return;
                }
            }
            broadMediaListBeanList.add(bean);
            broadMediaRequireAdapter.updateAddDate(broadMediaListBeanList);


        }
        // Hides the empty-list title once at least one row exists; the delete listener and
        // clearFragment show it again.
        if (broadMediaListBeanList != null && broadMediaListBeanList.size() > 0) {
            new_media_require_title.setVisibility(View.GONE);
        }


    }


    /**
     * Joins every row as frequency|column|时段slot|start到end followed by a comma, then drops the
     * final comma. Example: two rows give "F1|C1|时段T1|S到E,F2|C2|时段T2|S到E". The submit also sends
     * the current picker choices (quencyId, columnId, timesOfDayStr) next to this string.
     */
    private void submitRequire(String companyNameStr, String piName, String phone) {
        //1.表单 2.字符串
        preBudgetStr = edit_budge.getText().toString().trim();
        remarkStr = edit_remark_require.getText().toString().trim();
        StringBuilder builder = new StringBuilder();


        if (broadMediaListBeanList != null && broadMediaListBeanList.size() > 0) {
            for (int i = 0; i < broadMediaListBeanList.size(); i++) {
                builder.append(broadMediaListBeanList.get(i).quencyStr + "|" + broadMediaListBeanList.get(i).columnStr + "|时段" + broadMediaListBeanList.get(i).timesOfDayName + "|" + broadMediaListBeanList.get(i).startTime + "到" + broadMediaListBeanList.get(i).endTime + ",");
            }
            reqFormStr = builder.substring(0, builder.length() - 1);
        }

        // An empty budget gets a toast; the literal texts "0", "0.", "0.0" and "0.00" get a
        // different toast. Anything else is submitted, with the dates parsed by parseServerTime,
        // which yields null for a date that is empty or cannot be parsed.
        if (TextUtils.isEmpty(preBudgetStr)) {
            ToastUtils.show("请输入您的预算");
        } else if (!TextUtils.isEmpty(preBudgetStr) && ("0".equals(preBudgetStr) || "0.".equals(preBudgetStr) || "0.0".equals(preBudgetStr) || "0.00".equals(preBudgetStr))) {
            ToastUtils.show("请输入正确的金额");
        } else {
            humanServicePresenter.submitHumanServiceInfo2(preBudgetStr, quencyId, columnId, companyNameStr, piName, parseServerTime(startDateStr, "yyyy-MM-dd"), industryId, timesOfDayStr, "3", phone, remarkStr, reqFormStr, parseServerTime(endDateStr, "yyyy-MM-dd"));
        }
    }


    /**
     * Only the right button of the success dialog resets the form through clearFragment; the left
     * button does nothing.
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
                clearFragment();

            }
        });


    }

    /**
     * Empties the rows and reloads the frequency, column and industry lists. The column request
     * runs before quencyId is reset, so it uses the last submitted frequency. When the industry
     * list comes back, industrySuccess runs setUserInfo and may refill the contact fields cleared
     * below.
     */
    private void clearFragment() {

        broadMediaListBeanList.clear();
        broadMediaRequireAdapter.updateAddDate(broadMediaListBeanList);
        humanServicePresenter.getProdQuercyInfo();//获取频率
        humanServicePresenter.getProductColumnInfo2(quencyId, "3");//获取栏目
        humanServicePresenter.getPublicFilterInfo3(industryCode);

        quencyId = "";
        quencyStr = "";
        columnId = "";
        columnStr = "";
        timesofDayId = "";
        timesOfDayStr = "";
        tv_ad_quency.setText("");
        tv_column.setText(columnStr);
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
        // Restores the placeholder texts and the grey colour that the pickers replace with the
        // chosen value and a dark colour.
        tv_belong_industry.setText("请选择行业");


        tv_startDate.setText("开始日期");
        tv_endDate.setText("结束日期");
        tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));
        tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));


        edit_yourName_title.setText(personNameStr);
        edit_celephone.setText(phoneStr);


        new_media_require_title.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a new MultiSelectDialog each time from mData. A pick writes the industry id and
     * label, closes the dialog and drops the reference.
     */
    private void showIndustryDialog(List<MultiSelectBean> List) {

        mFragment = new MultiSelectDialog("行业");

        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) List);
        mFragment.setArguments(bundle);
        mFragment.setOnItemClickListeren(new MultiSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String title, MultiSelectBean lebelBean) {
                industryId = lebelBean.getListCode();
                industryStr = lebelBean.getListLabel();
                tv_belong_industry.setText(industryStr);
                mFragment.dismissAllowingStateLoss();
                mFragment = null;
            }
        });

        mFragment.show(getBaseActivity().getSupportFragmentManager(), mFragment.getTag());


    }

    /**
     * The list is stored before setUserInfo runs, so the prefill can turn the user's industry id
     * into its label.
     */
    public void industrySuccess(Object object) {
        this.mData = ((List<MultiSelectBean>) object);
        setUserInfo();//设置用户信息
    }


    public void setUserInfo() {
        // Prefill happens only when a user and customer info exist and the auth status equals
        // "178001". Each field is overwritten only by a non-empty value.
        if (LoginManager.getInstance().getCurrentUser() != null && LoginManager.getInstance().getCurrentUser().getCustInfo() != null && TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {

            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName())) {
                companyNameStr = LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName();
                edit_companyName.setText(companyNameStr);
            }
            //所属行业
            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null && !TextUtils.isEmpty(industryId = LoginManager.getInstance().getCurrentUser().getCustInfo().getInduId())) {
                if (mData != null && mData.size() > 0) {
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

    /**
     * Opens a new calendar with an empty second argument; confirming sets the start label, darkens
     * its colour, closes the dialog and stores the date that the end picker and submit use.
     */
    private void showStartDate() {
        calendarViewDialog = new BottomCalendarViewDialog(getContext(), "");
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String date) {
                tv_startDate.setText(date);
                tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                calendarViewDialog.dismissDialog();
                startDateStr = date;
            }
        });
    }


    /**
     * The start date is handed to the calendar. On confirm, a date for which
     * DateUtil.isDateOneBigger(start, date) is true gets a toast and leaves the dialog open;
     * otherwise the end date is shown and stored.
     */
    private void showEndDate(String startDateStr) {
        calendarViewDialog = new BottomCalendarViewDialog(getContext(), startDateStr);
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String date) {
                if (DateUtil.isDateOneBigger(startDateStr, date)) {
                    ToastUtils.show("结束日期不能小于开始日期");
                } else {
                    tv_endDate.setText(date);
                    tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                    calendarViewDialog.dismissDialog();
                    endDateStr = date;
                }
            }
        });
    }

    /**
     * Shows a type-1 SubmitServiceDialog with the given message; its right button only closes it.
     */
    private void showWarningDialog(int statusRes) {
        submitServiceDialog = new SubmitServiceDialog(getContext(), 1, statusRes);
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
     * Delivered on the main thread, so setUserInfo can update the views directly; keys other than
     * login success are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        switch (eventBean.eventKey) {
            case Constants.login.LOGIN_SUCCESS:
                setUserInfo();


                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering a subscriber that was never registered, for
        // example when initView did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
