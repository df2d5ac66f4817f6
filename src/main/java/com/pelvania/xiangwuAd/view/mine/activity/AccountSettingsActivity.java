package com.pelvania.xiangwuAd.view.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvania.baselibrary.app.BasePresenter;
import com.pelvania.baselibrary.dialog.CommonDialogFragment;
import com.pelvania.baselibrary.net.netapi.bean.UserBean;
import com.pelvania.baselibrary.utils.StringUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.AccountSettingsBean;
import com.pelvania.xiangwuAd.manager.DialogManager;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.view.mine.adapter.AccountSettingsAdapter;
import com.pelvania.xiangwuAd.widget.BaseTitleBarActivity;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;

import java.util.ArrayList;

/**
 * 描述：账户管理。当前账号、已邀请的账号（可左滑删除）、邀请他人、注销账号和退出登录。
 */
public class AccountSettingsActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private TextView mTvAccount;
    private RecyclerView mRecyclerView;
    private AccountSettingsAdapter mAdapter;
    /**
     * The row whose delete button is showing; a tap elsewhere closes it first.
     */
    private RemoveDeleteLayout currentItem;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setPageTitle(StringUtils.getStringByValues(R.string.account_management));
        mTvAccount = findViewById(R.id.tv_account);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AccountSettingsAdapter(new ArrayList<AccountSettingsBean>());
        // Must be set before the first row is bound.
        mAdapter.setHolderClick(new AccountSettingsAdapter.onHolderItemClickListener() {
            @Override
            public void onHolderClicked(BaseViewHolder helper, int position) {
                helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                    currentItem = null;
                    int index = helper.getLayoutPosition();
                    mAdapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                });
            }
        });
        mAdapter.setOnItemStateChangedListener(new RemoveDeleteLayout.OnItemStateChangedListener() {
            @Override
            public void onDown(RemoveDeleteLayout layout) {
                if (currentItem != null && currentItem != layout) {
                    currentItem.closeDel();
                }
            }

            @Override
            public void onMove(RemoveDeleteLayout layout) {
                currentItem = layout;
            }

            @Override
            public void onUp(RemoveDeleteLayout layout) {
                currentItem = layout;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_invite_others).setOnClickListener(this);
        findViewById(R.id.tv_logout_account).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        UserBean user = LoginManager.getInstance().getCurrentUser();
        if (user != null) {
            mTvAccount.setText(TextUtils.isEmpty(user.getPhone()) ? user.getEmail() : user.getPhone());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_others://邀请他人
                launchActivity(new Intent(this, InviteOthersActivity.class));
                break;
            case R.id.tv_logout_account://注销账号
                launchActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.tv_login_out://退出登录
                CommonDialogFragment dialog = DialogManager.getInstance().getCommonDialog("",
                        getString(R.string.confirm_logout_message), getString(R.string.lib_cancel), R.color.color_999999,
                        getString(R.string.ok), R.color.app_primary_color);
                dialog.setOnClickListenerLeftButton(dialogFragment -> dialogFragment.dismiss());
                dialog.setOnClickListenerRightButton(dialogFragment -> {
                    dialogFragment.dismiss();
                    LoginManager.getInstance().logout(false);
                });
                dialog.show(getSupportFragmentManager(), "logout");
                break;
        }
    }
}
