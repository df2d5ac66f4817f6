/*
 * Drives the operation-record activity for a logged-in user and checks what it renders and what
 * its taps start. Each test builds the activity from intent extras naming an order, then waits for
 * the expected texts to appear. The first test ends at the unpaid second instalment's 支付凭证 tap and
 * inspects the intent that tap starts for a result. The second walks through the contract-type
 * choice and polls the backend's order until the choice is recorded there.
 */
package com.pelvania.xiangwuAd.view.order.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvania.xiangwuAd.view.order.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The operation record of an instalment order shows its timeline and instalments. */
@RunWith(RobolectricTestRunner.class)
public class ActionRecordTest extends OrderTestSupport {

    @Test
    public void timelineAndInstalments() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionRecordActivity.class)
                .putExtra("orderNum", "DD202109050002").putExtra("orderSta", "210002").putExtra("isInst", "137000");
        // setup() takes the activity through create, start, resume and making it visible, so any
        // loading it starts in those callbacks is already under way before the waits below.
        ActionRecordActivity record = Robolectric.buildActivity(ActionRecordActivity.class, intent).setup().get();
        waitShows(record, "部分支付(分期)");
        waitShows(record, "2021-09-05 09:00:00"); // 提交订单
        waitShows(record, "2021-09-05 15:00:00"); // 签合同
        waitShows(record, "支付 (第一期)");
        waitShows(record, "2021-09-06 09:00:00");

        // the second instalment is unpaid and has no payment record yet: its proof page opens all the same
        record.recyclerOrderTimeLine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The measure pass (1080 px exact width, at most 4000 px tall) and this layout make the
        // RecyclerView create its row views. Before a layout pass getChildCount is 0, and the loop
        // below would find no row.
        record.recyclerOrderTimeLine.layout(0, 0, 1080, 4000);
        // The loop keeps the last row whose texts contain 支付 (第二期). tapIn then looks for 支付凭证
        // inside that row only, not in the first instalment's row.
        View second = null;
        for (int i = 0; i < record.recyclerOrderTimeLine.getChildCount(); i++) {
            if (texts(record.recyclerOrderTimeLine.getChildAt(i)).contains("支付 (第二期)")) second = record.recyclerOrderTimeLine.getChildAt(i);
        }
        tapIn(second, "支付凭证");
        // The proof list is started for a result, so its intent is taken from the
        // started-for-result queue. The extras asserted next carry the unpaid instalment's pay
        // status and its amount of 75000.
        Intent proofs = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(CheckPayProveListActivity.class.getName(), proofs.getComponent().getClassName());
        assertEquals("296000", proofs.getStringExtra("payStatus"));
        assertEquals("75000", proofs.getStringExtra("currentMoney"));
    }

    @Test
    public void chooseContractType() {
        // the user opens the record of an order whose contract awaits its type, taps 查看合同, picks 电子合同 and confirms
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionRecordActivity.class)
                .putExtra("orderNum", "DD202109080003").putExtra("orderSta", "210000").putExtra("isInst", "137001")
                .putExtra("contractTypeId", "0").putExtra("contractFlowNum", "9003").putExtra("contractSignStatus", "393000")
                .putExtra("orderId", "DD202109080003");
        ActionRecordActivity record = Robolectric.buildActivity(ActionRecordActivity.class, intent).setup().get();
        waitShows(record, "查看合同");
        tap(record, "查看合同");
        tap(record, "电子合同");
        tap(record, "确定");
        JsonObject contract = order(backend, "DD202109080003").getAsJsonObject("contract");
        // The contract object is fetched once and then polled, so the wait ends only when the
        // backend updates that same object's contType to 402001 after 确定.
        waitFor("the contract type", () -> "402001".equals(contract.get("contType").getAsString()));
    }
}
