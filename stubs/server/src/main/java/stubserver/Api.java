package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.first;
import static stubserver.State.fill;
import static stubserver.State.now;
import static stubserver.State.num;
import static stubserver.State.str;
import static stubserver.State.where;

/**
 * The endpoints of the backend stand-in (see BackendServer's header for the contract). Each
 * method reads and changes {@link State}; BackendServer calls {@link #call} holding the state's
 * monitor. Body keys are matched case-insensitively, path segments win over body keys.
 */
final class Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE = 10;
    private final State st;

    Api(State st) {
        this.st = st;
    }

    /** Answers endpoint ep (lower case); null when ep is no endpoint. */
    JsonObject call(String ep, List<String> seg, JsonElement body, String host) {
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (ep) {
            case "userlogin": return login(b);
            case "register": return register(b);
            case "getmessage": return sms(b);
            case "newpassword": return resetPassword(b, false);
            case "newpaypassword": return resetPassword(b, true);
            case "modifymessage": return modify(b);
            case "getcommunity": return ok("", strings(st.communities));
            case "getaddr": return ok("", list(addresses(arg(seg, 1, b, "CustId")), false));
            case "newaddr": case "modifyaddr": case "deleteaddr": return address(ep, b);
            case "getclass1": return ok("", list(st.class1, false));
            case "getclass2": return ok("", list(where(st.class2, "CateId", arg(seg, 1, b, "CategoryId", "CateId")), false));
            case "adddeliver": return deliver(b);
            case "addapoint": return appoint(b);
            case "getorder": return orders(seg, b);
            case "appocancel": return cancelAppointment(seg, b);
            case "addevaluate": return evaluate(b);
            case "getdeliverybox": return terminals(arg(seg, 1, b, "Longitude", "Lon"), arg(seg, 2, b, "Latitude", "Lat"));
            case "getshopbox": return ok("", list(st.shops, false));
            case "getcategoryforone": return ok("", st.mallTree);
            case "getallgoods": return goodsOf(arg(seg, 1, b, "Cate"));
            case "searchgoods": return search(arg(seg, 1, b, "GoodsName", "Keyword"));
            case "getshoppingcart": return ok("", list(where(st.cart, "CustId", arg(seg, 1, b, "CustId")), false));
            case "addshoppingcart": return addToCart(b);
            case "delshoppingcart": return removeFromCart(b);
            case "goodspay": return pay(body);
            case "getmallorder": return mallOrders(arg(seg, 1, b, "CustId"), arg(seg, 2, b, "Type", "BillStatus"));
            case "cancelmallorder": return cancelMallOrder(b);
            case "confirmmallorder": return confirmMallOrder(b);
            case "getsevicebutton": return ok("", list(st.serviceMenu, false));
            case "getdiscountmerchant": return ok("", list(where(st.shops, "ShopStatus", "1"), false));
            case "getmerchantadv": return ok("", strings(st.merchantAdv.get(arg(seg, 1, b, "SId"))));
            case "getmerchantevaluate": return ok("", list(where(st.reviews, "SellerSid", arg(seg, 1, b, "SId")), true));
            case "getmerchantgoods": return ok("", list(where(st.serviceGoods, "SellerSid", arg(seg, 1, b, "SId")), false));
            case "getdiscount": return coupons(arg(seg, 1, b, "CustId"));
            case "severpay": return buyService(b);
            case "getserviceorder": return page(where(st.serviceOrders, "CustId", arg(seg, 1, b, "CustId")), arg(seg, 2, b, "Page"));
            case "getmerchant": return merchant(arg(seg, 1, b, "PId", "SId"));
            case "clientaddconsumption": return payAtStore(b);
            case "getintegraldetails": return pointsOf(arg(seg, 1, b, "CustId"), arg(seg, 2, b, "StartTime", "Start"), arg(seg, 3, b, "EndTime", "End"));
            case "getgoodsbillevaluate": return review(arg(seg, 1, b, "OrderId"));
            case "addgoodsbillevaluate": return addReview(b);
            case "gethomepageadv": return adverts(host, "1");
            case "getmallpageadv": return adverts(host, "2");
            case "getdiscountadv": return adverts(host, "3", "4");
            case "getversion": return version(b, host);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(JsonObject b) {
        JsonObject u = st.user(s(b, "UserName", "UserPhone", "CustPhone"));
        if (u != null && "1".equals(str(u, "Deleted"))) return fail(2, "您的账户已被删除");
        if (u == null || !str(u, "CustPsd").equals(s(b, "UserPass", "UserPasswd", "Password"))) return fail(1, "用户名或密码错误");
        String token = s(b, "PushToken");
        if (token != null) u.addProperty("PushToken", token);
        return ok("登录成功", State.publicUser(u));
    }

    private JsonObject register(JsonObject b) {
        String phone = s(b, "UserPhone", "CustPhone", "UserName"), pass = s(b, "UserPasswd", "UserPass", "Password");
        if (!isPhone(phone)) return fail(1, "手机号格式错误");
        if (empty(pass)) return fail(1, "请输入密码");
        if (st.user(phone) != null) return fail(1, "该手机号已注册");
        String err = smsError(phone, b);
        if (err != null) return fail(2, err);
        st.newUser(phone, pass);
        return ok("注册成功");
    }

    private JsonObject sms(JsonObject b) {
        String phone = s(b, "CustPhone", "UserPhone", "Phone");
        if (!isPhone(phone)) return fail(1, "手机号格式错误");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, code);
        return ok("发送成功", new JsonPrimitive(code));
    }

    /** A code must have been issued to the phone, and the body must carry it. */
    private String smsError(String phone, JsonObject b) {
        String issued = st.smsCodes.get(phone), given = s(b, "SmsCode", "VerifyCode", "CheckCode", "Verification", "Code");
        if (issued == null) return "请先获取验证码";
        return !issued.equals(given) ? "验证码错误" : null;
    }

    private JsonObject resetPassword(JsonObject b, boolean pay) {
        String phone = s(b, "UserPhone", "CustPhone"), pass = s(b, "UserPasswd", "Pay", "Password");
        JsonObject u = st.user(phone);
        if (u == null) return fail(1, "该手机号未注册");
        if (empty(pass)) return fail(1, "请输入新密码");
        if (pay && !pass.matches("\\d{6}")) return fail(3, "支付密码须为6位数字");
        String err = smsError(phone, b);
        if (err != null) return fail(2, err);
        u.addProperty(pay ? "PayPsd" : "CustPsd", pass);
        u.addProperty("UpdateTime", String.valueOf(now()));
        return ok(pay ? "支付密码设置成功" : "密码重置成功");
    }

    private JsonObject modify(JsonObject b) {
        JsonObject u = st.userById(s(b, "CustId"));
        if (u == null) return fail(9, "请先登录");
        String type = nz(s(b, "ModifyType"));
        switch (type) {
            case "2": {
                String phone = s(b, "UserPhone");
                if (!isPhone(phone)) return fail(1, "手机号格式错误");
                JsonObject other = st.user(phone);
                if (other != null && other != u) return fail(1, "该手机号已注册");
                String err = smsError(phone, b);
                if (err != null) return fail(2, err);
                u.addProperty("CustPhone", phone);
                break;
            }
            case "3":
                if (empty(s(b, "UserName"))) return fail(1, "请输入姓名");
                u.addProperty("CustName", s(b, "UserName"));
                break;
            case "5": {
                String v = s(b, "UserDistinct");
                u.addProperty("Addr", empty(v) ? "---" : v);
                break;
            }
            case "7":
                u.addProperty("ChargeMan", nz(s(b, "ChargeMan")));
                break;
            case "8": {
                String id = s(b, "IdCard", "IdCardNo");
                if (id == null || !id.matches("\\d{15}|\\d{17}[\\dXx]")) return fail(2, "身份证号格式错误");
                u.addProperty("IdCardNo", id);
                break;
            }
            case "9": {
                String nw = s(b, "UserPasswd");
                if (!str(u, "CustPsd").equals(s(b, "UserOldPasswd"))) return fail(1, "原密码错误");
                if (empty(nw)) return fail(2, "请输入新密码");
                u.addProperty("CustPsd", nw);
                break;
            }
            case "10": {
                String nw = s(b, "Pay"), old = str(u, "PayPsd");
                if (!old.isEmpty() && !old.equals(s(b, "OldPayWsd"))) return fail(1, "原密码错误");
                if (nw == null || !nw.matches("\\d{6}")) return fail(2, "支付密码须为6位数字");
                u.addProperty("PayPsd", nw);
                break;
            }
            default:
                return fail(3, "不支持的修改类型");
        }
        u.addProperty("UpdateTime", String.valueOf(now()));
        return ok("修改成功");
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addresses(String custId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : where(st.addresses, "CustId", custId)) if (!"1".equals(str(a, "IsDeleted"))) out.add(a);
        return out;
    }

    private JsonObject address(String ep, JsonObject b) {
        String custId = s(b, "CustId");
        if (st.userById(custId) == null) return fail(9, "请先登录");
        JsonObject a;
        if (ep.equals("newaddr")) {
            a = new JsonObject();
            a.addProperty("AddrId", String.valueOf(st.id()));
            a.addProperty("CustId", custId);
            a.addProperty("IsDeleted", "0");
        } else {
            a = first(addresses(custId), "AddrId", s(b, "AddrId", "Id"));
            if (a == null) return fail(1, "地址不存在");
            if (ep.equals("deleteaddr")) {
                a.addProperty("IsDeleted", "1");
                return ok("删除成功");
            }
        }
        String name = s(b, "ReceiverName", "Name"), addr = s(b, "Address"), area = s(b, "Area"), phone = s(b, "Phone", "CustPhone");
        if (empty(name) || empty(addr) || empty(area) || phone == null || phone.length() < 7) return fail(2, "请填写完整的地址信息");
        a.addProperty("ReceiverName", name);
        a.addProperty("Address", addr);
        a.addProperty("Area", area);
        a.addProperty("Phone", phone);
        if (ep.equals("newaddr")) st.addresses.add(fill(a, State.ADDRESS));
        return ok(ep.equals("newaddr") ? "添加成功" : "修改成功");
    }

    // ---------------------------------------------------------------- recycling

    private JsonObject deliver(JsonObject b) {
        JsonArray items = b.has("deliverL") && b.get("deliverL").isJsonArray() ? b.getAsJsonArray("deliverL") : new JsonArray();
        if (items.size() == 0) return fail(3, "没有投递物品");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject i = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject u = st.userByCrm(s(i, "CRMID", "CrmId"));
            if (u == null) return fail(1, "请先登录");
            String qr = nz(s(i, "QrCode"));
            if (!qr.startsWith("022Bdb")) return fail(2, "无效的回收箱二维码");
            String machine = qr.length() > 10 ? qr.substring(0, 10) : qr;
            for (JsonObject t : st.terminals) if (qr.startsWith(str(t, "MachineCode")) && !str(t, "MachineCode").isEmpty()) machine = str(t, "MachineCode");
            JsonObject o = recycleOrder(u, "0", "0");
            o.addProperty("CardNo", nz(s(i, "CardNo")));
            o.addProperty("QrCode", qr);
            o.addProperty("MachineCode", machine);
            o.addProperty("ObjName", nz(s(i, "ObjName")));
            o.addProperty("ObjCate", "-" + s(i, "Class1") + "-" + s(i, "Class2") + "-");
            o.addProperty("ObjNum", String.valueOf(Math.max(1, toLong(s(i, "Number")))));
            o.addProperty("Bonus", String.valueOf(Math.max(0, toLong(s(i, "Bonus")))));
            o.addProperty("CastTime", String.valueOf(now()));
            made.add(o);
        }
        for (JsonObject o : made) {
            st.recycleOrders.add(o);
            st.confirmRecycleOrder(str(o, "RecycleBillId")); // the bin weighs and credits at once
        }
        return ok("投递成功");
    }

    private JsonObject recycleOrder(JsonObject u, String isChecked, String status) {
        int id = st.id();
        JsonObject o = new JsonObject();
        o.addProperty("RecycleBillId", String.valueOf(id));
        o.addProperty("BillId", "R" + State.date(now(), "yyyyMMdd") + id);
        o.addProperty("CustId", str(u, "CustId"));
        o.addProperty("CrmId", str(u, "CrmId"));
        o.addProperty("IsChecked", isChecked);
        o.addProperty("BillStatus", status);
        o.addProperty("RealBonus", "0");
        o.addProperty("RealNum", "0");
        o.addProperty("UpdateTime", String.valueOf(now()));
        o.addProperty("CustName", str(u, "CustName"));
        o.addProperty("CustPhone", str(u, "CustPhone"));
        o.addProperty("CustAddr", str(u, "Addr").replace("---", ""));
        return fill(o, State.ORDER);
    }

    private JsonObject appoint(JsonObject b) {
        JsonObject u = st.userById(s(b, "CustId"));
        if (u == null) return fail(9, "请先登录");
        String name = s(b, "ClassName"), up = nz(s(b, "UpTime")).trim();
        if (empty(name) || empty(s(b, "ClassId"))) return fail(1, "请选择回收物品");
        long cast;
        try {
            cast = new SimpleDateFormat(up.contains(" ") ? "yyyy-MM-dd H:mm" : "yyyy-MM-dd").parse(up).getTime() / 1000L;
        } catch (ParseException e) {
            return fail(2, "预约时间格式错误");
        }
        JsonObject o = recycleOrder(u, "1", "3");
        o.addProperty("CardNo", nz(s(b, "CardNo")));
        o.addProperty("ObjName", name);
        o.addProperty("ObjCate", s(b, "ClassId"));
        o.addProperty("ObjNum", String.valueOf(Math.max(1, toLong(s(b, "Num")))));
        o.addProperty("Bonus", String.valueOf(Math.max(0, toLong(s(b, "Bonus")))));
        o.addProperty("CastTime", String.valueOf(cast));
        o.addProperty("TimeRange", nz(s(b, "TimeRange")));
        o.addProperty("CustNote", nz(s(b, "NoteStr")));
        if (!empty(s(b, "CustPhone"))) o.addProperty("CustPhone", s(b, "CustPhone"));
        for (int i = 1; i <= 3; i++) if (!empty(s(b, "AppoImg" + i))) o.addProperty("AppoImage" + i, s(b, "AppoImg" + i));
        st.recycleOrders.add(o);
        return ok("预约成功");
    }

    private JsonObject orders(List<String> seg, JsonObject b) {
        String type = arg(seg, 2, b, "Type", "IsChecked", "OrderType");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : where(st.recycleOrders, "CustId", arg(seg, 1, b, "CustId")))
            if (empty(type) || "-1".equals(type) || type.equals(str(o, "IsChecked"))) mine.add(o);
        return page(mine, arg(seg, 3, b, "Page", "PageIndex"));
    }

    private JsonObject cancelAppointment(List<String> seg, JsonObject b) {
        JsonObject o = first(st.recycleOrders, "RecycleBillId", arg(seg, 1, b, "RecycleBillId", "Id"));
        if (o == null) o = first(st.recycleOrders, "BillId", s(b, "BillId"));
        if (o == null) return fail(1, "订单不存在");
        String status = str(o, "BillStatus");
        if (!"1".equals(str(o, "IsChecked")) || !("3".equals(status) || "4".equals(status))) return fail(2, "该预约不能关闭");
        o.addProperty("BillStatus", "1000");
        o.addProperty("UpdateTime", String.valueOf(now()));
        return ok("预约已关闭");
    }

    private JsonObject evaluate(JsonObject b) {
        String id = s(b, "OrderId", "BillId");
        JsonObject o = first(st.recycleOrders, "BillId", id);
        if (o == null) o = first(st.recycleOrders, "RecycleBillId", id);
        if (o == null) return fail(1, "订单不存在");
        String status = str(o, "BillStatus");
        if (!"1".equals(status) && !"5".equals(status) && !"6".equals(status)) return fail(2, "订单未完成，不能评价");
        for (int i = 1; i <= 4; i++) o.addProperty("Score" + i, (int) Math.min(5, Math.max(0, toLong(s(b, "Score" + i)))));
        o.addProperty("Content", nz(s(b, "Content")));
        return ok("评价成功");
    }

    private JsonObject terminals(String lon, String lat) {
        List<JsonObject> l = new ArrayList<>(st.terminals);
        try {
            double x = Double.parseDouble(lon), y = Double.parseDouble(lat);
            l.sort(Comparator.comparingDouble(t -> distance(y, x, toDouble(str(t, "Latitude")), toDouble(str(t, "Longitude")))));
        } catch (RuntimeException e) {
            // no usable point: the seed order
        }
        return ok("", list(l, false));
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lon2 - lon1);
        double h = Math.sin(p / 2) * Math.sin(p / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q / 2) * Math.sin(q / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------- mall

    private JsonObject goodsOf(String cate) {
        List<JsonObject> out = new ArrayList<>();
        if (!empty(cate)) {
            String leaf = cate.substring(cate.lastIndexOf('-') + 1);
            for (JsonObject g : st.goods) {
                String c = str(g, "Cate");
                if (c.equals(cate) || c.startsWith(cate + "-") || c.endsWith("-" + leaf)) out.add(g);
            }
        }
        return ok("", list(out, false));
    }

    private JsonObject search(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword == null || "null".equals(keyword) ? "" : keyword.trim();
        for (JsonObject g : st.goods) if (str(g, "GoodsName").contains(k)) out.add(g);
        return ok("", list(out, false));
    }

    private JsonObject goods(String cid, String id) {
        JsonObject g = first(st.goods, "GoodsCid", cid);
        return g != null ? g : first(st.goods, "GoodsId", id);
    }

    /** The unit price of a goods' Spec: Bonus and Spec are parallel lists joined by "abccba". */
    private static long price(JsonObject g, String spec) {
        String[] bonus = str(g, "Bonus").split("abccba"), specs = str(g, "Spec").split("abccba");
        for (int i = 0; i < specs.length && i < bonus.length; i++) if (specs[i].equals(spec)) return toLong(bonus[i]);
        return toLong(bonus[0]);
    }

    /** Null when Spec/Patterns are a row of the goods' spec list (or it has none), else the reason. */
    private static String specError(JsonObject g, String spec, String pattern) {
        JsonArray l = g.getAsJsonArray("GoodsSpecList");
        if (l.size() == 0) return null;
        for (JsonElement e : l)
            if (str(e.getAsJsonObject(), "Spec").equals(spec) && str(e.getAsJsonObject(), "Patern").equals(pattern)) return null;
        return "请选择规格";
    }

    private JsonObject addToCart(JsonObject b) {
        JsonObject u = st.userById(s(b, "CustId"));
        if (u == null) return fail(9, "请先登录");
        JsonObject g = goods(s(b, "GoodsCid"), s(b, "GoodsId"));
        if (g == null) return fail(1, "商品不存在");
        String spec = nz(s(b, "Spec")), pattern = nz(s(b, "Patterns"));
        String err = specError(g, spec, pattern);
        if (err != null) return fail(2, err);
        long n = toLong(s(b, "ObjNum")), unit = price(g, spec);
        if (n < 1) return fail(3, "数量错误");
        for (JsonObject line : where(st.cart, "CustId", str(u, "CustId"))) {
            if (str(line, "GoodsCid").equals(str(g, "GoodsCid")) && str(line, "Spec").equals(spec) && str(line, "Patterns").equals(pattern)) {
                long total = num(line, "ObjNum") + n;
                line.addProperty("ObjNum", String.valueOf(total));
                line.addProperty("TotalBonus", String.valueOf(total * unit));
                return ok("加入购物车成功");
            }
        }
        JsonObject line = bill(u, g, spec, pattern, unit, n, "4");
        st.cart.add(line);
        return ok("加入购物车成功");
    }

    private JsonObject bill(JsonObject u, JsonObject g, String spec, String pattern, long unit, long n, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("GoodsBillId", String.valueOf(st.id()));
        o.addProperty("BillStatus", status);
        o.addProperty("CustId", str(u, "CustId"));
        o.addProperty("CustName", str(u, "CustName"));
        o.addProperty("CustPhone", str(u, "CustPhone"));
        o.addProperty("GoodsCid", str(g, "GoodsCid"));
        o.addProperty("GoodsId", str(g, "GoodsId"));
        o.addProperty("GoodsName", str(g, "GoodsName"));
        o.addProperty("GoodsPic", str(g, "Pic1"));
        o.addProperty("Spec", spec);
        o.addProperty("Patterns", pattern);
        o.addProperty("Bonus", String.valueOf(unit));
        o.addProperty("ObjNum", String.valueOf(n));
        o.addProperty("TotalBonus", String.valueOf(unit * n));
        o.addProperty("AddTime", String.valueOf(now()));
        return fill(o, State.BILL);
    }

    private JsonObject removeFromCart(JsonObject b) {
        JsonObject line = first(st.cart, "GoodsBillId", s(b, "GoodsBillId"));
        String custId = s(b, "CustId");
        if (line == null || (custId != null && !custId.equals(str(line, "CustId")))) return fail(1, "购物车商品不存在");
        st.cart.remove(line);
        return ok("删除成功");
    }

    /** A pay password is checked only when the body carries one ("PayPwd"); goodspay's cart rows have none. */
    private static String payPasswordError(JsonObject u, JsonObject b) {
        String given = s(b, "PayPwd", "PayPsd", "Pay");
        if (given == null) return null;
        if (str(u, "PayPsd").isEmpty()) return "请先设置支付密码";
        return given.equals(str(u, "PayPsd")) ? null : "支付密码错误";
    }

    private JsonObject pay(JsonElement body) {
        JsonArray lines = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body.isJsonObject()) for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) if (e.getValue().isJsonArray()) lines = e.getValue().getAsJsonArray();
        if (lines.size() == 0) return fail(6, "没有要支付的商品");
        List<JsonObject> ls = new ArrayList<>();
        String custId = null;
        for (JsonElement e : lines) {
            if (!e.isJsonObject()) return fail(6, "请求格式错误");
            ls.add(e.getAsJsonObject());
            if (custId == null && !empty(s(e.getAsJsonObject(), "CustId"))) custId = s(e.getAsJsonObject(), "CustId");
        }
        JsonObject u = st.userById(custId);
        if (u == null) return fail(9, "请先登录");
        for (JsonObject l : ls) {
            String err = payPasswordError(u, l);
            if (err != null) return fail(2, err);
        }
        JsonObject addr = first(addresses(custId), "AddrId", s(ls.get(0), "AddrId"));
        if (addr == null) return fail(4, "请选择收货地址");
        long total = 0, count = 0;
        List<JsonObject> made = new ArrayList<>(), used = new ArrayList<>();
        for (JsonObject l : ls) {
            JsonObject line = null;
            if (!empty(s(l, "GoodsBillId"))) {
                line = first(where(st.cart, "CustId", custId), "GoodsBillId", s(l, "GoodsBillId"));
                if (line == null) return fail(3, "购物车商品不存在");
                used.add(line);
            }
            JsonObject g = goods(s(l, "GoodsCid"), s(l, "GoodsId"));
            if (g == null && line != null) g = goods(str(line, "GoodsCid"), str(line, "GoodsId"));
            if (g == null) return fail(3, "商品不存在");
            String spec = nz(s(l, "Spec")), pattern = nz(s(l, "Patterns"));
            if (specError(g, spec, pattern) != null) return fail(5, "请选择规格");
            long n = toLong(s(l, "ObjNum")), unit = price(g, spec);
            if (n < 1) return fail(5, "数量错误");
            JsonObject o = bill(u, g, spec, pattern, unit, n, "1");
            if (line != null) o.addProperty("GoodsBillId", str(line, "GoodsBillId"));
            made.add(o);
            total += unit * n;
            count += n;
        }
        if (total > num(u, "Bonus")) return fail(1, "积分不足");
        String billId = "M" + State.date(now(), "yyyyMMdd") + st.id();
        for (JsonObject o : made) {
            o.addProperty("BillId", billId);
            o.addProperty("AddrId", str(addr, "AddrId"));
            o.addProperty("CustName", str(addr, "ReceiverName"));
            o.addProperty("CustPhone", str(addr, "Phone"));
            o.addProperty("CustAddr", str(addr, "Area") + str(addr, "Address"));
            o.addProperty("AddrStr", str(addr, "Area") + " " + str(addr, "Address"));
            st.mallOrders.add(o);
        }
        st.cart.removeAll(used);
        st.addPoints(u, (int) -total, false, "积分商城兑换", "0", String.valueOf(count));
        return ok("支付成功");
    }

    /** type: 0 or empty = all, 2 = awaiting receipt (1, 2, 3), 5 or 7 = completed (5, 7), any other = that BillStatus. */
    private JsonObject mallOrders(String custId, String type) {
        String t = empty(type) ? "0" : type;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : where(st.mallOrders, "CustId", custId)) {
            String s = str(o, "BillStatus");
            boolean in = t.equals("0") || t.equals("-1") ? true
                    : t.equals("2") ? s.equals("1") || s.equals("2") || s.equals("3")
                    : t.equals("5") || t.equals("7") ? s.equals("5") || s.equals("7") : s.equals(t);
            if (in) out.add(o);
        }
        return ok("", list(out, true));
    }

    private JsonObject cancelMallOrder(JsonObject b) {
        JsonObject o = first(st.mallOrders, "GoodsBillId", s(b, "GoodsBillId"));
        String custId = s(b, "CustId");
        if (o == null || (!empty(custId) && !custId.equals(str(o, "CustId")))) return fail(1, "订单不存在");
        String s = str(o, "BillStatus");
        if (!s.equals("0") && !s.equals("1")) return fail(2, s.equals("6") ? "订单已取消" : "订单已发货或已完成，不能取消");
        JsonObject u = st.userById(str(o, "CustId"));
        o.addProperty("BillStatus", "6");
        if (u != null) st.addPoints(u, (int) num(o, "TotalBonus"), false, "商城订单取消退还", "0", str(o, "ObjNum"));
        return ok("订单已取消");
    }

    private JsonObject confirmMallOrder(JsonObject b) {
        JsonObject o = first(st.mallOrders, "GoodsBillId", s(b, "GoodsBillId"));
        if (o == null) return fail(1, "订单不存在");
        String s = str(o, "BillStatus");
        if (!s.equals("1") && !s.equals("2") && !s.equals("3")) return fail(2, s.equals("6") ? "订单已取消" : "订单已收货");
        o.addProperty("BillStatus", "5");
        return ok("确认收货成功");
    }

    // ---------------------------------------------------------------- services, merchants, points

    private JsonObject coupons(String custId) {
        JsonObject u = st.userById(custId);
        return ok("", list(u == null ? new ArrayList<>() : where(st.coupons, "CrmId", str(u, "CrmId")), false));
    }

    private JsonObject buyService(JsonObject b) {
        JsonObject u = st.userById(s(b, "CustId"));
        if (u == null) return fail(9, "请先登录");
        String name = nz(s(b, "DisName")), disId = s(b, "DisId");
        String err = payPasswordError(u, b);
        if (err != null) return fail(2, err);
        JsonObject svc = first(st.serviceGoods, "GoodsName", name), coupon = null;
        if (!empty(disId)) {
            coupon = first(where(st.coupons, "CrmId", str(u, "CrmId")), "DisId", disId);
            if (coupon == null || num(coupon, "GoodsBillId") != 0) return fail(3, "优惠券不可用");
            if (svc != null && num(coupon, "DisClassId") != num(svc, "Cate")) return fail(3, "优惠券不适用于该服务");
        }
        long price = svc == null ? toLong(s(b, "DisPrice")) : num(svc, "Bonus") - (coupon == null ? 0 : num(coupon, "DisPrice"));
        price = Math.max(0, price);
        if (price > num(u, "Bonus")) return fail(1, "积分不足");
        JsonObject o = new JsonObject();
        int id = st.id();
        o.addProperty("GoodsBillId", String.valueOf(id));
        o.addProperty("BillId", "S" + State.date(now(), "yyyyMMdd") + id);
        o.addProperty("BillStatus", "100");
        o.addProperty("CustId", str(u, "CustId"));
        o.addProperty("CustName", str(u, "CustName"));
        o.addProperty("CustPhone", str(u, "CustPhone"));
        o.addProperty("GoodsName", name);
        o.addProperty("Bonus", String.valueOf(price));
        o.addProperty("ObjNum", "1");
        o.addProperty("TotalBonus", String.valueOf(price));
        o.addProperty("AddTime", String.valueOf(now()));
        if (svc != null) {
            o.addProperty("GoodsCid", str(svc, "GoodsCid"));
            o.addProperty("GoodsId", str(svc, "GoodsId"));
            o.addProperty("GoodsPic", str(svc, "Pic1"));
            o.addProperty("SellerName", str(svc, "SellerName"));
            o.addProperty("SellerSid", str(svc, "SellerSid"));
        }
        st.serviceOrders.add(fill(o, State.BILL));
        if (coupon != null) {
            coupon.addProperty("GoodsBillId", id);
            coupon.addProperty("DisOrderId", id);
            coupon.addProperty("Status", 1);
        }
        st.addPoints(u, (int) -price, false, "购买服务-" + name, svc == null ? "0" : str(svc, "SellerSid"), "1");
        return ok("购买服务成功");
    }

    private JsonObject merchant(String pid) {
        JsonObject shop = first(st.shops, "SId", pid);
        if (shop == null) return fail(1, "商家不存在");
        JsonObject d = new JsonObject();
        d.addProperty("EmpName", str(shop, "ShopName"));
        d.addProperty("PId", (int) num(shop, "SId"));
        return ok("", d);
    }

    private JsonObject payAtStore(JsonObject b) {
        JsonObject u = st.userById(s(b, "CustId"));
        if (u == null) return fail(9, "请先登录");
        if (str(u, "PayPsd").isEmpty()) return fail(3, "请先设置支付密码");
        if (!str(u, "PayPsd").equals(s(b, "PayPwd", "PayPsd", "Pay"))) return fail(1, "支付密码错误");
        long n = toLong(s(b, "Bonus"));
        if (n <= 0) return fail(4, "请输入正确的积分数");
        if (n > num(u, "Bonus")) return fail(2, "积分不足");
        JsonObject shop = first(st.shops, "SId", s(b, "SellerSid"));
        String seller = !empty(s(b, "SellerName")) ? s(b, "SellerName") : shop == null ? "" : str(shop, "ShopName");
        String what = empty(s(b, "GoodsName")) ? "到店支付" : s(b, "GoodsName");
        st.addPoints(u, (int) -n, false, what + "-" + seller, empty(s(b, "SellerSid")) ? "0" : s(b, "SellerSid"), "1");
        return ok("支付成功");
    }

    /** start/end: yyyy-MM-dd inclusive or 0 = open; 0/0 = the latest 20 rows. Newest first. */
    private JsonObject pointsOf(String custId, String start, String end) {
        boolean open = (empty(start) || "0".equals(start)) && (empty(end) || "0".equals(end));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : where(st.points, "CustId", custId)) {
            String day = str(p, "BillDate").length() >= 10 ? str(p, "BillDate").substring(0, 10) : "";
            if (!empty(start) && !"0".equals(start) && day.compareTo(start) < 0) continue;
            if (!empty(end) && !"0".equals(end) && day.compareTo(end) > 0) continue;
            out.add(p);
            if (open && out.size() == 20) break;
        }
        return ok("", list(out, false));
    }

    private JsonObject review(String orderId) {
        if (toLong(orderId) <= 0) return fail(1, "订单号错误");
        JsonObject r = first(st.reviews, "OrderId", String.valueOf(toLong(orderId)));
        JsonObject d = new JsonObject();
        d.addProperty("SId", r == null ? 0 : (int) num(r, "SId"));
        d.addProperty("OrderId", (int) toLong(orderId));
        d.addProperty("Score", r == null ? 0 : (int) num(r, "Score"));
        d.addProperty("Content", r == null ? "" : str(r, "Content"));
        d.addProperty("Status", r == null ? 0 : (int) num(r, "Status"));
        d.addProperty("AddTime", r == null ? "" : str(r, "AddTime"));
        return ok("", d);
    }

    private JsonObject addReview(JsonObject b) {
        JsonObject u = st.userByCrm(s(b, "CrmId"));
        if (u == null) return fail(9, "请先登录");
        JsonObject row = first(where(st.points, "CustId", str(u, "CustId")), "OrderId", s(b, "OrderId"));
        if (row == null || toLong(str(row, "SellerSid")) <= 0) return fail(1, "该记录不能评价");
        long score = toLong(s(b, "Score"));
        if (score < 1 || score > 5) return fail(2, "请选择评分");
        JsonObject r = first(st.reviews, "OrderId", str(row, "OrderId"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("SId", st.id());
            r.addProperty("OrderId", (int) toLong(str(row, "OrderId")));
            r.addProperty("SellerSid", (int) toLong(str(row, "SellerSid")));
            r.addProperty("CrmId", (int) toLong(str(u, "CrmId")));
            st.reviews.add(fill(r, State.REVIEW));
        }
        r.addProperty("CustName", str(u, "CustName"));
        r.addProperty("Score", (int) score);
        r.addProperty("Content", nz(s(b, "Content")));
        r.addProperty("AddTime", State.date(now(), "yyyy-MM-dd HH:mm:ss"));
        return ok("评价成功");
    }

    // ---------------------------------------------------------------- adverts, version

    private JsonObject adverts(String host, String... beLong) {
        JsonArray out = new JsonArray();
        for (String bl : beLong)
            for (JsonObject a : where(st.adverts, "BeLong", bl)) {
                JsonObject c = a.deepCopy();
                if (str(c, "AdvUrl").startsWith("/")) c.addProperty("AdvUrl", "http://" + host + str(c, "AdvUrl"));
                out.add(c);
            }
        return ok("", out);
    }

    private JsonObject version(JsonObject b, String host) {
        String mine = nz(s(b, "Version"));
        boolean newer = compareVersions(st.androidVersion, mine) > 0;
        JsonObject d = new JsonObject();
        d.addProperty("UpDate", newer ? "Yes" : "No");
        d.addProperty("AndroidVersion", st.androidVersion);
        d.addProperty("ApkUrl", newer ? "http://" + host + "/download/app-" + st.androidVersion + ".apk" : "");
        d.addProperty("AndroidUpdataLog", st.updateLog);
        d.addProperty("ApkSize", (BackendServer.apk(st.androidVersion).length + 1023) / 1024 + "K");
        d.addProperty("Constraint", false);
        d.addProperty("IosVersion", "");
        d.addProperty("IosUpdataLog", "");
        return ok(newer ? "发现新版本" : "已经是最新版本", d);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? toLong(x[i].replaceAll("\\D", "")) : 0, q = i < y.length ? toLong(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** ScoreSureUpFile: [1 byte N][N bytes JSON header {"type":ext,…}][image bytes]; stores the image. */
    JsonObject upload(byte[] body) {
        JsonObject r = new JsonObject();
        int n = body.length > 0 ? body[0] & 0xff : 0, start = 1 + n;
        String ext = "jpg";
        if (body.length > 1 && body[1] == '{') {
            int end = 1 + n - 1;
            if (end >= body.length || body[end] != '}') { // header longer than 255 bytes: find its end
                end = 1;
                while (end < body.length && body[end] != '}') end++;
            }
            start = end + 1;
            try {
                JsonObject h = new JsonParser().parse(new String(body, 1, end, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                String t = nz(s(h, "type")).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
                if (!t.isEmpty() && t.length() <= 5 && !t.equals("null")) ext = t;
            } catch (RuntimeException e) {
                // keep jpg
            }
        }
        if (start >= body.length) {
            r.addProperty("Code", 1);
            r.addProperty("Data", "");
            r.addProperty("Msg", "上传失败：没有图片数据");
        } else {
            String path = "/upload/appoint/" + st.id() + "." + ext;
            st.uploads.put(path, java.util.Arrays.copyOfRange(body, start, body.length));
            r.addProperty("Code", 0);
            r.addProperty("Data", path);
            r.addProperty("Msg", "上传成功");
        }
        JsonObject w = new JsonObject();
        w.add("ScoreSureUpFileResult", r);
        return w;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject page(List<JsonObject> rows, String page) {
        List<JsonObject> l = sortedNewestFirst(rows);
        int from = (int) Math.max(0, toLong(page)) * PAGE;
        return ok("", list(from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + PAGE)), false));
    }

    /** Newest first: by AddTime (Unix seconds or a date text), then by id (ids grow with time). */
    private static List<JsonObject> sortedNewestFirst(Collection<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort((a, b) -> {
            int c = str(b, "AddTime").compareTo(str(a, "AddTime"));
            return c != 0 ? c : Long.compare(key(b), key(a));
        });
        return l;
    }

    private static long key(JsonObject o) {
        for (String k : new String[]{"RecycleBillId", "GoodsBillId", "SId"}) if (o.has(k)) return num(o, k);
        return 0;
    }

    private static JsonArray list(Collection<JsonObject> rows, boolean newestFirst) {
        JsonArray a = new JsonArray();
        for (JsonObject o : newestFirst ? sortedNewestFirst(rows) : rows) a.add(o);
        return a;
    }

    private static JsonArray strings(Collection<String> l) {
        JsonArray a = new JsonArray();
        if (l != null) for (String s : l) a.add(s);
        return a;
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Msg", msg.isEmpty() ? "操作成功" : msg);
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg.isEmpty() ? "获取成功" : msg);
        o.add("Data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        return o;
    }

    /** Body value of the first key present (any case), as a string; null when none. */
    static String s(JsonObject b, String... keys) {
        for (String k : keys)
            for (Map.Entry<String, JsonElement> e : b.entrySet())
                if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull())
                    return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
        return null;
    }

    /** Path segment i when present, else the body's value. */
    private static String arg(List<String> seg, int i, JsonObject b, String... keys) {
        return seg.size() > i && !seg.get(i).isEmpty() ? seg.get(i) : s(b, keys);
    }

    private static String nz(String s) { return s == null ? "" : s; }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    private static boolean isPhone(String s) { return s != null && s.matches("1\\d{10}"); }

    private static long toLong(String s) { return s == null ? 0 : State.toLong(s); }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
