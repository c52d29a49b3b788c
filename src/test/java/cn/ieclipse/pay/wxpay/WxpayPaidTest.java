/*
 * Checks two payments with the provider reporting success. A question-bank order closes the
 * confirm screen with RESULT_OK and appears in the order list once the server marks it paid. A
 * coin top-up shows its new balance on the recharge screen. The static test flag is set before
 * each test and cleared after it.
 */
package cn.ieclipse.pay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.we.MyOrderActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.activity.we.RechargeActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.we.WeTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WeChat Pay reported as paid (test only): the app completes the purchase and the top-up. */
public class WxpayPaidTest extends WeTestBase {

    @Before
    public void paid() {
        Wxpay.sPaidForTests = true;
    }

    @After
    public void unpaid() {
        Wxpay.sPaidForTests = false;
    }

    @Test
    public void paidQuestionBankCompletesTheOrder() {
        UserBean user = freshUser();
        OrderConfirmActivity confirm = confirmBank("11", "102");
        waitText(confirm, "一建项目管理题库");
        submitAndPay(confirm, 0);
        waitToast("支付成功");
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        Screens.waitFor(confirm::isFinishing);

        // the provider tells the server, which then lists the order as paid
        Store.Order order = server.store().orders(user.id).get(0);
        // Done before MyOrderActivity opens, so the list it loads includes the paid order.
        server.store().markPaid(order.orderNumber);
        assertEquals(1, order.status);
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
        waitText(orders, "一建项目管理题库");
    }

    @Test
    public void paidRechargeShowsTheNewBalance() throws Exception {
        UserBean user = freshUser();
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_wallet));
        RechargeActivity recharge = opened(main, RechargeActivity.class);
        clickText(recharge, "300金币");
        // no looper turn until the provider has told the server, as it does before the app hears
        recharge.findViewById(R.id.btn_pay).performClick();
        // Polls every 10 ms, up to a deadline of now + 10000 ms, until the order reaches the
        // server. If none arrives, get(0) below throws and the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (server.store().orders(user.id).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        server.store().markPaid(server.store().orders(user.id).get(0).orderNumber);
        waitToast("支付成功");
        // Waits for the balance text to read 330 after the 300-coin top-up has been confirmed.
        Screens.waitFor(() -> "330".equals(((TextView) recharge.findViewById(R.id.iv_gold)).getText().toString()));
    }
}
