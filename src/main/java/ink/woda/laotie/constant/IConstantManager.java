/*
 * Groups the app's shared constants as nested interfaces, each a small enum-like set of int or
 * String codes. Of the code shown, only BodyCreateManager reads any of them: it takes AppInfo's
 * key, secret and token preference key to sign requests. Several groups reuse the same numbers, so
 * a code only has meaning together with the group it came from.
 */
package ink.woda.laotie.constant;

/**
 * 存放常量，保持扩展
 */

public interface IConstantManager {

    /**
     * Input-check kind codes run from 1 to 3, with CHECK_INPUT_OTHER set apart at 999.
     */
    interface Common {
        int CHECK_INPUT_INT = 1;
        int CHECK_INPUT_ENG = 2;
        int CHECK_INPUT_STR = 3;
        int CHECK_INPUT_OTHER = 999;
    }

    interface NetworkConstant {

    }

    interface LoginConstant {

    }

    interface TabConstant {

    }

    interface CertType {
        int FINDPASSWORD = 0;
    }

    interface AppInfo {
        //返回码特殊处理的情况
        int EMPTY_DATA = 1998;

        /**
         * Placed first in BodyCreateManager's signature string, before the adjusted timestamp.
         */
        String mAppkey = "WDApp";
        /**
         * Preference key under which BodyCreateManager looks up the saved token.
         */
        String TOKEN = "Token";
        /**
         * Appended last to the signature string, after the payload, before MD5 hashing.
         */
        String mAppSecret = "APP_SECRET_PLACEHOLDER";
       /**
        * Same bucket name as Aliyun.ONLINE_ENVIRONMENT_PUBLIC.
        */
       String pubBucket = "woda-app-public";
    }

    /**
     * Holds the same three codes, 0 to 2, as ReqInterfaceType.Common.
     */
    interface ReqInterfaceType {
        /**
         * 获取新Token
         */
        int GET_NEW_TOKEN = 0;
        /**
         * 获取验证码
         */
        int GET_CERTCODE = 1;
        /**
         * 注册登录
         */
        int REG_LOGIN = 2;
    }

    /**
     * Aliyun storage bucket names; the public one equals AppInfo.pubBucket.
     */
    interface Aliyun {
        /**
         * 私有bucket
         */
        String ONLINE_ENVIRONMENT_PRIVATE = "woda-app-private";
        /**
         * 公共bucket
         */
        String ONLINE_ENVIRONMENT_PUBLIC = "woda-app-public";
    }

    /**
     * Unknown is 0, so an int field left at its default reads as unknown gender.
     */
    interface GnederType {
        int Gender_Unknow = 0;
        int Gender_Male = 1;
        int Gender_Female = 2;
    }

    /**
     * The codes are not in step order: 0 not passed, 1 passed, 2 failed, 3 processing. A range
     * test such as value > 1 would therefore lump failed and processing together.
     */
    interface AuthenType {

        int AUTHEN_TYPE_NOT_PASS = 0;
        int AUTHEN_TYPE_FAILED = 2;

        int AuthenType_Pass = 1;
        int AuthenType_Processing = 3;
    }

    interface BrokerHelpType {
        int BrokerHelpType_0 = 0;
        int BrokerHelpType_1 = 1;
        int BrokerHelpType_2 = 2;
    }

    interface RecomStatusType {
        int RecomStatus_Progress = 1;//正在审核中
        int RecomStatus_Success = 0;
        int RecomStatus_Failed = 1;
    }

    interface FragmentKey {
        /**
         * Key paired with one of the int screen codes below.
         */
        String KEY = "fragmentkey";
        /**
         * -1 lies outside the 0–20 range of the other codes and marks that no fragment is
         * requested.
         */
        int NoIntentFragment = -1;
        int AboutWDFragment = 0;
        int AccountDetailFragment = 1;
        int AddCareerFragment = 2;
        int CareerFragment = 3;
        int ConcernedWorkFragment = 4;
        int PersonalInfoFragment = 5;
        int SettingFragment = 6;
        int RecommendFragment = 7;
        int OfflinDetailFragment = 8;
        int RecommendFriendFragment = 9;
        int FriendListFragment = 10;
        int MyBankcardFragment = 11;
        int BindBankDetailFragment = 12;
        int AddBankCardFragment = 13;
        int AddIdIdentifyFragment = 14;
        int ChangePhoneFragment = 15;
        /**
         * Codes 16 and 17 are named after activities but share the fragment codes' numbering.
         */
        int BrokerManagerActivity = 16;
        int MessageCenterActivity = 17;
        int ActivitiesFragment = 18;
        int CardCouponsFragment = 19;
        int UserAgreementFragment = 20;
    }

    interface SOSType {
        int MEMBER_PICK_UP = 1;
        int CONSULTING_BROKER = 7;
    }

    interface DriverStatus {
        int Prepare = 1;
        int SetOut = 2;
        int AlreadyMeet = 3;
        int Cancel = 4;
        int SendOff = 5;
    }


    /**
     * String tags, one per screen, of the kind switchFragment takes as mFragmentTag.
     */
    interface FragmentTag {
        /**
         * This tag lacks the Fragment suffix that every other entry in this group carries.
         */
        String UserAgreementFragment = "UserAgreement";
        String AboutWDFragment = "AboutWDFragment";
        String AboutWDDetailFragment = "AboutWDDetailFragment";
        String AccountDetailFragment = "AccountDetailFragment";
        String AddCareerFragment = "AddCareerFragment";
        String CareerFragment = "CareerFragment";
        String ConcernedWorkFragment = "ConcernedWorkFragment";
        String PersonalInfoFragment = "PersonalInfoFragment";
        String SettingFragment = "SettingFragment";
        String RecommendFragment = "RecommendFragment";
        String RecommendFriendFragment = "RecommendFriendFragment";
        String OfflineStoreDetailFragment = "OfflineStoreDetailFragment";
        String FriendListFragment = "FriendListFragment";
        String MyBankcardFragment = "MyBankcardFragment";
        String BindBankDetailFragment = "BindBankDetailFragment";
        String AddBankCardFragment = "AddBankCardFragment";
        String AddIdIdentifyFragment = "AddIdIdentifyFragment";
        String ChangePhoneFragment = "ChangePhoneFragment";
        String ChangeNameFragment = "ChangeNameFragment";
        String VersionFragment = "VersionFragment";
        String PrivacyFragment = "PrivacyFragment";
        String ModifyPhoneFragment = "ModifyPhoneFragment";
        String ModifyPhoneVerCodeFragment = "ModifyPhoneVerCodeFragment";
        String ActivitiesFragment = "ActivitiesFragment";
        String CardCouponsFragment = "CardCouponsFragment";
    }

    /**
     * SIGN_UP_TODAY is 27777, outside the 0–8 run used by the other steps, so it cannot collide
     * with them.
     */
    interface EnrollOrderStep {
        /**
         * 报名步骤
         */
        int EMPTY = 0;
        /**
         * 今日报名
         */
        int SIGN_UP_TODAY = 27777;
        /**
         * 报名次日
         */
        int SIGN_UP_DAY = 1;
        /**
         * 已申请(派单中)
         */
        int APPLY_SEND = 2;
        /**
         * 确定司机
         */
        int DECIDE_DRIVER = 3;
        /**
         * 报名成功
         */
        int SIGN_UP_SUCCESS = 4;
        /**
         * 已分配(司机已组队)
         */
        int DISTRIBUTE = 5;
        /**
         * 待面试
         */
        int WAIT_INTEVIEW = 6;
        /**
         * 审核中
         */
        int WORK_CHECKING = 7;
        /**
         * 审核未通过
         */
        int WORK_CHECK_FAIL = 8;
    }

    interface SelectId {
        // 正面 反面 都要
        int  SelectIdFontAndBack= 0;
        //正面
        int SelectIdFont = 1;
        // 反面
        int SelectIdBack = 2;
    }

    /**
     * 0 means withdrawal is allowed; each nonzero code names one reason it is refused.
     */
    interface CanWithDrawType {
        int CAN = 0;
        int NO_DEFAULT_CARD = 1;
        int ACCOUNT_NO_MONEY = 2;
        int FROZEN_ACCOUNT = 3;
        int OVERSTEP_LIMITS = 4;
        int CARD_CHECKING = 5;
    }

    /**
     * These trade-type codes are sparse and not declared in numeric order (19 and 21 come before
     * 10), so compare against the named constants rather than ranges.
     */
    interface AccountWithdrawType {
        /**
         * 面试费
         */
        int ETrade_UserInterviewFee_Pay = 2;
        /**
         * 派单礼金
         */
        int ETrade_UserGift_Pay = 5;
        /**
         * 领取任务    领取的报名费
         */
        int ETrade_UserDispatchOrderClaim_Pay = 6;
        /**
         * 应收款
         */
        int ETrade_UserReceiveable_Pay = 7;
        /**
         * 补贴
         */
        int ETrade_UserSubsidy_Pay = 8;
        /**
         * 收益提现(佣金)
         */
        int ETrade_UserDrawing_Pay = 19;
        /**
         * 已撤销提现
         */
        int ETrade_UserDrawingFail = 21;
        /**
         * 补贴申诉
         */
        int ETrade_UserSubsidyComplain_Pay = 10;
    }

    interface WithdrawStatusType {
        /**
         * FlowStatus_Success = 1      //成功
         */
        int FlowStatus_Success = 1;
        /**
         * FlowStatus_Fail    = 2      //失败
         */
        int FlowStatus_Fail = 2;
        /**
         * FlowStatus_Process = 3      //处理中
         */
        int FlowStatus_Process = 3;
    }

    /**
     * 酒店端上下班状态
     */
    interface BrokerWorkStatus {
        //酒店-上班
        String ONLINE = "1";
        //酒店-下班
        String OFFLINE = "2";
    }

    interface UploadPhotoType {
        /**
         * 报名开工审核
         */
        int UP_ENROLL = 1;
        /**
         * 补贴发放
         */
        int UP_SUBSIDY = 2;
    }

    /**
     * Two code sets share this group. COUNTDOWN_NEW, AUDITPASS_ERROR, COUNTDOWN_STOP and
     * HAS_COUNTDOWN concern countdown display, and the rest concern subsidy upload state. Values 1
     * and 2 each appear twice, so read a code against its own set.
     */
    interface SubsidyShowType {
        //  按钮展示有回传逻辑的类型
        int COUNTDOWN_NEW = 9999;
        int AUDITPASS_ERROR = 15100;
        /**
         * 补贴展示类型
         */
        int COUNTDOWN_STOP = 2;
        int FIRST_UPLOAD = 1;
        int OTHER_UPLOAD = 2;
        int UPLOAD_CHECK_WORK_ATTENDANCE = 3;
        int SUBSIDY_ON_ACCOUNT = 4;
        int SUBSIDY_VOID = 5;
        int HAS_COUNTDOWN = 1;
    }

    /**
     * Error codes in two blocks: 1313x for work-card uploads and 1512x for countdown check-in and
     * subsidy uploads.
     */
    interface UpLoadError {
        /**
         * 报名开工审核
         */
        int ENROLL_PICPATH_ERRCODE = 13130;
        int NOT_ALLOW_PUTWORKCARD_ERRCODE = 13131;
        int SELECT_TBWORKCARDFLOW_ERRCODE = 13132;
        int AUDITPASS_TBWORKCARDFLOW_ERRCODE = 13133;
        int REACHED_MAX_TBWORKCARDFLOW_ERRCODE = 13134;
        int SUBSIDY_PICPATH_ERRCODE = 15123;
        int SELECT_TBUSERCOUNTDOWNCHECKINFLOW_ERRCODE = 15124;
        int REACHED_MAX_TBUSERCOUNTDOWNCHECKINFLOW_ERRCODE = 15125;
        int AUDITPASS_TBUSERCOUNTDOWNCHECKINFLOW_ERRCODE = 15126;
    }

    interface EnrollDayType {
        /**
         * 报名日  明天
         */
        int TOMORROW = 1;
        /**
         * 报名日  今天
         */
        int TODAY = 2;
    }

    /**
     * Interview outcomes, where 3 records a no-show rather than a pass or a fail.
     */
    interface ResultType {

        /**
         * 通过
         */
        int PASS = 1;
        /**
         * 不通过
         */
        int NOT_THROUGH = 2;
        /**
         * 不到
         */
        int NOT_INTERVIEWING = 3;
    }

    /**
     * Declared out of numeric order (1, 3, 4, 2); together the values cover 1 to 4 with no gaps.
     */
    interface EnrollAuditFailReasonType {
        /**
         * 工牌不够清晰
         */
        int WC_BLURRING = 1;

        /**
         * 工牌未本人工作
         */
        int WC_ONESELF_WORK_CARD = 3;

        /**
         * 照片不是工牌
         */
        int WC_TYPE_OF_WORK_CARD = 4;

        /**
         * 照片无工牌
         */
        int WC_NOT_WORK_CARD = 2;
    }

    /**
     * Uses the same numbers, 1 to 4, as EnrollAuditFailReasonType but with different meanings, so
     * the two must not be mixed.
     */
    interface SubsidyAuditFailReasonType {
        /**
         * 图片不够清晰
         */
        int WC_BLURRING = 1;

        /**
         * 非当日打卡图片
         */
        int WC_NOT_ATTENDANCE = 2;

        /**
         * 非本人打卡图片
         */
        int WC_ONESELF_ATTENDANCE = 3;

        /**
         * 图片不是考勤打卡类型
         */
        int WC_TYPE_OF_ATTENDANCE = 4;
    }


    /**
     * Follows the sign convention of Comparable.compareTo: 0 for equal, positive for larger,
     * negative for smaller.
     */
    interface ComparisonResult {
        //等于
        int EQUAL = 0;
        //大于
        int LARGE = 1;
        //小于
        int LESS = -1;
    }

    //强制更新类型
    interface UpdateApp {
        //保存下载地址
        String SP_DOWNLOAD_PATH = "SP_DOWNLOAD_PATH";
    }

    /**
     * 是否为强制退出  正常情况
     */
    interface IsForcedReturn {
        /**
         * 是非强制返回
         */
        int NO = 0;
        /**
         * 是强制返回
         */
        int YES = 1;
    }

    /**
     * 各个银行卡对应的name
     */
    interface Bank {
        /**
         * Chinese bank-name strings; some are short forms, while others are full names ending in
         * 银行.
         */
        String JIAOTONG = "交通";
        String ZHONGXIN = "中信";
        String MINSHENG = "民生";
        String SHANGHAI = "上海银行";
        String PUFA = "浦发";
        String JIANSHE = "建设";
        String ZHAOSHANG = "招商";
        String XINGYE = "兴业";
        String NONGYE = "农业";
        String ZHONGGUO = "中国银行";
        String GUANGFA = "广发";
        String GUANGDA = "光大";
        String GONGSHANG = "工商";
        String YOUZHENG = "邮政";
        String HUAXIA = "华夏";
    }
}
