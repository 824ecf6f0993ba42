// Endpoints of the stand-in server (see StubServer) for money and orders: MyAccount (balance,
// ledger, bank cards, withdrawals), Enroll (orders, interview, work card, complaints), CallTransfer
// and Subsidy (countdowns, attendance, claims, complaints, the legacy subsidy).
package ink.woda.laotie.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static ink.woda.laotie.server.StubServer.Call;
import static ink.woda.laotie.server.StubServer.Reply;
import static ink.woda.laotie.server.StubServer.obj;
import static ink.woda.laotie.server.StubServer.pub;
import static ink.woda.laotie.server.Store.now;
import static ink.woda.laotie.server.Store.time;
import static ink.woda.laotie.server.Store.today;

final class MoneyApi {

    static final int DAILY_WITHDRAWALS = 1, SETTLE_SECONDS = 60; // R.string.once_withdraw: once a day

    private final StubServer s;
    private final Store st;

    MoneyApi(StubServer s, Store st) {
        this.s = s;
        this.st = st;
    }

    void routes() {
        s.auth("MyAccount/WD_UACC_GetTotalMoney", c -> obj("Balance", c.me().balance));
        s.auth("MyAccount/WD_UACC_GetAccountList", c -> {
            Store.User u = c.me();
            for (ObjectNode r : u.ledger) // a withdrawal is paid out a minute after it is asked for
                if (r.path("TradeTypeID").asInt() == 19 && r.path("FlowStatus").asInt() == 3 && r.path("_t").asInt() <= now() - SETTLE_SECONDS) r.put("FlowStatus", 1);
            String cursor = c.s("CreateTime");
            int size = Math.max(1, c.i("PageSize"));
            List<ObjectNode> out = new ArrayList<>();
            boolean end = true;
            for (ObjectNode r : u.ledger) {
                int cmp = r.path("CreateTime").asText().compareTo(cursor);
                if (!cursor.isEmpty() && (c.b("IsNew") ? cmp <= 0 : cmp >= 0)) continue;
                if (out.size() == size) {
                    end = false;
                    break;
                }
                out.add(pub(r));
            }
            return obj("Details", out, "IsEnd", end);
        });
        s.auth("MyAccount/WD_UACC_GetWithdrawStatus", c -> {
            Store.User u = c.me();
            boolean bound = false, checking = false; // a card in review can't take money yet
            for (ObjectNode x : u.cards) if (x.has("_review")) checking = true; else bound = true;
            return obj("CanWithDraw", !bound ? (checking ? 5 : 1) : u.balance <= 0 ? 2 : withdrawalsToday(u) >= DAILY_WITHDRAWALS ? 4 : 0);
        });
        s.auth("MyAccount/WD_UACC_Withdraw", c -> {
            Store.User u = c.me();
            ObjectNode card = card(u, c.i("BankAccountID"));
            int amount = c.i("Amount");
            if (u.audit != 1) throw new Reply(1, "请先完成实名认证");
            if (card.has("_review")) throw new Reply(1, "银行卡审核中，暂不能提现");
            if (amount <= 0) throw new Reply(1, "提现金额不正确");
            if (amount > u.balance) throw new Reply(1, "余额不足");
            if (withdrawalsToday(u) >= DAILY_WITHDRAWALS) throw new Reply(1, "今日提现次数已达上限");
            st.credit(u, -amount, 19, 3);
            String no = card.path("AccountNum").asText();
            st.msg(u, "提现申请已提交", "提现" + yuan(amount) + "元至" + card.path("BankName").asText() + "尾号" + no.substring(no.length() - 4) + "，预计1个工作日内到账。");
            c.desc = "提现申请已提交";
            return null;
        });
        s.auth("MyAccount/WD_UACC_BindBankCard", c -> {
            Store.User u = c.me();
            String no = c.s("AccountNum").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Reply(1, "银行卡号不正确");
            if (c.s("BankName").isEmpty()) throw new Reply(1, "请选择开户银行");
            for (ObjectNode x : u.cards) if (no.equals(x.path("AccountNum").asText())) throw new Reply(1, "该银行卡已绑定");
            ObjectNode card = obj("BankAccountID", st.id(), "AccountNum", no, "BankName", c.s("BankName"), "CreateTime", time(now()),
                    "Defaut", false, "ExpireDate", c.s("ExpireDate"), "PicNumPath", c.s("PicNumPath"), "PicPath", c.s("PicPath"), "_review", true);
            u.cards.add(card);
            if (c.b("Default") || defaultCard(u) == null) makeDefault(u, card);
            c.desc = "已提交，银行卡审核中";
            return pub(card);
        });
        s.auth("MyAccount/WD_UACC_GetBankCardList", c -> {
            List<ObjectNode> bound = new ArrayList<>(), checking = new ArrayList<>();
            for (ObjectNode x : c.me().cards) (x.has("_review") ? checking : bound).add(pub(x));
            return obj("BankCards", bound, "BankCardsChecking", checking);
        });
        s.auth("MyAccount/WD_UACC_SetDefaultBankCard", c -> {
            makeDefault(c.me(), card(c.me(), c.i("BankAccountID")));
            return null;
        });
        s.auth("MyAccount/WD_UACC_UnbindBankCard", c -> {
            c.me().cards.remove(card(c.me(), c.i("BankAccountID")));
            c.desc = "解绑成功";
            return null;
        });

        s.auth("Enroll/WD_ENRO_GetEnrollList", c -> {
            Store.User u = c.me();
            List<ObjectNode> out = new ArrayList<>();
            for (Store.Order o : u.orders) if (!o.closed) out.add(orderJson(u, o));
            return obj("EnrollList", out);
        });
        s.auth("Enroll/WD_ENRO_FreeEnroll", c -> {
            Store.User u = c.me();
            ObjectNode r = st.recruits.get(c.i("RecruitID"));
            if (r == null || r.path("Closed").asBoolean()) throw new Reply(1, "该职位已停止招聘");
            if (st.applied(u, c.i("RecruitID"))) throw new Reply(1, "你已报名该职位");
            if (Store.loc(c.n("Longlat")) != null) u.loc = Store.loc(c.n("Longlat"));
            Store.Order o = new Store.Order();
            o.id = st.id();
            o.rid = c.i("RecruitID");
            o.pre = LocalDate.now().plusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
            o.interviewId = st.id();
            o.driver = pick(st.drivers.keySet(), o.id);
            o.labor = pick(st.labors.keySet(), o.id);
            u.orders.add(0, o);
            st.msg(u, "报名成功", "你已报名" + r.path("RecruitName").asText() + "，请于" + time(o.pre) + "到" + r.path("PickupLoc").asText() + "集合。");
            c.desc = "报名成功";
            return null;
        });
        s.auth("Enroll/WD_ENRO_DelEnroll", c -> {
            Store.Order o = order(c.me(), c.i("UserOrderID"));
            if (o.card == 3) throw new Reply(1, "已入职的报名无法删除");
            c.me().orders.remove(o);
            c.desc = "已取消报名";
            return null;
        });
        s.auth("Enroll/WD_ENRO_CloseEnroll", c -> {
            open(order(c.me(), c.i("UserOrderID"))).closed = true;
            c.desc = "报名已结束";
            return null;
        });
        s.auth("Enroll/WD_ENRO_GiveUpEnroll", c -> {
            Store.Order o = open(order(c.me(), c.i("UserOrderID")));
            if (o.ivStatus != 0) throw new Reply(1, "面试结果已提交");
            o.ivStatus = 3;
            o.closed = true;
            c.desc = "已放弃面试";
            return null;
        });
        s.auth("Enroll/WD_ENRO_SetInterviewResult", c -> {
            int result = c.i("InterviewStatus");
            Store.Order o = open(order(c.me(), c.i("UserOrderID")));
            if (result < 1 || result > 3) throw new Reply(1, "面试结果不正确");
            if (o.ivStatus != 0) throw new Reply(1, "面试结果已提交");
            o.ivStatus = result;
            c.desc = result == 1 ? "恭喜通过面试，请上传工牌" : "面试结果已提交";
            return null;
        });
        s.auth("Enroll/WD_ENRO_PutWorkCard", c -> {
            Store.User u = c.me();
            Store.Order o = null;
            for (Store.Order x : u.orders) if (x.id == c.i("UserOrderID")) o = x;
            if (o == null || o.interviewId != c.i("InterviewID")) throw new Reply(13132, "流程单错误");
            if (o.card == 3) throw new Reply(13133, "工牌已审核通过");
            if (o.closed || o.ivStatus != 1) throw new Reply(13131, "当前订单状态不允许上传工牌");
            if (o.uploads >= 3) throw new Reply(13134, "工牌最多上传3次");
            if (!st.uploaded(c.s("CardPicPath"))) throw new Reply(13130, "工牌图片路径错误");
            o.uploads++;
            o.card = 3; // reviewed at once: the photo is there
            st.hired(u, o);
            c.desc = "工牌审核通过";
            return null;
        });
        s.auth("Enroll/WD_ENRO_UserComplain", c -> {
            Store.User u = c.me();
            Store.Order o = order(u, c.i("TargetID"));
            ObjectNode r = st.recruits.get(o.rid);
            complain(u, 2, c.i("ComplainType"), o.id, o.rid, r.path("RecruitName").asText(), "", 0);
            c.desc = "投诉已提交";
            return null;
        });
        s.auth("CallTransfer/WD_CALL_CallTransfer", c -> {
            Store.User u = c.me();
            if (c.l("UserID") != u.id) throw new Reply(1, "用户信息不匹配");
            int d = c.i("DriverID"), l = c.i("LaborID");
            for (Store.Order o : u.orders) {
                if (o.closed) continue;
                if (d != 0 && o.driver == d) return obj("Phone", st.drivers.get(d).path("Mobile").asText());
                if (l != 0 && o.labor == l) return obj("Phone", st.labors.get(l).path("LaborManMobile").asText());
            }
            throw new Reply(1, "未找到可联系的司机或驻厂");
        });

        s.auth("Subsidy/WD_SUBS_GetSubsidyList", c -> {
            List<ObjectNode> out = new ArrayList<>();
            for (Store.Countdown d : c.me().countdowns)
                out.add(obj("UserReceiveableID", d.receivable, "Source", d.source, "Amount", d.amount, "RecruitName", d.recruitName,
                        "PayType", d.payType, "RemindDate", d.remind, "CountdownID", d.id, "CountStatus", status(d), "Whether", d.whether));
            return obj("SubsidyList", out);
        });
        s.auth("Subsidy/WD_SUBS_AddSubsidyReminder", c -> {
            LocalDate entry = Store.parseDate(c.s("EntryDate"));
            if (c.s("Agent").isEmpty() || c.i("Amount") <= 0 || entry == null || c.i("SubsidyDay") < 0) throw new Reply(1, "补贴信息不完整");
            Store.Countdown d = new Store.Countdown();
            d.id = st.id();
            d.source = 2;
            d.amount = c.i("Amount");
            d.recruitName = d.agent = c.s("Agent");
            d.mobile = c.s("Mobile");
            d.entry = entry.toString();
            d.cardPic = c.s("CardPicPath");
            d.remind = entry.plusDays(c.i("SubsidyDay") + 1).toString();
            c.me().countdowns.add(0, d);
            c.desc = "设置成功";
            return null;
        });
        s.auth("Subsidy/WD_SUBS_CancelSubsidy", c -> {
            Store.Countdown d = countdown(c);
            if (d.status == 4) throw new Reply(1, "补贴已领取，无法取消");
            // a platform subsidy already due is still paid: the app receives that amount
            boolean due = d.source == 1 && status(d) == 2;
            if (!due) d.status = 5;
            c.desc = "已取消";
            return obj("Amount", due ? d.amount : 0, "SubsidyStatus", due ? 1 : 0);
        });
        s.auth("Subsidy/WD_SUBS_QuerySubsidyStatus", c -> {
            Store.Countdown d = countdown(c);
            if (d.source == 1 && d.status == 4) return obj("Amount", d.amount, "SubsidyStatus", 2);
            return d.source == 1 && status(d) == 2 ? obj("Amount", d.amount, "SubsidyStatus", 1) : obj("Amount", 0, "SubsidyStatus", 0);
        });
        s.auth("Subsidy/WD_SUBS_SubsidyApply", c -> {
            Store.User u = c.me();
            Store.Countdown d = countdown(c);
            if (d.source != 1) throw new Reply(1, "该补贴由第三方发放");
            if (d.status == 4) throw new Reply(1, "补贴已领取");
            if (status(d) != 2) throw new Reply(1, "补贴暂不可领取");
            st.credit(u, d.amount, 8, 1);
            d.status = 4;
            st.msg(u, "补贴已到账", d.recruitName + "的补贴" + yuan(d.amount) + "元已存入你的账户。");
            c.desc = "领取成功";
            return null;
        });
        s.auth("Subsidy/WD_SUBS_SetSubsidyReceiveInfor", c -> {
            Store.Countdown d = countdown(c);
            if (d.source == 1) throw new Reply(1, "平台补贴请直接领取");
            if (d.status >= 4) throw new Reply(1, "该补贴已结束");
            if (c.i("ActualAmount") < 0) throw new Reply(1, "金额不正确");
            d.actual = c.i("ActualAmount");
            d.status = 4;
            return null;
        });
        s.auth("Subsidy/WD_SUBS_PutCheckinRecord", c -> {
            Store.Countdown d = countdown(c);
            if (d.source != 1 || d.status >= 4) throw new Reply(15124, "流程单错误");
            if (d.approved) throw new Reply(15126, "考勤已审核通过");
            if (d.checkins >= 3) throw new Reply(15125, "考勤最多上传3次");
            if (!st.uploaded(c.s("CheckinPicPath"))) throw new Reply(15123, "考勤图片路径错误");
            d.checkins++;
            d.checkin = time(now());
            d.approved = true; // reviewed at once: the photo is there
            c.desc = "考勤已上传";
            return null;
        });
        s.auth("Subsidy/WD_SUBS_SetSubsidyStatus", c -> {
            Store.Countdown d = countdown(c);
            if (status(d) == 1) throw new Reply(1, "倒计时尚未结束");
            d.whether = true;
            return null;
        });
        s.auth("Subsidy/WD_SUBS_UserComplain", c -> {
            Store.Countdown d = countdown(c, c.i("TargetID"));
            complain(c.me(), 1, c.i("ComplainType"), d.id, d.rid, d.recruitName, d.checkin, d.amount);
            c.desc = "申诉已提交";
            return null;
        });
        s.auth("Subsidy/WD_SUBS_GetUserComplainList", c -> {
            List<ObjectNode> out = new ArrayList<>();
            for (ObjectNode x : c.me().complaints) if (!x.path("_read").asBoolean()) out.add(pub(x));
            return obj("UserComplainList", out);
        });
        s.auth("Subsidy/WD_SUBS_SetUserComplainReadStatus", c -> {
            for (ObjectNode x : c.me().complaints)
                if (x.path("ComplainID").asInt() == c.i("ComplainID")) {
                    x.put("_read", true);
                    return null;
                }
            throw new Reply(1, "申诉不存在");
        });
        s.auth("Subsidy/WD_SUBS_GetOldSubsidy", c -> {
            ObjectNode o = null;
            for (ObjectNode x : st.oldSubsidies)
                if (x.path("Mobile").asText().equals(c.me().phone) && (o == null || o.path("CountStatus").asInt() == 4)) o = x;
            if (o == null) return null;
            ObjectNode p = pub(o);
            p.remove("Mobile");
            return p;
        });
        s.auth("Subsidy/WD_SUBS_OldSubsidyApply", c -> {
            Store.User u = c.me();
            ObjectNode card = card(u, c.i("BankAccountID"));
            for (ObjectNode x : st.oldSubsidies)
                if (x.path("Mobile").asText().equals(u.phone) && x.path("BID").asText().equals(c.s("BID")) && x.path("RID").asText().equals(c.s("RID"))) {
                    if (x.path("CountStatus").asInt() == 4) throw new Reply(1, "补贴已领取");
                    x.put("CountStatus", 4);
                    x.put("_card", card.path("BankAccountID").asInt());
                    String no = card.path("AccountNum").asText();
                    st.msg(u, "补贴已打款", x.path("RecruitName").asText() + "的补贴" + x.path("Amount").asInt() + "元已打款至"
                            + card.path("BankName").asText() + "尾号" + no.substring(no.length() - 4) + "。");
                    c.desc = "申请成功";
                    return null;
                }
            throw new Reply(1, "未找到该补贴");
        });
    }

    // ---- helpers ----

    static String yuan(int fen) { return String.format("%.2f", fen / 100.0); }

    private static int pick(java.util.Set<Integer> ids, int n) {
        List<Integer> l = new ArrayList<>(ids);
        return l.get(n % l.size());
    }

    private static ObjectNode defaultCard(Store.User u) {
        for (ObjectNode x : u.cards) if (x.path("Defaut").asBoolean()) return x;
        return null;
    }

    private static ObjectNode card(Store.User u, int id) throws Reply {
        for (ObjectNode x : u.cards) if (x.path("BankAccountID").asInt() == id) return x;
        throw new Reply(1, "银行卡不存在");
    }

    private static void makeDefault(Store.User u, ObjectNode card) {
        for (ObjectNode x : u.cards) x.put("Defaut", x == card);
    }

    private static int withdrawalsToday(Store.User u) {
        int n = 0;
        for (ObjectNode r : u.ledger) if (r.path("TradeTypeID").asInt() == 19 && r.path("CreateTime").asText().startsWith(today())) n++;
        return n;
    }

    private static Store.Order order(Store.User u, int id) throws Reply {
        for (Store.Order o : u.orders) if (o.id == id) return o;
        throw new Reply(1, "报名信息不存在");
    }

    private static Store.Order open(Store.Order o) throws Reply {
        if (o.closed) throw new Reply(1, "报名已结束");
        return o;
    }

    private Store.Countdown countdown(Call c) throws Reply { return countdown(c, c.i("CountdownID")); }

    private Store.Countdown countdown(Call c, int id) throws Reply {
        for (Store.Countdown d : c.me().countdowns) if (d.id == id) return d;
        throw new Reply(1, "补贴信息不存在");
    }

    /** CountStatus: 1 counting down, 2 ended (claimable / ask the payer), 3 attendance to upload, 4 paid, 5 void. */
    static int status(Store.Countdown d) {
        if (d.status >= 4) return d.status;
        if (LocalDate.now().isBefore(LocalDate.parse(d.remind))) return 1;
        return d.source != 1 || d.approved ? 2 : 3;
    }

    /** ComplainType 1 = subsidy (target a countdown), 2 = interview (target an order); sub is the complaint's own type. */
    private void complain(Store.User u, int type, int sub, int target, int rid, String name, String checkin, int amount) throws Reply {
        for (ObjectNode x : u.complaints)
            if (x.path("ComplainType").asInt() == type && x.path("_target").asInt() == target) throw new Reply(1, "已经提交过了，请耐心等待处理");
        u.complaints.add(0, obj("ComplainID", st.id(), "ComplainType", type, "RecruitID", rid, "RecruitName", name, "CheckinTime", checkin,
                "SubsidyAmount", amount, "InterviewComplain", obj("AuditStatus", 0, "Type", sub), "_target", target, "_read", false));
        st.msg(u, type == 1 ? "补贴申诉已提交" : "投诉已提交", "我们会在3个工作日内处理" + name + "的" + (type == 1 ? "补贴申诉" : "面试投诉") + "。");
    }

    /** EnrollListBean. The order moves on with the clock around its pick-up time, then with the user's reports. */
    private ObjectNode orderJson(Store.User u, Store.Order o) {
        ObjectNode r = st.recruits.get(o.rid);
        JsonNode sub = Store.subsidy(r, u.gender);
        long n = now();
        // steps 1-6 (signed up, car sent, driver assigned, signed in, foreman assigned, interviewed) end
        // 2 h and 1 h before, at, and 1 h and 2 h after the pick-up
        int phase = 0;
        while (phase < 5 && n >= o.pre + (phase - 2) * 3600L) phase++;
        int step = o.ivStatus != 0 || o.card != 0 ? (o.card == 4 ? 8 : 7) : phase + 1;
        int together = 0;
        for (Store.User x : st.users.values())
            for (Store.Order y : x.orders) if (y != o && !y.closed && y.rid == o.rid && y.pre == o.pre) together++;
        ObjectNode d = st.drivers.get(o.driver), l = st.labors.get(o.labor);
        return obj("UserOrderID", o.id, "OrderStep", step,
                "Recruit", obj("RecruitID", o.rid, "RecruitName", r.path("RecruitName").asText(), "PayType", r.path("PayType").asInt(),
                        "SalaryInfo", obj("RecruitSalary", r.path("RecruitSalary").asText(), "SubsidyAmount", sub == null ? 0 : sub.path("SubsidyAmount").asInt())),
                "PreCheckin", obj("PreCheckinTime", time(o.pre), "PreCheckinAddress", r.path("PickupLoc").asText(),
                        "TitleType", Store.date(o.pre).equals(today()) ? 2 : 1),
                "DispatchOrder", obj("DispatchOrderID", o.id, "AAddr", r.path("PickupLoc").asText(), "CarryTime", time(o.pre), "TogetherCount", together),
                "DispatchOrderFlow", obj("PickupMode", 1, "Driver", obj("DriverID", o.driver, "DispatchStatus", new int[]{1, 1, 2, 3, 3, 5}[phase],
                        "Mobile", d.path("Mobile").asText(), "Name", d.path("Name").asText(), "VehicleColor", d.path("VehicleColor").asText(),
                        "VehiclePlate", d.path("VehiclePlate").asText(), "VehicleType", d.path("VehicleType").asText())),
                "DistributeLabor", obj("GatherDepartID", l.path("GatherDepartID").asInt(), "LaborID", o.labor, "DepartTime", time(o.pre + 3600),
                        "LaborMan", l.path("LaborMan").asText(), "LaborManMobile", l.path("LaborManMobile").asText()),
                "Interview", obj("InterviewID", o.interviewId, "UserInterviewStatus", o.ivStatus, "StatusSource", o.ivStatus == 0 ? 0 : 1),
                "WorkCard", obj("AuditStatus", o.card, "WCAuditFailReason", 0));
    }
}
