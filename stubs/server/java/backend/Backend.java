// Stand-in for the app's backend: the in-memory state (loaded from seed.json) and every
// /yxapi/mobile endpoint the app calls. Replies are worked out from the state and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    /** A failed call: becomes an envelope with this error code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded multipart file. */
    record Upload(String filename, String contentType, byte[] bytes) {
    }

    static final int NOT_FOUND = 404;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final long MIN = 60_000L, DAY = 24 * 60 * MIN;

    private final JsonObject st;
    private final long t0 = System.currentTimeMillis();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, String[]> codes = new HashMap<>();   // phone -> {code, expiry}
    private final Map<String, String> lastCodes = new HashMap<>(); // phone -> last issued code
    private final Map<String, long[]> tokens = new HashMap<>();    // jwt -> {user id, expiry}
    private final Map<String, Long> seq = new HashMap<>();          // last id given per list
    final Map<String, Upload> files = new HashMap<>();               // stored uploads by filename

    Backend() {
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            st = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        for (String k : List.of("users", "goods", "customer_orders", "messages", "trades", "deposits"))
            for (JsonObject o : list(k))
                if (o.has("ago")) o.addProperty("time", t0 - o.remove("ago").getAsLong() * MIN);
        for (JsonObject c : list("coupons")) {
            c.addProperty("from", t0 + c.remove("from_days").getAsLong() * DAY);
            c.addProperty("to", t0 + c.remove("to_days").getAsLong() * DAY);
        }
        JsonObject defaults = st.getAsJsonObject("goods_defaults");
        for (JsonObject g : list("goods")) {
            defaults.entrySet().forEach(e -> { if (!g.has(e.getKey())) g.add(e.getKey(), e.getValue().deepCopy()); });
            if (!g.has("mobile")) g.addProperty("mobile", "13900000" + g.get("id").getAsString());
        }
        routes();
    }

    // ---------------------------------------------------------------- dispatch

    /** One API request: merged query/body parameters, lower-case headers and uploaded files. */
    record Call(JsonObject p, Map<String, String> headers, Map<String, Upload> files) {
    }

    private final Map<String, BiFunction<JsonObject, Call, JsonElement>> routes = new HashMap<>();

    private void route(String route, BiFunction<JsonObject, Call, JsonElement> h) {
        routes.put(route, h);
    }

    private void routes() {
        route("POST vcode/sms", (u, c) -> sms(c.p()));
        route("POST customer/login", (u, c) -> login(c.p()));
        route("POST customer/bind/device", (u, c) -> { u.addProperty("device_token", req(c.p(), "device_token")); return new JsonObject(); });
        route("POST customer/info", (u, c) -> info(u, c.p()));
        route("POST v2/upload", (u, c) -> upload(u, c.p(), c.files()));
        route("GET check/version", (u, c) -> version(c.headers().get("k-number")));
        route("GET index/info", (u, c) -> obj("info", st.get("advert")));
        route("GET customer/message/info", (u, c) -> obj("count", new JsonPrimitive(mine("messages", u).filter(m -> i(m, "status") != 1).count())));
        route("GET v1/banner/list", (u, c) -> banners());
        route("GET new/function/bar/list", (u, c) -> obj("data", st.get("function_bar")));
        route("GET new/order/nav/list", (u, c) -> obj("data", st.get("order_nav")));
        route("GET goods/list", (u, c) -> goodsList(u, c.p()));
        route("POST goods/detail", (u, c) -> goodsView(find("goods", req(c.p(), "goods_id"), "订单不存在"), u));
        route("POST customer/goods/buy", (u, c) -> buy(u, c.p()));
        route("POST v3/customer/coupon/list", (u, c) -> couponList(u, c.p()));
        route("GET customer/goods/list", (u, c) -> customerList(u, c.p()));
        route("POST customer/goods/detail", (u, c) -> customerDetail(u, c.p()));
        route("POST customer/goods/cancel", (u, c) -> cancelOrder(u, c.p()));
        route("GET v2/customer/message/list", (u, c) -> messageList(u, c.p()));
        route("POST customer/message/read", (u, c) -> readMessage(u, c.p()));
        route("GET v2/deposit/info", (u, c) -> depositInfo());
        route("POST v2/deposit/add", (u, c) -> depositAdd(u, c.p()));
        route("POST v1/cacnel/account", (u, c) -> cancelAccount(u));
        route("GET customer/invite/list", (u, c) -> inviteList(u, c.p()));
        route("GET customer/trade/list", (u, c) -> page(mine("trades", u).filter(t -> blank(s(c.p(), "type")) || s(t, "type").equals(s(c.p(), "type").trim()))
                .sorted(newest()).map(this::tradeView).collect(Collectors.toList()), c.p(), 20));
        route("GET province/list", (u, c) -> provinces());
        route("GET v2/province/list", (u, c) -> provinces());
        route("GET city/list", (u, c) -> cities(c.p()));
        route("GET v2/city/list", (u, c) -> cities(c.p()));
        route("GET customer/distribute/info", (u, c) -> obj("config", distribute(u)));
        route("POST customer/distribute/update", (u, c) -> distributeStatus(u, c.p()));
        route("POST customer/distribute/save", (u, c) -> distributeSave(u, c.p()));
        route("POST customer/auth/add", (u, c) -> authAdd(u, c.p(), true));
        route("POST v2/customer/auth/add", (u, c) -> authAdd(u, c.p(), false));
    }

    /** Runs one call of path (after /yxapi/mobile/); throws Fail for an error reply. */
    JsonElement call(String method, String path, Call c) {
        String route = method + " " + path;
        BiFunction<JsonObject, Call, JsonElement> h = routes.get(route);
        if (h == null) throw new Fail(NOT_FOUND, "not found: " + route);
        boolean open = route.equals("POST vcode/sms") || route.equals("POST customer/login");
        return h.apply(open ? null : auth(c.headers().get("json-web-token")), c);
    }

    // ---------------------------------------------------------------- login and tokens

    private JsonElement sms(JsonObject p) {
        String phone = req(p, "mobile");
        if (!phone.matches("1\\d{10}")) throw new Fail(1001, "请检查手机号格式是否正确");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(now() + setting("code_minutes") * MIN)});
        lastCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private JsonElement login(JsonObject p) {
        String phone = req(p, "account"), vcode = req(p, "vcode");
        String[] c = codes.get(phone);
        if (c == null || Long.parseLong(c[1]) < now() || !c[0].equals(vcode)) throw new Fail(1001, "验证码未发送或已过期");
        codes.remove(phone);
        JsonObject u = userByPhone(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextId("users"));
            u.addProperty("mobile", phone);
            u.addProperty("status", 1);
            u.addProperty("advanced_kyc_status", 0);
            u.addProperty("invite_code", "YX" + String.format("%04d", u.get("id").getAsLong()));
            u.addProperty("time", now());
            st.getAsJsonArray("users").add(u);
        }
        if (p.has("device_token")) u.addProperty("device_token", s(p, "device_token"));
        long uid = u.get("id").getAsLong();
        // The token has the JWT form and its header names HS256, but the third part is 24 random
        // bytes rather than an HMAC-SHA256 over the first two parts; auth accepts a token only by
        // looking it up in tokens, and never checks a signature or reads the payload.
        byte[] sig = new byte[24];
        rnd.nextBytes(sig);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String jwt = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"uid\":" + uid + ",\"iat\":" + now() / 1000 + "}").getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(sig);
        tokens.put(jwt, new long[]{uid, now() + setting("token_days") * DAY});
        JsonObject d = new JsonObject();
        d.addProperty("result", true);
        d.addProperty("jwt", jwt);
        d.addProperty("user_id", uid);
        d.addProperty("mobile", phone);
        return d;
    }

    private JsonObject auth(String jwt) {
        long[] t = jwt == null ? null : tokens.get(jwt.trim());
        if (t == null) throw new Fail(1002, "token无效");
        if (t[1] < now()) throw new Fail(1005, "token过期,code无效");
        JsonObject u = byId("users", t[0]);
        if (u == null) throw new Fail(1002, "token无效");
        return u;
    }

    private JsonElement cancelAccount(JsonObject u) {
        long uid = u.get("id").getAsLong();
        remove("users", o -> o == u);
        tokens.values().removeIf(t -> t[0] == uid);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- user, upload, verification

    private JsonElement info(JsonObject u, JsonObject p) {
        String id = req(p, "user_id");
        if (!id.equals(u.get("id").getAsString())) throw new Fail(1001, "查询用户信息失败");
        if (i(u, "disabled") == 1) throw new Fail(3004, "用户被禁用");
        return userView(u);
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : List.of("fullname", "avatar", "card_num", "card_photo1", "card_photo2", "card_photo3", "card_photo4",
                "card_photo5", "card_photo6", "card_photo7", "kyc_city", "kyc_organization", "kyc_address", "score_num"))
            v.addProperty(k, k.equals("score_num") ? "0" : "");
        u.entrySet().forEach(e -> v.add(e.getKey(), e.getValue().deepCopy()));
        for (String k : List.of("time", "disabled", "snatch_disabled", "distribute", "invited_by", "device_token")) v.remove(k);
        for (String k : List.of("balance", "recharge_amount", "gift_amount")) v.addProperty(k, money(dec(u.get(k))));
        List<JsonObject> coupons = mine("coupons", u).collect(Collectors.toList());
        List<JsonObject> orders = mine("customer_orders", u).collect(Collectors.toList());
        v.addProperty("coupon_nouse_num", String.valueOf(coupons.stream().filter(c -> couponStatus(c) == 1).count()));
        v.addProperty("coupon_use_num", (int) coupons.stream().filter(c -> couponStatus(c) == 2).count());
        v.addProperty("coupon_expired_num", String.valueOf(coupons.stream().filter(c -> couponStatus(c) == 3).count()));
        v.addProperty("coupon_tatal_num", String.valueOf(coupons.size()));
        v.addProperty("order_num", String.valueOf(orders.size()));
        v.addProperty("order_total_money", money(orders.stream().map(o -> dec(o.get("payment"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
        v.addProperty("card_status", i(u, "advanced_kyc_status"));
        v.addProperty("created_at", iso(u.get("time").getAsLong()));
        return v;
    }

    private JsonElement upload(JsonObject u, JsonObject p, Map<String, Upload> up) {
        Upload f = up.get("file");
        String type = req(p, "type");
        if (f == null) throw new Fail(1003, "缺少访问参数");
        if (!Set.of("1", "2", "3", "4", "5", "7", "8").contains(type)) throw new Fail(1001, "不支持的图片类型");
        if (f.bytes().length == 0) throw new Fail(1001, "文件为空");
        String ext = f.filename() != null && f.filename().lastIndexOf('.') > 0 ? f.filename().substring(f.filename().lastIndexOf('.')).toLowerCase() : ".jpg";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
        String name = "up_" + u.get("id").getAsString() + "_" + type + "_" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + ext;
        files.put(name, f);
        if (type.equals("8")) u.addProperty("avatar", name);
        return obj("filename", new JsonPrimitive(name));
    }

    private JsonElement authAdd(JsonObject u, JsonObject p, boolean needIdPhotos) {
        List<String> need = new ArrayList<>(List.of("fullname", "card_num", "kyc_city", "kyc_organization", "kyc_address"));
        if (needIdPhotos) need.addAll(List.of("card_photo1", "card_photo2", "card_photo3"));
        for (String k : need) req(p, k);
        if (!s(p, "card_num").trim().matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail(1001, "身份证号码格式不正确");
        if (List.of("card_photo4", "card_photo5", "card_photo7").stream().filter(k -> !blank(s(p, k))).count() < 2)
            throw new Fail(1001, "请至少选择两个证明上传");
        if (i(u, "advanced_kyc_status") == 2) throw new Fail(1001, "认证审核中，请勿重复提交");
        for (String k : List.of("fullname", "card_num", "kyc_city", "kyc_organization", "kyc_address", "card_photo1", "card_photo2",
                "card_photo3", "card_photo4", "card_photo5", "card_photo7"))
            if (!blank(s(p, k)) || !k.matches("card_photo[123]")) u.addProperty(k, blank(s(p, k)) ? "" : s(p, k).trim());
        u.addProperty("advanced_kyc_status", 2);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- app shell data

    private JsonElement version(String kNumber) {
        JsonObject v = st.getAsJsonObject("version");
        int have;
        try {
            have = Integer.parseInt(kNumber == null ? "0" : kNumber.trim());
        } catch (NumberFormatException e) {
            have = 0;
        }
        boolean update = i(v, "code") > have;
        JsonObject d = new JsonObject();
        d.addProperty("is_update", update ? 1 : 0);
        d.addProperty("force_update", update && (i(v, "force") == 1 || have < i(v, "min_code")) ? 1 : 0);
        d.addProperty("update_description", s(v, "description"));
        d.addProperty("new_version", s(v, "name"));
        d.addProperty("apk_url", "http://api.sample.example/static/" + s(v, "apk"));
        return d;
    }

    String apkName() {
        return s(st.getAsJsonObject("version"), "apk");
    }

    void publishVersion(int code, String name, boolean force, String description) {
        JsonObject v = st.getAsJsonObject("version");
        v.addProperty("code", code);
        v.addProperty("name", name);
        v.addProperty("force", force ? 1 : 0);
        v.addProperty("description", description);
        v.addProperty("apk", "yxqd_" + name + ".apk");
    }

    /** The pop-up advert of index/info, a banner (type 1 H5 page, 2 in-app link). */
    void publishAdvert(String title, String pic, String linkUrl) {
        st.add("advert", popUp(pic, title, linkUrl));
    }

    /** The home pop-up ad (adinfo of v1/banner/list); a null pic takes it down. */
    void setHomeAd(String pic, String title, String linkUrl) {
        st.add("adinfo", pic == null ? JsonNull.INSTANCE : popUp(pic, title, linkUrl));
    }

    private static JsonObject popUp(String pic, String title, String linkUrl) {
        JsonObject a = new JsonObject();
        a.addProperty("id", 1);
        a.addProperty("pic", pic);
        a.addProperty("title", title);
        a.addProperty("status", 1);
        a.addProperty("type", linkUrl != null && linkUrl.startsWith("http") ? 1 : 2);
        a.addProperty("link_url", linkUrl);
        return a;
    }

    private JsonElement banners() {
        JsonObject d = st.getAsJsonObject("banners").deepCopy();
        for (String k : List.of("list", "customer_list", "recharge_list", "home_list", "welfare_list"))
            if (!d.has(k)) d.add(k, new JsonArray());
        JsonElement ad = st.get("adinfo");
        if (ad != null && !ad.isJsonNull()) d.add("adinfo", ad.deepCopy());
        return d;
    }

    private JsonElement provinces() {
        JsonObject d = new JsonObject();
        JsonArray hot = new JsonArray(), ps = new JsonArray();
        st.getAsJsonArray("hot_city").forEach(c -> hot.add(obj("name", c)));
        for (JsonObject p : list("provinces")) {
            JsonObject v = new JsonObject();
            v.add("province_id", p.get("province_id"));
            v.add("name", p.get("name"));
            ps.add(v);
        }
        d.add("hot_city", hot);
        d.add("provinces", ps);
        return d;
    }

    private JsonElement cities(JsonObject p) {
        String id = req(p, "province_id");
        JsonObject prov = list("provinces").stream().filter(o -> s(o, "province_id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(1001, "获取城市数据失败"));
        JsonArray a = new JsonArray();
        prov.getAsJsonArray("cities").forEach(c -> a.add(obj("name", c)));
        return a;
    }

    // ---------------------------------------------------------------- orders (goods)

    private JsonElement goodsList(JsonObject u, JsonObject p) {
        int rush = pi(p, "rush", 0);
        String city = blank(s(p, "city")) ? null : cityKey(s(p, "city"));
        int goodType = -1;
        if (!blank(s(p, "type"))) {
            JsonObject nav = list("order_nav").stream().filter(n -> s(n, "type").equals(s(p, "type").trim())).findFirst()
                    .orElseThrow(() -> new Fail(1001, "订单类型不存在"));
            goodType = i(nav, "good_type");
        }
        int[] age = range(s(p, "age")), amount = range(s(p, "amount"));
        List<String> res = blank(s(p, "resource")) ? List.of() : List.of(s(p, "resource").split(","));
        final int gt = goodType;
        Predicate<JsonObject> keep = g -> (city == null || cityKey(s(g, "city")).equals(city))
                && (rush != 1 || i(g, "is_rush") == 0) && (gt < 0 || i(g, "good_type") == gt)
                && (age == null || (i(g, "age") >= age[0] && i(g, "age") <= age[1]))
                && (amount == null || (i(g, "amount") >= amount[0] * 10000L && i(g, "amount") <= amount[1] * 10000L))
                && res.stream().allMatch(r -> hasResource(g, r.trim()));
        return page(list("goods").stream().filter(keep).sorted(newest()).map(g -> goodsView(g, u)).collect(Collectors.toList()), p, 10);
    }

    /** Quality filter "1".."9" of the home drawer against the order's fields. */
    private static boolean hasResource(JsonObject g, String r) {
        switch (r) {
            case "1": return Set.of(1, 2, 4).contains(i(g, "credit_situation"));
            case "2": return i(g, "weilidai") >= 2;
            case "3": return i(g, "social_insurance") >= 2;
            case "4": return i(g, "house") >= 2;
            case "5": return i(g, "insurance_information") == 2;
            case "6": return i(g, "housing_fund") >= 2;
            case "7": return i(g, "car") >= 2;
            case "8": return Set.of(3, 4, 6).contains(i(g, "occupation"));
            case "9": return i(g, "zhima") >= 2;
            case "": return true;
            default: throw new Fail(1001, "筛选条件有误");
        }
    }

    private JsonObject goodsView(JsonObject g, JsonObject u) {
        JsonObject v = g.deepCopy();
        v.remove("buyer_id");
        v.remove("time");
        v.addProperty("apply_time", iso(g.get("time").getAsLong()));
        v.addProperty("apply_time_txt", agoText(g.get("time").getAsLong()));
        if (!g.has("buyer_id") || g.get("buyer_id").getAsLong() != u.get("id").getAsLong()) v.addProperty("mobile", mask(s(g, "mobile")));
        return v;
    }

    private JsonElement buy(JsonObject u, JsonObject p) {
        JsonObject g = find("goods", req(p, "goods_id"), "订单不存在");
        if (i(u, "snatch_disabled") == 1 || i(u, "status") == 0) throw new Fail(2000, "账户被禁用，请联系客服");
        if (i(u, "advanced_kyc_status") != 1) throw new Fail(1001, "您未完成信贷经理认证");
        switch (i(g, "is_rush")) {
            case 0: break;
            case 2: throw new Fail(2001, "订单已锁定");
            case 3: throw new Fail(2001, "订单已下架");
            default: throw new Fail(2001, "订单已被抢");
        }
        BigDecimal price = dec(g.get("good_price")), off = BigDecimal.ZERO;
        JsonObject c = null;
        if (!blank(s(p, "coupon_id"))) {
            c = usableCoupon(u, s(p, "coupon_id"), orderCouponType(i(g, "good_type")), price);
            off = dec(c.get("money"));
        }
        BigDecimal pay = price.subtract(off).max(BigDecimal.ZERO), balance = dec(u.get("balance"));
        if (balance.compareTo(pay) < 0) throw new Fail(2002, "余额不足");
        u.addProperty("balance", money(balance.subtract(pay)));
        if (c != null) {
            c.addProperty("status", 2);
            c.addProperty("used_time", now());
        }
        g.addProperty("is_rush", 1);
        g.add("buyer_id", u.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("customer_orders"));
        o.add("goods_id", g.get("id"));
        o.add("user_id", u.get("id"));
        o.addProperty("status", 11);
        o.addProperty("is_lend", 0);
        o.add("payment", plain(pay));
        o.addProperty("coupon_id", c == null ? "" : c.get("id").getAsString());
        o.addProperty("time", now());
        st.getAsJsonArray("customer_orders").add(o);
        trade(u, "0", pay, "抢单-" + s(g, "nickname"));
        JsonObject d = new JsonObject();
        d.add("order_id", o.get("id"));
        d.add("payment", plain(pay));
        d.addProperty("balance", s(u, "balance"));
        return d;
    }

    // ---------------------------------------------------------------- customers (bought orders)

    private JsonElement customerList(JsonObject u, JsonObject p) {
        Set<Integer> want;
        switch (pi(p, "order_status", 1)) {
            case 1: want = Set.of(11, 22); break;
            case 2: want = Set.of(20); break;
            case 3: want = Set.of(21); break;
            default: throw new Fail(1001, "订单状态有误");
        }
        return page(mine("customer_orders", u).filter(o -> want.contains(i(o, "status"))).sorted(newest())
                .map(o -> customerView(o, u)).collect(Collectors.toList()), p, 10);
    }

    private JsonObject customerView(JsonObject o, JsonObject u) {
        JsonObject v = goodsView(byId("goods", o.get("goods_id").getAsLong()), u);
        v.add("goods_id", o.get("goods_id"));
        for (String k : List.of("id", "status", "is_lend", "payment")) v.add(k, o.get(k).deepCopy());
        v.addProperty("payment_time", iso(o.get("time").getAsLong()));
        // whether the order's state takes a return; the app checks lending and the time window itself
        v.addProperty("cancel_flag", String.valueOf(i(o, "status") == 11));
        return v;
    }

    /** Why the order can't be returned now, or null when it can. */
    private String canCancel(JsonObject o) {
        long since = (now() - o.get("time").getAsLong()) / 1000;
        if (i(o, "status") != 11) return "订单不允许退单";
        if (i(o, "is_lend") == 1) return "已放款不能退单";
        if (since < setting("cancel_gt_time")) return "接单后" + setting("cancel_gt_time") / 3600 + "个小时内不能退单";
        if (since > setting("cancel_lt_time")) return "接单超过" + setting("cancel_lt_time") / 3600 + "个小时后不能退单";
        return null;
    }

    private JsonObject customerOrder(JsonObject u, JsonObject p) {
        JsonObject o = find("customer_orders", req(p, "order_id"), "查询客户详情失败");
        if (o.get("user_id").getAsLong() != u.get("id").getAsLong()) throw new Fail(1001, "查询客户详情失败");
        return o;
    }

    private JsonElement customerDetail(JsonObject u, JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("data", customerView(customerOrder(u, p), u));
        for (String k : List.of("cancel_gt_time", "cancel_lt_time", "cancal_coupon_valid_time"))
            d.addProperty(k, String.valueOf(setting(k)));
        return d;
    }

    private JsonElement cancelOrder(JsonObject u, JsonObject p) {
        JsonObject o = customerOrder(u, p);
        String reason = req(p, "reason_id"), why = canCancel(o);
        if (why != null) throw new Fail(1001, why);
        o.addProperty("status", 20);
        o.addProperty("reason_id", reason);
        o.addProperty("cancel_time", now());
        return new JsonObject();
    }

    /** The review of a return request: approved gives 21 and the payment back, rejected gives 22. */
    void reviewReturn(long orderId, boolean approve) {
        JsonObject o = byId("customer_orders", orderId);
        if (o == null || i(o, "status") != 20) throw new IllegalStateException("no return request for order " + orderId);
        JsonObject u = byId("users", o.get("user_id").getAsLong()), g = byId("goods", o.get("goods_id").getAsLong());
        o.addProperty("status", approve ? 21 : 22);
        BigDecimal pay = dec(o.get("payment"));
        if (approve && u != null && pay.signum() > 0) {
            int type = orderCouponType(i(g, "good_type"));
            if (type == 0) {
                u.addProperty("balance", money(dec(u.get("balance")).add(pay)));
                trade(u, "1", pay, "退单返还-" + s(g, "nickname"));
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId("coupons"));
                c.add("user_id", u.get("id"));
                c.addProperty("type", type);
                c.add("money", plain(pay));
                c.addProperty("name", "退单返还券");
                c.addProperty("remarks", "退单审核通过返还");
                c.addProperty("status", 1);
                c.addProperty("from", now());
                c.addProperty("to", now() + setting("cancal_coupon_valid_time") * DAY);
                st.getAsJsonArray("coupons").add(c);
            }
        }
        if (u != null) {
            JsonObject m = new JsonObject();
            m.addProperty("id", nextId("messages"));
            m.add("user_id", u.get("id"));
            m.addProperty("type", 1);
            m.addProperty("title", "退单结果");
            m.addProperty("content", "您的退单申请（" + s(g, "nickname") + "）" + (approve ? "已通过" : "已驳回"));
            m.addProperty("status", 0);
            m.addProperty("time", now());
            st.getAsJsonArray("messages").add(m);
        }
    }

    // ---------------------------------------------------------------- coupons

    private static int orderCouponType(int goodType) {
        return goodType == 0 ? 1 : goodType == 1 ? 2 : 0;
    }

    private static int couponStatus(JsonObject c) {
        if (i(c, "status") == 2) return 2;
        return i(c, "status") == 3 || c.get("to").getAsLong() < now() ? 3 : 1;
    }

    private JsonObject usableCoupon(JsonObject u, String id, int type, BigDecimal value) {
        JsonObject c = find("coupons", id, "优惠券不存在");
        if (c.get("user_id").getAsLong() != u.get("id").getAsLong() || couponStatus(c) != 1) throw new Fail(1001, "优惠券不可用");
        if (type == 0 || i(c, "type") != type || c.get("from").getAsLong() > now()) throw new Fail(1001, "优惠券不适用");
        if (value.compareTo(dec(c.get("min_value"))) < 0) throw new Fail(1001, "未达到优惠券使用条件");
        return c;
    }

    private JsonElement couponList(JsonObject u, JsonObject p) {
        // no type (a 特惠 order's snatch dialog) is no type filter
        int status = reqInt(p, "status"), type = pi(p, "type", 0);
        BigDecimal value = null;
        if (!blank(s(p, "value_id")) && status == 1 && type > 0) {
            value = type == 3 ? dec(find("deposit_prices", s(p, "value_id"), "充值套餐不存在").get("final_amount"))
                    : dec(find("goods", s(p, "value_id"), "订单不存在").get("good_price"));
        }
        final BigDecimal v = value;
        List<JsonObject> l = mine("coupons", u).filter(c -> (type == 0 || i(c, "type") == type) && couponStatus(c) == status)
                .filter(c -> v == null || (v.compareTo(dec(c.get("min_value"))) >= 0 && c.get("from").getAsLong() <= now()))
                .sorted(Comparator.comparingLong(c -> c.get("to").getAsLong())).map(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("coupon_id", c.get("id").getAsString());
                    o.addProperty("coupon_money", money(dec(c.get("money"))));
                    o.addProperty("status", String.valueOf(couponStatus(c)));
                    o.add("type", c.get("type"));
                    o.add("name", c.get("name"));
                    o.add("remarks", c.get("remarks"));
                    o.addProperty("min_value", money(dec(c.get("min_value"))));
                    o.addProperty("create_time", iso(c.get("from").getAsLong()));
                    o.addProperty("end_time", iso(c.get("to").getAsLong()));
                    return o;
                }).collect(Collectors.toList());
        return page(l, p, 10);
    }

    // ---------------------------------------------------------------- messages

    private JsonElement messageList(JsonObject u, JsonObject p) {
        return page(mine("messages", u).filter(m -> blank(s(p, "type")) || s(m, "type").equals(s(p, "type").trim())).sorted(newest())
                .map(m -> {
                    JsonObject v = new JsonObject();
                    for (String k : List.of("id", "type", "title", "content", "status")) v.add(k, m.get(k));
                    v.addProperty("action", m.has("action") ? s(m, "action") : "");
                    v.addProperty("action_data", m.has("action_data") ? m.get("action_data").toString() : "");
                    v.addProperty("created_at", iso(m.get("time").getAsLong()));
                    return v;
                }).collect(Collectors.toList()), p, 15);
    }

    private JsonElement readMessage(JsonObject u, JsonObject p) {
        JsonObject m = find("messages", req(p, "message_id"), "消息不存在");
        if (m.get("user_id").getAsLong() != u.get("id").getAsLong()) throw new Fail(1001, "消息不存在");
        m.addProperty("status", 1);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- recharge

    private JsonElement depositInfo() {
        JsonObject d = new JsonObject();
        d.add("prices", st.get("deposit_prices").deepCopy());
        d.add("pays", st.get("pays").deepCopy());
        d.addProperty("coupon_open", "1");
        return d;
    }

    private JsonElement depositAdd(JsonObject u, JsonObject p) {
        JsonObject price = find("deposit_prices", req(p, "deposit_info_id"), "充值套餐不存在");
        String payId = req(p, "pay_config_id");
        JsonObject pay = find("pays", payId, "支付方式不可用");
        if (i(u, "advanced_kyc_status") != 1) throw new Fail(1001, "认证通过后才能充值");
        BigDecimal amount = dec(price.get("final_amount"));
        JsonObject c = blank(s(p, "coupon_id")) ? null : usableCoupon(u, s(p, "coupon_id"), 3, amount);
        if (c != null) amount = amount.subtract(dec(c.get("money"))).max(new BigDecimal("0.01"));
        JsonObject dep = new JsonObject();
        long id = nextId("deposits");
        String orderNo = String.format("D%010d", id);
        dep.addProperty("id", id);
        dep.addProperty("order_no", orderNo);
        dep.add("user_id", u.get("id"));
        dep.add("price_id", price.get("id"));
        dep.addProperty("pay_config_id", Integer.parseInt(payId));
        dep.add("amount", plain(amount));
        dep.addProperty("coupon_id", c == null ? "" : c.get("id").getAsString());
        dep.addProperty("status", 0);
        dep.addProperty("time", now());
        st.getAsJsonArray("deposits").add(dep);
        String nonce = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE), ts = String.valueOf(now() / 1000);
        if (s(pay, "name").equals("alipay")) {
            String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"云币充值\"}";
            // The query says sign_type=RSA2, which in Alipay's scheme means an SHA256withRSA
            // signature in Base64; the sign appended below is only a plain SHA-256 hex digest of
            // this query string, with no key.
            String q = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + ts + "&version=1.0";
            return obj("payParam", new JsonPrimitive(q + "&sign=" + sha256(q)));
        }
        JsonObject w = new JsonObject();
        w.addProperty("appid", "wx0000000000000000");
        w.addProperty("partnerid", "1900000109");
        w.addProperty("prepayId", "wx" + orderNo);
        w.addProperty("nonceStr", nonce);
        w.addProperty("timeStamp", ts);
        w.addProperty("package", "Sign=WXPay");
        // WeChat Pay's app sign is a keyed digest over appid, noncestr, package, partnerid,
        // prepayid and timestamp; this paySign is an upper-cased SHA-256 of four of those fields,
        // with no merchant key.
        w.addProperty("paySign", sha256("partnerid=1900000109&prepayid=wx" + orderNo + "&noncestr=" + nonce + "&timestamp=" + ts).toUpperCase());
        w.addProperty("order_no", orderNo);
        return w;
    }

    /** Marks the unpaid deposits of a user paid: credits balance and gift, uses the coupon. */
    int confirmDeposits(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) return 0;
        List<JsonObject> open = mine("deposits", u).filter(d -> i(d, "status") == 0).collect(Collectors.toList());
        for (JsonObject d : open) {
            JsonObject price = byId("deposit_prices", d.get("price_id").getAsLong());
            BigDecimal base = dec(price.get("original_amount")), gift = dec(price.get("gift_amount"));
            d.addProperty("status", 1);
            u.addProperty("balance", money(dec(u.get("balance")).add(base).add(gift)));
            u.addProperty("recharge_amount", money(dec(u.get("recharge_amount")).add(base)));
            u.addProperty("gift_amount", money(dec(u.get("gift_amount")).add(gift)));
            if (!blank(s(d, "coupon_id"))) byId("coupons", d.get("coupon_id").getAsLong()).addProperty("status", 2);
            trade(u, "1", base, "充值");
            if (gift.signum() > 0) trade(u, "1", gift, "充值赠送");
        }
        return open.size();
    }

    // ---------------------------------------------------------------- invitations, trades

    private JsonElement inviteList(JsonObject u, JsonObject p) {
        long uid = u.get("id").getAsLong();
        Set<Long> direct = list("users").stream().filter(o -> o.has("invited_by") && o.get("invited_by").getAsLong() == uid)
                .map(o -> o.get("id").getAsLong()).collect(Collectors.toSet());
        boolean second = pi(p, "type", 1) == 2;
        return page(list("users").stream().filter(o -> o.has("invited_by")
                        && (second ? direct.contains(o.get("invited_by").getAsLong()) : o.get("invited_by").getAsLong() == uid))
                .sorted(newest()).map(o -> {
                    JsonObject v = new JsonObject();
                    v.add("id", o.get("id"));
                    v.addProperty("mobile", mask(s(o, "mobile")));
                    v.addProperty("card_status", i(o, "advanced_kyc_status"));
                    v.addProperty("status", dec(o.get("recharge_amount")).signum() > 0 ? "已充值" : "未充值");
                    v.addProperty("created_at", iso(o.get("time").getAsLong()));
                    return v;
                }).collect(Collectors.toList()), p, 15);
    }

    private void trade(JsonObject u, String type, BigDecimal amount, String remark) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId("trades"));
        t.add("user_id", u.get("id"));
        t.addProperty("type", type);
        t.add("amount", plain(amount));
        t.addProperty("remark", remark);
        t.addProperty("time", now());
        st.getAsJsonArray("trades").add(t);
    }

    private JsonObject tradeView(JsonObject t) {
        JsonObject v = new JsonObject();
        v.add("id", t.get("id"));
        v.addProperty("type", s(t, "type"));
        v.addProperty("amount", money(dec(t.get("amount"))));
        v.add("remark", t.get("remark"));
        v.addProperty("created_at", iso(t.get("time").getAsLong()));
        return v;
    }

    // ---------------------------------------------------------------- delivery (派单) settings

    private JsonObject distribute(JsonObject u) {
        if (!u.has("distribute")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 0);
            c.addProperty("status", 0);
            c.addProperty("city", "");
            for (String k : List.of("min_amount", "max_amount", "min_age", "max_age", "options", "increase_price")) c.addProperty(k, 0);
            c.addProperty("options", -1); // never saved: neither 1 (all) nor 0 (any one) chosen yet
            c.addProperty("income_type", "");
            c.addProperty("label", "");
            u.add("distribute", c);
        }
        return u.getAsJsonObject("distribute");
    }

    private JsonElement distributeStatus(JsonObject u, JsonObject p) {
        int status = reqInt(p, "status");
        if (status != 0 && status != 1) throw new Fail(1001, "状态有误");
        distribute(u).addProperty("status", status);
        return new JsonObject();
    }

    private JsonElement distributeSave(JsonObject u, JsonObject p) {
        JsonObject c = distribute(u);
        int status = reqInt(p, "status");
        if (!blank(s(p, "id")) && pi(p, "id", 0) != i(c, "id")) throw new Fail(1001, "派单设置不存在");
        int[] n = new int[6];
        List<String> nk = List.of("min_amount", "max_amount", "min_age", "max_age", "options", "increase_price");
        for (int k = 0; k < 6; k++) n[k] = reqInt(p, nk.get(k));
        String city = req(p, "city"), label = req(p, "label"), income = req(p, "income_type");
        if (n[0] > n[1] || n[0] < 0) throw new Fail(1001, "金额范围有误");
        if (n[2] > n[3] || n[2] < 0) throw new Fail(1001, "年龄范围有误");
        if (n[4] != 0 && n[4] != 1) throw new Fail(1001, "资质选项有误");
        if (n[5] < 0 || n[5] > 10) throw new Fail(1001, "加价范围有误");
        if (!label.matches("\\d+(,\\d+)*") || !income.matches("\\d+(,\\d+)*")) throw new Fail(1001, "条件格式有误");
        if (i(c, "id") == 0) {
            long id = Math.max(seq.getOrDefault("distribute", 0L), list("users").stream().filter(o -> o.has("distribute"))
                    .mapToLong(o -> o.getAsJsonObject("distribute").get("id").getAsLong()).max().orElse(0)) + 1;
            seq.put("distribute", id);
            c.addProperty("id", id);
        }
        c.addProperty("status", status);
        c.addProperty("city", city);
        for (int k = 0; k < 6; k++) c.addProperty(nk.get(k), n[k]);
        c.addProperty("label", label);
        c.addProperty("income_type", income);
        return obj("id", c.get("id"));
    }

    // ---------------------------------------------------------------- Java API helpers

    String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    JsonObject userByPhone(String phone) {
        return list("users").stream().filter(u -> s(u, "mobile").equals(phone)).findFirst().orElse(null);
    }

    void reviewKyc(String phone, boolean pass) {
        JsonObject u = userByPhone(phone);
        if (u == null || i(u, "advanced_kyc_status") != 2) throw new IllegalStateException("no verification under review for " + phone);
        u.addProperty("advanced_kyc_status", pass ? 1 : 3);
    }

    /** A message from the platform to a user (type 0 platform, 1 system), unread; returns its id. */
    long sendMessage(String phone, int type, String title, String content) {
        JsonObject u = userByPhone(phone);
        if (u == null) throw new IllegalStateException("no user " + phone);
        JsonObject m = new JsonObject();
        long id = nextId("messages");
        m.addProperty("id", id);
        m.add("user_id", u.get("id"));
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("status", 0);
        m.addProperty("time", now());
        st.getAsJsonArray("messages").add(m);
        return id;
    }

    /** A platform message that opens a page: action h5_detail with the url as its action data. */
    long sendPage(String phone, String title, String content, String url) {
        long id = sendMessage(phone, 0, title, content);
        JsonObject m = byId("messages", id);
        m.addProperty("action", "h5_detail");
        m.add("action_data", obj("url", new JsonPrimitive(url)));
        return id;
    }

    /** The platform stops offering a payment channel ("alipay", "wxpay") for recharge. */
    void withdrawPay(String name) {
        list("pays").stream().filter(p -> s(p, "name").equals(name)).findFirst().ifPresent(st.getAsJsonArray("pays")::remove);
    }

    /** A new agent registers with the invite code of an existing user. */
    void signUp(String phone, String inviterPhone) {
        JsonObject inviter = userByPhone(inviterPhone);
        if (inviter == null || userByPhone(phone) != null) throw new IllegalStateException("cannot sign up " + phone);
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users"));
        u.addProperty("mobile", phone);
        u.addProperty("status", 1);
        u.addProperty("advanced_kyc_status", 0);
        u.addProperty("invite_code", "YX" + String.format("%04d", u.get("id").getAsLong()));
        u.add("invited_by", inviter.get("id"));
        u.addProperty("time", now());
        st.getAsJsonArray("users").add(u);
    }

    // ---------------------------------------------------------------- small helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        st.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private java.util.stream.Stream<JsonObject> mine(String key, JsonObject u) {
        long uid = u.get("id").getAsLong();
        return list(key).stream().filter(o -> o.get("user_id").getAsLong() == uid);
    }

    private JsonObject byId(String key, long id) {
        return list(key).stream().filter(o -> o.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    private JsonObject find(String key, String id, String missing) {
        long n;
        try {
            n = new BigDecimal(id.trim()).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(1001, missing);
        }
        JsonObject o = byId(key, n);
        if (o == null) throw new Fail(1001, missing);
        return o;
    }

    private void remove(String key, Predicate<JsonObject> which) {
        JsonArray a = st.getAsJsonArray(key);
        for (int k = a.size() - 1; k >= 0; k--) if (which.test(a.get(k).getAsJsonObject())) a.remove(k);
    }

    /** Ids are never reused, also after a removal. */
    private long nextId(String key) {
        long n = Math.max(seq.getOrDefault(key, 0L), list(key).stream().mapToLong(o -> o.get("id").getAsLong()).max().orElse(0)) + 1;
        seq.put(key, n);
        return n;
    }

    private JsonElement page(List<JsonObject> all, JsonObject p, int defSize) {
        int page = Math.max(1, pi(p, "page", 1)), size = Math.min(1000, Math.max(1, pi(p, "size", defSize)));
        JsonArray a = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(a::add);
        JsonObject d = new JsonObject();
        d.add("list", a);
        d.addProperty("total", all.size());
        d.addProperty("page", page);
        d.addProperty("size", size);
        return d;
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
    }

    private long setting(String k) {
        return st.getAsJsonObject("settings").get(k).getAsLong();
    }

    private static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        if (v != null && !v.isJsonNull()) o.add(k, v.deepCopy());
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String k) {
        String v = s(o, k);
        return blank(v) ? 0 : new BigDecimal(v.trim()).intValue();
    }

    private static String req(JsonObject p, String k) {
        String v = s(p, k);
        if (blank(v)) throw new Fail(1003, "缺少访问参数");
        return v.trim();
    }

    private static int reqInt(JsonObject p, String k) {
        req(p, k);
        return pi(p, k, 0);
    }

    private static int pi(JsonObject p, String k, int def) {
        String v = s(p, k);
        if (blank(v)) return def;
        try {
            return new BigDecimal(v.trim()).intValue();
        } catch (NumberFormatException e) {
            throw new Fail(1001, "参数格式有误: " + k);
        }
    }

    /** "lo_hi" (either side may be empty) or null when absent. */
    private static int[] range(String v) {
        if (blank(v)) return null;
        String[] a = v.trim().split("_", -1);
        try {
            int lo = blank(a[0]) ? 0 : Integer.parseInt(a[0].trim());
            int hi = a.length < 2 || blank(a[1]) ? Integer.MAX_VALUE / 10000 : Integer.parseInt(a[1].trim());
            if (a.length > 2 || lo > hi) throw new NumberFormatException();
            return new int[]{lo, hi};
        } catch (NumberFormatException e) {
            throw new Fail(1001, "范围有误: " + v);
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static BigDecimal dec(JsonElement e) {
        return e == null || e.isJsonNull() || blank(e.getAsString()) ? BigDecimal.ZERO : new BigDecimal(e.getAsString().trim());
    }

    static String money(BigDecimal b) {
        return b.stripTrailingZeros().toPlainString();
    }

    private static JsonPrimitive plain(BigDecimal b) {
        return new JsonPrimitive(new BigDecimal(money(b)));
    }

    private static String cityKey(String c) {
        String t = c.trim();
        return t.endsWith("市") ? t.substring(0, t.length() - 1) : t;
    }

    private static String mask(String m) {
        return m == null || m.length() < 7 ? m : m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** The app's own date format: local time written with a literal Z. */
    private static String iso(long ms) {
        return ISO.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    private static String agoText(long ms) {
        long m = Math.max(0, now() - ms) / MIN;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
