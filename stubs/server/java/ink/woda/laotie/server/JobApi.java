// Endpoints of the stand-in server (see StubServer) for what a job seeker browses: Recruit (jobs,
// follows, contacts), Hub (offline stores by distance), RedisHelper search rankings and UserAsk
// (questions, comments, likes).
package ink.woda.laotie.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static ink.woda.laotie.server.StubServer.Call;
import static ink.woda.laotie.server.StubServer.M;
import static ink.woda.laotie.server.StubServer.Reply;
import static ink.woda.laotie.server.StubServer.num;
import static ink.woda.laotie.server.StubServer.obj;
import static ink.woda.laotie.server.StubServer.pub;
import static ink.woda.laotie.server.StubServer.str;
import static ink.woda.laotie.server.Store.now;
import static ink.woda.laotie.server.Store.time;

final class JobApi {

    private final StubServer s;
    private final Store st;

    JobApi(StubServer s, Store st) {
        this.s = s;
        this.st = st;
    }

    void routes() {
        s.open("Recruit/WD_RCUT_GetRecruitList", c -> obj("RecruitInfos", page(c, recruits(c, ""))));
        s.open("Recruit/WD_RCUT_SearchRecruit", c -> {
            String k = "";
            for (String key : new String[]{"Keyword", "KeyWord", "Content", "Key", "SearchKey", "Condition"}) if (k.isEmpty()) k = c.s(key);
            count(k);
            return obj("RecruitInfos", page(c, recruits(c, k)));
        });
        s.open("Recruit/WD_RCUT_GetRecommendRecruitDetail", c -> {
            List<ObjectNode> all = recruits(c, ""), picked = new ArrayList<>();
            for (ObjectNode r : all) if (r.path("Recommend").asBoolean()) picked.add(r);
            if (picked.isEmpty()) picked = all;
            if (picked.isEmpty()) throw new Reply(1, "暂无推荐职位");
            ObjectNode best = picked.get(0); // sorted nearest first; the highest subsidy wins
            for (ObjectNode r : picked) if (maxSubsidy(r) > maxSubsidy(best)) best = r;
            ObjectNode o = st.recruitJson(best, c.user);
            o.put("AreaCode", best.path("AreaCode").asInt());
            o.put("EnrollFee", best.path("EnrollFee").asInt());
            ((ObjectNode) o.get("SalaryInfo")).put("PayDay", best.path("PayDay").asText());
            for (JsonNode k : st.seed.path("Categories"))
                if (num(k, "RecruitCategoryID") == best.path("RecruitCategoryID").asInt()) o.set("RecruitCategory", k);
            return o;
        });
        s.open("Recruit/WD_RCUT_GetRecruitDetail", c -> st.recruitJson(st.recruit(c.i("RecruitID")), c.user));
        s.auth("Recruit/WD_RCUT_FollowRecruit", c -> {
            Store.User u = c.me();
            ObjectNode r = st.recruits.get(c.i("RecruitID"));
            if (r == null || r.path("Closed").asBoolean()) throw new Reply(1, "该职位已停止招聘");
            if (Store.loc(c.n("Longlat")) != null) u.loc = Store.loc(c.n("Longlat"));
            u.follows.putIfAbsent(c.i("RecruitID"), time(now()));
            c.desc = "关注成功";
            return null;
        });
        s.auth("Recruit/WD_RCUT_UnFollowRecruit", c -> {
            if (c.me().follows.remove(c.i("RecruitID")) == null) throw new Reply(1, "尚未关注该职位");
            c.desc = "已取消关注";
            return null;
        });
        s.auth("Recruit/WD_RCUT_GetFollowedRecruitList", c -> {
            Store.User u = c.me();
            List<ObjectNode> out = new ArrayList<>();
            for (Map.Entry<Integer, String> f : u.follows.entrySet())
                out.add(0, obj("FollowedTime", f.getValue(), "RecruitDetail", st.recruitJson(st.recruits.get(f.getKey()), u)));
            return obj("RecruitInfos", out);
        });
        s.open("Recruit/WD_RCUT_GetRecruitCategorys", c -> obj("RecruitCategorys", st.seed.path("Categories")));
        s.auth("Recruit/WD_RCUT_UploadContactList", c -> {
            Store.User u = c.me();
            int n = 0;
            if (c.n("Contacts") != null)
                for (JsonNode x : c.n("Contacts")) {
                    String phone = str(x, "Phone").replaceAll("[^0-9]", "");
                    if (phone.isEmpty()) continue;
                    u.contacts.put(phone, obj("Name", str(x, "Name"), "Phone", phone));
                    n++;
                }
            c.desc = "已保存" + n + "个联系人";
            return null;
        });

        s.open("Hub/WD_HUB_GetHubList", c -> {
            double[] at = where(c);
            List<ObjectNode> hubs = new ArrayList<>(st.hubs.values());
            if (at != null) hubs.sort(Comparator.comparingDouble(h -> Store.km(at, Store.loc(h.get("Longlat")))));
            Map<String, List<ObjectNode>> areas = new LinkedHashMap<>();
            for (ObjectNode h : hubs) areas.computeIfAbsent(h.path("AreaName").asText(), k -> new ArrayList<>()).add(hubJson(h));
            List<ObjectNode> out = new ArrayList<>();
            for (Map.Entry<String, List<ObjectNode>> a : areas.entrySet()) out.add(obj("AreaName", a.getKey(), "HubList", a.getValue()));
            return obj("HubAreaList", out);
        });
        s.open("Hub/WD_HUB_GetHubDetail", c -> {
            ObjectNode h = st.hubs.get(c.i("HubID"));
            if (h == null) throw new Reply(1, "门店不存在");
            return hubJson(h);
        });

        s.open("RedisHelper/ReportSearchInfo", c -> {
            count(c.s("Content"));
            return null;
        });
        s.open("RedisHelper/GetFamousEntRank", c -> obj("ShortNameList", range(c, ranked(st.famousFirms))));
        s.open("RedisHelper/GetLabelRank", c -> obj("LabelNameList", range(c, ranked(st.hotLabels))));

        s.open("UserAsk/WD_UASK_GetListAll", c -> questions(c, 0));
        s.open("UserAsk/WD_UASK_GetListByEId", c -> questions(c, c.l("EID")));
        s.auth("UserAsk/WD_UASK_ASK", c -> {
            Store.User u = c.me();
            String text = c.s("Ask");
            int rid = c.i("RecruitID");
            if (text.isEmpty()) throw new Reply(1, "问题内容不能为空");
            if (rid != 0 && !st.recruits.containsKey(rid)) throw new Reply(1, "职位不存在");
            for (ObjectNode q : st.questions)
                if (q.path("_uid").asLong() == u.id && text.equals(q.path("Question").asText())) {
                    c.desc = "请勿重复提问";
                    return obj("Abnormal", 1);
                }
            List<String> pics = new ArrayList<>();
            if (c.n("PicPath") != null) for (JsonNode p : c.n("PicPath")) pics.add(p.asText());
            st.questions.add(obj("AskID", st.id(), "RecruitID", rid, "UserName", u.name, "UserID", String.valueOf(u.id), "AvatarPath", u.avatar,
                    "Question", text, "Answer", "", "CreateDate", time(now()), "TalkType", c.i("AskType"), "PicPath", String.join("|", pics),
                    "Comments", M.createArrayNode(), "_uid", u.id, "_likes", M.createObjectNode()));
            c.desc = "提问成功";
            return obj("Abnormal", 0);
        });
        s.auth("UserAsk/WD_UASK_CommentCreate", c -> {
            Store.User u = c.me();
            ObjectNode q = question(c);
            String text = c.s("Content");
            if (text.isEmpty()) throw new Reply(1, "评论内容不能为空");
            for (JsonNode x : q.path("Comments"))
                if (x.path("_uid").asLong() == u.id && text.equals(x.path("Content").asText())) {
                    c.desc = "请勿重复评论";
                    return obj("Abnormal", 1);
                }
            ((ArrayNode) q.get("Comments")).add(obj("User", u.name, "Content", text, "CreateTime", time(now()), "_uid", u.id));
            c.desc = "评论成功";
            return obj("Abnormal", 0);
        });
        s.open("UserAsk/WD_UASK_CommentGetList", c -> {
            List<ObjectNode> all = new ArrayList<>();
            for (JsonNode x : question(c).path("Comments")) all.add(pub(x));
            int size = Math.max(1, c.i("PageSize")), from = (Math.max(1, c.i("PageIndex")) - 1) * size;
            return obj("CommentList", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())),
                    "PageCount", (all.size() + size - 1) / size);
        });
        s.auth("UserAsk/WD_UASK_GiveAskFav", c -> {
            ((ObjectNode) question(c).get("_likes")).put(String.valueOf(c.me().id), c.me().name);
            return obj("Liked", 1);
        });
        s.open("UserAsk/WD_UASK_AskFav", c -> {
            List<String> names = new ArrayList<>();
            question(c).get("_likes").forEach(n -> names.add(n.asText()));
            return obj("Likes", names.size(), "UsersNameList", names);
        });
    }

    /** Open recruits of the asked category (0 = all) matching the keyword, nearest first when a location is known. */
    private List<ObjectNode> recruits(Call c, String keyword) {
        int cat = c.i("RecruitCategoryID");
        double[] at = where(c);
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode r : st.recruits.values()) {
            if (r.path("Closed").asBoolean() || cat != 0 && r.path("RecruitCategoryID").asInt() != cat) continue;
            JsonNode f = st.firms.get(r.path("EntID").asInt());
            String text = r.path("RecruitName").asText() + f.path("EnterpriseName").asText() + f.path("EntShortName").asText()
                    + r.path("Labels") + r.path("RecruitTags") + r.path("Welfare");
            if (keyword.isEmpty() || text.contains(keyword)) out.add(r);
        }
        if (at != null) out.sort(Comparator.comparingDouble(r -> Store.km(at, Store.loc(r.get("Longlat")))));
        return out;
    }

    /** PageInfo {PageSize, SinceId}: the page after the recruit SinceId (0 = the first page). */
    private List<ObjectNode> page(Call c, List<ObjectNode> all) {
        JsonNode p = c.n("PageInfo");
        int size = num(p, "PageSize") > 0 ? num(p, "PageSize") : 30, since = num(p, "SinceId");
        int from = 0;
        for (int i = 0; since != 0 && i < all.size(); i++) if (all.get(i).path("RecruitID").asInt() == since) from = i + 1;
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode r : all.subList(from, Math.min(all.size(), from + size))) out.add(st.recruitJson(r, c.user));
        return out;
    }

    /** The request's Longlat, else the caller's last known location (remembered). */
    private static double[] where(Call c) {
        double[] at = Store.loc(c.n("Longlat"));
        if (at != null && c.user != null) c.user.loc = at;
        return at != null ? at : c.user != null ? c.user.loc : null;
    }

    private static int maxSubsidy(ObjectNode r) {
        int m = 0;
        for (JsonNode x : r.path("RecruitSubsidy")) m = Math.max(m, x.path("SubsidyAmount").asInt());
        return m;
    }

    private static ObjectNode hubJson(ObjectNode h) {
        ObjectNode o = pub(h);
        o.put("WorkTime", h.path("WorkTime").toString());
        return o;
    }

    /** A search counts once for every famous firm and hot label it names. */
    private void count(String text) {
        if (text.length() < 2) return;
        st.famousFirms.replaceAll((k, v) -> text.contains(k) || k.contains(text) ? v + 1 : v);
        st.hotLabels.replaceAll((k, v) -> text.contains(k) || k.contains(text) ? v + 1 : v);
    }

    private static List<String> ranked(Map<String, Integer> scores) {
        List<String> names = new ArrayList<>(scores.keySet());
        names.sort((a, b) -> scores.get(b) - scores.get(a));
        return names;
    }

    /** Ranks Start..Stop, both inclusive; a negative Stop counts from the end. */
    static <T> List<T> range(Call c, List<T> all) {
        int start = Math.max(0, c.i("Start")), stop = c.i("Stop") < 0 ? all.size() + c.i("Stop") : c.i("Stop");
        return start > stop || start >= all.size() ? new ArrayList<>() : all.subList(start, Math.min(stop + 1, all.size()));
    }

    private ObjectNode question(Call c) throws Reply {
        for (ObjectNode q : st.questions) if (q.path("AskID").asLong() == c.l("AskID")) return q;
        throw new Reply(1, "问题不存在");
    }

    /** QaListBean: {RecordList, PageCount}, newest first, of one recruit (eid != 0) and one TalkType (0 = all). */
    private ObjectNode questions(Call c, long eid) {
        List<ObjectNode> all = new ArrayList<>();
        for (ObjectNode q : st.questions)
            if ((eid == 0 || q.path("RecruitID").asLong() == eid) && (c.i("TalkType") == 0 || q.path("TalkType").asInt() == c.i("TalkType"))) all.add(q);
        all.sort((a, b) -> Long.compare(b.path("AskID").asLong(), a.path("AskID").asLong()));
        int size = Math.max(1, c.i("PageSize")), from = (Math.max(1, c.i("PageIndex")) - 1) * size;
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode q : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            ObjectNode r = st.recruits.get(q.path("RecruitID").asInt());
            JsonNode likes = q.get("_likes");
            List<String> names = new ArrayList<>();
            likes.forEach(n -> names.add(n.asText()));
            List<ObjectNode> comments = new ArrayList<>();
            for (JsonNode x : q.path("Comments")) comments.add(pub(x));
            out.add(obj("AskID", q.path("AskID").asText(), "Answer", q.path("Answer").asText(), "CreateDate", q.path("CreateDate").asText(),
                    "EnterpriseName", r == null ? "" : st.firms.get(r.path("EntID").asInt()).path("EnterpriseName").asText(),
                    "PicPath", q.path("PicPath").asText(), "Question", q.path("Question").asText(), "TalkType", q.path("TalkType").asText(),
                    "UserName", q.path("UserName").asText(), "UserID", q.path("UserID").asText(), "ImgType", q.path("PicPath").asText().isEmpty() ? "0" : "1",
                    "AvatarPath", q.path("AvatarPath").asText(), "Favor", obj("Likes", names.size(), "UsersNameList", names),
                    "Comments", comments.subList(Math.max(0, comments.size() - 3), comments.size()),
                    "Liked", c.user != null && likes.has(String.valueOf(c.user.id)) ? 1 : 0,
                    "RecruitID", q.path("RecruitID").asLong(), "TotalComments", comments.size()));
        }
        return obj("RecordList", out, "PageCount", (all.size() + size - 1) / size);
    }
}
