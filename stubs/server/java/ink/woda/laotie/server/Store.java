// In-memory state of the stand-in backend/OSS server (see StubServer): accounts, tokens, SMS codes,
// OSS objects and STS credentials, the seeded jobs/firms/brokers/stores, and the operations that
// several endpoint groups share (ledger, messages, recruit JSON, hiring).
package ink.woda.laotie.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static ink.woda.laotie.server.StubServer.M;
import static ink.woda.laotie.server.StubServer.Reply;
import static ink.woda.laotie.server.StubServer.obj;

final class Store {

    static final int TOKEN_TTL = 7 * 24 * 3600, CODE_TTL = 300, STS_TTL = 3600;
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        long id;
        String phone, name, avatar = "";
        int gender, audit, balance, brokerId;
        ObjectNode idCard;
        long brokerSince;
        double[] loc;
        final List<ObjectNode> ledger = new ArrayList<>(), cards = new ArrayList<>(), complaints = new ArrayList<>(),
                careers = new ArrayList<>(), brokerHistory = new ArrayList<>(), referrals = new ArrayList<>(),
                msgs = new ArrayList<>(), helps = new ArrayList<>();
        final Map<String, ObjectNode> contacts = new LinkedHashMap<>();
        final Map<Integer, String> follows = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Countdown> countdowns = new ArrayList<>();
    }

    /** An enrolment (UserOrderID) with its dispatch, interview and work-card state. */
    static final class Order {
        int id, rid, interviewId, driver, labor, ivStatus, card, uploads;
        long pre;
        boolean closed;
    }

    /** A subsidy countdown: Source 1 is paid by the platform, others are reminders of a third party's payment. */
    static final class Countdown {
        int id, receivable, source, amount, payType, status = 1, checkins, actual, rid;
        String recruitName, remind, agent = "", mobile = "", entry = "", cardPic = "", checkin = "";
        boolean approved, whether;
    }

    static final class Tok {
        final String token;
        final long uid;
        int expire;
        boolean superseded;

        Tok(String token, long uid) { this.token = token; this.uid = uid; }
    }

    static final class Sms {
        String code;
        int expire, tries;
    }

    static final class Obj {
        final byte[] data;
        final String type, etag;

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type;
            etag = StubServer.md5(data).toUpperCase();
        }
    }

    final JsonNode seed;
    int seq = 1000;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, Tok> tokens = new HashMap<>();
    final Map<String, Sms> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, String[]> sts = new HashMap<>();
    final Map<String, Obj> objects = new HashMap<>();
    final Map<Integer, ObjectNode> recruits = new LinkedHashMap<>(), firms = new HashMap<>(), brokers = new LinkedHashMap<>(),
            drivers = new LinkedHashMap<>(), labors = new LinkedHashMap<>(), hubs = new LinkedHashMap<>();
    final List<ObjectNode> questions = new ArrayList<>(), oldSubsidies = new ArrayList<>();
    final Map<String, Integer> hotLabels = new LinkedHashMap<>(), famousFirms = new LinkedHashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stub-server-seed.json")) {
            if (in == null) throw new IllegalStateException("stub-server-seed.json is not on the classpath");
            seed = M.readTree(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        index("Recruits", "RecruitID", recruits);
        index("Firms", "EntID", firms);
        index("Brokers", "BrokerID", brokers);
        index("Drivers", "DriverID", drivers);
        index("Labors", "LaborID", labors);
        index("Hubs", "HubID", hubs);
        for (JsonNode q : seed.path("Questions")) {
            ObjectNode o = ((ObjectNode) q).deepCopy();
            o.set("_likes", M.createObjectNode());
            questions.add(o);
        }
        for (JsonNode o : seed.path("OldSubsidies")) oldSubsidies.add(((ObjectNode) o).deepCopy());
        for (JsonNode h : seed.path("HotLabels")) hotLabels.put(h.path("Name").asText(), h.path("Score").asInt());
        for (JsonNode f : seed.path("FamousFirms")) famousFirms.put(f.path("Name").asText(), f.path("Score").asInt());
        for (ObjectNode b : brokers.values()) {
            b.set("_tags", M.createObjectNode());
            b.set("_praisers", M.createObjectNode());
        }
    }

    private void index(String list, String key, Map<Integer, ObjectNode> into) {
        for (JsonNode n : seed.path(list)) into.put(n.path(key).asInt(), ((ObjectNode) n).deepCopy());
    }

    int id() { return ++seq; }

    // ---- time ----

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    static String date(long sec) { return LocalDate.from(Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault())).toString(); }

    static String time(long sec) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() { return date(now()); }

    /** A yyyy-MM-dd date (a "2018-3-1" style one too), or null. */
    static LocalDate parseDate(String s) {
        String[] p = s.trim().split("[-/.]");
        try {
            return p.length >= 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].substring(0, Math.min(2, p[2].length())).trim())) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- accounts, codes, tokens, STS ----

    String sendCode(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", RND.nextInt(1000000));
        s.expire = now() + CODE_TTL;
        codes.put(phone, s);
        lastCode.put(phone, s.code);
        System.out.println("[stub-server] SMS to " + phone + ": 您的验证码是" + s.code + "，" + CODE_TTL / 60 + "分钟内有效。");
        return s.code;
    }

    void checkCode(String phone, String code) throws Reply {
        Sms s = codes.get(phone);
        if (s == null) throw new Reply(400, "请先获取验证码");
        if (s.expire < now()) {
            codes.remove(phone);
            throw new Reply(400, "验证码已过期，请重新获取");
        }
        if (!s.code.equals(code)) {
            if (++s.tries >= 5) codes.remove(phone);
            throw new Reply(400, "验证码错误");
        }
        codes.remove(phone);
    }

    User newUser(String phone, String nick) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.name = nick.isEmpty() ? "老铁" + phone.substring(Math.max(0, phone.length() - 4)) : nick;
        users.put(u.id, u);
        byPhone.put(phone, u);
        for (JsonNode m : seed.path("Messages")) msg(u, m.path("Title").asText(), m.path("Content").asText());
        for (User r : users.values())
            for (ObjectNode ref : r.referrals)
                if (phone.equals(ref.path("Phone").asText()) && ref.path("RecomStatus").asInt() == 0) {
                    ref.put("RecomStatus", 1);
                    msg(r, "好友已注册", "你推荐的" + ref.path("Name").asText() + "已注册，入职后即可领取推荐费。");
                }
        return u;
    }

    Tok issueToken(User u) {
        for (Tok t : tokens.values()) if (t.uid == u.id) t.superseded = true;
        Tok t = new Tok(randomHex(), u.id);
        t.expire = now() + TOKEN_TTL;
        tokens.put(t.token, t);
        return t;
    }

    static String randomHex() { return java.util.UUID.randomUUID().toString().replace("-", ""); }

    ObjectNode issueSts() {
        String id = "STS." + randomHex().substring(0, 20), secret = randomHex(), token = randomHex() + randomHex();
        int exp = now() + STS_TTL;
        sts.put(id, new String[]{secret, token, String.valueOf(exp)});
        return obj("AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", token,
                "Expiration", Instant.ofEpochSecond(exp).toString());
    }

    /** "OSS <AccessKeyId>:<signature>" from credentials this server issued, with their token, unexpired. */
    boolean stsValid(String auth, String token) {
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) return false;
        String[] c = sts.get(auth.substring(4, auth.indexOf(':')).trim());
        return c != null && c[1].equals(token) && Integer.parseInt(c[2]) > now();
    }

    boolean uploaded(String key) {
        if (key.isEmpty()) return false;
        for (String k : objects.keySet()) if (k.endsWith("/" + key)) return true;
        return false;
    }

    // ---- ledger and messages ----

    /** Moves money: TradeTypeID 7 推荐费, 8 补贴, 19 提现 (negative), ...; FlowStatus 1 done, 3 processing. */
    void credit(User u, int amount, int tradeType, int flow) {
        u.balance += amount;
        u.ledger.add(0, obj("TradeTypeID", tradeType, "CreateTime", time(now()), "Amount", amount, "Balance", u.balance,
                "FlowStatus", flow, "_t", now(), "_id", id()));
    }

    void msg(User u, String title, String content) {
        u.msgs.add(0, obj("UserMsgID", id(), "Title", title, "Content", content, "CreateTime", time(now()), "IsRead", false));
    }

    // ---- recruits ----

    ObjectNode recruit(int id) throws Reply {
        ObjectNode r = recruits.get(id);
        if (r == null || r.path("Closed").asBoolean()) throw new Reply(22000, "数据获取错误,请刷新后重试");
        return r;
    }

    boolean applied(User u, int rid) {
        if (u != null) for (Order o : u.orders) if (o.rid == rid && !o.closed) return true;
        return false;
    }

    /** The recruit object as RecruitListResBean/RecruitResBean/FollowedRecruit/RecommendRecBean carry it. */
    ObjectNode recruitJson(ObjectNode r, User u) {
        ObjectNode o = M.createObjectNode();
        for (String k : new String[]{"RecruitID", "RecruitName", "RecruitOldID", "PayType", "UnitPay", "RecruitRequirement",
                "GatherTime", "PickupLoc", "RecruitTags"}) o.set(k, r.get(k));
        for (String k : new String[]{"Labels", "Welfare", "JobRequire"}) o.put(k, text(r.path(k)));
        o.set("SalaryInfo", obj("RecruitSalary", r.path("RecruitSalary").asText(), "RecruitSubsidy", r.get("RecruitSubsidy")));
        int id = r.path("RecruitID").asInt();
        o.set("UserRelated", obj("IsApply", applied(u, id), "FollowStatus", u != null && u.follows.containsKey(id)));
        o.set("EnterpriseInfo", firms.get(r.path("EntID").asInt()));
        return o;
    }

    /** A {key, value} list as the app parses it: JSON text, a list value being JSON text too. */
    static String text(JsonNode list) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode x : list) out.add(obj("key", x.path("key").asText(), "value", x.path("value").isArray() ? text(x.path("value")) : x.path("value").asText()));
        return out.toString();
    }

    /** The subsidy row of the recruit that applies to this gender (Gender 0 = any): {Gender, SubsidyDay, SubsidyAmount}. */
    static JsonNode subsidy(ObjectNode r, int gender) {
        JsonNode best = null;
        for (JsonNode s : r.path("RecruitSubsidy"))
            if ((s.path("Gender").asInt() == 0 || s.path("Gender").asInt() == gender || gender == 0)
                    && (best == null || s.path("SubsidyAmount").asInt() > best.path("SubsidyAmount").asInt())) best = s;
        return best;
    }

    /** "lng,lat" or {Longitude, Latitude}; null when absent or 0,0. */
    static double[] loc(JsonNode n) {
        if (n == null || n.isNull()) return null;
        double lng, lat;
        if (n.isObject()) {
            lng = n.path("Longitude").asDouble();
            lat = n.path("Latitude").asDouble();
        } else {
            String[] p = n.asText().split(",");
            if (p.length != 2) return null;
            try {
                lng = Double.parseDouble(p[0].trim());
                lat = Double.parseDouble(p[1].trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    // ---- hiring: an approved work card starts the platform subsidy, the career entry and the referral fee ----

    void hired(User u, Order o) {
        ObjectNode r = recruits.get(o.rid);
        JsonNode s = subsidy(r, u.gender);
        if (s != null && s.path("SubsidyAmount").asInt() > 0) {
            Countdown d = new Countdown();
            d.id = id();
            d.receivable = o.id;
            d.source = 1;
            d.rid = o.rid;
            d.amount = s.path("SubsidyAmount").asInt();
            d.payType = r.path("PayType").asInt();
            d.recruitName = r.path("RecruitName").asText();
            d.remind = LocalDate.now().plusDays(s.path("SubsidyDay").asInt()).toString();
            u.countdowns.add(0, d);
            msg(u, "补贴倒计时开始", d.recruitName + "的补贴" + d.amount / 100 + "元将于" + d.remind + "后可领取。");
        }
        u.careers.add(0, obj("CareerId", id(), "Bdge", "", "EntryDate", today(), "LeaveDate", "", "IsWoda", true,
                "RecruitInfo", obj("RecruitID", o.rid, "RecruitName", r.path("RecruitName").asText(), "RecruitSalary",
                        r.path("RecruitSalary").asText(), "Subsidy", s == null ? 0 : s.path("SubsidyAmount").asInt())));
        int fee = seed.path("RecommendFee").asInt();
        for (User ref : users.values())
            for (ObjectNode x : ref.referrals)
                if (u.phone.equals(x.path("Phone").asText()) && x.path("RecomStatus").asInt() < 2) {
                    x.put("RecomStatus", 2);
                    x.put("RecomMoney", fee);
                    credit(ref, fee, 7, 1);
                    msg(ref, "推荐费已发放", "你推荐的" + x.path("Name").asText() + "已入职，推荐费" + fee / 100 + "元已到账。");
                }
    }

    // ---- brokers ----

    /** The user's broker; the least-loaded one is assigned on first use. */
    ObjectNode broker(User u) {
        if (u.brokerId == 0) assignBroker(u, 0);
        return brokers.get(u.brokerId);
    }

    void assignBroker(User u, int except) {
        int best = 0;
        long bestLoad = Long.MAX_VALUE;
        for (int id : brokers.keySet()) {
            if (id == except) continue;
            long load = users.values().stream().filter(x -> x.brokerId == id).count();
            if (load < bestLoad) {
                best = id;
                bestLoad = load;
            }
        }
        if (!u.brokerHistory.isEmpty()) u.brokerHistory.get(0).put("ModifyTime", today());
        u.brokerId = best;
        u.brokerSince = now();
        u.brokerHistory.add(0, obj("BrokerInfo", obj("NickName", brokers.get(best).path("NickName").asText()),
                "CreateTime", today(), "ModifyTime", ""));
    }
}
