// Endpoints of the stand-in server (see StubServer) for the session and the user: GlobalConfig,
// VCodeManager, UserLogin, Login, TokenCheck, Aliyun, Edition_Update, UserInfo, Certification and
// UMessage.
package ink.woda.laotie.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import static ink.woda.laotie.server.StubServer.Call;
import static ink.woda.laotie.server.StubServer.Reply;
import static ink.woda.laotie.server.StubServer.env;
import static ink.woda.laotie.server.StubServer.num;
import static ink.woda.laotie.server.StubServer.obj;
import static ink.woda.laotie.server.StubServer.pub;

final class UserApi {

    private final StubServer s;
    private final Store st;

    UserApi(StubServer s, Store st) {
        this.s = s;
        this.st = st;
    }

    void routes() {
        s.raw("GlobalConfig/ServTimeStamp", c -> obj("NServTimeStamp", Store.now()));
        s.raw("GlobalConfig/GetGlobalConfig", c -> obj("SBackupURL", s.url(),
                "NChgMainServInterval", st.seed.path("Config").path("NChgMainServInterval").asInt()));
        s.open(StubServer.VCODE, c -> {
            String phone = c.s("SPhone");
            if (!phone.matches("1\\d{10}")) throw new Reply(1, "手机号格式不正确");
            st.sendCode(phone);
            c.whole = env(0, "验证码已发送", null);
            c.whole.remove("Data");
            c.whole.put("CenterCode", String.valueOf(st.id())); // the send's serial number; the code itself goes by "SMS" only
            return null;
        });
        s.open("UserLogin/WD_ULGN_Login", c -> {
            Store.Tok t = login(c);
            return obj("Token", t.token, "UserID", t.uid, "TokenExpireTimeStamp", t.expire, "ServerTimeStamp", Store.now());
        });
        s.open("Login/LoginCall", c -> {
            boolean fresh = !st.byPhone.containsKey(c.s("Mobile"));
            Store.Tok t = login(c);
            return obj("Token", t.token, "Uid", t.uid, "NExpireTimeStamp", t.expire, "NTimeStamp", Store.now(),
                    "BNew", fresh, "BAuth", st.users.get(t.uid).audit == 1);
        });
        s.open("UserLogin/WD_ULGN_TokenCheck", this::tokenCheck);
        s.open("TokenCheck/TokenCheckCall", this::tokenCheck);
        s.auth("UserLogin/WD_ULGN_Logout", c -> {
            c.me();
            st.tokens.remove(c.token);
            c.desc = "已退出登录";
            return null;
        });
        s.open("Aliyun/WD_ALI_GetEndPoint", c -> "127.0.0.1:" + s.port());
        s.open("Aliyun/WD_ALI_GetAliSTS", c -> st.issueSts());
        s.open("Edition_Update/Edition_Update_WD", c -> {
            for (JsonNode v : st.seed.path("Versions")) if (num(v, "PhoneType") == c.i("PhoneType")) return without(v, "PhoneType");
            c.desc = "已是最新版本";
            return null;
        });

        s.auth("UserInfo/WD_UINF_GetUserInfo", c -> {
            Store.User u = c.me();
            return obj("UserId", u.id, "Name", u.name, "Gender", u.gender, "AvataPath", u.avatar, "Mobile", u.phone,
                    "AuthenInfo", obj("AuditStatus", u.audit));
        });
        s.auth("UserInfo/WD_UINF_ModifyName", c -> {
            String name = c.s("Name");
            if (name.isEmpty() || name.length() > 16) throw new Reply(1, "昵称需为1-16个字");
            c.me().name = name;
            return null;
        });
        s.auth("UserInfo/WD_UINF_ModifyGender", c -> {
            int g = c.i("Gender");
            if (g != 1 && g != 2) throw new Reply(1, "性别不正确");
            c.me().gender = g;
            return null;
        });
        s.auth("UserInfo/WD_UINF_ModifyHeadPortrait", c -> {
            if (c.s("HeadPortrait").isEmpty()) throw new Reply(1, "头像路径为空");
            c.me().avatar = c.s("HeadPortrait");
            return null;
        });
        s.auth("UserInfo/WD_UINF_IDCardCheck", c -> {
            checkId(c.me(), c.s("IDCardNum"));
            return null;
        });
        s.auth("UserInfo/WD_UINF_ModifyPhoneNum", c -> {
            Store.User u = c.me();
            checkId(u, c.s("IDCardNum"));
            String phone = c.s("PhoneNum").isEmpty() ? c.s("Mobile") : c.s("PhoneNum");
            if (!phone.matches("1\\d{10}")) throw new Reply(1, "手机号格式不正确");
            st.checkCode(phone, c.s("CertCode"));
            Store.User other = st.byPhone.get(phone);
            if (other != null && other != u) throw new Reply(19003, "该手机号已被其他账号使用");
            st.byPhone.remove(u.phone);
            u.phone = phone;
            st.byPhone.put(phone, u);
            c.desc = "手机号修改成功";
            return null;
        });
        s.auth("Certification/WD_CERT_SubmitIDCard", c -> {
            Store.User u = c.me();
            String number = c.s("Number").toUpperCase();
            if (u.audit == 1) throw new Reply(1, "已完成实名认证，无需重复提交");
            if (u.audit == 3) throw new Reply(1, "实名认证审核中，请耐心等待");
            if (c.s("Name").isEmpty() || !number.matches("\\d{17}[\\dX]|\\d{15}")) throw new Reply(1, "姓名或身份证号不正确");
            if (c.s("FrontPhoto").isEmpty() || c.s("BackPhoto").isEmpty()) throw new Reply(1, "请上传身份证正反面照片");
            for (Store.User x : st.users.values())
                if (x != u && x.idCard != null && number.equals(x.idCard.path("Number").asText())) throw new Reply(1, "该身份证已被其他账号认证");
            u.idCard = ((ObjectNode) c.data).deepCopy();
            u.idCard.put("Number", number);
            u.audit = 3; // in review until the back office passes it (StubServer.review)
            if (u.gender == 0) u.gender = c.i("Gender");
            c.desc = "已提交，等待审核";
            return null;
        });

        s.auth("UMessage/WD_UMSG_GetNewMsgCount", c -> {
            if (c.user == null) return obj("Num", 0, "Whether", 1); // this token was replaced by a login elsewhere
            int n = 0;
            for (ObjectNode m : c.me().msgs) if (!m.path("IsRead").asBoolean()) n++;
            return obj("Num", n, "Whether", 0);
        });
        s.auth("UMessage/WD_UMSG_GetMsgList", c -> {
            JsonNode page = c.n("PageInfo");
            int size = Math.max(1, num(page, "PageSize")), since = num(page, "SinceID");
            List<ObjectNode> out = new ArrayList<>();
            boolean end = true;
            for (ObjectNode m : c.me().msgs) {
                if (since > 0 && m.path("UserMsgID").asInt() >= since) continue;
                if (out.size() == size) {
                    end = false;
                    break;
                }
                out.add(m);
            }
            return obj("MsgList", out, "IsEnd", end);
        });
        s.auth("UMessage/WD_UMSG_SetMsgRead", c -> {
            List<Integer> ids = new ArrayList<>();
            if (c.n("UserMsgIDList") != null) for (JsonNode id : c.n("UserMsgIDList")) ids.add(id.asInt());
            for (ObjectNode m : c.me().msgs) if (ids.contains(m.path("UserMsgID").asInt())) m.put("IsRead", true);
            return null;
        });
    }

    private Store.Tok login(Call c) throws Reply {
        String phone = c.s("Mobile");
        if (!phone.matches("1\\d{10}")) throw new Reply(1, "手机号格式不正确");
        st.checkCode(phone, c.s("CertCode"));
        Store.User u = st.byPhone.get(phone);
        if (u == null) u = st.newUser(phone, c.s("NickName"));
        c.desc = "登录成功";
        return st.issueToken(u);
    }

    private Object tokenCheck(Call c) throws Reply {
        Store.Tok t = st.tokens.get(c.s("Token").isEmpty() ? c.token : c.s("Token"));
        if (t == null || t.superseded || t.expire < Store.now() || t.uid != c.uid) throw new Reply(900001, "宝宝，登录失效了，重新登录一下吧");
        t.expire = Store.now() + Store.TOKEN_TTL;
        return obj("Token", t.token, "ServerTimeStamp", Store.now(), "TokenExpireTimeStamp", t.expire);
    }

    /** The last four characters of the verified ID number (IDCardCheck and ModifyPhoneNum). */
    private static void checkId(Store.User u, String last4) throws Reply {
        if (u.audit != 1 || u.idCard == null) throw new Reply(19002, "非认证用户无法修改手机号");
        String n = u.idCard.path("Number").asText();
        if (last4.length() != 4 || !n.endsWith(last4.toUpperCase())) throw new Reply(19001, "请输入正确身份证后四位");
    }

    private static ObjectNode without(JsonNode o, String key) {
        ObjectNode p = pub(o);
        p.remove(key);
        return p;
    }
}
