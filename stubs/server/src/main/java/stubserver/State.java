package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's in-memory state, seeded from {@code seed.json} on the class path.
 * Rows are Gson {@link JsonObject}s whose members are the app's entity fields (right names and
 * JSON types), so they are answered as they are. Everything is public for same-JVM tests; the
 * server changes it only while holding this object's monitor, so read it inside
 * {@code synchronized (state) {...}} or through the synchronized query methods.
 * Extra members the app ignores: users' {@code PayPsd} (pay password), {@code Deleted} ("1" =
 * deleted account) and {@code PushToken}; points rows' {@code CustId}.
 */
public final class State {
    // Field lists per kind: {string fields, int fields, boolean fields}.
    static final String[] USER = {"CustId CrmId CustName CustPhone CustPsd CustType AddWay Addr Area Bonus TotalBonus"
            + " PeriodBonus HeadImage ChargeMan IdCardNo BonusCard BonusCardNo EnergyCardNo CreateTime UpdateTime WxId PayPsd", "", ""};
    static final String[] CLASS = {"CateId CategoryId CateName CateImage CateUnit Bonus Classification UpdateTime", "", ""};
    static final String[] GOODS = {"GoodsId GoodsCid GoodsName Cate Bonus Spec Patterns Prise SupplyPrise Pic1 Pic2 Pic3 Pic4"
            + " Introduction Specifications RemainNum TotalNum ReconmmonRate SortNum BrandId BrandName SellerId AddTime", "",
            "HomeDisplay HotItem NewItem"};
    static final String[] SPEC = {"GoodsId Spec Patern Remain Store Total SId", "", ""};
    static final String[] SHOP = {"ShopName ShopImage Slogan ShopAddr ShopPhone ShopOwner ServiceMode BTime Latitude Longitude"
            + " Area CreateTime ShopPsd ShopWxid", "SId Num Discount ShopStatus ShopType", ""};
    static final String[] TERMINAL = {"MachineId MachineCode MachineMid MacName Loc Latitude Longitude MachineStatus BootTime"
            + " DownTime StaffSid UpdateTime VersionNo", "", ""};
    static final String[] MENU = {"CateId CategoryId CateName CateImg Classification Type", "", ""};
    static final String[] SERVICE = {"GoodsCid GoodsName Cate Bonus Describe Introduction Pic1 Pic2 Pic3 Pic4 BrandName"
            + " SellerName SellerSid Spec Specifications Patterns GoodsSpecList AddTime",
            "GoodsId BrandId Prise SupplyPrise ReconmmonRate RemainNum SellerId SortNum TotalNum", "HomeDisplay HotItem NewItem"};
    static final String[] REVIEW = {"CustName Content AddTime", "SId SellerSid OrderId CrmId Score Status", ""};
    static final String[] COUPON = {"DisName DisPrice DisImg GetTime ValidTime", "DisId DisClassId DisOrderId CrmId GoodsBillId Status", ""};
    static final String[] ADVERT = {"AdvName AdvImg AdvUrl Content BeLong UpTime", "AId ContentType Type", ""};
    static final String[] ADDRESS = {"AddrId CustId ReceiverName Phone Area Address ZipCode IsDeleted", "", ""};
    static final String[] POINTS = {"OrderId SellerSid BillBonus BillDate Intru ObjNum TimeStamp CustId", "", ""};
    static final String[] BILL = {"GoodsBillId BillId BillStatus CustId GoodsCid GoodsId GoodsName GoodsPic Spec Patterns Bonus"
            + " ObjNum TotalBonus AddTime AddrId CustAddr CustCardNo CustName CustNote CustPhone SellerName SellerNote SellerSid SendTime", "", ""};
    static final String[] MALL = {BILL[0] + " AddrStr", "", ""};
    static final String[] ORDER = {"RecycleBillId BillId CustId CrmId CardNo CustCardNo IsChecked BillStatus ObjName ObjCate ObjNum"
            + " Bonus RealBonus RealNum CheckBonus CheckNum CastTime TimeRange CheckTime UpdateTime CustName CustPhone CustAddr"
            + " CustNote Worker WorkerName WorkerPhone WorkerNote AdminNote MachineCode QrCode Content Violate Img1 Img2 Img3"
            + " AppoImage1 AppoImage2 AppoImage3", "Score1 Score2 Score3 Score4", ""};

    public final List<JsonObject> users, addresses, class1, class2, goods, shops, terminals, serviceMenu, serviceGoods,
            coupons, adverts, reviews, cart, mallOrders, recycleOrders, serviceOrders, points;
    /** The mall category tree (getcategoryforone), three levels. */
    public final JsonArray mallTree;
    public final List<String> communities = new ArrayList<>();
    /** Shop SId → banner image paths (getmerchantadv). */
    public final Map<String, List<String>> merchantAdv = new HashMap<>();
    /** Phone → the last SMS code getmessage issued for it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Path ("/upload/appoint/…") → bytes stored by ScoreSureUpFile. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The server's app version for getversion (an app sending a lower Version is offered it). */
    public String androidVersion, updateLog;
    private int nextId = 60000;

    State(JsonObject seed) {
        users = rows(seed, "users", USER);
        addresses = rows(seed, "addresses", ADDRESS);
        class1 = rows(seed, "class1", CLASS);
        class2 = rows(seed, "class2", CLASS);
        goods = rows(seed, "goods", GOODS);
        for (JsonObject g : goods) {
            if (!g.has("GoodsSpecList")) g.add("GoodsSpecList", new JsonArray());
            for (JsonElement s : g.getAsJsonArray("GoodsSpecList")) fill(s.getAsJsonObject(), SPEC);
        }
        shops = rows(seed, "shops", SHOP);
        terminals = rows(seed, "terminals", TERMINAL);
        serviceMenu = rows(seed, "serviceMenu", MENU);
        serviceGoods = rows(seed, "serviceGoods", SERVICE);
        coupons = rows(seed, "coupons", COUPON);
        adverts = rows(seed, "adverts", ADVERT);
        reviews = rows(seed, "reviews", REVIEW);
        cart = rows(seed, "cart", BILL);
        mallOrders = rows(seed, "mallOrders", MALL);
        recycleOrders = rows(seed, "recycleOrders", ORDER);
        serviceOrders = rows(seed, "serviceOrders", BILL);
        points = rows(seed, "points", POINTS);
        points.sort((a, b) -> Long.compare(num(b, "TimeStamp"), num(a, "TimeStamp")));
        for (JsonObject p : points) if (str(p, "BillDate").isEmpty()) p.addProperty("BillDate", date(num(p, "TimeStamp"), "yyyy-MM-dd HH:mm:ss"));
        mallTree = seed.getAsJsonArray("mallTree");
        for (JsonElement e : seed.getAsJsonArray("communities")) communities.add(e.getAsString());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("merchantAdv").entrySet()) {
            List<String> l = new ArrayList<>();
            for (JsonElement p : e.getValue().getAsJsonArray()) l.add(p.getAsString());
            merchantAdv.put(e.getKey(), l);
        }
        JsonObject v = seed.getAsJsonObject("version");
        androidVersion = v.get("AndroidVersion").getAsString();
        updateLog = v.get("AndroidUpdataLog").getAsString();
    }

    static State load() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            return new State(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---- queries for tests (and the server) ----

    /** The user with this login phone, or null. */
    public synchronized JsonObject user(String phone) { return first(users, "CustPhone", phone); }

    public synchronized JsonObject userById(String custId) { return first(users, "CustId", custId); }

    JsonObject userByCrm(String crmId) { return first(users, "CrmId", crmId); }

    /** The SMS code last issued to this phone by getmessage, or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** A user's point balance (Bonus), or -1 when there is no such user. */
    public synchronized int bonus(String custId) {
        JsonObject u = userById(custId);
        return u == null ? -1 : (int) num(u, "Bonus");
    }

    /** Rows whose string member {@code field} equals {@code value}, e.g. where(cart, "CustId", "10001"). */
    public static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (value != null && value.equals(str(o, field))) out.add(o);
        return out;
    }

    static JsonObject first(List<JsonObject> rows, String field, String value) {
        List<JsonObject> l = where(rows, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * What the app never calls (an operator confirming a recycle order): sets the order done
     * (appointments "5", drop-offs "2"), RealBonus/RealNum/CheckTime, and credits its Bonus to the
     * user with a "+N" points row. Returns false if there is no such open order.
     */
    public synchronized boolean confirmRecycleOrder(String recycleBillId) {
        JsonObject o = first(recycleOrders, "RecycleBillId", recycleBillId);
        if (o == null || "1000".equals(str(o, "BillStatus")) || !str(o, "CheckTime").isEmpty()) return false;
        JsonObject u = userById(str(o, "CustId"));
        if (u == null) return false;
        int b = (int) num(o, "Bonus");
        o.addProperty("BillStatus", "1".equals(str(o, "IsChecked")) ? "5" : "2");
        o.addProperty("RealBonus", String.valueOf(b));
        o.addProperty("RealNum", str(o, "ObjNum"));
        o.addProperty("CheckTime", String.valueOf(now()));
        o.addProperty("UpdateTime", String.valueOf(now()));
        addPoints(u, b, true, ("1".equals(str(o, "IsChecked")) ? "预约回收积分-" : "投递积分-") + str(o, "ObjName"), "0", str(o, "ObjNum"));
        return true;
    }

    // ---- helpers used by the endpoints ----

    int id() { return nextId++; }

    static int now() { return (int) (System.currentTimeMillis() / 1000L); }

    static String date(long unixSeconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(unixSeconds * 1000L));
    }

    /** Changes a user's Bonus by delta (TotalBonus/PeriodBonus too when earned) and writes a points row. */
    String addPoints(JsonObject u, int delta, boolean earned, String intru, String sellerSid, String objNum) {
        u.addProperty("Bonus", String.valueOf(num(u, "Bonus") + delta));
        if (earned) {
            u.addProperty("TotalBonus", String.valueOf(num(u, "TotalBonus") + delta));
            u.addProperty("PeriodBonus", String.valueOf(num(u, "PeriodBonus") + delta));
        }
        String orderId = String.valueOf(id());
        int t = now();
        JsonObject p = new JsonObject();
        p.addProperty("OrderId", orderId);
        p.addProperty("SellerSid", sellerSid);
        p.addProperty("BillBonus", (delta < 0 ? "" : "+") + delta);
        p.addProperty("BillDate", date(t, "yyyy-MM-dd HH:mm:ss"));
        p.addProperty("Intru", intru);
        p.addProperty("ObjNum", objNum);
        p.addProperty("TimeStamp", String.valueOf(t));
        p.addProperty("CustId", str(u, "CustId"));
        points.add(0, p);
        return orderId;
    }

    JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        String t = String.valueOf(now());
        u.addProperty("CustId", String.valueOf(id()));
        u.addProperty("CrmId", String.valueOf(id()));
        u.addProperty("CustName", phone);
        u.addProperty("CustPhone", phone);
        u.addProperty("CustPsd", password);
        u.addProperty("CustType", "0");
        u.addProperty("AddWay", "1");
        u.addProperty("Addr", "---");
        u.addProperty("Bonus", "0");
        u.addProperty("TotalBonus", "0");
        u.addProperty("PeriodBonus", "0");
        u.addProperty("CreateTime", t);
        u.addProperty("UpdateTime", t);
        users.add(fill(u, USER));
        return u;
    }

    /** The user as userlogin answers it: without the server-only members. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("PayPsd");
        c.remove("Deleted");
        c.remove("PushToken");
        return c;
    }

    static List<JsonObject> rows(JsonObject seed, String name, String[] kind) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) l.add(fill(e.getAsJsonObject(), kind));
        return l;
    }

    /** Gives a row every field of its kind with the entity's JSON type ("" / 0 / false when absent). */
    static JsonObject fill(JsonObject o, String[] kind) {
        for (String f : names(kind[0])) {
            JsonElement e = o.get(f);
            if (e == null || e.isJsonNull()) o.addProperty(f, "");
            else if (e.isJsonPrimitive() && !e.getAsJsonPrimitive().isString()) o.addProperty(f, e.getAsString());
        }
        for (String f : names(kind[1])) {
            JsonElement e = o.get(f);
            o.addProperty(f, e == null || e.isJsonNull() ? 0 : (int) toLong(e.getAsString()));
        }
        for (String f : names(kind[2])) {
            JsonElement e = o.get(f);
            o.add(f, new JsonPrimitive(e != null && !e.isJsonNull() && "true".equals(e.getAsString())));
        }
        return o;
    }

    private static String[] names(String s) { return s.isEmpty() ? new String[0] : s.split(" "); }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) { return toLong(str(o, k)); }

    static long toLong(String s) {
        try {
            return Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
