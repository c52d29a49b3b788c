/* Stand-in for the app's API server: accounts (SMS and image codes, register, login, password,
 * profile, upload, WeChat binding, cancel), messages and system information. */
package apistub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserApi extends Api {

    UserApi(ApiServer server) {
        super(server);
    }

    @Override
    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("app/user/getVerifyCode", this::getVerifyCode);
        routes.put("app/user/sendsms", r -> sendSms(r.str("phone")));
        routes.put("app/user/sendsmsV2", this::sendSmsV2);
        routes.put("app/user/create", this::create);
        routes.put("app/user/login", this::login);
        routes.put("app/user/loginByCode", this::loginByCode);
        // One-key login needs the carrier's service, which this stand-in does not have.
        routes.put("app/user/quick-login", r -> fail(0, "一键登录不可用，请使用验证码或密码登录"));
        routes.put("app/user/setPassword", this::setPassword);
        routes.put("app/user/modifyPassword", this::modifyPassword);
        routes.put("app/user/getUserInfo", r -> {
            Store.User u = store.user(r.str("uid"));
            return u == null ? fail(0, "用户不存在") : ok(userMap(u));
        });
        routes.put("app/user/update", this::update);
        routes.put("app/user/uploadHeadPic", this::upload);
        routes.put("app/user/fillPurpose", this::fillPurpose);
        routes.put("app/user/needFillPurpose", r -> {
            Store.User u = store.user(r.str("uid"));
            if (u == null) {
                return needLogin();
            }
            int[] ids = new int[u.purpose.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = u.purpose.get(i);
            }
            return ok(map("userPurpose", ids));
        });
        routes.put("app/user/cancel", this::cancel);
        routes.put("app/user/loginByWX", this::loginByWx);
        routes.put("app/user/wxBind", this::wxBind);
        routes.put("app/user/wxBindNew", this::wxBindNew);
        routes.put("app/user/wechat/cancelBind", r -> {
            Store.User u = store.user(r.str("uid"));
            if (u == null) {
                return needLogin();
            }
            u.unionId = "";
            u.wxName = "";
            return ok(null, "已解除绑定");
        });
        routes.put("app/msg/listMessage", this::listMessage);
        routes.put("app/msg/setReadAll", this::setRead);
        routes.put("app/msg/countMsg", r -> {
            long n = 0;
            for (Store.Message m : visibleMessages(r.str("uid"))) {
                if (!m.readBy.contains(r.str("uid"))) {
                    n++;
                }
            }
            return ok(n);
        });
        routes.put("app/msg/getMessageDetails", r -> {
            for (Store.Message m : store.s.messages) {
                if (String.valueOf(m.id).equals(r.str("id"))) {
                    return new Html(m.title, "<p>" + m.createTime + "</p>" + m.content);
                }
            }
            return new Html("消息不存在", "");
        });
        routes.put("app/system/getAppVersion", this::appVersion);
        routes.put("app/system/getSystemInfo", r -> ok(store.s.systemInfo));
        routes.put("app/system/getLaw", r -> ok(store.s.law));
        routes.put("app/system/getPayAgreement", r -> ok(store.s.payAgreement));
    }

    Map<String, Object> userMap(Store.User u) {
        return map("id", u.id, "nickName", u.nickName, "sex", u.sex, "phone", u.phone, "headPic", u.headPic,
                "signature", u.signature, "email", u.email, "city", u.city, "token", u.loginToken,
                "loginToken", u.loginToken, "unionId", u.unionId, "wxName", u.wxName, "coin", u.coin);
    }

    private Map<String, Object> loggedIn(Store.User u) {
        u.loginToken = UUID.randomUUID().toString().replace("-", "");
        return ok(userMap(u), "登录成功");
    }

    /** An SMS code is good once: it is removed when it is used. */
    private boolean useSms(String phone, String code) {
        String issued = store.smsCodes.get(phone);
        if (issued != null && !code.isEmpty() && issued.equals(code.trim())) {
            store.smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    private Object getVerifyCode(ApiServer.Req r) {
        String phone = r.str("phone");
        String code = store.randomDigits(4);
        store.imageCodes.put(phone, code);
        System.out.println("[api-stub] image code for " + phone + ": " + code);
        byte[] gif = Images.codeGif(code, store.random);
        return ok("data:image/gif;base64," + Base64.getEncoder().encodeToString(gif), "获取成功");
    }

    private Object sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号");
        }
        String code = store.randomDigits(6);
        store.smsCodes.put(phone, code);
        System.out.println("[api-stub] SMS code for " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    private Object sendSmsV2(ApiServer.Req r) {
        String phone = r.str("phone");
        String issued = store.imageCodes.get(phone);
        if (issued == null || !issued.equalsIgnoreCase(r.str("code").trim())) {
            return fail(0, "图形验证码错误");
        }
        store.imageCodes.remove(phone);
        return sendSms(phone);
    }

    private Object create(ApiServer.Req r) {
        String phone = r.str("phone");
        if (empty(phone) || empty(r.str("password"))) {
            return fail(0, "请填写手机号和密码");
        }
        if (store.userByPhoneInternal(phone) != null) {
            return fail(0, "该手机号已注册");
        }
        if (!useSms(phone, r.str("code"))) {
            return fail(0, "验证码错误");
        }
        Store.User u = newUser(phone, r.str("nickName"));
        u.password = r.str("password");
        return ok(null, "注册成功");
    }

    private Store.User newUser(String phone, String nickName) {
        Store.User u = new Store.User();
        u.id = store.newId();
        u.phone = phone;
        u.password = "";
        u.nickName = empty(nickName) ? "学霸营" + phone.substring(Math.max(0, phone.length() - 4)) : nickName;
        store.s.users.add(u);
        return u;
    }

    private Object login(ApiServer.Req r) {
        Store.User u = store.userByPhoneInternal(r.str("phone"));
        if (u == null) {
            return fail(0, "账号不存在");
        }
        if (empty(u.password) || !u.password.equals(r.str("password"))) {
            return fail(0, "密码错误");
        }
        return loggedIn(u);
    }

    /** A valid SMS code signs in; a phone seen for the first time gets an account. */
    private Object loginByCode(ApiServer.Req r) {
        String phone = r.str("phone");
        if (!useSms(phone, r.str("code"))) {
            return fail(0, "验证码错误");
        }
        Store.User u = store.userByPhoneInternal(phone);
        if (u == null) {
            u = newUser(phone, null);
        }
        return loggedIn(u);
    }

    private Object setPassword(ApiServer.Req r) {
        Store.User u = store.userByPhoneInternal(r.str("phone"));
        if (u == null) {
            return fail(0, "账号不存在");
        }
        if (empty(r.str("password"))) {
            return fail(0, "请输入密码");
        }
        if (!useSms(u.phone, r.str("code"))) {
            return fail(0, "验证码错误");
        }
        u.password = r.str("password");
        return ok(null, "密码设置成功");
    }

    private Object modifyPassword(ApiServer.Req r) {
        Store.User u = store.userByPhoneInternal(r.str("phone"));
        if (u == null) {
            return fail(0, "账号不存在");
        }
        if (!nz(u.password).equals(r.str("oldPassword"))) {
            return fail(0, "原密码错误");
        }
        if (empty(r.str("password"))) {
            return fail(0, "请输入新密码");
        }
        u.password = r.str("password");
        return ok(null, "密码修改成功");
    }

    /** Changes only the fields that are sent. */
    private Object update(ApiServer.Req r) {
        Store.User u = store.user(r.str("id"));
        if (u == null) {
            return needLogin();
        }
        if (r.params.containsKey("nickName")) u.nickName = r.str("nickName");
        if (r.params.containsKey("headPic")) u.headPic = r.str("headPic");
        if (r.params.containsKey("sex")) u.sex = r.str("sex");
        if (r.params.containsKey("signature")) u.signature = r.str("signature");
        if (r.params.containsKey("email")) u.email = r.str("email");
        if (r.params.containsKey("city")) u.city = r.str("city");
        return ok(null, "修改成功");
    }

    private Object upload(ApiServer.Req r) {
        if (store.user(r.str("userid")) == null) {
            return needLogin();
        }
        if (r.files.isEmpty()) {
            return fail(0, "请选择文件");
        }
        ApiServer.Part p = r.files.get(0);
        String original = p.filename == null ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Store.Upload up = new Store.Upload();
        up.name = "upload_" + store.newId() + "_" + original;
        up.bytes = p.bytes;
        up.contentType = p.contentType == null || p.contentType.startsWith("multipart") ? guessType(original) : p.contentType;
        store.uploads.put(up.name, up);
        return ok("files/" + up.name, "上传成功");
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private Object fillPurpose(ApiServer.Req r) {
        Store.User u = store.user(r.str("uid"));
        if (u == null) {
            return needLogin();
        }
        u.purpose.clear();
        for (String id : r.list("classifySubIds")) {
            u.purpose.add(toInt(id));
        }
        return ok(null, "保存成功");
    }

    /** Removes the account and everything kept for it. */
    private Object cancel(ApiServer.Req r) {
        String uid = r.str("uid");
        Store.User u = store.user(uid);
        if (u == null) {
            return needLogin();
        }
        Store.Seed s = store.s;
        s.users.remove(u);
        s.records.removeIf(x -> x.uid.equals(uid));
        store.errors.removeIf(x -> x.uid.equals(uid));
        s.collects.removeIf(x -> x.uid.equals(uid));
        s.notes.removeIf(x -> x.uid.equals(uid));
        s.addresses.removeIf(x -> x.uid.equals(uid));
        s.coupons.removeIf(x -> x.uid.equals(uid));
        s.orders.removeIf(x -> x.uid.equals(uid));
        s.videoLogs.removeIf(x -> x.uid.equals(uid));
        s.consults.removeIf(x -> x.uid.equals(uid));
        s.messages.removeIf(x -> x.uid.equals(uid));
        return ok(null, "账号已注销");
    }

    private Store.User userByUnion(String unionId) {
        for (Store.User u : store.s.users) {
            if (!empty(unionId) && unionId.equals(u.unionId)) {
                return u;
            }
        }
        return null;
    }

    /** code 6: this WeChat account is bound to no user yet. */
    private Object loginByWx(ApiServer.Req r) {
        Store.User u = userByUnion(r.str("unionId"));
        if (u == null) {
            return fail(6, "该微信未绑定手机号");
        }
        return loggedIn(u);
    }

    private Object wxBind(ApiServer.Req r) {
        Store.User u = store.user(r.str("uid"));
        if (u == null) {
            return needLogin();
        }
        Store.User other = userByUnion(r.str("unionId"));
        if (other != null && other != u) {
            return fail(0, "该微信已绑定其他账号");
        }
        u.unionId = r.str("unionId");
        u.wxName = r.str("nickName");
        return ok(null, "绑定成功");
    }

    /** Binds WeChat to the phone's account (made if new) after the SMS code checks out. */
    private Object wxBindNew(ApiServer.Req r) {
        String phone = r.str("phone");
        if (empty(r.str("unionId"))) {
            return fail(0, "微信授权信息缺失");
        }
        Store.User other = userByUnion(r.str("unionId"));
        Store.User u = store.userByPhoneInternal(phone);
        if (other != null && other != u) {
            return fail(0, "该微信已绑定其他账号");
        }
        if (!useSms(phone, r.str("code"))) {
            return fail(0, "验证码错误");
        }
        if (u == null) {
            u = newUser(phone, r.str("nickName"));
        }
        u.unionId = r.str("unionId");
        u.wxName = r.str("nickName");
        return ok(null, "绑定成功");
    }

    private List<Store.Message> visibleMessages(String uid) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.s.messages) {
            if (empty(m.uid) || m.uid.equals(uid)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Store.Message m) -> nz(m.createTime)).reversed());
        return list;
    }

    private Object listMessage(ApiServer.Req r) {
        String uid = r.str("uid");
        List<Object> list = new ArrayList<>();
        for (Store.Message m : visibleMessages(uid)) {
            list.add(map("id", m.id, "title", m.title, "introduce", m.introduce, "content", m.content,
                    "msgType", m.msgType, "createTime", m.createTime, "isRead", m.readBy.contains(uid) ? 1 : 0));
        }
        return ok(page(list, r));
    }

    /** ids[] empty marks every message of the user read. */
    private Object setRead(ApiServer.Req r) {
        String uid = r.str("uid");
        if (store.user(uid) == null) {
            return needLogin();
        }
        List<String> ids = r.list("ids[]");
        for (Store.Message m : visibleMessages(uid)) {
            if ((ids.isEmpty() || ids.contains(String.valueOf(m.id))) && !m.readBy.contains(uid)) {
                m.readBy.add(uid);
            }
        }
        return ok(null, "已读");
    }

    /** The seeded version record; its url is sent only when it is newer than the app's. */
    private Object appVersion(ApiServer.Req r) {
        Store.AppVersion v = store.s.appVersion;
        boolean newer = v.version > r.integer("version", 0);
        return ok(map("isOnline", v.isOnline, "url", newer ? absolute(v.url) : "", "version", v.version),
                newer ? "发现新版本" : "已是最新版本");
    }
}
