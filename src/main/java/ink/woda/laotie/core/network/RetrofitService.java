/*
 * Declares the server endpoints the client calls as a Retrofit interface. Retrofit generates the
 * implementation, resolves each relative path against its base URL, and serializes the ReqBody
 * argument with the converter it was built with. Every method returns an unexecuted Call, so
 * nothing is sent until the caller runs execute() or enqueue(), and a Call runs only once (clone
 * it to retry). Replies bind to a specific bean or to a PostResponseBean/GetResponseBean wrapper
 * whose type argument names the payload. Some endpoints share one path but bind different result
 * types.
 */
package ink.woda.laotie.core.network;

import ink.woda.laotie.adapter.UserComplainListResBean;
import ink.woda.laotie.bean.AccountListBean;
import ink.woda.laotie.bean.AddCommentResponseBean;
import ink.woda.laotie.bean.AskResponseBean;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.bean.BrokerChangeList;
import ink.woda.laotie.bean.BrokerChangeStatusInfo;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.BrokerLabelsResBean;
import ink.woda.laotie.bean.CallTransferResBean;
import ink.woda.laotie.bean.CareerInfoListResBean;
import ink.woda.laotie.bean.CertResBean;
import ink.woda.laotie.bean.CheckTokenResBean;
import ink.woda.laotie.bean.ConfigDataResBean;
import ink.woda.laotie.bean.CredentialResBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.FollowedRecruitListResBean;
import ink.woda.laotie.bean.GetCommentResBean;
import ink.woda.laotie.bean.GetFamousEntRankResBean;
import ink.woda.laotie.bean.GetLabelRankResBean;
import ink.woda.laotie.bean.GetQuestionResBean;
import ink.woda.laotie.bean.GetResponseBean;
import ink.woda.laotie.bean.GetWithdrawStatusBean;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.HubResBean;
import ink.woda.laotie.bean.ImportRecommendBean;
import ink.woda.laotie.bean.LoginResBean;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.bean.MsgListBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.QPraiseResponseBean;
import ink.woda.laotie.bean.QaListBean;
import ink.woda.laotie.bean.RankListResBean;
import ink.woda.laotie.bean.RankingListBean;
import ink.woda.laotie.bean.ReceiveAmountBean;
import ink.woda.laotie.bean.RecommendFeeBean;
import ink.woda.laotie.bean.RecommendListBean;
import ink.woda.laotie.bean.RecommendRecBean;
import ink.woda.laotie.bean.RecruitCategorysResBean;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.bean.RecruitResBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.SerTimStampResBean;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UpdateResBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.bean.UserLogin;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Adding an endpoint only needs a new annotated method here. Keep paths relative with no leading
 * slash, because a leading slash makes Retrofit drop any path segments of the base URL.
 */
public interface RetrofitService {


    /**
     * The reply binds straight to UserLogin rather than to a wrapper, unlike the form-encoded
     * regLogin further down, which returns PostResponseBean<LoginResBean> from a different path.
     */
    @POST("UserLogin/WD_ULGN_Login")
    Call<UserLogin> login(@Body ReqBody bodydata);

    /**
     * A parameterless GET whose reply is wrapped in GetResponseBean instead of PostResponseBean,
     * so callers unpack the timestamp through that wrapper's accessors.
     */
    @GET("GlobalConfig/ServTimeStamp")
    Call<GetResponseBean<SerTimStampResBean>> getServTimeStamp();

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 获取全局配置信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GlobalConfig/GetGlobalConfig")
    Call<PostResponseBean<ConfigDataResBean>> getServerConfig();

    /**
     * 获取各招募分类
     */
    @POST("Recruit/WD_RCUT_GetRecruitCategorys")
    Call<RecruitCategorysResBean> getRecruitCategorys(@Body ReqBody requestBody);

    /**
     * 搜索招募
     */
    @POST("Recruit/WD_RCUT_SearchRecruit")
    Call<RecruitListResBean> searchRecruit(@Body ReqBody requestBody);

    /**
     * 获取招募列表
     */
    @POST("Recruit/WD_RCUT_GetRecruitList")
    Call<RecruitListResBean> getRecruitList(@Body ReqBody requestBody);

    /**
     * 电话转接
     */
    @POST("CallTransfer/WD_CALL_CallTransfer")
    Call<PostResponseBean<CallTransferResBean>> callTransfer(@Body ReqBody requestBody);

    /**
     * Endpoints that return the raw PostResponseBean have no typed payload, so callers can read
     * only the wrapper's own fields. Giving one a type argument makes the converter try to parse
     * the reply's payload into that type.
     */
    @POST("MyAccount/WD_UACC_SetDefaultBankCard")
    Call<PostResponseBean> setDefaultBankCard(@Body ReqBody requestBody);

    @POST("MyAccount/WD_UACC_UnbindBankCard")
    Call<PostResponseBean> unbindBankCard(@Body ReqBody requestBody);

    /**
     * Unlike setDefaultBankCard and unbindBankCard, binding a card parses its payload into
     * BankCardResBean.
     */
    @POST("MyAccount/WD_UACC_BindBankCard")
    Call<PostResponseBean<BankCardResBean>> bindBankCard(@Body ReqBody requestBody);

    /**
     * The card list binds directly to BindingBankCards instead of a wrapper.
     */
    @POST("MyAccount/WD_UACC_GetBankCardList")
    Call<BindingBankCards> getBankCardList(@Body ReqBody requestBody);

    /**
     * Withdraw returns only the untyped wrapper. Withdrawal state is fetched through the separate
     * getWithdrawStatus endpoint, which binds to its own bean.
     */
    @POST("MyAccount/WD_UACC_Withdraw")
    Call<PostResponseBean> withdraw(@Body ReqBody requestBody);

    @POST("MyAccount/WD_UACC_GetWithdrawStatus")
    Call<GetWithdrawStatusBean> getWithdrawStatus(@Body ReqBody requestBody);

    /**
     * The account list is wrapped, whereas the total on the next endpoint binds straight to
     * MoneyResBean, so the two are unpacked differently.
     */
    @POST("MyAccount/WD_UACC_GetAccountList")
    Call<PostResponseBean<AccountListBean>> getAccountList(@Body ReqBody requestBody);

    @POST("MyAccount/WD_UACC_GetTotalMoney")
    Call<MoneyResBean> getTotalMoney(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_FollowRecruit")
    Call<PostResponseBean> followRecruit(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_UploadContactList")
    Call<PostResponseBean> uploadContractList(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_UnFollowRecruit")
    Call<PostResponseBean> unFollowRecruit(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_GetFollowedRecruitList")
    Call<FollowedRecruitListResBean> getFollowedRecruitList(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_GetOldSubsidy")
    Call<PostResponseBean<OldSubsidyResBean>> getOldSubsidy(@Body ReqBody requestBody);

    /**
     * Applying posts to a separate path and returns no typed payload.
     */
    @POST("Subsidy/WD_SUBS_OldSubsidyApply")
    Call<PostResponseBean> oldSubsidyApply(@Body ReqBody requestBody);

    @POST("Career/WD_UCAR_GetCareerList")
    Call<CareerInfoListResBean> getCareerList(@Body ReqBody requestBody);

    @POST("Career/WD_UCAR_AddWorkExperience")
    Call<PostResponseBean> addWorkExperience(@Body ReqBody requestBody);

    @POST("Career/WD_UCAR_ModifyLeaveDate")
    Call<PostResponseBean> modifyLeaveDate(@Body ReqBody requestBody);

    @POST("Career/WD_UCAR_UploadThirdPartyBadge")
    Call<PostResponseBean> uploadThirdPartyBadge(@Body ReqBody requestBody);

    /**
     * The two praise endpoints use distinct paths and payload types: the AskFav path parses into
     * GetQuestionResBean, the GiveAskFav path into QPraiseResponseBean.
     */
    @POST("UserAsk/WD_UASK_AskFav")
    Call<PostResponseBean<GetQuestionResBean>> getQuestionPraise(@Body ReqBody requestBody);

    @POST("UserAsk/WD_UASK_GiveAskFav")
    Call<PostResponseBean<QPraiseResponseBean>> questionPraise(@Body ReqBody requestBody);

    /**
     * askQuestion and userAsk post to the same path. askQuestion parses the reply's payload as
     * AskResponseBean, while userAsk leaves it untyped, so a caller picks one by whether it needs
     * the result.
     */
    @POST("UserAsk/WD_UASK_ASK")
    Call<PostResponseBean<AskResponseBean>> askQuestion(@Body ReqBody requestBody);

    @POST("UserAsk/WD_UASK_ASK")
    Call<PostResponseBean> userAsk(@Body ReqBody requestBody);

    @POST("UserAsk/WD_UASK_CommentCreate")
    Call<PostResponseBean<AddCommentResponseBean>> addComment(@Body ReqBody requestBody);

    @POST("UserAsk/WD_UASK_CommentGetList")
    Call<PostResponseBean<GetCommentResBean>> getComments(@Body ReqBody requestBody);

    /**
     * getQaListAll and getQaListEId both parse into QaListBean and differ only in server path. The
     * same ReqBody type carries whatever parameters each path expects.
     */
    @POST("UserAsk/WD_UASK_GetListAll")
    Call<PostResponseBean<QaListBean>> getQaListAll(@Body ReqBody requestBody);

    @POST("UserAsk/WD_UASK_GetListByEId")
    Call<PostResponseBean<QaListBean>> getQaListEId(@Body ReqBody requestBody);

    /**
     * Both add-recommends paths reply in the ImportRecommendBean shape, bound directly without a
     * wrapper.
     */
    @POST("Recommend/WD_UREC_AddRecommends")
    Call<ImportRecommendBean> addRecommends(@Body ReqBody requestBody);

    @POST("Recommend/WD_UREC_AddRecommendsSync")
    Call<ImportRecommendBean> addRecommendsSync(@Body ReqBody requestBody);

    /**
     * These three recommendation queries share RecommendListBean as their reply type, so changing
     * that bean affects all three.
     */
    @POST("Recommend/WD_UREC_SearchRecommendsByStatus")
    Call<RecommendListBean> searchRecommendsByStatus(@Body ReqBody requestBody);

    @POST("Recommend/WD_UREC_SearchRecommends")
    Call<RecommendListBean> searchRecommends(@Body ReqBody requestBody);

    @POST("Recommend/WD_UREC_GetMyRecommends")
    Call<RecommendListBean> getMyRecommends(@Body ReqBody requestBody);

    @POST("Recommend/WD_UREC_GetRecommendFee")
    Call<PostResponseBean<RecommendFeeBean>> getRecommendFee(@Body ReqBody requestBody);

    @POST("UserInfo/WD_UINF_ModifyName")
    Call<PostResponseBean> modifyName(@Body ReqBody requestBody);

    @POST("UserInfo/WD_UINF_GetUserInfo")
    Call<UserInfoResBean> getUserInfo(@Body ReqBody requestBody);

    @POST("UserInfo/WD_UINF_ModifyGender")
    Call<PostResponseBean> modifyGender(@Body ReqBody requestBody);

    @POST("UserInfo/WD_UINF_ModifyHeadPortrait")
    Call<PostResponseBean> modifyHeadPortrait(@Body ReqBody requestBody);

    @POST("UserInfo/WD_UINF_IDCardCheck")
    Call<PostResponseBean>checkId(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_GetRecruitDetail")
    Call<RecruitResBean> getRecruitDetail(@Body ReqBody requestBody);

    /**
     * tokenCheck and checkToken both parse into CheckTokenResBean but post to different paths, and
     * only checkToken declares a form-urlencoded Content-Type.
     */
    @POST("UserLogin/WD_ULGN_TokenCheck")
    Call<PostResponseBean<CheckTokenResBean>> tokenCheck(@Body ReqBody requestBody);

    /**
     * 特殊的token校验接口
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("TokenCheck/TokenCheckCall")
    Call<PostResponseBean<CheckTokenResBean>> checkToken(@Body ReqBody requestBody);

    @POST("UserLogin/WD_ULGN_Logout")
    Call<PostResponseBean>logout(@Body ReqBody requestBody);

    /**
     * Message lists bind directly to MsgListBean. Marking messages read returns only the untyped
     * wrapper.
     */
    @POST("UMessage/WD_UMSG_GetMsgList")
    Call<MsgListBean> getMsgList(@Body ReqBody requestBody);

    @POST("UMessage/WD_UMSG_SetMsgRead")
    Call<PostResponseBean> setMsgRead(@Body ReqBody requestBody);

    /**
     * The hub list binds to HubAreaResBean and a single hub's detail to HubResBean, both without a
     * wrapper.
     */
    @POST("Hub/WD_HUB_GetHubList")
    Call<HubAreaResBean> getHubList(@Body ReqBody requestBody);

    @POST("Hub/WD_HUB_GetHubDetail")
    Call<HubResBean> getHubDetail(@Body ReqBody requestBody);

    @POST("Recruit/WD_RCUT_GetRecommendRecruitDetail")
    Call<RecommendRecBean> getRecommendRecruitDetail(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_FreeEnroll")
    Call<PostResponseBean> freeEnroll(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_GetLabels")
    Call<BrokerLabelsResBean> getLabels(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_GetHelp")
    Call<PostResponseBean> getHelp(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_PutWorkCard")
    Call<PostResponseBean> putWorkCard(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_CloseEnroll")
    Call<PostResponseBean> closeEnroll(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_DelEnroll")
    Call<PostResponseBean> delEnroll(@Body ReqBody requestBody);

    /**
     * The enroll list binds directly to EnrollResBean, while the enroll actions around it return
     * only the untyped wrapper.
     */
    @POST("Enroll/WD_ENRO_GetEnrollList")
    Call<EnrollResBean> getEnrollInfo(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_GetSubsidyList")
    Call<SubsidyRemindBean> getSubsidyReminderInfo(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_AddSubsidyReminder")
    Call<PostResponseBean>addSubsidyReminder(@Body ReqBody requestBody);

    /**
     * Cancelling parses its payload into ReceiveAmountBean, the same payload type auditSubsidy
     * uses, so both replies share one bean shape.
     */
    @POST("Subsidy/WD_SUBS_CancelSubsidy")
    Call<PostResponseBean<ReceiveAmountBean>>delSubsidyReminder(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_PutCheckinRecord")
    Call<PostResponseBean> putCheckinRecord(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_SubsidyApply")
    Call<PostResponseBean> receiveSubsidy(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_GiveUpEnroll")
    Call<PostResponseBean> giveUpEnroll(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_QuerySubsidyStatus")
    Call<PostResponseBean<ReceiveAmountBean>> auditSubsidy(@Body ReqBody requestBody);

    /**
     * Broker info is wrapped with a BrokerInfoResBean payload. The change list further down binds
     * straight to BrokerChangeList.
     */
    @POST("MyBroker/WD_BROK_GetMyBrokerInfo")
    Call<PostResponseBean<BrokerInfoResBean>> getMyBrokerInfo(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_ChangeBroker")
    Call<PostResponseBean> changeBroker(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_AddPraise")
    Call<PostResponseBean> addPraise(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_GetChangeStatus")
    Call<PostResponseBean<BrokerChangeStatusInfo>> getChangeStatus(@Body ReqBody requestBody);

    @POST("MyBroker/WD_BROK_GetChangeList")
    Call<BrokerChangeList> getChangeList(@Body ReqBody requestBody);

    /**
     * The RedisHelper paths use no WD_ prefix, unlike most others, so take each path string
     * exactly as it stands.
     */
    @POST("RedisHelper/ReportSearchInfo")
    Call<PostResponseBean> reportSearchInfo(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_UserComplain")
    Call<PostResponseBean> userSubsidyComplain(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_SetSubsidyReceiveInfor")
    Call<PostResponseBean> setSubsidyReceiveInfo(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_SetSubsidyStatus")
    Call<PostResponseBean> setSubsidyStatus(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_UserComplain")
    Call<PostResponseBean> userComplain(@Body ReqBody requestBody);

    @POST("Enroll/WD_ENRO_SetInterviewResult")
    Call<PostResponseBean> setInterviewResult(@Body ReqBody requestBody);

    /**
     * The payload type comes from the adapter package rather than the bean package used by the
     * other payloads.
     */
    @POST("Subsidy/WD_SUBS_GetUserComplainList")
    Call<PostResponseBean<UserComplainListResBean>> getUserComplainList(@Body ReqBody requestBody);

    @POST("Subsidy/WD_SUBS_SetUserComplainReadStatus")
    Call<PostResponseBean> setUserComplainReadStatus(@Body ReqBody requestBody);

    /**
     * getRecommendRank and getRecommendedRankingList post to the same path but parse the payload
     * as RankListResBean and RankingListBean, so both beans must map the same reply JSON.
     */
    @POST("RedisHelper/GetRecommendRank")
    Call<PostResponseBean<RankListResBean>> getRecommendRank(@Body ReqBody requestBody);

    @POST("RedisHelper/GetFamousEntRank")
    Call<PostResponseBean<GetFamousEntRankResBean>> getFamousEntRank(@Body ReqBody requestBody);

    @POST("RedisHelper/GetLabelRank")
    Call<PostResponseBean<GetLabelRankResBean>> getLabelRank(@Body ReqBody requestBody);

    @POST("RedisHelper/GetRecommendRank")
    Call<PostResponseBean<RankingListBean>> getRecommendedRankingList(@Body ReqBody requestBody);

    @POST("Certification/WD_CERT_SubmitIDCard")
    Call<PostResponseBean> submitIDCard(@Body ReqBody requestBody);

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("Aliyun/WD_ALI_GetAliSTS")
    Call<PostResponseBean<CredentialResBean>> getAliSTS(@Body ReqBody requestBody);

    /**
     * The payload is a bare String, so the converter has to turn the reply's payload value into a
     * Java String.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("Aliyun/WD_ALI_GetEndPoint")
    Call<PostResponseBean<String>> getAliEndPoint(@Body ReqBody requestBody);

    /**
     * getCertCode binds directly to CertResBean, not to the wrapper used by the neighbouring
     * form-encoded calls.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("VCodeManager/GetVCode")
    Call<CertResBean> getCertCode(@Body ReqBody requestBody);

    /**
     * regLogin posts to a different path than login and returns PostResponseBean<LoginResBean>
     * rather than UserLogin.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("Login/LoginCall")
    Call<PostResponseBean<LoginResBean>> regLogin(@Body ReqBody requestBody);

    /**
     * Changing the phone number returns only the untyped wrapper, so callers see success or
     * failure but no payload.
     */
    @POST("UserInfo/WD_UINF_ModifyPhoneNum")
    Call<PostResponseBean>modifyPhoneNum(@Body ReqBody requestBody);

    /**
     * The unread count arrives as a MsgCountResBean payload inside the wrapper.
     */
    @POST("UMessage/WD_UMSG_GetNewMsgCount")
    Call<PostResponseBean<MsgCountResBean>> getNewMsgCount(@Body ReqBody requestBody);

    /**
     * The update check parses its payload into UpdateResBean.
     */
    @POST("Edition_Update/Edition_Update_WD")
    Call<PostResponseBean<UpdateResBean>> checkUpdateWD(@Body ReqBody requestBody);
}
