/*
 * Numeric request-type codes, grouped by feature area into nested interfaces. The numbers follow
 * no group order; for example, AccountType uses 18–21 while BrokerType uses 14–17. Even so, no two
 * codes share a value across all groups, so a single value identifies one request.
 */
package ink.woda.laotie.constant;

/**
 * 网络请求相关
 */

public class ReqInterfaceType {

    /**
     * The first three codes match IConstantManager.ReqInterfaceType.
     */
    public interface Common {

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
        /**
         * 注销
         */
        int Logout = 11;
        int NoParams = 10;
    }

    public interface AccountType {
        /**
         * 获取账户流水
         */
        int GetAccountList = 18;
        /**
         * 申请提现
         */
        int Withdraw = 19;
        /**
         * 绑定银行卡
         */
        int BindBankCard = 20;
        /**
         * 设置默认银行卡
         */
        int SetDefaultBankCard = 21;
    }

    public interface BrokerType {
        /**
         * 获取经纪人资料
         */
        int GetMyBrokerInfo = 14;
        /**
         * 查看帮助
         */
        int GetHelp = 15;
        /**
         * 添加好评
         */
        int AddPraise = 16;
        /**
         * 解绑或绑定新经纪人
         */
        int ChangeBroker = 17;

    }

    /**
     * Career codes 26–28 follow straight on from RecruitType's 22–25.
     */
    public interface CareerType {
        /**
         * 添加工作经历
         */
        int AddWorkExperience = 26;
        /**
         * 修改离职日期
         */
        int ModifyLeaveDate = 27;
        /**
         * 上传三方徽章
         */
        int UploadThirdPartyBadge = 28;
    }

    /**
     * RecommendedRankingList jumps to 61, outside the 29–32 run of the other recommend codes.
     */
    public interface RecommendType {
        /**
         * 添加运营商
         */
        int AddRecommends = 29;
        /**
         * 获取推荐的酒店
         */
        int GetMyRecommends = 30;
        /**
         * 查询推荐的酒店
         */
        int SearchRecommends = 31;
        /**
         * 按状态查询推荐
         */
        int SearchRecommendsByStatus = 32;
        /**
         * //推荐明星榜
         */
        int RecommendedRankingList = 61;
    }

    /**
     * MsgType's 33–34 and HubType's 35 continue directly after RecommendType's 29–32.
     */
    public interface MsgType {
        /**
         * 获取消息列表
         */
        int GetMsgList = 33;
        /**
         * 设置消息为已读
         */
        int SetMsgRead = 34;
    }

    public interface HubType {
        /**
         * 获取中心（酒店）详情
         */
        int GetHubDetail = 35;
    }

    /**
     * SetInterviewResult, UserComplain and CallTransfer use 992–994, far from the 36–38 run;
     * CloseAndGiveEnroll is written as a hex literal.
     */
    public interface EnrollType {
        /**
         * 取消报名
         */
        int DelEnroll = 36;
        /**
         * 任免
         */
        int FreeEnroll = 37;
        /**
         * 上传图片
         */
        int PutWorkCard = 38;
        /**
         * 设置工作表现
         */
        int SetInterviewResult = 992;
        /**
         * 用户投诉
         */
        int UserComplain = 993;
        /**
         * 运营商呼叫转移
         */
        int CallTransfer = 994;
        //司机接送单 面试成功之前的流程
        /**
         * 无车主预分配  受邀人  送
         */
        int CloseAndGiveEnroll = 0x3DF;

    }

    /**
     * These codes mix a 39–42 run with 48, 60, 70 and 77, and the declaration order does not
     * follow the numbers.
     */
    public interface SubsidyType {

        /**
         * 添加补贴消息读取状态
         */
        int AddSubsidyReminder = 39;
        /**
         * 删除补贴消息
         */
        int DelSubsidyReminder = 40;
        /**
         * 领取补贴
         */
        int ReceiveSubsidy = 41;
        /**
         * 设置补贴领取信息
         */
        int SetSubsidyReceiveInfo = 42;
        /**
         * 上传补贴打卡
         */
        int PutCheckinRecord = 48;
        /**
         * 补贴投诉核实状态通知
         */
        int SetUserComplainReadStatus = 70;

        int AuditSubsidy = 60;

        int GetOldSubsidy = 77;
    }

    /**
     * CertType's 43 and UserType's 44–47 form one continuous run across two groups.
     */
    public interface CertType {
        /**
         * 身份证上传
         */
        int SubmitIDCard = 43;
    }

    public interface UserType {
        /**
         * 修改性别
         */
        int ModifyGender = 44;
        /**
         * 修改头像
         */
        int ModifyHeadPortrait = 45;
        /**
         * 修改姓名
         */
        int ModifyName = 46;
        /**
         * 修改手机号
         */
        int ModifyPhoneNum = 47;
    }

    public interface Idcheck {
        int IDCHECK = 50;
    }

    /**
     * The codes come in two runs, 51–53 and 22–25; the members declared later hold the lower
     * numbers.
     */
    public interface RecruitType {
        /**
         * 取消关注
         */
        int UnFollowRecruit = 51;
        /**
         * 获取招聘所有信息
         */
        int GetRecruitDetail = 52;

        int GetRecommendRecruitDetail = 53;
        /**
         * 关注招聘
         */
        int FollowRecruit = 22;
        /**
         * 获取招聘列表
         */
        int GetRecruitList = 23;
        /**
         * 查询招聘
         */
        int SearchRecruit = 24;
        /**
         * 上传通讯录
         */
        int UploadContactList = 25;

    }

    /**
     * A consecutive block from 80 to 83; Update's 84 and UserAsk's 88 continue past it.
     */
    public interface SearchType {
        /**
         * 找店
         */
        int GET_FAMOUS_ENTRANK = 80;
        /**
         * 按标签查找
         */
        int GET_LABEL_RANK = 81;
        /**
         * 为你推荐
         */
        int GET_RECOMMEND_RANK = 82;
        /**
         * 加密搜索信息上传到服务器
         */
        int REPORT_SEARCH_INFO = 83;
    }

    /**
     * Update and UserAsk are separate groups holding one code each, 84 and 88.
     */
    public interface Update {
        /**
         * app升级
         */
        int APP_UPDATE = 84;
    }

    public interface UserAsk {
        /**
         * 学道中心用户提问
         */
        int USER_ASK = 88;
    }
}
