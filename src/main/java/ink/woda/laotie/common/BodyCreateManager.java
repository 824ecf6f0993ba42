/*
 * Builds the ReqBody for a request. It reads the server time offset, the token and the uid from
 * preferences, then signs with the MD5 of the app key, adjusted timestamp, payload and app secret,
 * joined in that order.
 */
package ink.woda.laotie.common;

import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.constant.IConstantManager;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.MD5Utils;
import ink.woda.laotie.utils.PreferenceUtils;

public class BodyCreateManager {

    public ReqBody createBody(String requestData, boolean isToken) {
        ReqBody reqBody = new ReqBody();

        // Local Unix time plus the stored offset, for example 1000 + 5 = 1005; this same value is
        // both signed and sent.
        int timeDelta = DateUtils.getUnixStamp() + PreferenceUtils.getInt("TimeStampDelta", 0);
        String token = PreferenceUtils.getString(IConstantManager.AppInfo.TOKEN, "");
        long uid = PreferenceUtils.getLong("Uid", 0L);
        String sData = IConstantManager.AppInfo.mAppkey + timeDelta + requestData + IConstantManager.AppInfo.mAppSecret;

        if (isToken) {
            reqBody.setToken(token);
        }
        // With no stored uid, the token is blanked even when isToken is true.
        if (uid == 0) {
            reqBody.setToken("");
        }

        reqBody.setTimeStamp(timeDelta);
        reqBody.setUid(uid);
        reqBody.setSign(MD5Utils.Md5(sData));
        reqBody.setData(requestData);

        return reqBody;
    }

}
