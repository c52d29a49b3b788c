/*
 * Checks the course-purchase path when the payment provider reports success: the order screen
 * pays, a success toast shows, and the course start screen opens with the same vcid. The test flag
 * is static, so it is set before each test and cleared after it to keep other tests unpaid.
 */
package cn.ieclipse.pay.alipay;

import android.content.Intent;
import android.os.Bundle;

import com.velvadex.dingtiku.activity.study.CouseBuyStartActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.start.Screens;
import com.velvadex.dingtiku.we.WeTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import apistub.Store;

import static org.junit.Assert.assertEquals;

/** Alipay reported as paid (test only): a bought course goes on to its start screen. */
public class AlipayPaidTest extends WeTestBase {

    @Before
    public void paid() {
        Alipay.sPaidForTests = true;
    }

    @After
    public void unpaid() {
        Alipay.sPaidForTests = false;
    }

    @Test
    public void paidCourseGoesOnToItsStartScreen() {
        UserBean user = freshUser();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("vcid", "202");
        bundle.putString("courseInfoId", "102");
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, new Intent().putExtra("bundle", bundle));
        waitText(confirm, "一建《项目管理》冲刺班");
        submitAndPay(confirm, 1);
        waitToast("支付成功");
        CouseBuyStartActivity begin = opened(confirm, CouseBuyStartActivity.class);
        assertEquals("202", begin.getIntent().getBundleExtra("bundle").getString("vcid"));

        // The server order stays at status 0 until markPaid; the same Order object then reads 1,
        // so markPaid changes that object itself.
        Store.Order order = server.store().orders(user.id).get(0);
        assertEquals(0, order.status);
        server.store().markPaid(order.orderNumber);
        assertEquals(1, order.status);
        Screens.settle();
    }
}
