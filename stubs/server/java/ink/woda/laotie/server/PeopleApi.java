// Endpoints of the stand-in server (see StubServer) for the people around a user: MyBroker (broker,
// praise, changes, help), Career (work history) and Recommend (referrals, the referral fee and the
// referrers' ranking served at RedisHelper/GetRecommendRank).
package ink.woda.laotie.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static ink.woda.laotie.server.StubServer.Call;
import static ink.woda.laotie.server.StubServer.Reply;
import static ink.woda.laotie.server.StubServer.num;
import static ink.woda.laotie.server.StubServer.obj;
import static ink.woda.laotie.server.StubServer.pub;
import static ink.woda.laotie.server.StubServer.str;
import static ink.woda.laotie.server.Store.now;

final class PeopleApi {

    static final int CHANGE_DAYS = 30;

    private final StubServer s;
    private final Store st;

    PeopleApi(StubServer s, Store st) {
        this.s = s;
        this.st = st;
    }

    void routes() {
        s.auth("MyBroker/WD_BROK_GetMyBrokerInfo", c -> {
            Store.User u = c.me();
            ObjectNode b = st.broker(u);
            JsonNode tags = b.get("_tags");
            List<JsonNode> labels = new ArrayList<>();
            for (JsonNode l : st.seed.path("BrokerLabels")) if (tags.path(l.path("TagConfID").asText()).asInt() > 0) labels.add(l);
            labels.sort((x, y) -> tags.path(y.path("TagConfID").asText()).asInt() - tags.path(x.path("TagConfID").asText()).asInt());
            List<ObjectNode> top = new ArrayList<>();
            for (JsonNode l : labels.subList(0, Math.min(labels.size(), c.i("NeedLabelCount") > 0 ? c.i("NeedLabelCount") : 3)))
                top.add(obj("TagConfID", l.path("TagConfID").asText(), "TagName", l.path("TagName").asText()));
            int hour = LocalTime.now().getHour();
            return obj("QQ", b.path("QQ").asText(), "Star", b.path("Star").asText(), "WeChat", b.path("WeChat").asText(),
                    "Mobile", b.path("Mobile").asText(), "ServCount", b.path("ServCount").asInt() + served(b),
                    "Praise", b.get("_praisers").has(String.valueOf(u.id)), "NickName", b.path("NickName").asText(),
                    "AvatarPath", b.path("AvatarPath").asText(), "BrokerLabels", top, "BrokerID", b.path("BrokerID").asInt(),
                    "WorkStatus", hour >= 9 && hour < 18 ? "1" : "2",
                    "ParasNum", String.valueOf(b.path("Praises").asInt() + b.get("_praisers").size()));
        });
        s.open("MyBroker/WD_BROK_GetLabels", c -> obj("BrokerLabels", st.seed.path("BrokerLabels")));
        s.auth("MyBroker/WD_BROK_AddPraise", c -> {
            Store.User u = c.me();
            ObjectNode b = st.broker(u);
            ObjectNode praisers = (ObjectNode) b.get("_praisers"), tags = (ObjectNode) b.get("_tags");
            if (praisers.has(String.valueOf(u.id))) throw new Reply(1, "你已经评价过这位经纪人了");
            praisers.put(String.valueOf(u.id), u.name);
            if (c.n("TagInfo") != null)
                for (JsonNode t : c.n("TagInfo"))
                    for (JsonNode l : st.seed.path("BrokerLabels"))
                        if (l.path("TagConfID").asInt() == t.asInt()) tags.put(t.asText(), tags.path(t.asText()).asInt() + 1);
            c.desc = "感谢你的评价";
            return null;
        });
        s.auth("MyBroker/WD_BROK_GetChangeStatus", c -> {
            Store.User u = c.me();
            st.broker(u);
            return obj("Result", mayChange(u) ? 0 : 1);
        });
        s.auth("MyBroker/WD_BROK_ChangeBroker", c -> {
            Store.User u = c.me();
            st.broker(u);
            if (c.s("ApplyReason").isEmpty()) throw new Reply(1, "请填写更换原因");
            if (!mayChange(u)) throw new Reply(1, "宝宝，还没满30天哦～");
            st.assignBroker(u, u.brokerId);
            u.brokerHistory.get(0).put("ApplyReason", c.s("ApplyReason"));
            st.msg(u, "经纪人已更换", "你的新经纪人是" + st.broker(u).path("NickName").asText() + "，有问题随时联系。");
            c.desc = "更换成功";
            return null;
        });
        s.auth("MyBroker/WD_BROK_GetChangeList", c -> {
            Store.User u = c.me();
            st.broker(u);
            return obj("BrokerChangeList", u.brokerHistory);
        });
        s.auth("MyBroker/WD_BROK_GetHelp", c -> {
            Store.User u = c.me();
            int order = c.i("OrderID");
            if (order != 0 && u.orders.stream().noneMatch(o -> o.id == order)) throw new Reply(1, "报名信息不存在");
            ObjectNode b = st.broker(u);
            u.helps.add(obj("HelpID", st.id(), "SOSType", c.i("SOSType"), "OrderID", order, "Longlat", c.s("Longlat"),
                    "BrokerID", b.path("BrokerID").asInt(), "CreateTime", Store.time(now())));
            st.msg(u, "已通知经纪人", b.path("NickName").asText() + "已收到你的求助，会尽快联系你（" + b.path("Mobile").asText() + "）。");
            c.desc = "已通知经纪人，请保持电话畅通";
            return null;
        });

        s.auth("Career/WD_UCAR_GetCareerList", c -> obj("CareerList", c.me().careers));
        s.auth("Career/WD_UCAR_AddWorkExperience", c -> {
            LocalDate entry = Store.parseDate(c.s("EntryDate"));
            String leave = leave(c, entry);
            if (c.s("CompanyName").isEmpty() || entry == null) throw new Reply(1, "请填写公司名称和入职日期");
            if (c.i("Salary") < 0) throw new Reply(1, "工资不正确");
            c.me().careers.add(0, obj("CareerId", st.id(), "Bdge", c.s("Badge"), "EntryDate", entry.toString(), "LeaveDate", leave, "IsWoda", false,
                    "ThirdpartCareer", obj("Name", c.s("CompanyName"), "Salary", c.i("Salary"), "Agent", c.s("ServiceProvider"))));
            c.desc = "添加成功";
            return null;
        });
        s.auth("Career/WD_UCAR_ModifyLeaveDate", c -> {
            ObjectNode k = career(c);
            k.put("LeaveDate", leave(c, Store.parseDate(k.path("EntryDate").asText())));
            return null;
        });
        s.auth("Career/WD_UCAR_UploadThirdPartyBadge", c -> {
            if (c.s("Badge").isEmpty()) throw new Reply(1, "工牌图片路径为空");
            career(c).put("Bdge", c.s("Badge"));
            return null;
        });

        s.auth("Recommend/WD_UREC_AddRecommendsSync", this::addRecommends);
        s.auth("Recommend/WD_UREC_AddRecommends", this::addRecommends);
        s.auth("Recommend/WD_UREC_GetMyRecommends", c -> referrals(c, x -> true));
        s.auth("Recommend/WD_UREC_SearchRecommends", c -> referrals(c, x -> x.path("Name").asText().contains(c.s("Condition"))
                || x.path("Phone").asText().contains(c.s("Condition"))));
        s.auth("Recommend/WD_UREC_SearchRecommendsByStatus", c -> referrals(c, x -> x.path("RecomStatus").asInt() == c.i("RecomStatus")));
        s.open("Recommend/WD_UREC_GetRecommendFee", c -> obj("RecommendFee", st.seed.path("RecommendFee").asInt()));
        s.open("RedisHelper/GetRecommendRank", c -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u.referrals.isEmpty()) continue;
                int total = 0;
                for (ObjectNode x : u.referrals) if (x.path("RecomStatus").asInt() == 2) total += x.path("RecomMoney").asInt();
                rows.add(obj("AvataPath", u.avatar, "Gender", u.gender, "InviteCount", u.referrals.size(), "NickName", u.name,
                        "RealName", u.idCard == null ? "" : str(u.idCard, "Name"), "TotalAmount", total, "UserID", u.id));
            }
            rows.sort((a, b) -> a.path("TotalAmount").asInt() != b.path("TotalAmount").asInt()
                    ? b.path("TotalAmount").asInt() - a.path("TotalAmount").asInt() : b.path("InviteCount").asInt() - a.path("InviteCount").asInt());
            return obj("RankList", JobApi.range(c, rows));
        });
    }

    private int served(ObjectNode b) {
        int n = 0;
        for (Store.User u : st.users.values()) if (u.brokerId == b.path("BrokerID").asInt()) n++;
        return n;
    }

    /** One change a month: the broker first assigned may be changed at once, a changed-to one after 30 days. */
    private static boolean mayChange(Store.User u) {
        return u.brokerHistory.size() <= 1 || now() - u.brokerSince >= CHANGE_DAYS * 24 * 3600L;
    }

    /** LeaveDate of the request: "" (still there) or a date not before the entry date. */
    private static String leave(Call c, LocalDate entry) throws Reply {
        if (c.s("LeaveDate").isEmpty()) return "";
        LocalDate d = Store.parseDate(c.s("LeaveDate"));
        if (d == null || entry != null && d.isBefore(entry)) throw new Reply(1, "离职日期不正确");
        return d.toString();
    }

    private static ObjectNode career(Call c) throws Reply {
        for (ObjectNode k : c.me().careers) if (k.path("CareerId").asInt() == c.i("CareerId")) return k;
        throw new Reply(1, "工作经历不存在");
    }

    /** ImportRecommendBean: a phone already referred or already registered is counted, not added again. */
    private Object addRecommends(Call c) throws Reply {
        Store.User u = c.me();
        int added = 0, existed = 0;
        String first = "";
        if (c.n("RecommList") != null)
            for (JsonNode x : c.n("RecommList")) {
                String name = str(x, "Name"), phone = str(x, "Phone").replaceAll("[^0-9]", "");
                if (!phone.matches("1\\d{10}") || phone.equals(u.phone)) continue;
                boolean known = st.byPhone.containsKey(phone);
                for (Store.User o : st.users.values())
                    for (ObjectNode r : o.referrals) known |= phone.equals(r.path("Phone").asText());
                if (known) {
                    if (existed++ == 0) first = name;
                    continue;
                }
                u.referrals.add(0, obj("RecommendId", st.id(), "Name", name, "Phone", phone, "RecomStatus", 0,
                        "RecomMoney", st.seed.path("RecommendFee").asInt(), "_t", now()));
                added++;
            }
        c.desc = "成功推荐" + added + "位好友";
        return obj("FirstImportName", first, "ImportedCount", existed, "ImportSuccessCount", added);
    }

    /** RecommendListBean.Data over PageInfo {PageSize, SinceID}: newest first, the ones older than SinceID. */
    private Object referrals(Call c, Predicate<ObjectNode> match) throws Reply {
        JsonNode p = c.n("PageInfo");
        int size = num(p, "PageSize") > 0 ? num(p, "PageSize") : 30, since = num(p, "SinceID");
        List<ObjectNode> out = new ArrayList<>();
        int total = 0;
        boolean end = true;
        for (ObjectNode x : c.me().referrals) {
            if (x.path("RecomStatus").asInt() == 3 || !match.test(x)) continue;
            total++;
            if (since > 0 && x.path("RecommendId").asInt() >= since) continue;
            if (out.size() == size) end = false;
            else out.add(pub(x));
        }
        return obj("IsEnd", end, "RecordCount", total, "MyRecommList", out);
    }
}
