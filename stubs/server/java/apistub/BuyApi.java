/* Stand-in for the app's API server: buying (details, price with coupon, orders, pay parameters as
 * the payment SDKs take them, cancel, logistics), coupons, coin recharge, redeem codes and
 * delivery addresses. Paying itself happens outside: see /stub/markPaid in ApiServer. */
package apistub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class BuyApi extends Api {

    /** An unpaid order is cancelled after this long. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    BuyApi(ApiServer server) {
        super(server);
    }

    @Override
    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("app/buy/getBuyDetails", this::buyDetails);
        routes.put("app/buy/direct/calcOrderPrice", this::calcPrice);
        routes.put("app/buy/direct/createOrder", this::createOrder);
        routes.put("app/buy/direct/payOrder", this::payOrder);
        routes.put("app/buy/direct/cancelOrder", this::cancelOrder);
        routes.put("app/buy/direct/listOrder", this::listOrder);
        routes.put("app/buy/direct/hisOrderDetail", r -> {
            refreshOrders();
            Store.Order o = store.order(empty(r.str("orderNumber")) ? r.str("id") : r.str("orderNumber"));
            if (o == null || !o.uid.equals(r.str("uid"))) {
                return fail(0, "订单不存在");
            }
            return ok(o);
        });
        routes.put("app/buy/listCoupon", this::listCoupon);
        routes.put("app/buy/getGoods", r -> {
            List<Store.Recharge> list = new ArrayList<>();
            for (Store.Recharge g : store.s.recharges) {
                if ("1".equals(g.status)) {
                    list.add(g);
                }
            }
            return ok(list);
        });
        routes.put("app/buy/rechargeByAlipay", r -> recharge(r, 1));
        routes.put("app/buy/rechargeByMicroMsg", r -> recharge(r, 2));
        routes.put("app/buy/direct/getLogisticsCode", this::logisticsCodes);
        routes.put("app/buy/direct/getShippingInfo", r -> {
            Store.Order o = store.order(empty(r.str("orderNumber")) ? r.str("id") : r.str("orderNumber"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            return ok(map("shippingCode", nz(o.shippingCode), "expressCode", nz(o.expressCode), "traces", o.traces));
        });
        routes.put("app/buy/active", this::activate);
        routes.put("app/orderaddress/list", r -> {
            List<Store.Address> list = store.addresses(r.str("uid"));
            list.sort(Comparator.comparingInt((Store.Address a) -> -a.isDefault));
            return ok(page(list, r));
        });
        routes.put("app/orderaddress/add", r -> saveAddress(r, null));
        routes.put("app/orderaddress/update", r -> {
            for (Store.Address a : store.s.addresses) {
                if (a.id.equals(r.str("id")) && a.uid.equals(r.str("uid"))) {
                    return saveAddress(r, a);
                }
            }
            return fail(0, "地址不存在");
        });
        routes.put("app/orderaddress/delete", this::deleteAddress);
    }

    private Store.Product product(int type, String targetId) {
        for (Store.Product p : store.s.products) {
            if (p.type == type && p.targetId.equals(targetId)) {
                return p;
            }
        }
        return null;
    }

    private Store.Product product(String id) {
        for (Store.Product p : store.s.products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Object buyDetails(ApiServer.Req r) {
        int type = r.integer("type", 1);
        Store.Product p = product(type, type == 2 ? r.str("vcid") : r.str("courseInfoId"));
        if (p == null) {
            return fail(0, "该商品暂未开售");
        }
        Store.VideoCourse vc = type == 2 ? store.videoCourse(p.targetId) : null;
        Store.CourseInfo ci = store.courseInfo(vc != null ? nz(vc.courseInfoId) : p.targetId);
        return ok(map("id", p.id, "name", p.name, "price", p.price, "period", p.period, "periodDate", p.periodDate,
                "introduce", p.introduce, "courseInfoName", ci == null ? "" : ci.name, "isShipping", p.isShipping,
                "shippingTip", p.shippingTip, "giftList", p.giftList, "videoImage", vc == null ? null : vc.image,
                "videoName", vc == null ? null : vc.name));
    }

    private Store.Coupon usableCoupon(String uid, String couponId, double price) {
        for (Store.Coupon c : store.s.coupons) {
            if (c.id.equals(couponId) && c.uid.equals(uid) && c.status == 1 && nz(c.endDate).compareTo(Store.today()) >= 0
                    && nz(c.beginDate).compareTo(Store.today()) <= 0 && Store.parseDouble(c.sill) <= price) {
                return c;
            }
        }
        return null;
    }

    /**
     * {price, discount, actualPrice, coinPrice}, or null when the coupon sent can't be used. The
     * user's 学币 pay what the coupon leaves, at the rate the recharge packages sell them.
     */
    private double[] price(Store.Product p, String uid, String couponId) {
        double price = Store.parseDouble(p.price), discount = 0;
        if (!empty(couponId)) {
            Store.Coupon c = usableCoupon(uid, couponId, price);
            if (c == null) {
                return null;
            }
            discount = Math.min(price, c.price);
        }
        Store.User u = store.user(uid);
        double coinPrice = u == null ? 0 : Math.min(price - discount, Store.parseLong(u.coin) / (double) Store.COINS_PER_YUAN);
        coinPrice = Math.round(coinPrice * 100) / 100.0;
        return new double[]{price, discount, Math.round((price - discount - coinPrice) * 100) / 100.0, coinPrice};
    }

    private Object calcPrice(ApiServer.Req r) {
        Store.Product p = product(r.str("pid"));
        if (p == null) {
            return fail(0, "商品不存在");
        }
        double[] v = price(p, r.str("uid"), r.str("cid"));
        if (v == null) {
            return fail(0, "优惠券不可用");
        }
        return ok(map("price", v[0], "discount", v[1], "actualPrice", v[2], "coinPrice", v[3]));
    }

    /** Cancels unpaid orders whose pay window has passed; sets the seconds left on the others. */
    void refreshOrders() {
        long now = System.currentTimeMillis();
        for (Store.Order o : store.s.orders) {
            if (o.status == 0) {
                long left = Store.parseTime(o.createTime) + PAY_WINDOW_MS - now;
                if (left <= 0) {
                    cancel(o);
                } else {
                    o.payLeftSecs = left / 1000;
                }
            }
        }
    }

    private void cancel(Store.Order o) {
        o.status = 9;
        o.payLeftSecs = 0;
        for (Store.Coupon c : store.s.coupons) {
            if (c.id.equals(o.couponId) && o.orderNumber.equals(c.orderNumber)) {
                c.status = 1;
                c.orderNumber = null;
            }
        }
    }

    private String newOrderNumber() {
        String n = "QB" + Store.fmt(new Date(), "yyyyMMddHHmmss") + store.randomDigits(4);
        store.lastOrderNumber = n;
        return n;
    }

    /** code 505: an unpaid order for the same thing is waiting in 我的订单. */
    private Object createOrder(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Product p = product(r.str("pid"));
        if (p == null) {
            return fail(0, "商品不存在");
        }
        refreshOrders();
        for (Store.Order o : store.s.orders) {
            if (o.uid.equals(uid) && p.id.equals(o.pid) && o.status == 0) {
                return fail(505, "您有该商品的未支付订单，请前往我的订单支付");
            }
        }
        double[] v = price(p, uid, r.str("cid"));
        if (v == null) {
            return fail(0, "优惠券不可用");
        }
        Store.Address address = null;
        for (Store.Address a : store.s.addresses) {
            if (a.id.equals(r.str("addressId")) && a.uid.equals(uid)) {
                address = a;
            }
        }
        if (p.isShipping && address == null) {
            return fail(0, "请选择收货地址");
        }
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.uid = uid;
        o.pid = p.id;
        o.orderNumber = newOrderNumber();
        o.type = p.type;
        describe(o, p.type, p.targetId);
        o.name = p.name;
        o.introduce = p.introduce;
        o.price = v[0];
        o.discount = v[1];
        o.actualPrice = v[2];
        o.coinPrice = v[3];
        o.packagePeriod = Store.parseLong(p.period);
        o.packagePeriodDate = p.periodDate;
        o.isShipping = p.isShipping ? 1 : 0;
        o.createTime = Store.now();
        o.payLeftSecs = PAY_WINDOW_MS / 1000;
        if (address != null && p.isShipping) {
            o.reciverRealname = address.realname;
            o.reciverPhone = address.phone;
            o.reciverAreaInfo = address.areaInfo;
            o.reciverAddressDetail = address.addressDetail;
        }
        if (!empty(r.str("cid"))) {
            o.couponId = r.str("cid");
            for (Store.Coupon c : store.s.coupons) {
                if (c.id.equals(o.couponId)) {
                    c.status = 2;
                    c.orderNumber = o.orderNumber;
                }
            }
        }
        store.s.orders.add(o);
        if (o.actualPrice <= 0) {
            store.markPaid(o.orderNumber);
            return ok(map("needPay", 0, "orderNumber", o.orderNumber), "购买成功");
        }
        return ok(map("needPay", 1, "orderNumber", o.orderNumber), "下单成功");
    }

    /** Fills the names and ids of what an order is for: type 1 question bank, 2 video course. */
    private void describe(Store.Order o, int type, String targetId) {
        String courseInfoId = targetId;
        if (type == 2) {
            Store.VideoCourse vc = store.videoCourse(targetId);
            o.videoCourseId = targetId;
            o.videoImage = vc == null ? null : vc.image;
            courseInfoId = vc == null ? null : vc.courseInfoId;
        }
        Store.CourseInfo ci = courseInfoId == null ? null : store.courseInfo(courseInfoId);
        if (ci != null) {
            Store.Classify sub = store.classifySub(ci.classifySubId);
            o.courseInfoId = ci.id;
            o.courseInfoName = ci.name;
            o.classifyId = ci.classifyId;
            o.classifySubId = ci.classifySubId;
            o.classifySubName = sub == null ? "" : sub.name;
        }
    }

    /** payMode 1: the Alipay order string; 2: WeChat pay parameters under msg. The order stays
     * unpaid until /stub/markPaid. */
    private Object payOrder(ApiServer.Req r) {
        refreshOrders();
        Store.Order o = store.order(r.str("orderNumber"));
        if (o == null || !o.uid.equals(r.str("uid"))) {
            return fail(0, "订单不存在");
        }
        if (o.status != 0) {
            return fail(0, o.status == 9 ? "订单已取消" : "订单已支付");
        }
        int mode = r.integer("payMode", 0);
        if (mode != 1 && mode != 2) {
            return fail(0, "不支持的支付方式");
        }
        o.payMode = mode;
        return ok(payParams(o, mode), "下单成功");
    }

    private Object payParams(Store.Order o, int mode) {
        long ts = System.currentTimeMillis() / 1000;
        // Alipay's RSA2 sign type means an RSA signature with SHA-256, base64-encoded, over the
        // request parameters. This stub signs with a plain hex SHA-256 digest of the unsigned
        // string and uses a fixed app_id, so the Alipay SDK cannot verify the result as a real
        // order string.
        if (mode == 1) {
            String biz = "{\"out_trade_no\":\"" + o.orderNumber + "\",\"total_amount\":\"" + String.format("%.2f", o.actualPrice)
                    + "\",\"subject\":\"" + o.name + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0";
            return unsigned + "&sign=" + sha256(unsigned);
        }
        // WeChat APP pay signs appid, partnerid, prepayid, package, noncestr and timestamp
        // together with the merchant key. This stub hashes only the prepay id, nonce and
        // timestamp, with no key, and keeps the first 32 hex characters in upper case, so the sign
        // only has the shape of a real one. The appid and partnerid are fixed values here.
        String nonce = Long.toHexString(store.random.nextLong());
        String prepay = "wx" + ts + o.orderNumber;
        return map("msg", map("appid", "wx0000000000stub", "partnerid", "1900000109", "prepayid", prepay,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay",
                "sign", sha256(prepay + nonce + ts).substring(0, 32).toUpperCase()));
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object cancelOrder(ApiServer.Req r) {
        refreshOrders();
        Store.Order o = store.order(r.str("orderNumber"));
        if (o == null || !o.uid.equals(r.str("uid"))) {
            return fail(0, "订单不存在");
        }
        if (o.status != 0) {
            return fail(0, "该订单不能取消");
        }
        cancel(o);
        return ok(null, "订单已取消");
    }

    /** Orders for question banks and courses (not recharges), newest first; status filters. */
    private Object listOrder(ApiServer.Req r) {
        refreshOrders();
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.s.orders) {
            if (o.uid.equals(r.str("uid")) && o.type != 3 && (empty(r.str("status")) || String.valueOf(o.status).equals(r.str("status")))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Store.Order o) -> nz(o.createTime)).reversed());
        return ok(page(list, r));
    }

    /** type 1: unused (and, with pid, usable for that product), 2: used, 3: expired. */
    private Object listCoupon(ApiServer.Req r) {
        String uid = r.str("uid"), today = Store.today();
        int type = r.integer("type", 1);
        Store.Product p = empty(r.str("pid")) ? null : product(r.str("pid"));
        List<Object> list = new ArrayList<>();
        for (Store.Coupon c : store.s.coupons) {
            if (!c.uid.equals(uid)) {
                continue;
            }
            boolean expired = nz(c.endDate).compareTo(today) < 0;
            boolean match = type == 2 ? c.status == 2 : type == 3 ? c.status == 1 && expired : c.status == 1 && !expired;
            if (match && p != null && (nz(c.beginDate).compareTo(today) > 0 || Store.parseDouble(c.sill) > Store.parseDouble(p.price))) {
                match = false;
            }
            if (match) {
                list.add(map("id", c.id, "price", c.price, "name", c.name, "sill", c.sill,
                        "beginDate", c.beginDate, "endDate", c.endDate));
            }
        }
        return ok(list);
    }

    /** A coin top-up: an unpaid order (type 3) and its pay parameters; markPaid adds the coins. */
    private Object recharge(ApiServer.Req r, int mode) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.Recharge g = null;
        for (Store.Recharge x : store.s.recharges) {
            if (x.id.equals(r.str("gid")) && "1".equals(x.status)) {
                g = x;
            }
        }
        if (g == null) {
            return fail(0, "充值选项不存在");
        }
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.uid = uid;
        o.type = 3;
        o.rechargeId = g.id;
        o.orderNumber = newOrderNumber();
        o.name = "充值" + g.coin + "金币";
        o.price = o.actualPrice = Store.parseDouble(g.price);
        o.payMode = mode;
        o.createTime = Store.now();
        store.s.orders.add(o);
        return ok(payParams(o, mode), "下单成功");
    }

    private Object logisticsCodes(ApiServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Order o : store.s.orders) {
            if (o.uid.equals(r.str("uid")) && o.status == 1 && o.isShipping == 1 && !empty(o.shippingCode)) {
                list.add(map("id", o.id, "orderNumber", o.orderNumber, "expressCompany", o.shippingExpressName,
                        "shippingCode", o.shippingCode));
            }
        }
        return ok(page(list, r));
    }

    /** A redeem code works once: it opens its question bank or course as a paid order. */
    private Object activate(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        Store.RedeemCode code = null;
        for (Store.RedeemCode c : store.s.redeemCodes) {
            if (c.code.equalsIgnoreCase(r.str("code").trim())) {
                code = c;
            }
        }
        if (code == null) {
            return fail(0, "激活码无效");
        }
        if (code.usedBy != null) {
            return fail(0, "激活码已被使用");
        }
        int type = empty(code.courseInfoId) ? 2 : 1;
        String target = type == 1 ? code.courseInfoId : code.videoCourseId;
        Store.Product p = product(type, target);
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.uid = uid;
        o.pid = p == null ? null : p.id;
        o.orderNumber = newOrderNumber();
        o.type = type;
        describe(o, type, target);
        o.name = p != null ? p.name : type == 1 ? o.courseInfoName : store.videoCourse(target).name;
        o.introduce = p == null ? "" : p.introduce;
        o.price = p == null ? 0 : Store.parseDouble(p.price);
        o.packagePeriod = code.period;
        o.orderNumberType = 2;
        o.status = 0;
        o.createTime = Store.now();
        store.s.orders.add(o);
        store.markPaid(o.orderNumber);
        code.usedBy = uid;
        return ok(map("courseInfoId", o.courseInfoId, "courseInfoName", o.courseInfoName, "name", o.name), "激活成功");
    }

    private Object saveAddress(ApiServer.Req r, Store.Address a) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        if (empty(r.str("realname")) || empty(r.str("phone")) || empty(r.str("areaInfo")) || empty(r.str("addressDetail"))) {
            return fail(0, "请填写完整的收货信息");
        }
        boolean first = store.addresses(uid).isEmpty();
        if (a == null) {
            a = new Store.Address();
            a.id = store.newId();
            a.uid = uid;
            store.s.addresses.add(a);
        }
        a.realname = r.str("realname");
        a.phone = r.str("phone");
        a.areaInfo = r.str("areaInfo");
        a.addressDetail = r.str("addressDetail");
        a.isDefault = first || "1".equals(r.str("isDefault")) ? 1 : 0;
        if (a.isDefault == 1) {
            for (Store.Address other : store.s.addresses) {
                if (other != a && other.uid.equals(uid)) {
                    other.isDefault = 0;
                }
            }
        }
        return ok(null, "保存成功");
    }

    private Object deleteAddress(ApiServer.Req r) {
        String uid = r.str("uid");
        List<String> ids = r.list("ids[]");
        if (ids.isEmpty()) {
            ids = r.list("id");
        }
        List<String> gone = ids;
        if (!store.s.addresses.removeIf(a -> a.uid.equals(uid) && gone.contains(a.id))) {
            return fail(0, "地址不存在");
        }
        List<Store.Address> left = store.addresses(uid);
        boolean hasDefault = false;
        for (Store.Address a : left) {
            hasDefault |= a.isDefault == 1;
        }
        if (!hasDefault && !left.isEmpty()) {
            left.get(0).isDefault = 1;
        }
        return ok(null, "删除成功");
    }
}
