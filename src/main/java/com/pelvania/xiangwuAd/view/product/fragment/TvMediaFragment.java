/*
 * Collects a TV-media advertising request and submits it through HumanServicePresenter. The
 * presenter's callbacks fill the option lists for channel, column, duration and industry, and the
 * bottom-sheet pickers read those lists to set the selected id and label fields. The add button
 * appends the current selection to tvMediaListBeanList, which backs the recycler adapter. Submit
 * checks every field, joins the list into one summary string and sends it with the contact data.
 * After a successful submit, clearFragment resets all state and fetches the option lists again.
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
import android.view.WindowManager;
import android.widget.EditText;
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
import com.pelvania.xiangwuAd.bean.ProductMediaKindBean;
import com.pelvania.xiangwuAd.bean.TimeLongBeanList;
import com.pelvania.xiangwuAd.bean.TvMediaListBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.product.adapter.TvMediaRequireAdapter;
import com.pelvania.xiangwuAd.view.product.presenter.HumanServicePresenter;
import com.pelvania.xiangwuAd.widget.BottomCalendarViewDialog;
import com.pelvania.xiangwuAd.widget.BottomPopUpStrDialog;
import com.pelvania.xiangwuAd.widget.DecimalInputTextWatcher;
import com.pelvania.xiangwuAd.widget.KeyboardPatch;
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

public class TvMediaFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Butter Knife fills these views from the layout returned by getResourceLayout, so they are
     * usable only after binding, from initView onward.
     */
    @BindView(R.id.recycler_product_require_tvmedia)
    public RecyclerView recycler_product_require_tvmedia;
    @BindView(R.id.rel_ad_channel)
    public RelativeLayout rel_ad_channel;
    @BindView(R.id.tv_ad_channel)
    public TextView tv_ad_channel;
    @BindView(R.id.rel_ad_put_column)
    public RelativeLayout rel_ad_put_column;
    @BindView(R.id.tv_ad_column)
    public TextView tv_ad_column;
    @BindView(R.id.rel_ad_put_time_period)
    public RelativeLayout rel_ad_put_time_period;
    @BindView(R.id.tv_ad_time_duration)
    public TextView tv_ad_time_duration;
    @BindView(R.id.rel_product_industry)
    public RelativeLayout rel_product_industry;
    @BindView(R.id.tv_industry)
    public TextView tv_industry;
    @BindView(R.id.tv_startDate)
    public TextView tv_startDate;
    @BindView(R.id.tv_endDate)
    public TextView tv_endDate;
    @BindView(R.id.tv_add_require)
    public TextView tv_add_require;
    @BindView(R.id.tv_submit_require)
    public TextView tv_submit_require;
    @BindView(R.id.edit_remark_require)
    public EditText edit_remark_require;
    @BindView(R.id.edit_companyName)
    public EditText edit_companyName;
    @BindView(R.id.edit_yourName_title)
    public EditText edit_yourName_title;
    @BindView(R.id.edit_celephone)
    public EditText edit_celephone;
    @BindView(R.id.edit_budge)
    public EditText edit_budge;
    @BindView(R.id.tv_media_require_title)
    public TextView tv_media_require_title;
    @BindView(R.id.linear_start_time)
    public LinearLayout linearStartTime;
    @BindView(R.id.linear_end_time)
    public LinearLayout linearEndTime;
    @BindView(R.id.linear_newMedia)
    public LinearLayout linear_newMedia;
    @BindView(R.id.linear_broadCastMedia)
    public LinearLayout linear_broadCastMedia;


    private BottomPopUpStrDialog bottomPopupFragment;
    private BottomCalendarViewDialog calendarViewDialog;
    private HumanServicePresenter humanServicePresenter;
    private SubmitServiceDialog submitServiceDialog;
    private TvMediaRequireAdapter tvMediaRequireAdapter;
    /**
     * Display labels and form values of the current selection. An empty string means nothing has
     * been chosen yet, and the add and submit checks rely on that.
     */
    private String channelStr = "", columnStr = "", timeLongStr = "",
            startDateStr = "", endDateStr = "", remarkStr = "",
            preBudgetStr = "0", reqFormStr = "", companyNameStr = "",
            personNameStr = "", industryStr = "", phoneStr = "";
    /**
     * Ids of the current picks, sent to the server. Submit rejects an empty channelId, columnId,
     * timeLongId or industryId.
     */
    private String channelId = "", columnId = "", timeLongId = "", industryId = "";
    /**
     * Filter codes passed to the presenter to ask for the duration list and the industry list.
     */
    private final String timeLongCode = "338", industryCode = "412";
    private MultiSelectDialog mFragment;
    /**
     * Industry options from industrySuccess. setUserInfo also uses them to turn the stored
     * industry id into its label.
     */
    private List<MultiSelectBean> mData = new ArrayList<>();
    /**
     * Requirement rows shown by tvMediaRequireAdapter. Add, delete and clearFragment change this
     * list and then push it back to the adapter.
     */
    private List<TvMediaListBean> tvMediaListBeanList = new ArrayList<>();
    private List<ProductMediaKindBean> columnListBean = new ArrayList<>();
    private List<TimeLongBeanList> timeLongBeanList = new ArrayList<>();
    private List<ProductMediaKindBean> channelBeanList = new ArrayList<>();
    /**
     * Static, so one timestamp is shared by every instance of this fragment in the process.
     */
    private static long lastClickTime;
    private static final int CLICK_TIME = 500;

    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_tvmedia;
    }


    /**
     * The str parameter is not stored. The bundle only carries a fixed empty key and value.
     */
    public static TvMediaFragment newInstance(String str) {
        TvMediaFragment tvMediaFragment = new TvMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("", "");
        tvMediaFragment.setArguments(bundle);
        return tvMediaFragment;
    }

    /**
     * Needs initView to have run first, because the delete listener below is set on the adapter
     * created there.
     */
    @Override
    protected void initData() {
        getArguments().getString("");
        // Starts the three option requests. The results arrive later through channelSuccess,
        // timeLongSuccess and industrySuccess.
        humanServicePresenter.getProductFilterTermChannel();
        humanServicePresenter.getPublicFilterInfo(timeLongCode);
        humanServicePresenter.getTvMediaIndustryInfo(industryCode);
        // A delete removes the row by adapter position and republishes the list. When the last row
        // goes, the empty-list title is shown again.
        tvMediaRequireAdapter.setOnItemDeleteClickListener(new TvMediaRequireAdapter.OnItemDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(int position) {
                tvMediaListBeanList.remove(position);
                tvMediaRequireAdapter.updateAddDate(tvMediaListBeanList);
                if (tvMediaListBeanList == null) {
                    tv_media_require_title.setVisibility(View.VISIBLE);
                } else if (tvMediaListBeanList != null && tvMediaListBeanList.size() == 0) {
                    tv_media_require_title.setVisibility(View.VISIBLE);
                } else if (tvMediaListBeanList != null && tvMediaListBeanList.size() > 0) {
                    tv_media_require_title.setVisibility(View.GONE);
                }
            }
        });

        // Both media tabs only post an EventBean key on the default bus, which subscribers
        // elsewhere handle.
        linear_newMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_NEW_MEDIA));//新媒体
            }
        });
        linear_broadCastMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(Constants.SWITCH_BROAD_CAST_MEDIA));//广播媒体
            }
        });

        // One patch instance serves both the name field and the phone field. It is enabled while
        // either field has focus and disabled when that field loses focus.
        KeyboardPatch patch = new KeyboardPatch(getBaseActivity(), getView());//根据你的activity或者fragment
        // 的View来实例化KeyboardPatch 用EditText的onFocusChange属性来使patch失效和有效
        edit_yourName_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    patch.enable();
                } else {
                    patch.disable();
                }
            }
        });
        edit_celephone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    patch.enable();
                } else {
                    patch.disable();
                }
            }
        });
    }


    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in a field so that initData, submitRequire and clearFragment can
        // issue requests through it.
        humanServicePresenter = new HumanServicePresenter(this);
        return humanServicePresenter;
    }

    @Override
    protected void initView() {

        // Registration is paired with the unregister call in onDestroy. eventReceive receives
        // login events only while the fragment is registered.
        EventBus.getDefault().register(this);
        rel_ad_channel.setOnClickListener(this);
        rel_ad_put_column.setOnClickListener(this);
        rel_ad_put_time_period.setOnClickListener(this);
        rel_product_industry.setOnClickListener(this);
        tv_add_require.setOnClickListener(this);
        tv_submit_require.setOnClickListener(this);
        linearStartTime.setOnClickListener(this);
        linearEndTime.setOnClickListener(this);

        // Nested scrolling is turned off so the list scrolls together with the enclosing scroll
        // container instead of on its own.
        recycler_product_require_tvmedia.setNestedScrollingEnabled(false);
        recycler_product_require_tvmedia.setLayoutManager(new LinearLayoutManager(getContext()));
        tvMediaRequireAdapter = new TvMediaRequireAdapter(getContext());
        recycler_product_require_tvmedia.setAdapter(tvMediaRequireAdapter);


        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        
        //解决ScrollView中的EditText不能上下滑动的问题
        setEditTextTouchListener(edit_remark_require);

        edit_remark_require.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On paste or typing past 1000 characters, the text is cut to the first 1000 and
                // the cursor moved to the end. The setText call fires this watcher again with
                // exactly 1000 characters, which does not pass the check, so it does not loop.
                if (s.length() > 1000) {
                    //如果输入超过1000字 提示不能输入太多
                    ToastUtils.show("请输入1000字以内的备注");
                    edit_remark_require.setText(s.subSequence(0, 1000));
                    edit_remark_require.setSelection(edit_remark_require.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //解决：小数点前面后总位数
        DecimalInputTextWatcher decimalInputTextWatcher = new DecimalInputTextWatcher(edit_budge, 15, 2);
        edit_budge.addTextChangedListener(decimalInputTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_start_time:
                showStartDate();
                break;
            case R.id.linear_end_time:
                // The end-date picker needs a start date, because that date is passed to the end
                // dialog and used for the order check.
                if (TextUtils.isEmpty(startDateStr)) {
                    ToastUtils.show("请先选择开始日期");
                    return;
                } else {
                    showEndDate(startDateStr);
                }
                break;
            case R.id.rel_ad_channel:
                // Each picker and button below is guarded by isFastClick, so a second tap within
                // 500 ms does not open a second dialog or add the same row twice.
                if (!isFastClick()) {
                    showBottomDialog("1001", channelBeanList);
                }
                break;
            case R.id.rel_ad_put_column:
                if (!isFastClick()) {
                    // Columns are loaded per channel in showBottomDialog, so the column picker
                    // stays closed until a channel is chosen.
                    if (TextUtils.isEmpty(channelId)) {
                        ToastUtils.show("请先选择频道");
                        return;
                    } else {
                        showBottomDialog("1002", columnListBean);
                    }
                }
                break;
            case R.id.rel_ad_put_time_period:
                if (!isFastClick()) {
                    showBottomDialog2("1003", timeLongBeanList);
                }
                break;
            case R.id.rel_product_industry:
                if (!isFastClick()) {
                    showIndustryDialog(mData);
                }
                break;
            case R.id.tv_add_require:
                if (!isFastClick()) {
                    addToRequireList();
                }
                break;
            case R.id.tv_submit_require:
                if (!isFastClick()) {
                    // The contact fields are read fresh at submit time, so typed edits take effect
                    // even when setUserInfo filled them earlier.
                    companyNameStr = edit_companyName.getText().toString().trim();
                    personNameStr = edit_yourName_title.getText().toString().trim();
                    phoneStr = edit_celephone.getText().toString().trim();

                    // Checks run in a fixed order: channel, column and duration; then company,
                    // name, phone and a non-empty requirement list, which share one warning
                    // dialog; then industry; then the phone format. Only the first failing check
                    // is reported.
                    if ("".equals(channelId)) {
                        ToastUtils.show("请选择频道");
                    } else if ("".equals(columnId)) {
                        ToastUtils.show("请选择栏目");
                    } else if ("".equals(timeLongId)) {
                        ToastUtils.show("请选择时长");
                    } else if ("".equals(companyNameStr)
                            || "".equals(personNameStr) || "".equals(phoneStr)
                            || tvMediaListBeanList == null ||
                            (tvMediaListBeanList != null && tvMediaListBeanList.size() == 0)) {
                        showWarningDialog(R.string.service_media_tips);
                    } else {
                        if ("".equals(industryId)) {
                            ToastUtils.show("请选择您的所属行业");
                        } else {
                            //状态验证:手机号
                            if (StringUtils.isMobileNO(phoneStr)) {
                                submitRequire(companyNameStr, personNameStr, phoneStr);
                            } else {
                                ToastUtils.show("请输入正确的联系方式");
                                return;
                            }
                        }
                    }
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EventBean eventBean) {
        // After a login, the form is filled again with the new user's profile.
        if (eventBean.eventKey == Constants.login.LOGIN_SUCCESS) {
            setUserInfo();
        }
    }

    /**
     * Replaces the list reference instead of copying into it. The cast assumes the result data
     * holds ProductMediaKindBean items.
     */
    public void channelSuccess(BaseResultBean baseResultBean) {
        channelBeanList = (List<ProductMediaKindBean>) baseResultBean.getData();
    }

    /**
     * The column list is replaced after each channel pick, so the next column picker shows the
     * columns of that channel.
     */
    public void onColumnSuccess(Object obj) {
        columnListBean = (List<ProductMediaKindBean>) obj;
    }

    public void timeLongSuccess(Object obj) {
        timeLongBeanList = (List<TimeLongBeanList>) obj;
    }

    /**
     * The industry list arrives after the fragment starts. setUserInfo runs again here so the
     * user's stored industry id can now be matched to a label.
     */
    public void industrySuccess(Object obj) {
        mData = (List<MultiSelectBean>) obj;
        //个人信息回传
        setUserInfo();
    }

    /**
     * Type 0 dialog. Its right button dismisses the dialog and resets the whole form.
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
                //提交成功,清空Fragment数据
                clearFragment();
            }
        });
    }

    //检测EditText是否可以上下滚动
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = (int) editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setEditTextTouchListener(EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸的是EdiText且EditText能够竖直滚动
                if ((v.getId() == editText.getId() && canVerticalScroll(editText))) {
                    //设置不被父类拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                //手指离开的时候父类拦截
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Builds a row from the current picks, including empty ones. The warning fires only when
     * channel, column and duration are all empty and at least one date is missing. Example: only a
     * start date chosen gives the toast, while only a channel chosen adds a row.
     */
    private void addToRequireList() {

        TvMediaListBean tvMediaListBean = new TvMediaListBean();
        tvMediaListBean.mediaKind = "tvMedia";
        tvMediaListBean.channelName = channelStr;
        tvMediaListBean.channelId = channelId;
        tvMediaListBean.columnId = columnId;
        tvMediaListBean.columnName = columnStr;
        tvMediaListBean.timeDurId = timeLongId;
        tvMediaListBean.timeDur = timeLongStr;
        tvMediaListBean.startTime = startDateStr;
        tvMediaListBean.endTime = endDateStr;

        if (TextUtils.isEmpty(tvMediaListBean.channelId) && TextUtils.isEmpty(tvMediaListBean.columnId) && TextUtils.isEmpty(tvMediaListBean.timeDurId) && (TextUtils.isEmpty(tvMediaListBean.startTime) || TextUtils.isEmpty(tvMediaListBean.endTime))) {
            ToastUtils.show("请至少选择一项");
        } else {
            //添加至需求信息的Bean
            //先查重
            for (int i = 0; i < tvMediaListBeanList.size(); i++) {
                if (tvMediaListBeanList.get(i).mediaKind.equals(tvMediaListBean.mediaKind) &&
                        tvMediaListBeanList.get(i).channelName.equals(tvMediaListBean.channelName) &&
                        tvMediaListBeanList.get(i).columnName.equals(tvMediaListBean.columnName) &&
                        tvMediaListBeanList.get(i).timeDur.equals(tvMediaListBean.timeDur) &&
                        tvMediaListBeanList.get(i).startTime.equals(tvMediaListBean.startTime) &&
                        tvMediaListBeanList.get(i).endTime.equals(tvMediaListBean.endTime)) {
                    ToastUtils.show("需求已存在");
                    return;
                }
            }
            tvMediaListBeanList.add(tvMediaListBean);
            tvMediaRequireAdapter.updateAddDate(tvMediaListBeanList);
        }
        // Hides the empty-list title after a successful add. On a duplicate the method has already
        // returned.
        if (tvMediaListBeanList != null && tvMediaListBeanList.size() > 0) {
            tv_media_require_title.setVisibility(View.GONE);
        }

    }

    /**
     * Turns id/name beans into label/code rows. The dialog instance is created once and reused,
     * but each call gives it a new bundle and a new listener that captures TypeDialog.
     */
    private void showBottomDialog(String TypeDialog, List<ProductMediaKindBean> productLabelBeansList) {
        List<BottomPopupStrBean> RLDealers = new ArrayList<>();
        if (null != productLabelBeansList && productLabelBeansList.size() > 0) {
            for (int i = 0; i < productLabelBeansList.size(); i++) {
                //将页面获取的数据存到bean中
                BottomPopupStrBean bottomPopupStrBean = new BottomPopupStrBean();
                bottomPopupStrBean.setListLabel(productLabelBeansList.get(i).name);
                bottomPopupStrBean.setListCode(productLabelBeansList.get(i).id);
                RLDealers.add(bottomPopupStrBean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();
        }
        Bundle bundle = new Bundle();
        //传给底部弹出框的数据

        bundle.putSerializable("controller_list", (Serializable) RLDealers);
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(new BottomPopUpStrDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picked position is an index into the field lists, so it assumes they have
                // not been replaced since the dialog opened.
                if ("1001".equals(TypeDialog)) {
                    channelId = channelBeanList.get(position).id;
                    channelStr = channelBeanList.get(position).name;
                    tv_ad_channel.setText(channelStr);
                    //刷新栏目数据,请求栏目接口
                    humanServicePresenter.getProductColumnInfo(channelId, "1");
                    //刷新栏目选择数据
                    columnId = "";
                    columnStr = "";
                    tv_ad_column.setText(columnStr);
                } else if ("1002".equals(TypeDialog)) {
                    columnId = columnListBean.get(position).id;
                    columnStr = columnListBean.get(position).name;
                    tv_ad_column.setText(columnStr);
                }
                bottomPopupFragment.dismissAllowingStateLoss();
            }
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }

    /**
     * Same reuse pattern as showBottomDialog, but for duration beans. The isTimeLong flag is added
     * to the bundle only for type "1003".
     */
    private void showBottomDialog2(String TypeDialog, List<TimeLongBeanList> productLabelBeansList) {
        List<BottomPopupStrBean> RLDealers = new ArrayList<>();
        if (null != productLabelBeansList && productLabelBeansList.size() > 0) {
            for (int i = 0; i < productLabelBeansList.size(); i++) {
                //将页面获取的数据存到bean中
                BottomPopupStrBean bottomPopupStrBean = new BottomPopupStrBean();
                bottomPopupStrBean.setListLabel(productLabelBeansList.get(i).listLabel);
                bottomPopupStrBean.setListCode(productLabelBeansList.get(i).listCode);
                RLDealers.add(bottomPopupStrBean);
            }
        }

        if (bottomPopupFragment == null) {
            bottomPopupFragment = new BottomPopUpStrDialog();
        }
        Bundle bundle = new Bundle();
        //传给底部弹出框的数据

        bundle.putSerializable("controller_list", (Serializable) RLDealers);
        if ("1003".equals(TypeDialog)) {
            bundle.putBoolean("isTimeLong", true);
        }
        bottomPopupFragment.setArguments(bundle);
        bottomPopupFragment.setOnItemClickListeren(new BottomPopUpStrDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if ("1003".equals(TypeDialog)) {
                    // Unlike showBottomDialog, this reads the position from the list passed in.
                    // The label is shown with an "s" suffix, for example "15" becomes "15s".
                    timeLongId = productLabelBeansList.get(position).listCode;
                    timeLongStr = productLabelBeansList.get(position).listLabel;
                    tv_ad_time_duration.setText(timeLongStr + "s");
                }
                bottomPopupFragment.dismissAllowingStateLoss();
            }
        });
        bottomPopupFragment.show(getBaseActivity().getSupportFragmentManager(), bottomPopupFragment.getTag());
    }

    /**
     * A new calendar dialog is created on every open. The start date takes effect and the dialog
     * closes only when the user confirms.
     */
    private void showStartDate() {

        calendarViewDialog = new BottomCalendarViewDialog(getContext(), "");
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String startDate) {
                tv_startDate.setText(startDate);
                tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                calendarViewDialog.dismissDialog();
                startDateStr = startDate;

            }
        });
    }

    /**
     * startDate is captured when the dialog opens. If DateUtil finds it later than the chosen end
     * date, a toast is shown and the dialog stays open for another pick.
     */
    private void showEndDate(String startDate) {

        calendarViewDialog = new BottomCalendarViewDialog(getContext(), startDate);
        calendarViewDialog.show(getBaseActivity().getSupportFragmentManager(), calendarViewDialog.getTag());
        calendarViewDialog.setOnConfirmClickListener(new BottomCalendarViewDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String endDate) {
                if (DateUtil.isDateOneBigger(startDate, endDate)) {
                    ToastUtils.show("结束日期不能小于开始日期");
                } else {
                    tv_endDate.setText(endDate);
                    tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_010203));
                    calendarViewDialog.dismissDialog();
                    endDateStr = endDate;
                }
            }
        });
    }

    /**
     * A new dialog is created each time. The field is set to null after a pick so the next open
     * builds a fresh one.
     */
    private void showIndustryDialog(List<MultiSelectBean> multiSelectBeans) {
        mFragment = new MultiSelectDialog("行业");
        Bundle bundle = new Bundle();
        bundle.putSerializable("controller_list", (Serializable) multiSelectBeans);
        mFragment.setArguments(bundle);
        mFragment.setOnItemClickListeren(new MultiSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String tag, MultiSelectBean multiSelectBean) {
                industryId = multiSelectBean.getListCode();
                industryStr = multiSelectBean.getListLabel();
                tv_industry.setText(industryStr);
                mFragment.dismissAllowingStateLoss();
                mFragment = null;

            }
        });
        mFragment.show(getBaseActivity().getSupportFragmentManager(), mFragment.getTag());
    }

    /**
     * Runs only for a logged-in user with customer info whose auth status equals the fixed code
     * "178001". Each contact field is overwritten only when the profile value is non-empty.
     */
    private void setUserInfo() {
        if (LoginManager.getInstance().getCurrentUser() != null &&
                LoginManager.getInstance().getCurrentUser().getCustInfo() != null &&
                TextUtils.equals(LoginManager.getInstance().getCurrentUser().getCustInfo().getAuthSta(), "178001")) {
            //公司名称
            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName())) {
                companyNameStr = LoginManager.getInstance().getCurrentUser().getCustInfo().getCustName();
                edit_companyName.setText(companyNameStr);
            }
            //行业
            if (LoginManager.getInstance().getCurrentUser().getCustInfo() != null) {
                // The industry id is taken even when mData is still empty. The label is shown only
                // once the list has loaded and a matching code is found.
                industryStr = LoginManager.getInstance().getCurrentUser().getCustInfo().getInduName();
                industryId = LoginManager.getInstance().getCurrentUser().getCustInfo().getInduId();
                if (!TextUtils.isEmpty(industryId) && mData != null && mData.size() > 0) {
                    //遍历mData
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getListCode().equals(industryId)) {
                            industryStr = mData.get(i).getListLabel();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(industryStr)) {
                        tv_industry.setText(industryStr);
                    }
                }
            }
            //个人姓名
            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getNickName())) {
                personNameStr = LoginManager.getInstance().getCurrentUser().getNickName();
                edit_yourName_title.setText(personNameStr);
            }
            //手机号
            if (!TextUtils.isEmpty(LoginManager.getInstance().getCurrentUser().getPhone())) {
                phoneStr = LoginManager.getInstance().getCurrentUser().getPhone();
                edit_celephone.setText(phoneStr);
            }
        }
    }
    /**
     * The parameters shadow the fields of the same names, and onClick passes the values it has
     * just read.
     */
    private void submitRequire(String companyNameStr, String personNameStr, String phoneStr) {
        preBudgetStr = edit_budge.getText().toString().trim();
        remarkStr = edit_remark_require.getText().toString().trim();

        StringBuilder sb = new StringBuilder();
        //需求内容整理
        if (tvMediaListBeanList != null && tvMediaListBeanList.size() > 0) {
            for (int i = 0; i < tvMediaListBeanList.size(); i++) {
                sb.append(tvMediaListBeanList.get(i).channelName + "|" + tvMediaListBeanList.get(i).columnName + "|时长" + tvMediaListBeanList.get(i).timeDur + "|" +
                        tvMediaListBeanList.get(i).startTime + "到" + tvMediaListBeanList.get(i).endTime + ",");
            }
            reqFormStr = sb.substring(0, sb.length() - 1);
        }
        if (TextUtils.isEmpty(preBudgetStr)) {
            ToastUtils.show("请输入您的预算");
        } else if (!TextUtils.isEmpty(preBudgetStr) && ("0".equals(preBudgetStr) || "0.".equals(preBudgetStr) || "0.0".equals(preBudgetStr) || "0.00".equals(preBudgetStr))) {
            ToastUtils.show("请输入正确的金额");
        } else {
            // The dates sent are the last picked start and end dates, not per-row dates. An unset
            // date fails to parse and is sent as null.
            humanServicePresenter.submitHumanServiceInfo(preBudgetStr, channelId, columnId, companyNameStr,
                    personNameStr, parseServerTime(startDateStr, "yyyy-MM-dd"), industryId, timeLongStr, "1", phoneStr, remarkStr, reqFormStr, parseServerTime(endDateStr, "yyyy-MM-dd"));
        }
    }
    /**
     * The option lists are cleared and then fetched again, so the pickers show nothing until the
     * new responses arrive. mData is not cleared here.
     */
    private void clearFragment() {
        //清除所有数据
        if (tvMediaListBeanList != null) {
            tvMediaListBeanList.clear();
        }
        if (channelBeanList != null) {
            channelBeanList.clear();
        }
        if (columnListBean != null) {
            columnListBean.clear();
        }
        if (timeLongBeanList != null) {
            timeLongBeanList.clear();
        }
        tvMediaRequireAdapter.updateAddDate(tvMediaListBeanList);
        humanServicePresenter.getProductFilterTermChannel();
        humanServicePresenter.getPublicFilterInfo(timeLongCode);
        humanServicePresenter.getPublicFilterInfo(industryCode);
        channelId = "";
        channelStr = "";
        columnId = "";
        columnStr = "";
        timeLongStr = "";
        timeLongId = "";
        tv_ad_channel.setText("");
        tv_ad_column.setText(columnStr);
        tv_ad_time_duration.setText(timeLongStr);

        startDateStr = "";
        endDateStr = "";
        remarkStr = "";
        preBudgetStr = "";
        companyNameStr = "";
        industryStr = "";
        industryId = "";
        personNameStr = "";
        phoneStr = "";

        edit_remark_require.setText("");
        edit_budge.setText(preBudgetStr);
        edit_companyName.setText(companyNameStr);
        tv_industry.setText("请选择行业");
        tv_startDate.setText("开始日期");
        tv_endDate.setText("结束日期");
        tv_startDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));
        tv_endDate.setTextColor(getContext().getResources().getColor(R.color.color_888888));
        edit_yourName_title.setText(personNameStr);
        edit_celephone.setText(phoneStr);
        tv_media_require_title.setVisibility(View.VISIBLE);
    }

    /**
     * Parses with the given pattern, or a full date-time pattern when none is given, in the GMT+8
     * zone. Any failure, such as an empty or badly formed string, is logged and yields null.
     */
    public static Date parseServerTime(String serverTime, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            date = sdf.parse(serverTime);
        } catch (Exception e) {
            Log.e("e", "");
        }
        return date;
    }

    /**
     * Only accepted clicks move lastClickTime. Example: an accepted click at 1000 ms, then 1300 is
     * rejected (300 < 500), and 1600 is accepted (600 ≥ 500).
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Type 1 dialog with the given string resource. Its right button only dismisses it and leaves
     * the form as it was.
     */
    private void showWarningDialog(int string) {
        submitServiceDialog = new SubmitServiceDialog(getContext(), 1, string);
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
}
