/*
 * Binds customer entries to swipe-to-delete rows and styles them by the logged-in user's type. For
 * agent companies it shows the delete area and two status badges, certification and relation,
 * whose text and gradient come from the item's status codes. Agent persons get neither, other
 * users lose only the delete area. As in the account adapter, the caller's holder listener runs
 * last on every bind and does the remaining wiring.
 */
package com.pelvania.xiangwuAd.view.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.contants.Constants;
import com.pelvania.xiangwuAd.bean.CustomerManagementBean;
import com.pelvania.xiangwuAd.manager.LoginManager;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerManagementAdapter extends BaseQuickAdapter<CustomerManagementBean, BaseViewHolder> {
    private onHolderItemClickListener mItemClickListener;
    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;

    public CustomerManagementAdapter(@Nullable List<CustomerManagementBean> data) {
        super(R.layout.item_customer_management, data);

    }

    public void setHolderClick(onHolderItemClickListener onHolderItemClickListener) {
        this.mItemClickListener = onHolderItemClickListener;
    }
    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener listener){
        onItemStateChangedListener =listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,CustomerManagementBean item) {
        final int positions = helper.getLayoutPosition();

        // The swipe layout is closed on each bind because holders are recycled; without it a
        // reused row could appear already swiped open.
        helper.setText(R.id.tv_title,item.getCustName());
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setCanScrollDelete(true);
        ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).close();
        if (onItemStateChangedListener != null) {
            ((RemoveDeleteLayout) helper.getView(R.id.rl_remove_layout)).setOnItemStateChangedListener(onItemStateChangedListener);
        }
        RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        // The current user is read from LoginManager on each bind, so a change of login shows up
        // the next time rows rebind.
        if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT) {//213003 代理公司
            rl_delete.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_state).setVisibility(View.VISIBLE);
            TextView tvAdvertiserStatus = helper.getView(R.id.tvAdvertiserStatus);
            // Status badges use TextUtils.equals, which treats null as unequal to every code, so a
            // missing status simply falls to the last branch of each chain.
            TextView tvAgencyState = helper.getView(R.id.tvAgencyState);
//            auth_sta(String) = 4 可选 ； 认证状态,枚举,178001 认证通过; 178002 认证驳回; 178003 正在认证; 178004 认证补充 178006 未认证,178007 认证失败
            if (TextUtils.equals(item.getAuthSta(), "178001")) {
                // Green gradient marks a passed certification; the same drawable marks an
                // effective relation below.
                tvAdvertiserStatus.setText(R.string.certified_pass);
                tvAdvertiserStatus.setBackgroundResource(R.drawable.shape_gradient_37f070_22dd70);
            } else if (TextUtils.equals(item.getAuthSta(), "178007")) {
                tvAdvertiserStatus.setText(R.string.certified_not_pass);
                tvAdvertiserStatus.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            } else if (TextUtils.equals(item.getAuthSta(), "178006")) {
                tvAdvertiserStatus.setText(R.string.certified_expired);
                tvAdvertiserStatus.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            } else {
                // Every code not matched above lands here, including 178002, 178003, 178004 and
                // null, and shows the in-progress text with the orange gradient.
                tvAdvertiserStatus.setText(R.string.certified_load);
                tvAdvertiserStatus.setBackgroundResource(R.drawable.shape_gradient_ff8915_ff6bd);
            }
//            custRelaSta(String): 登录账号和关联关系状态,186000 有效; 186001 失效; 186002 待确认,186003 待失效
            if (TextUtils.equals(item.custRelaSta, "186000")) {
                // Only 186000 is green; 186002 shares the in-progress style used for
                // certification.
                tvAgencyState.setText(R.string.efficient);
                tvAgencyState.setBackgroundResource(R.drawable.shape_gradient_37f070_22dd70);
            } else if (TextUtils.equals(item.custRelaSta, "186002")) {
                tvAgencyState.setText(R.string.certified_load);
                tvAgencyState.setBackgroundResource(R.drawable.shape_gradient_ff8915_ff6bd);
            } else {
                // Both 186001 and 186003, as well as null or any unknown code, show as invalid in
                // red.
                tvAgencyState.setText(R.string.invalid);
                tvAgencyState.setBackgroundResource(R.drawable.shape_gradient_ff5915_ff1d20);
            }
        } else if (LoginManager.getInstance().getCurrentUser().getUserType() == Constants.AGENT_PERSON) {//213001 代理人
            // Agent persons see neither the delete area nor the status row.
            rl_delete.setVisibility(View.GONE);
            helper.getView(R.id.ll_state).setVisibility(View.GONE);
        } else {
            // Other user types only lose the delete area; ll_state visibility is left as the
            // layout or a previous bind set it.
            rl_delete.setVisibility(View.GONE);
        }
        // Runs on every bind with no null check, so setHolderClick must have been called first.
        mItemClickListener.onHolderClicked(helper, positions);
    }

    public interface onHolderItemClickListener {
        void onHolderClicked(BaseViewHolder helper, int position);
    }
}
