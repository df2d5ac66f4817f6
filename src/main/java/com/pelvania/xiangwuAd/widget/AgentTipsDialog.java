/*
 * Dialog for an agent placing an order: it shows the chosen customer, lets the agent pick another
 * from a bottom list, and collects an amount. The selection lives in the selected field, which
 * starts at the first list entry and is replaced from the picker. Cancel and confirm go to an
 * OnClickListener that callers set before showing.
 */
package com.pelvania.xiangwuAd.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.BottomPopupStrBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理商提交订单申请：选择所代理的客户（默认第一个）并填写代理费调整额。
 * 确认时把客户名称、客户id 和金额交给监听：confirmClick(客户名称, 客户id, 金额)。
 */
public class AgentTipsDialog extends BaseTipsDialog {

    private Activity mActivity;
    private List<BottomPopupStrBean> data;
    /**
     * Null when data is null or empty; confirm then sends "" for both name and id.
     */
    private BottomPopupStrBean selected;
    private OnClickListener onClickListener;

    public AgentTipsDialog(Activity activity, List<BottomPopupStrBean> data) {
        this.mActivity = activity;
        this.data = data;
        if (data != null && data.size() > 0) {
            selected = data.get(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agent_tips;
    }

    @Override
    protected void initView(View view) {
        TextView tvCust = view.findViewById(R.id.tv_agent_cust);
        EditText editAmount = view.findViewById(R.id.edit_agent_amount);
        editAmount.addTextChangedListener(new DecimalInputTextWatcher(editAmount, 15, 2));
        if (selected != null) {
            tvCust.setText(selected.getListLabel());
        }
        // With no customers the tap does nothing, so the picker never opens on an empty list.
        tvCust.setOnClickListener(v -> {
            if (data == null || data.isEmpty()) {
                return;
            }
            BottomPopUpStrDialog custDialog = new BottomPopUpStrDialog();
            Bundle bundle = new Bundle();
            // The list is copied into an ArrayList because Bundle needs a Serializable value; the
            // picker's positions still index the original data list.
            bundle.putSerializable("controller_list", (Serializable) new ArrayList<>(data));
            custDialog.setArguments(bundle);
            custDialog.setOnItemClickListeren(position -> {
                // The picked entry replaces the selection and the label, and the picker closes
                // without a state-loss check.
                selected = data.get(position);
                tvCust.setText(selected.getListLabel());
                custDialog.dismissAllowingStateLoss();
            });
            custDialog.show(getChildFragmentManager(), custDialog.getTag());
        });
        // Without a listener cancel simply closes the dialog; with one, closing is left to the
        // listener.
        view.findViewById(R.id.tv_auction_cancel).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.cancelClick();
            } else {
                dismissDialog();
            }
        });
        // Confirm never closes the dialog itself and does nothing if no listener is set; the
        // amount is the trimmed text, possibly "".
        view.findViewById(R.id.tv_auction_confirm).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.confirmClick(selected == null ? "" : selected.getListLabel(),
                        selected == null ? "" : selected.getListCode(),
                        editAmount.getText().toString().trim());
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void cancelClick();

        void confirmClick(String custName, String custId, String amount);
    }
}
