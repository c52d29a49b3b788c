/*
 * Covers buying against the stub store: redeem codes, coupon lists, the address book, orders and
 * parcel tracking, order confirmation with address, coupon and coin deductions, and wallet
 * recharge. Tests set up state through the UI or by writing to server.store() directly, then
 * assert on store records such as order status, couponId and actualPrice. Each payment attempted
 * here ends with a failure toast, so created orders stay at status 0 unless markPaid is called on
 * the store. Helpers such as confirmBank, submitAndPay and chooseSubject come from the base class.
 */
package com.velvadex.dingtiku.we;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ActiveActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.we.AddAddressActivity;
import com.velvadex.dingtiku.activity.we.AddressManageActivity;
import com.velvadex.dingtiku.activity.we.CouponActivity;
import com.velvadex.dingtiku.activity.we.LogisticsQueryActivity;
import com.velvadex.dingtiku.activity.we.MyOrderActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.activity.we.OrderDetailActivity;
import com.velvadex.dingtiku.activity.we.RechargeActivity;
import com.velvadex.dingtiku.activity.we.UseCouponActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.start.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying: redeem codes, coupons, addresses, orders, logistics, order confirmation and recharge. */
public class BuyTest extends WeTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the address form, the area through its picker (the first province, city and district). */
    static void fillAddress(AddAddressActivity add, String name, String detail) {
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, "13700000009");
        Screens.click(add.findViewById(R.id.tv_select_address));
        // Confirms the area picker in the latest popup window without moving it. The addresses
        // test later checks the stored areaInfo to confirm what this choice gave.
        Screens.click(Screens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
        type(add, R.id.et_address_detail, detail);
    }

    @Test
    public void aRedeemCodeWorksOnce() {
        UserBean user = freshUser();
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_active));
        ActiveActivity active = opened(main, ActiveActivity.class);
        type(active, R.id.et_content, "WE2025");
        Screens.click(active.findViewById(R.id.tv_active));
        waitToast("激活成功");
        // A valid code creates an order for course 103 that is already at status 1, with no
        // payment step.
        Store.Order order = server.store().orders(user.id).get(0);
        assertEquals("103", order.courseInfoId);
        assertEquals(1, order.status);

        // Resubmits the same code still in the field. The second use is refused and no second
        // order appears.
        Screens.click(active.findViewById(R.id.tv_active));
        waitToast("激活码已被使用");
        assertEquals(1, server.store().orders(user.id).size());
    }

    @Test
    public void couponsAreListedByState() {
        loginAs("13800000000", "123456");
        CouponActivity coupons = start(CouponActivity.class, new Intent());
        CustomFragmentPagerAdapter tabs = (CustomFragmentPagerAdapter) ((ViewPager) coupons.findViewById(R.id.vp)).getAdapter();
        // Each row holds the coupon names expected on one tab, in tab order 0 to 2.
        String[][] expected = {{"满300减50优惠券", "满100减20优惠券"}, {"新人专享券"}, {"限时优惠券"}};
        for (int tab = 0; tab < 3; tab++) {
            // getItem returns the tab's fragment, and its view is searched for the names.
            View page = tabs.getItem(tab).getView();
            for (String name : expected[tab]) {
                Screens.waitFor(() -> Screens.findText(page, name) != null);
            }
            // The adapter count must equal the expected names, so a tab showing an extra coupon
            // also fails.
            assertEquals(expected[tab].length,
                    ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        }
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        UserBean user = freshUser();
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_address));
        AddressManageActivity manage = opened(main, AddressManageActivity.class);
        for (String name : new String[]{"王一", "王二"}) {
            Screens.click(manage.findViewById(R.id.tv_add_address));
            AddAddressActivity add = opened(manage, AddAddressActivity.class);
            fillAddress(add, name, "长安街1号");
            ((CheckBox) add.findViewById(R.id.cb_address)).setChecked(name.equals("王二"));
            Screens.click(add.findViewById(R.id.tv_save));
            // Waits until the form has finished after the save request before handing control back
            // to the list.
            Screens.waitFor(add::isFinishing);
            returnTo(manage, add);
        }
        List<Store.Address> stored = server.store().addresses(user.id);
        // Index 0 is the first address added, which the assertions here and after the edit rely
        // on.
        assertEquals("北京市 北京市 东城区", stored.get(0).areaInfo);
        assertEquals(0, stored.get(0).isDefault);
        assertEquals(1, stored.get(1).isDefault);

        // List rows show the name followed by the phone in parentheses, and the row is found by
        // that text.
        clickText(manage, "王一(13700000009)");
        AddAddressActivity edit = opened(manage, AddAddressActivity.class);
        assertEquals("长安街1号", text(edit, R.id.et_address_detail));
        type(edit, R.id.et_address_detail, "长安街2号");
        Screens.click(edit.findViewById(R.id.tv_save));
        Screens.waitFor(edit::isFinishing);
        returnTo(manage, edit);
        assertEquals("长安街2号", server.store().addresses(user.id).get(0).addressDetail);

        clickText(manage, "王二(13700000009)");
        AddAddressActivity delete = opened(manage, AddAddressActivity.class);
        // Deleting the default entry leaves the remaining address marked default in the store, as
        // the checks below show.
        Screens.click(delete.findViewById(R.id.tv_delete));
        Screens.waitFor(delete::isFinishing);
        returnTo(manage, delete);
        stored = server.store().addresses(user.id);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).isDefault);
        // The list refreshes asynchronously, so the deleted row is polled until it is gone.
        Screens.waitFor(() -> Screens.findText(root(manage), "王二(13700000009)") == null);
    }

    @Test
    public void ordersOpenTheirDetailAndTheParcelsTrace() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_order));
        MyOrderActivity orders = opened(main, MyOrderActivity.class);
        clickText(orders, "一建经济题库（含纸质教材）");
        OrderDetailActivity detail = opened(orders, OrderDetailActivity.class);
        // The detail screen fills in after its request returns, so its text is awaited before
        // fields are read.
        waitText(detail, "订单编号: QB202501011000000001");
        assertEquals("张三", text(detail, R.id.tv_consignee));
        Screens.click(detail.findViewById(R.id.tv_logistics));
        LogisticsQueryActivity logistics = opened(detail, LogisticsQueryActivity.class);
        waitText(logistics, "快件已由本人签收，感谢使用顺丰");
        assertEquals("快递单号: SF1234567890", text(logistics, R.id.tv_order_number));
    }

    @Test
    public void studyingABoughtBankFromTheOrdersSwitchesToIt() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        // Switches to a different bank first, so choosing bank 101 from the orders is an actual
        // change.
        chooseSubject("2", "21", "初级会计", "104", "初级会计实务");
        Screens.click(main.findViewById(R.id.layout_order));
        // Records the request intent so its result can be delivered by hand below.
        Intent request = shadowOf(main).peekNextStartedActivity();
        MyOrderActivity orders = opened(main, MyOrderActivity.class);
        View item = (View) waitText(orders, "一建经济题库（含纸质教材）").getParent();
        Screens.click(item.findViewById(R.id.tv_study));
        // Tapping study stores the bank id in SpUtil and sets RESULT_OK on the orders screen.
        assertEquals("101", com.velvadex.dingtiku.utils.SpUtil.get("courseInfoId", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(orders).getResultCode());
        // Robolectric does not forward the result to the caller by itself. receiveResult delivers
        // it, and MainActivity then moves to tab 2.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(2, main.currentPosition);
    }

    @Test
    public void logisticsEntryQueriesTheParcelsByPhone() {
        loginAs("13800000000", "123456");
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_logistics));
        LogisticsQueryActivity logistics = opened(main, LogisticsQueryActivity.class);
        // The query runs on the logged-in phone, and clicking the returned parcel row shows its
        // trace.
        Screens.click(logistics.findViewById(R.id.btn_query));
        clickText(logistics, "顺丰速运: SF1234567890");
        waitText(logistics, "快件已由本人签收，感谢使用顺丰");
    }

    @Test
    public void orderWithAddressAndCouponIsCreatedAndStaysUnpaid() {
        // This login belongs to the store user with id "3", which the orders("3") lookup below
        // depends on.
        loginAs("13700000003", "123456");
        OrderConfirmActivity confirm = confirmBank("11", "101");
        waitText(confirm, "一建经济题库（含纸质教材）");
        // The coupon label shows how many coupons fit this bank, one here.
        Screens.waitFor(() -> text(confirm, R.id.tv_select_coupon).equals("可用优惠券1张"));

        Screens.click(confirm.findViewById(R.id.layout_select_address));
        AddressManageActivity manage = opened(confirm, AddressManageActivity.class);
        Screens.click(manage.findViewById(R.id.tv_add_address));
        AddAddressActivity add = opened(manage, AddAddressActivity.class);
        fillAddress(add, "李小", "人民路3号");
        Screens.click(add.findViewById(R.id.tv_save));
        Screens.waitFor(add::isFinishing);
        returnTo(manage, add);
        clickText(manage, "李小(13700000009)");
        returnTo(confirm, manage);
        // The summary joins name, phone and area with spaces, but appends the detail to the area
        // with no space.
        assertEquals("李小 13700000009 北京市 北京市 东城区人民路3号", text(confirm, R.id.tv_select_address));

        Screens.click(confirm.findViewById(R.id.tv_select_coupon));
        UseCouponActivity use = opened(confirm, UseCouponActivity.class);
        clickText(use, "满300减50优惠券");
        returnTo(confirm, use);
        // Waits for the price shown after the 50-off coupon is applied.
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥348.0"));

        submitAndPay(confirm, 0);
        waitToast("支付失败");
        Store.Order order = server.store().orders("3").get(0);
        assertEquals(0, order.status);
        // The order keeps the chosen coupon's id and the new address, even though payment failed.
        assertEquals("c6", order.couponId);
        assertEquals("李小", order.reciverRealname);
        assertEquals(348.0, order.actualPrice, 0.001);
        // A failed payment keeps the confirmation screen open.
        assertFalse(confirm.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCouponTakenOffLeavesTheOrder() {
        UserBean user = loginAs("13800000000", "123456");
        OrderConfirmActivity confirm = confirmBank("11", "102");
        Screens.waitFor(() -> text(confirm, R.id.tv_select_coupon).equals("可用优惠券1张"));
        Screens.click(confirm.findViewById(R.id.tv_select_coupon));
        UseCouponActivity use = opened(confirm, UseCouponActivity.class);
        clickText(use, "满100减20优惠券");
        returnTo(confirm, use);
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥266.0"));

        // Removing the coupon restores the price and brings the label back to its available-count
        // text.
        Screens.click(confirm.findViewById(R.id.iv_close));
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥286.0")
                && text(confirm, R.id.tv_select_coupon).equals("可用优惠券1张"));
        View coupon = confirm.findViewById(R.id.tv_select_coupon);
        View row = (View) coupon.getParent();
        // Once the coupon is removed, the label's right edge plus its right margin equals the
        // row's width minus its right padding: it sits flush right.
        assertEquals(row.getWidth() - row.getPaddingRight(), coupon.getRight() + ((ViewGroup.MarginLayoutParams) coupon.getLayoutParams()).rightMargin);

        // Reopens the coupon list from the row container instead of the label used the first time.
        Screens.click(confirm.findViewById(R.id.layout_coupon));
        UseCouponActivity again = opened(confirm, UseCouponActivity.class);
        clickText(again, "满100减20优惠券");
        returnTo(confirm, again);
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥266.0"));
        // The remove button is shown again once a coupon is applied.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.iv_close).getVisibility());
        Screens.click(confirm.findViewById(R.id.iv_close));
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥286.0"));
        // Draws the whole window once after the coupon was applied and removed twice.
        Screens.draw(confirm.getWindow().getDecorView());

        submitAndPay(confirm, 0);
        waitToast("支付失败");
        List<Store.Order> orders = server.store().orders(user.id);
        // This user already has orders, so the new one is taken as the last in the list.
        Store.Order order = orders.get(orders.size() - 1);
        // The order that was paid last carries no coupon and the full price.
        assertNull(order.couponId);
        assertEquals(286.0, order.actualPrice, 0.001);
    }

    @Test
    public void coinsPayPartOfAnOrderAndAreSpentWhenItIsPaid() {
        UserBean user = freshUser();
        // Gives the fresh user a balance of 60 coins directly in the store.
        server.store().userByPhone(user.phone).coin = "60";
        OrderConfirmActivity confirm = confirmBank("11", "102");
        waitText(confirm, "一建项目管理题库");
        Screens.waitFor(() -> text(confirm, R.id.tv_final_price).equals("¥292.0"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_coin_price).getVisibility());
        // 60 coins appear as a ¥6.0 deduction: ten coins to the yuan, the rate the recharge test
        // shows with 300 coins for ¥30.
        assertEquals("-¥6.0", text(confirm, R.id.tv_conin_price));

        submitAndPay(confirm, 0);
        waitToast("支付失败");
        Store.Order order = server.store().orders(user.id).get(0);
        assertEquals(292.0, order.actualPrice, 0.001);
        // The unpaid order has not spent any coins yet.
        assertEquals("60", server.store().userByPhone(user.phone).coin);
        server.store().markPaid(order.orderNumber);
        // Marking the order paid in the store spends all 60 coins.
        assertEquals("0", server.store().userByPhone(user.phone).coin);
    }

    @Test
    public void rechargeStaysUnpaid() {
        UserBean user = freshUser();
        MainActivity main = openProfile();
        Screens.click(main.findViewById(R.id.layout_wallet));
        RechargeActivity recharge = opened(main, RechargeActivity.class);
        // A fresh wallet starts at 0 coins.
        Screens.waitFor(() -> "0".equals(text(recharge, R.id.iv_gold)));
        clickText(recharge, "300金币");
        assertEquals("¥30", text(recharge, R.id.iv_pay_money));
        clickText(recharge, "支付宝");
        Screens.click(recharge.findViewById(R.id.btn_pay));
        // The failure toast joins a fixed prefix and the payment library's not-available message
        // with a newline.
        waitToast("支付失败\n" + cn.ieclipse.pay.alipay.Alipay.MSG_NOT_AVAILABLE);
        Store.Order order = server.store().orders(user.id).get(0);
        // A recharge is stored as order type 3 and stays unpaid, so the coin balance does not
        // change.
        assertEquals(3, order.type);
        assertEquals(0, order.status);
        assertEquals("0", server.store().userByPhone(user.phone).coin);
    }
}
