/*
 * Builds the JSON request bodies for the app's server calls through one shared builder whose
 * methods can be chained. Callers pick a request kind with setBuildBodyMode, store the values that
 * kind needs with the add and is setters, then call createReqBody. Its switch copies the matching
 * fields into a bean, serializes it with JacksonUtil, and hands the text plus the token flag to
 * BodyCreateManager. Every setter returns the same instance, so one chain can configure and build
 * a body. Stored values stay in the fields after a build and are reused by later builds unless
 * overwritten, and several request kinds read the same field.
 */
package ink.woda.laotie.common;

import android.util.Log;

import ink.woda.laotie.bean.AddRecommendBean;
import ink.woda.laotie.bean.AddSubsidyBean;
import ink.woda.laotie.bean.AskQuestionReqBean;
import ink.woda.laotie.bean.AuditBean;
import ink.woda.laotie.bean.BindBankCardReqBean;
import ink.woda.laotie.bean.CallTransferReqBean;
import ink.woda.laotie.bean.CertCodeReqBean;
import ink.woda.laotie.bean.CheckTokenReqBean;
import ink.woda.laotie.bean.ContactsReqBean;
import ink.woda.laotie.bean.DeFaultCardReqBean;
import ink.woda.laotie.bean.DelSubsidyBean;
import ink.woda.laotie.bean.FollowRecruitReqBean;
import ink.woda.laotie.bean.FreeReqEnrollBean;
import ink.woda.laotie.bean.GetMsgListBean;
import ink.woda.laotie.bean.GetMyRecomBean;
import ink.woda.laotie.bean.GetRecruitDetailBean;
import ink.woda.laotie.bean.HubDetailReqBean;
import ink.woda.laotie.bean.IDCardCheckReqBean;
import ink.woda.laotie.bean.ListPageInfo;
import ink.woda.laotie.bean.LoginRegReqBean;
import ink.woda.laotie.bean.LogoutBean;
import ink.woda.laotie.bean.LongLat;
import ink.woda.laotie.bean.ModGenderBean;
import ink.woda.laotie.bean.ModHeadBean;
import ink.woda.laotie.bean.ModNameBean;
import ink.woda.laotie.bean.ModPhoneBean;
import ink.woda.laotie.bean.ModifyLeaveBean;
import ink.woda.laotie.bean.OldSubsidyReqBean;
import ink.woda.laotie.bean.PageInfo;
import ink.woda.laotie.bean.PutCheckinRecordBean;
import ink.woda.laotie.bean.PutWorkReqCardBean;
import ink.woda.laotie.bean.ReceiveSubsidyBean;
import ink.woda.laotie.bean.RecommendUser;
import ink.woda.laotie.bean.RecommendedRankingReqBean;
import ink.woda.laotie.bean.RecruPageInfo;
import ink.woda.laotie.bean.RecruitListReqBean;
import ink.woda.laotie.bean.ReportSearchReq;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.ReqBrokerChangeBean;
import ink.woda.laotie.bean.ReqBrokerHelpBean;
import ink.woda.laotie.bean.ReqBrokerInfoBean;
import ink.woda.laotie.bean.ReqBrokerPraiseBean;
import ink.woda.laotie.bean.SearchRecoByStatusBean;
import ink.woda.laotie.bean.SearchRecomBean;
import ink.woda.laotie.bean.SetInterviewReqBean;
import ink.woda.laotie.bean.SetMsgReqBean;
import ink.woda.laotie.bean.SetSubsidyInfoBean;
import ink.woda.laotie.bean.SetUserComplainReadStatusReqBean;
import ink.woda.laotie.bean.SubmitCardBean;
import ink.woda.laotie.bean.UnFollowRecruitReqBean;
import ink.woda.laotie.bean.UpdateReqBean;
import ink.woda.laotie.bean.UploadThirdPartyBean;
import ink.woda.laotie.bean.UserComplainReqBean;
import ink.woda.laotie.bean.UserOrderIDReqBean;
import ink.woda.laotie.bean.WithdrawReqBean;
import ink.woda.laotie.bean.WorkExpBean;
import ink.woda.laotie.utils.JacksonUtil;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.constant.ReqInterfaceType;

import java.util.List;

public class ReqBodyFactory {

    /**
     * Turns the finished JSON text and the token flag into a ReqBody. It is created once per
     * factory in the constructor and used by both createReqBody and buildReqBody.
     */
    private final BodyCreateManager bodyCreateManager;
    /**
     * Lazily created shared instance. It is volatile so that the unlocked null test in getInstance
     * never sees a partly constructed object.
     */
    private static volatile ReqBodyFactory mInstance;
    /**
     * JSON text for the current build. It is cleared to the empty string at the start of each
     * createReqBody call, so a kind that sets nothing sends an empty body rather than the previous
     * build's text.
     */
    private String requestData;
    /**
     * Passed unchanged to BodyCreateManager by createReqBody. It keeps its value across builds, so
     * a chain that never calls requireToken reuses whatever an earlier chain on this instance set.
     */
    private boolean requireToken;
    /**
     * Request kind chosen by setBuildBodyMode and matched against the ReqInterfaceType constants
     * in createReqBody. A value with no matching case reaches the default branch.
     */
    private int reqInterfaceType;
    private int userStatus;
    private String phone;
    private String centerCode;
    private String nickName;
    private int needLabelCount;
    private int sosType;
    /**
     * Coordinates as a LongLat object, read by FollowRecruit and FreeEnroll. This is distinct from
     * the string longlat field, which other kinds read.
     */
    private LongLat longLat;
    private int userOrderId;
    private List<Integer> tagInfo;
    private String applyReason;
    private String createTime;
    private boolean isNew;
    private int pageSize;
    private int withdrawAmount;
    private int bankAccountId;
    private String accountNum;
    private String bankName;
    private boolean isDefault;
    private String expireDate;
    private String picNumPath;
    private String picPath;
    private int recruitId;
    /**
     * Coordinates as a plain string, read by GetHelp, GetRecruitList and
     * GetRecommendRecruitDetail. Calling addLongLat does not change this field.
     */
    private String longlat;
    private int sinceId;
    private int recruitCategoryId;
    private List<ContactsReqBean.ContactsBean> contacts;
    private String badge;
    private String companyName;
    private String entryDate;
    private String leaveDate;
    private int salaryNum;
    private String serviceProvider;
    private int careerid;
    private List<RecommendUser> users;
    private String condition;
    private int recomStatus;
    private List<Integer> userReadList;
    private int hubId;
    private String cardPicPath;
    private int interviewId;
    private String agent;
    private int amount;
    private int subsidyDay;
    private int userReceiveable;
    private int countDownId;
    private int source;
    private String actualRemark;
    private String actualRemit;
    private String address;
    private String backPhotoUrl;
    private String birthDay;
    private String certBy;
    private String ethnic;
    private String frontPhotoUrl;
    private int gender;
    private String realName;
    private String idNumber;
    private String validDate;
    private String headPortrait;
    /**
     * Sent as the ID card number by both ModifyPhoneNum and IDCHECK.
     */
    private String Id;
    private int cancelType;
    private int InterviewStatus;
    private int complainType;
    private int targetID;
    private int start;
    private int stop;
    private int startPosition;
    private int stopPosition;
    private String searchContent;
    private int hasSearchResult;
    private int phoneType;
    private int laborID;
    /**
     * Numeric user id read by CallTransfer. It is separate from the String userId field set by
     * addUserId.
     */
    private int userID;
    private String askContent;
    private int askType;
    private List<String> chosenPicPathList;
    private int driverID;
    private int actualAmount;
    private int complainID;
    private String bID;
    private String rID;
    private String userId;

    public ReqBodyFactory() {
        // Each instance gets its own BodyCreateManager. Because this constructor is public, an
        // instance made with new has field state separate from the one getInstance returns.
        bodyCreateManager = new BodyCreateManager();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating an instance. Only creation
     * is guarded; the builder fields have no locking, so each configure-and-build chain on the
     * shared instance must finish before another caller starts one.
     */
    public static ReqBodyFactory getInstance() {
        if (mInstance == null) {
            synchronized (ReqBodyFactory.class) {
                if (mInstance == null) {
                    mInstance = new ReqBodyFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置要创建的 ReqBody 的类型
     *
     * @param reqBodyType ReqBody 的返回类型
     * @return ReqBodyFactory 对象
     */
    public ReqBodyFactory setBuildBodyMode(int reqBodyType) {
        // Only records the kind; nothing is built until createReqBody. Every add call just stores
        // a field, so the kind can be set before or after them in the chain.
        reqInterfaceType = reqBodyType;
        return this;
    }

    /*保存业主的 userStatus 信息*/
    public ReqBodyFactory adduserStatus(int userStatus) {
        this.userStatus = userStatus;
        return this;
    }

    /*保存业主的 nickName 信息*/
    public ReqBodyFactory addNickName(String nickName) {
        // Read only by REG_LOGIN, as the third constructor argument of LoginRegReqBean.
        this.nickName = nickName;
        return this;
    }

    /*保存业主的 phone 信息*/
    public ReqBodyFactory addPhone(String phone) {
        // Read by four kinds: GET_CERTCODE, REG_LOGIN, ModifyPhoneNum, and AddSubsidyReminder,
        // where it is sent as the mobile number.
        this.phone = phone;
        return this;
    }

    /*保存业主的 centerCode 信息*/
    public ReqBodyFactory addCenterCode(String centerCode) {
        // Read by REG_LOGIN and also by ModifyPhoneNum, which sends it as the certification code.
        this.centerCode = centerCode;
        return this;
    }

    /*设置该 ReqBody 是否需要添加 Token */
    public ReqBodyFactory requireToken(boolean requireToken) {
        // Affects only createReqBody. buildReqBody takes its own token argument and neither reads
        // nor changes this field.
        this.requireToken = requireToken;
        return this;
    }

    /*设置需要的标签个数 */
    public ReqBodyFactory addNeedLabelCount(int needLabelCount) {
        // Read only by GetMyBrokerInfo.
        this.needLabelCount = needLabelCount;
        return this;
    }

    /*设置求助的类型 */
    public ReqBodyFactory addSOSType(int sosType) {
        // Read only by GetHelp, together with longlat and userOrderId.
        this.sosType = sosType;
        return this;
    }

    public ReqBodyFactory addUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ReqBodyFactory addId(String Id) {
        // Stores the value that ModifyPhoneNum and IDCHECK send as the ID card number.
        this.Id = Id;
        return this;
    }

    /*
    * 1.先根据类型初始化存放不同协议对应的 Bean类对象
    * 2.然后用 jackson 框架将其序列化为 Json字符串
    * 3.最后调用 BodyCreateManager 类将其转化为 ReqBody 类对象
    * */
    public ReqBody createReqBody() {

        requestData = "";

        // Each case builds a new bean from the current field values, and no field is cleared
        // afterwards. Example: after a GetMyRecommends build with pageSize 20, a GetMsgList build
        // that never calls addPageSize still sends pageSize 20.
        switch (reqInterfaceType) {
            case ReqInterfaceType.Common.GET_NEW_TOKEN:
                // Takes the token from stored preferences under the key Token, not from any field.
                // The default passed is null when nothing is stored.
                CheckTokenReqBean checkTokenReqBean = new CheckTokenReqBean(PreferenceUtils.getString("Token", null));
                requestData = JacksonUtil.toJSon(checkTokenReqBean);
                break;

            case ReqInterfaceType.Common.GET_CERTCODE:
                CertCodeReqBean requestCodeReqBean = new CertCodeReqBean();
                // The type code is always 0 for this kind; only the phone varies between calls.
                requestCodeReqBean.seteType(0);
                requestCodeReqBean.setsPhone(phone);
                requestData = JacksonUtil.toJSon(requestCodeReqBean);
                break;

            case ReqInterfaceType.Common.REG_LOGIN:
                // Reads phone, centerCode and nickName, so all three must be set in the same chain
                // or they carry over from an earlier build.
                LoginRegReqBean loginRegReqBean = new LoginRegReqBean(phone, centerCode, nickName);
                requestData = JacksonUtil.toJSon(loginRegReqBean);
                break;

            case ReqInterfaceType.Common.NoParams:
                // Explicitly empty body, the same result an unmatched kind gets from the default
                // branch.
                requestData = "";
                break;

            case ReqInterfaceType.Common.Logout:
                LogoutBean logoutBean = new LogoutBean();
                // The user id comes from stored preferences under the key UserID, with an
                // empty-string default, rather than from the userId field.
                logoutBean.setUserId(PreferenceUtils.getString("UserID", ""));
                requestData = JacksonUtil.toJSon(logoutBean);
                break;

            case ReqInterfaceType.BrokerType.GetMyBrokerInfo:
                ReqBrokerInfoBean reqBrokerInfoBean = new ReqBrokerInfoBean();
                reqBrokerInfoBean.setNeedLabelCount(needLabelCount);
                requestData = JacksonUtil.toJSon(reqBrokerInfoBean);
                break;

            case ReqInterfaceType.BrokerType.GetHelp:
                ReqBrokerHelpBean reqBrokerHelpBean = new ReqBrokerHelpBean();
                // Combines three fields: sosType, the string longlat and userOrderId.
                reqBrokerHelpBean.setSOSType(sosType);
                reqBrokerHelpBean.setLolat(longlat);
                reqBrokerHelpBean.setUserOrderID(userOrderId);
                requestData = JacksonUtil.toJSon(reqBrokerHelpBean);
                break;

            case ReqInterfaceType.BrokerType.AddPraise:
                ReqBrokerPraiseBean reqBrokerPraiseBean = new ReqBrokerPraiseBean();
                reqBrokerPraiseBean.setTagInfo(tagInfo);
                requestData = JacksonUtil.toJSon(reqBrokerPraiseBean);
                break;

            case ReqInterfaceType.BrokerType.ChangeBroker:
                ReqBrokerChangeBean brokerChangeBean = new ReqBrokerChangeBean();
                brokerChangeBean.setApplyReason(applyReason);
                requestData = JacksonUtil.toJSon(brokerChangeBean);
                break;

            case ReqInterfaceType.AccountType.GetAccountList:
                // Paging here uses createTime, isNew and pageSize; unlike the list kinds further
                // down, there is no sinceId.
                PageInfo pageInfo = new PageInfo();
                pageInfo.setCreateTime(createTime);
                pageInfo.setNew(isNew);
                pageInfo.setPageSize(pageSize);
                requestData = JacksonUtil.toJSon(pageInfo);
                break;

            case ReqInterfaceType.AccountType.Withdraw:
                WithdrawReqBean withdrawReqBean = new WithdrawReqBean();
                // The amount comes from withdrawAmount, not from the amount field that
                // AddSubsidyReminder reads.
                withdrawReqBean.setAmount(withdrawAmount);
                withdrawReqBean.setBankAccountId(bankAccountId);
                requestData = JacksonUtil.toJSon(withdrawReqBean);
                break;

            case ReqInterfaceType.AccountType.BindBankCard:
                // Reads six fields. picPath is also read by PutCheckinRecord, so a value set for a
                // card binding is sent by a later check-in build unless it is replaced.
                BindBankCardReqBean bindBankCardReqBean = new BindBankCardReqBean();
                bindBankCardReqBean.setAccountNum(accountNum);
                bindBankCardReqBean.setBankName(bankName);
                bindBankCardReqBean.setDefaultCard(isDefault);
                bindBankCardReqBean.setExpireDate(expireDate);
                bindBankCardReqBean.setPicNumPath(picNumPath);
                bindBankCardReqBean.setPicPath(picPath);
                requestData = JacksonUtil.toJSon(bindBankCardReqBean);
                break;

            case ReqInterfaceType.AccountType.SetDefaultBankCard:
                DeFaultCardReqBean deFaultCardReqBean = new DeFaultCardReqBean();
                // Reuses bankAccountId, the same field that Withdraw and GetOldSubsidy read.
                deFaultCardReqBean.setBankAccountId(bankAccountId);
                requestData = JacksonUtil.toJSon(deFaultCardReqBean);
                break;

            case ReqInterfaceType.RecruitType.FollowRecruit:
                FollowRecruitReqBean followRecruitReqBean = new FollowRecruitReqBean();
                followRecruitReqBean.setRecruitId(recruitId);
                // Uses the LongLat object, not the longlat string.
                followRecruitReqBean.setLongLat(longLat);
                requestData = JacksonUtil.toJSon(followRecruitReqBean);
                break;

            case ReqInterfaceType.RecruitType.GetRecruitList:
                // Nests a RecruPageInfo built from pageSize and sinceId. GetRecommendRecruitDetail
                // builds the same structure from the same four fields, so the two bodies differ
                // only in their request kind.
                RecruitListReqBean recruitListReqBean = new RecruitListReqBean();
                recruitListReqBean.setLonglat(longlat);
                RecruPageInfo pageInfo1 = new RecruPageInfo();
                pageInfo1.setPageSize(pageSize);
                pageInfo1.setSinceid(sinceId);
                recruitListReqBean.setPageInfo(pageInfo1);
                recruitListReqBean.setRecruitCategoryId(recruitCategoryId);
                requestData = JacksonUtil.toJSon(recruitListReqBean);
                break;

            case ReqInterfaceType.CareerType.AddWorkExperience:
                // Six fields feed this bean. entryDate is shared with AddSubsidyReminder, and
                // leaveDate with ModifyLeaveDate.
                WorkExpBean workExpBean = new WorkExpBean();
                workExpBean.setBadge(badge);
                workExpBean.setCompanyName(companyName);
                workExpBean.setEntryDate(entryDate);
                workExpBean.setLeaveDate(leaveDate);
                workExpBean.setSalary(salaryNum);
                workExpBean.setServicerovider(serviceProvider);
                requestData = JacksonUtil.toJSon(workExpBean);
                break;

            case ReqInterfaceType.RecruitType.UploadContactList:
                ContactsReqBean contactsReqBean = new ContactsReqBean();
                // Serializes the list reference stored by addContactsList, so changes the caller
                // makes to that list before this call appear in the body.
                contactsReqBean.setContacts(contacts);
                requestData = JacksonUtil.toJSon(contactsReqBean);
                break;

            case ReqInterfaceType.CareerType.ModifyLeaveDate:
                ModifyLeaveBean modifyLeaveBean = new ModifyLeaveBean();
                // Shares leaveDate with AddWorkExperience and careerid with UploadThirdPartyBadge.
                modifyLeaveBean.setLeaveDate(leaveDate);
                modifyLeaveBean.setCareerId(careerid);
                requestData = JacksonUtil.toJSon(modifyLeaveBean);
                break;

            case ReqInterfaceType.CareerType.UploadThirdPartyBadge:
                UploadThirdPartyBean uploadThirdPartyBean = new UploadThirdPartyBean();
                uploadThirdPartyBean.setBadge(badge);
                uploadThirdPartyBean.setCareerId(careerid);
                requestData = JacksonUtil.toJSon(uploadThirdPartyBean);
                break;

            case ReqInterfaceType.RecommendType.AddRecommends:
                AddRecommendBean addRecommendBean = new AddRecommendBean();
                addRecommendBean.setRecommendList(users);
                // The source is fixed at 1 for this kind; only the user list comes from the
                // builder.
                addRecommendBean.setSource(1);
                requestData = JacksonUtil.toJSon(addRecommendBean);
                break;

            case ReqInterfaceType.RecommendType.GetMyRecommends:
                // GetMyRecommends, SearchRecommends, SearchRecommendsByStatus and GetMsgList each
                // build a fresh ListPageInfo from isNew, pageSize and sinceId. SearchRecommends
                // adds condition, and SearchRecommendsByStatus adds recomStatus.
                GetMyRecomBean getMyRecomBean = new GetMyRecomBean();
                ListPageInfo getRecoPageInfo = new ListPageInfo();
                getRecoPageInfo.setNew(isNew);
                getRecoPageInfo.setPageSize(pageSize);
                getRecoPageInfo.setSinceId(sinceId);
                getMyRecomBean.setRecoPageInfo(getRecoPageInfo);
                requestData = JacksonUtil.toJSon(getMyRecomBean);
                break;

            case ReqInterfaceType.RecommendType.SearchRecommends:
                SearchRecomBean searchRecomBean = new SearchRecomBean();
                ListPageInfo listPageInfo = new ListPageInfo();
                listPageInfo.setNew(isNew);
                listPageInfo.setPageSize(pageSize);
                listPageInfo.setSinceId(sinceId);
                searchRecomBean.setRecoPageInfo(listPageInfo);
                searchRecomBean.setCondition(condition);
                requestData = JacksonUtil.toJSon(searchRecomBean);
                break;

            case ReqInterfaceType.RecommendType.SearchRecommendsByStatus:
                SearchRecoByStatusBean statusBean = new SearchRecoByStatusBean();
                ListPageInfo info = new ListPageInfo();
                info.setNew(isNew);
                info.setPageSize(pageSize);
                info.setSinceId(sinceId);
                statusBean.setRecoPageInfo(info);
                statusBean.setRecomStatus(recomStatus);
                requestData = JacksonUtil.toJSon(statusBean);
                break;

            case ReqInterfaceType.MsgType.GetMsgList:
                GetMsgListBean getMsgListBean = new GetMsgListBean();
                ListPageInfo info1 = new ListPageInfo();
                info1.setNew(isNew);
                info1.setPageSize(pageSize);
                info1.setSinceId(sinceId);
                getMsgListBean.setListPageInfo(info1);
                requestData = JacksonUtil.toJSon(getMsgListBean);
                break;

            case ReqInterfaceType.MsgType.SetMsgRead:
                SetMsgReqBean setMsgReqBean = new SetMsgReqBean();
                // Sends the message id list reference stored by addUserReadList as it stands at
                // build time.
                setMsgReqBean.setUserMsgIdList(userReadList);
                requestData = JacksonUtil.toJSon(setMsgReqBean);
                break;

            case ReqInterfaceType.HubType.GetHubDetail:
                HubDetailReqBean hubDetailReqBean = new HubDetailReqBean();
                hubDetailReqBean.setHubId(hubId);
                requestData = JacksonUtil.toJSon(hubDetailReqBean);
                break;

            case ReqInterfaceType.EnrollType.DelEnroll:
                // DelEnroll and CloseAndGiveEnroll build the same UserOrderIDReqBean from
                // userOrderId; only the request kind tells them apart.
                UserOrderIDReqBean delReqEnrollBean = new UserOrderIDReqBean(userOrderId);
                requestData = JacksonUtil.toJSon(delReqEnrollBean);
                break;

            case ReqInterfaceType.EnrollType.FreeEnroll:
                FreeReqEnrollBean freeReqEnrollBean = new FreeReqEnrollBean();
                freeReqEnrollBean.setRecruitId(recruitId);
                freeReqEnrollBean.setLongLat(longLat);
                requestData = JacksonUtil.toJSon(freeReqEnrollBean);
                break;

            case ReqInterfaceType.EnrollType.PutWorkCard:
                PutWorkReqCardBean reqCardBean = new PutWorkReqCardBean();
                // Combines cardPicPath, interviewId and userOrderId. cardPicPath is also read by
                // AddSubsidyReminder.
                reqCardBean.setCardPicPath(cardPicPath);
                reqCardBean.setInterviewId(interviewId);
                reqCardBean.setUserOrderId(userOrderId);
                requestData = JacksonUtil.toJSon(reqCardBean);
                break;

            case ReqInterfaceType.SubsidyType.AddSubsidyReminder:
                AddSubsidyBean addSubsidyBean = new AddSubsidyBean();
                addSubsidyBean.setAgent(agent);
                addSubsidyBean.setAmount(amount);
                addSubsidyBean.setCardPicPath(cardPicPath);
                addSubsidyBean.setEntryDate(entryDate);
                // The phone field is sent as the mobile number, so a phone stored for an earlier
                // login or code request is sent here unless it is replaced.
                addSubsidyBean.setMobile(phone);
                addSubsidyBean.setSubsidyDay(subsidyDay);
                requestData = JacksonUtil.toJSon(addSubsidyBean);
                break;

            case ReqInterfaceType.SubsidyType.DelSubsidyReminder:
                DelSubsidyBean delSubsidyBean = new DelSubsidyBean();
                // countDownId is read by this kind and by four other subsidy kinds:
                // ReceiveSubsidy, SetSubsidyReceiveInfo, PutCheckinRecord and AuditSubsidy.
                delSubsidyBean.setCountDownId(countDownId);
                delSubsidyBean.setCancelType(cancelType);
                requestData = JacksonUtil.toJSon(delSubsidyBean);
                break;

            case ReqInterfaceType.SubsidyType.ReceiveSubsidy:
                ReceiveSubsidyBean receiveSubsidyBean = new ReceiveSubsidyBean();
                receiveSubsidyBean.setCountDownId(countDownId);
                requestData = JacksonUtil.toJSon(receiveSubsidyBean);
                break;

            case ReqInterfaceType.SubsidyType.SetSubsidyReceiveInfo:
                SetSubsidyInfoBean setSubsidyInfoBean = new SetSubsidyInfoBean();
                setSubsidyInfoBean.setCountDownId(countDownId);
                // The three actual* values are read only by this kind.
                setSubsidyInfoBean.setActualAmount(actualAmount);
                setSubsidyInfoBean.setActualRemark(actualRemark);
                setSubsidyInfoBean.setActualRemit(actualRemit);
                requestData = JacksonUtil.toJSon(setSubsidyInfoBean);
                break;

            case ReqInterfaceType.CertType.SubmitIDCard:
                // Ten identity fields feed this bean. gender is shared with ModifyGender, and
                // realName with ModifyName.
                SubmitCardBean submitCardBean = new SubmitCardBean();
                submitCardBean.setAddress(address);
                submitCardBean.setBackPhoto(backPhotoUrl);
                submitCardBean.setBirthDay(birthDay);
                submitCardBean.setCertBy(certBy);
                submitCardBean.setEthnic(ethnic);
                submitCardBean.setIdNumber(idNumber);
                submitCardBean.setFrontPhoto(frontPhotoUrl);
                submitCardBean.setGender(gender);
                submitCardBean.setRealname(realName);
                submitCardBean.setValidDate(validDate);
                requestData = JacksonUtil.toJSon(submitCardBean);
                break;

            case ReqInterfaceType.UserType.ModifyGender:
                ModGenderBean modGenderBean = new ModGenderBean();
                modGenderBean.setGender(gender);
                requestData = JacksonUtil.toJSon(modGenderBean);
                break;

            case ReqInterfaceType.UserType.ModifyHeadPortrait:
                ModHeadBean modHeadBean = new ModHeadBean();
                modHeadBean.setHeadPortrait(headPortrait);
                requestData = JacksonUtil.toJSon(modHeadBean);
                break;

            case ReqInterfaceType.UserType.ModifyName:
                ModNameBean modNameBean = new ModNameBean();
                // The new name comes from realName, the same field SubmitIDCard sends.
                modNameBean.setName(realName);
                requestData = JacksonUtil.toJSon(modNameBean);
                break;

            case ReqInterfaceType.UserType.ModifyPhoneNum:
                ModPhoneBean modPhoneBean = new ModPhoneBean();
                // Three shared fields are reused here: centerCode becomes the cert code, phone the
                // new number and Id the ID card number.
                modPhoneBean.setCertCode(centerCode);
                modPhoneBean.setPhoneNum(phone);
                modPhoneBean.setIDCardNum(Id);
                requestData = JacksonUtil.toJSon(modPhoneBean);
                break;

            case ReqInterfaceType.SubsidyType.PutCheckinRecord:
                PutCheckinRecordBean putCheckinRecordBean = new PutCheckinRecordBean();
                // The check-in picture path comes from picPath, the field BindBankCard also reads.
                putCheckinRecordBean.setCheckinPicPath(picPath);
                putCheckinRecordBean.setCountDownId(countDownId);
                requestData = JacksonUtil.toJSon(putCheckinRecordBean);
                break;

            case ReqInterfaceType.Idcheck.IDCHECK:
                IDCardCheckReqBean idCardCheckReqBean = new IDCardCheckReqBean();
                idCardCheckReqBean.setiDCardNum(Id);
                requestData = JacksonUtil.toJSon(idCardCheckReqBean);
                break;

            case ReqInterfaceType.RecruitType.UnFollowRecruit:
                UnFollowRecruitReqBean unFollowRecruitReqBean = new UnFollowRecruitReqBean();
                unFollowRecruitReqBean.setRecruitId(recruitId);
                requestData = JacksonUtil.toJSon(unFollowRecruitReqBean);
                break;

            case ReqInterfaceType.RecruitType.GetRecruitDetail:
                GetRecruitDetailBean getRecruitDetailBean = new GetRecruitDetailBean();
                getRecruitDetailBean.setRecruitId(recruitId);
                requestData = JacksonUtil.toJSon(getRecruitDetailBean);
                break;

            case ReqInterfaceType.RecruitType.GetRecommendRecruitDetail:
                // Builds a RecruitListReqBean from the same longlat, pageSize, sinceId and
                // recruitCategoryId fields that GetRecruitList uses.
                RecruitListReqBean recruitDetailBean = new RecruitListReqBean();
                recruitDetailBean.setLonglat(longlat);
                RecruPageInfo pageInfo2 = new RecruPageInfo();
                pageInfo2.setPageSize(pageSize);
                pageInfo2.setSinceid(sinceId);
                recruitDetailBean.setPageInfo(pageInfo2);
                recruitDetailBean.setRecruitCategoryId(recruitCategoryId);
                requestData = JacksonUtil.toJSon(recruitDetailBean);
                break;

            case ReqInterfaceType.SubsidyType.AuditSubsidy:
                AuditBean auditBean = new AuditBean();
                // Reads only countDownId.
                auditBean.setCountdownID(countDownId);
                requestData = JacksonUtil.toJSon(auditBean);
                break;

            case ReqInterfaceType.RecommendType.RecommendedRankingList:
                // The window comes from start and stop, set by addRecommondStart and
                // addRecommondStop, not from startPosition and stopPosition, which the search
                // ranking kinds read.
                RecommendedRankingReqBean recommendedRankingReqBean = new RecommendedRankingReqBean(start, stop);
                requestData = JacksonUtil.toJSon(recommendedRankingReqBean);
                break;

            case ReqInterfaceType.SubsidyType.SetUserComplainReadStatus:
                SetUserComplainReadStatusReqBean setUserComplainReadStatusReqBean = new SetUserComplainReadStatusReqBean(complainID);
                requestData = JacksonUtil.toJSon(setUserComplainReadStatusReqBean);
                break;

            case ReqInterfaceType.SubsidyType.GetOldSubsidy:
                // Constructor order is bID, bankAccountId, rID. bankAccountId is the same field
                // the bank card kinds read.
                OldSubsidyReqBean subsidyReqBean = new OldSubsidyReqBean(bID, bankAccountId, rID);
                requestData = JacksonUtil.toJSon(subsidyReqBean);
                break;

            case ReqInterfaceType.SearchType.GET_FAMOUS_ENTRANK:
                // Cases 80, 81 and 82 produce identical {Start, Stop} bodies from startPosition
                // and stopPosition. Only the type code tells them apart.
                RecommendedRankingReqBean famousEntRankBean = new RecommendedRankingReqBean(startPosition, stopPosition);
                requestData = JacksonUtil.toJSon(famousEntRankBean);
                break;

            case ReqInterfaceType.SearchType.GET_LABEL_RANK:
                RecommendedRankingReqBean getLabelRankBean = new RecommendedRankingReqBean(startPosition, stopPosition);
                requestData = JacksonUtil.toJSon(getLabelRankBean);
                break;

            case ReqInterfaceType.SearchType.GET_RECOMMEND_RANK:
                RecommendedRankingReqBean getRecommendRankBean = new RecommendedRankingReqBean(startPosition, stopPosition);
                requestData = JacksonUtil.toJSon(getRecommendRankBean);
                break;

            case ReqInterfaceType.SearchType.REPORT_SEARCH_INFO:
                ReportSearchReq reportSearchReq = new ReportSearchReq();
                // Content and result flag come from addSearchContent and addHasSearchResult; the
                // flag is an int, not a boolean.
                reportSearchReq.setContent(searchContent);
                reportSearchReq.setHasResult(hasSearchResult);
                requestData = JacksonUtil.toJSon(reportSearchReq);
                break;

            case ReqInterfaceType.Update.APP_UPDATE:
                UpdateReqBean updateReqBean = new UpdateReqBean();
                // Reads only phoneType.
                updateReqBean.setPhoneType(phoneType);
                requestData = JacksonUtil.toJSon(updateReqBean);
                break;

            case ReqInterfaceType.UserAsk.USER_ASK:
                // Constructor order is content, type, picture list, recruitId. recruitId is shared
                // with the follow, enroll and detail kinds.
                AskQuestionReqBean userAskReqBean = new AskQuestionReqBean(askContent, askType, chosenPicPathList, recruitId);
                requestData = JacksonUtil.toJSon(userAskReqBean);
                break;

            case ReqInterfaceType.EnrollType.CallTransfer:
                // Uses the int userID field, not the String userId. Constructor order is userID,
                // laborID, driverID.
                CallTransferReqBean callTransferReqBean = new CallTransferReqBean(userID, laborID, driverID);
                requestData = JacksonUtil.toJSon(callTransferReqBean);
                break;

            case ReqInterfaceType.EnrollType.CloseAndGiveEnroll:
                UserOrderIDReqBean userOrderIDReqBean = new UserOrderIDReqBean(userOrderId);
                requestData = JacksonUtil.toJSon(userOrderIDReqBean);
                break;

            case ReqInterfaceType.EnrollType.SetInterviewResult:
                // The interview status is the first constructor argument, followed by userOrderId.
                SetInterviewReqBean setInterviewReqBean = new SetInterviewReqBean(InterviewStatus, userOrderId);
                requestData = JacksonUtil.toJSon(setInterviewReqBean);
                break;

            case ReqInterfaceType.EnrollType.UserComplain:
                // Constructor order is complainType, then targetID.
                UserComplainReqBean userComplainReqBean = new UserComplainReqBean(complainType, targetID);
                requestData = JacksonUtil.toJSon(userComplainReqBean);
                break;

            default:
                // An unmatched kind leaves requestData empty. createBody still runs with that
                // empty text, and nothing is thrown here.
                break;
        }

        // 请求体含 Token、证件号等敏感信息，日志只记录类型
        Log.i("ReqBodyFactory", "Tyranny.createReqBody: " + reqInterfaceType);

        // 将协议转化为 ReqBody 对象
        return bodyCreateManager.createBody(requestData, requireToken);
    }

    // 直接生成 ReqBody 对象
    public ReqBody buildReqBody(Object object, boolean requireToken) {
        // Serializes any object directly, skipping the switch and every stored field. The token
        // flag is this method's argument; the requireToken field is neither read nor changed.
        String json = JacksonUtil.toJSon(object);
        return bodyCreateManager.createBody(json, requireToken);
    }

    /**
     * Ranking window start, read only by RecommendedRankingList.
     */
    public ReqBodyFactory addRecommondStart(int start) {
        this.start = start;
        return this;
    }

    /**
     * Ranking window end for RecommendedRankingList. The start and stop values reach the bean
     * constructor in that order.
     */
    public ReqBodyFactory addRecommondStop(int stop) {
        this.stop = stop;
        return this;
    }

    /**
     * Read only by SetUserComplainReadStatus.
     */
    public ReqBodyFactory addComplainID(int complainID) {
        this.complainID = complainID;
        return this;
    }

    /**
     * Read only by DelSubsidyReminder, alongside countDownId.
     */
    public ReqBodyFactory addCancelType(int cancelType) {
        this.cancelType = cancelType;
        return this;
    }

    /**
     * Stored in the InterviewStatus field and read only by SetInterviewResult.
     */
    public ReqBodyFactory addInterviewStatus(int interviewStatus) {
        this.InterviewStatus = interviewStatus;
        return this;
    }

    /**
     * Read only by UserComplain, as the first constructor argument.
     */
    public ReqBodyFactory addComplainType(int complainType) {
        this.complainType = complainType;
        return this;
    }

    /**
     * Second constructor argument of the UserComplain bean.
     */
    public ReqBodyFactory addTargetID(int targetID) {
        this.targetID = targetID;
        return this;
    }

    /**
     * Keeps the caller's list reference; AddPraise serializes whatever the list holds at build
     * time.
     */
    public ReqBodyFactory addTagInfo(List<Integer> tagInfo) {
        this.tagInfo = tagInfo;
        return this;
    }

    /**
     * Read only by ChangeBroker.
     */
    public ReqBodyFactory addApplyReason(String applyReason) {
        this.applyReason = applyReason;
        return this;
    }

    /**
     * Read only by GetAccountList.
     */
    public ReqBodyFactory addCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Read by GetAccountList and by the four ListPageInfo kinds: GetMyRecommends,
     * SearchRecommends, SearchRecommendsByStatus and GetMsgList.
     */
    public ReqBodyFactory isNew(boolean isNew) {
        this.isNew = isNew;
        return this;
    }

    /**
     * Page size for seven kinds: GetAccountList, GetRecruitList, GetRecommendRecruitDetail,
     * GetMyRecommends, SearchRecommends, SearchRecommendsByStatus and GetMsgList.
     */
    public ReqBodyFactory addPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Read only by Withdraw, together with bankAccountId.
     */
    public ReqBodyFactory addWithdrawAmount(int withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
        return this;
    }

    /**
     * Read only by BindBankCard.
     */
    public ReqBodyFactory addAccountNum(String accountNum) {
        this.accountNum = accountNum;
        return this;
    }

    /**
     * Read only by BindBankCard.
     */
    public ReqBodyFactory addBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    /**
     * Sent by BindBankCard as the default-card flag.
     */
    public ReqBodyFactory isDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    /**
     * Read only by BindBankCard.
     */
    public ReqBodyFactory addExpireDate(String expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    /**
     * Read only by BindBankCard.
     */
    public ReqBodyFactory addPicNumPath(String picNumPath) {
        this.picNumPath = picNumPath;
        return this;
    }

    /**
     * Read by BindBankCard and by PutCheckinRecord, which sends it as the check-in picture path.
     */
    public ReqBodyFactory addPicPath(String picPath) {
        this.picPath = picPath;
        return this;
    }

    /**
     * Stores bankAccountId, which Withdraw, SetDefaultBankCard and GetOldSubsidy read.
     */
    public ReqBodyFactory addBankAccount(int bankAccountId) {
        this.bankAccountId = bankAccountId;
        return this;
    }

    /**
     * Read by five kinds: FollowRecruit, FreeEnroll, UnFollowRecruit, GetRecruitDetail and
     * USER_ASK.
     */
    public ReqBodyFactory addRecruitId(int recruitId) {
        this.recruitId = recruitId;
        return this;
    }

    /**
     * Sets the string coordinates only; FollowRecruit and FreeEnroll need addLongLat instead.
     */
    public ReqBodyFactory addLonglat(String longlat) {
        this.longlat = longlat;
        return this;
    }

    /**
     * Paging cursor for six kinds: GetRecruitList, GetRecommendRecruitDetail, GetMyRecommends,
     * SearchRecommends, SearchRecommendsByStatus and GetMsgList.
     */
    public ReqBodyFactory addSinceID(int sinceId) {
        this.sinceId = sinceId;
        return this;
    }

    /**
     * Read by GetRecruitList and GetRecommendRecruitDetail.
     */
    public ReqBodyFactory addRecruitCategoryId(int recruitCategoryId) {
        this.recruitCategoryId = recruitCategoryId;
        return this;
    }

    /**
     * Keeps the caller's list reference for UploadContactList.
     */
    public ReqBodyFactory addContactsList(List<ContactsReqBean.ContactsBean> contacts) {
        this.contacts = contacts;
        return this;
    }

    /**
     * Read by AddWorkExperience and UploadThirdPartyBadge.
     */
    public ReqBodyFactory addBadge(String badge) {
        this.badge = badge;
        return this;
    }

    /**
     * Read only by AddWorkExperience.
     */
    public ReqBodyFactory addCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    /**
     * Read by AddWorkExperience and AddSubsidyReminder.
     */
    public ReqBodyFactory addEntryDate(String entryDate) {
        this.entryDate = entryDate;
        return this;
    }

    /**
     * Read by AddWorkExperience and ModifyLeaveDate.
     */
    public ReqBodyFactory addLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
        return this;
    }

    /**
     * Sent by AddWorkExperience as the salary.
     */
    public ReqBodyFactory addSalaryNum(int salaryNum) {
        this.salaryNum = salaryNum;
        return this;
    }

    /**
     * Read only by AddWorkExperience.
     */
    public ReqBodyFactory addServicePro(String serviceProvider) {
        this.serviceProvider = serviceProvider;
        return this;
    }

    /**
     * Read by ModifyLeaveDate and UploadThirdPartyBadge.
     */
    public ReqBodyFactory addCareerId(int careerid) {
        this.careerid = careerid;
        return this;
    }

    /**
     * Keeps the caller's list reference; AddRecommends sends it as the recommend list.
     */
    public ReqBodyFactory addUserList(List<RecommendUser> users) {
        this.users = users;
        return this;
    }

    /**
     * Search text for SearchRecommends only.
     */
    public ReqBodyFactory addCondition(String condition) {
        this.condition = condition;
        return this;
    }

    /**
     * Read only by SearchRecommendsByStatus.
     */
    public ReqBodyFactory addRecomStatus(int recomStatus) {
        this.recomStatus = recomStatus;
        return this;
    }

    /**
     * Message ids sent by SetMsgRead; the list reference is kept as given.
     */
    public ReqBodyFactory addUserReadList(List<Integer> userReadList) {
        this.userReadList = userReadList;
        return this;
    }

    /**
     * Read only by GetHubDetail.
     */
    public ReqBodyFactory addHubId(int hubId) {
        this.hubId = hubId;
        return this;
    }

    /**
     * Read by five kinds: GetHelp, DelEnroll, PutWorkCard, CloseAndGiveEnroll and
     * SetInterviewResult.
     */
    public ReqBodyFactory addUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
        return this;
    }

    /**
     * Read by PutWorkCard and AddSubsidyReminder.
     */
    public ReqBodyFactory addCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
        return this;
    }

    /**
     * Read only by PutWorkCard.
     */
    public ReqBodyFactory addInterviewId(int interviewId) {
        this.interviewId = interviewId;
        return this;
    }

    /**
     * Read only by AddSubsidyReminder.
     */
    public ReqBodyFactory addAgent(String agent) {
        this.agent = agent;
        return this;
    }

    /**
     * Read only by AddSubsidyReminder; Withdraw reads withdrawAmount instead.
     */
    public ReqBodyFactory addAmount(int amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Read only by AddSubsidyReminder.
     */
    public ReqBodyFactory addSubsidyDay(int subsidyDay) {
        this.subsidyDay = subsidyDay;
        return this;
    }

    public ReqBodyFactory addUserReceiveId(int userReceiveable) {
        this.userReceiveable = userReceiveable;
        return this;
    }

    /**
     * Identifies the subsidy record for DelSubsidyReminder, ReceiveSubsidy, SetSubsidyReceiveInfo,
     * PutCheckinRecord and AuditSubsidy.
     */
    public ReqBodyFactory addCountDownId(int countDownId) {
        this.countDownId = countDownId;
        return this;
    }

    public ReqBodyFactory addSource(int source) {
        this.source = source;
        return this;
    }

    /**
     * Read only by SetSubsidyReceiveInfo.
     */
    public ReqBodyFactory addActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    /**
     * Read only by SetSubsidyReceiveInfo.
     */
    public ReqBodyFactory addActualRemark(String actualRemark) {
        this.actualRemark = actualRemark;
        return this;
    }

    /**
     * Read only by SetSubsidyReceiveInfo.
     */
    public ReqBodyFactory addActualRemit(String actualRemit) {
        this.actualRemit = actualRemit;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Sent by SubmitIDCard as the back photo.
     */
    public ReqBodyFactory addBackPhotoUrl(String backPhotoUrl) {
        this.backPhotoUrl = backPhotoUrl;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addBirthDay(String birthDay) {
        this.birthDay = birthDay;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addCertBy(String certBy) {
        this.certBy = certBy;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addEthnic(String ethnic) {
        this.ethnic = ethnic;
        return this;
    }

    /**
     * Sent by SubmitIDCard as the front photo.
     */
    public ReqBodyFactory addFrontPhotoUrl(String frontPhotoUrl) {
        this.frontPhotoUrl = frontPhotoUrl;
        return this;
    }

    /**
     * Read by SubmitIDCard and ModifyGender.
     */
    public ReqBodyFactory addGender(int gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Read by SubmitIDCard and by ModifyName, which sends it as the new name.
     */
    public ReqBodyFactory addRealName(String realName) {
        this.realName = realName;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    /**
     * Read only by SubmitIDCard.
     */
    public ReqBodyFactory addValidDate(String validDate) {
        this.validDate = validDate;
        return this;
    }

    /**
     * Stores headPortrait, which only ModifyHeadPortrait sends.
     */
    public ReqBodyFactory addHeadPicPath(String headPortrait) {
        this.headPortrait = headPortrait;
        return this;
    }

    /**
     * Read by FollowRecruit and FreeEnroll; the string longlat field is not touched.
     */
    public ReqBodyFactory addLongLat(LongLat longLat) {
        this.longLat = longLat;
        return this;
    }

    /**
     * Window start for GET_FAMOUS_ENTRANK, GET_LABEL_RANK and GET_RECOMMEND_RANK.
     */
    public ReqBodyFactory addStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /**
     * Window end for the same three search ranking kinds.
     */
    public ReqBodyFactory addStopPosition(int stopPosition) {
        this.stopPosition = stopPosition;
        return this;
    }

    /**
     * Read only by REPORT_SEARCH_INFO.
     */
    public ReqBodyFactory addSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    /**
     * Read only by REPORT_SEARCH_INFO.
     */
    public ReqBodyFactory addHasSearchResult(int hasSearchResult) {
        this.hasSearchResult = hasSearchResult;
        return this;
    }

    /**
     * Read only by APP_UPDATE.
     */
    public ReqBodyFactory addPhoneType(int phoneType) {
        this.phoneType = phoneType;
        return this;
    }

    /**
     * Read only by CallTransfer.
     */
    public ReqBodyFactory addLaborID(int laborID) {
        this.laborID = laborID;
        return this;
    }

    /**
     * Sets the int userID that CallTransfer reads; addUserId sets a different String field.
     */
    public ReqBodyFactory addUserID(int userID) {
        this.userID = userID;
        return this;
    }

    /**
     * Read only by USER_ASK.
     */
    public ReqBodyFactory addAskContent(String askContent) {
        this.askContent = askContent;
        return this;
    }

    /**
     * Read only by USER_ASK.
     */
    public ReqBodyFactory addAskType(int askType) {
        this.askType = askType;
        return this;
    }

    /**
     * Keeps the caller's list reference for USER_ASK.
     */
    public ReqBodyFactory addChosenPicPathList(List<String> chosenPicPathList) {
        this.chosenPicPathList = chosenPicPathList;
        return this;
    }

    /**
     * Read only by CallTransfer, as the last constructor argument.
     */
    public ReqBodyFactory addDriverID(int driverID) {
        this.driverID = driverID;
        return this;
    }

    /**
     * First constructor argument for GetOldSubsidy.
     */
    public ReqBodyFactory addBID(String bID) {
        this.bID = bID;
        return this;
    }

    /**
     * Last constructor argument for GetOldSubsidy.
     */
    public ReqBodyFactory addRID(String rID) {
        this.rID = rID;
        return this;
    }
}
