/*
 * Wraps the account and bank-card calls of the SDK behind one lazily created shared instance. Each
 * public method first runs WoDaSdk.checkInit, and only when that reports code 0 does it build a
 * token-bearing ReqBody through ReqBodyFactory and send it with NetWorkUtils; any other code is
 * forwarded to the caller unchanged. Results come back through a Retrofit Callback and reach the
 * caller's WDSDKCallback in one of three ways: a parsed body, the HTTP status code and message
 * when the body is null, or the local network error code when the transport fails. A successful
 * bank-card list is also stored in the shared DataResourseCache before the caller is told.
 */
package ink.woda.laotie.core.sdk.account;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.AccountListBean;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.bean.GetWithdrawStatusBean;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 管理系统账户sdk
 * 单例，通过 getAccountSDK 获得对象
 */
public class WDAccountSDK {

    /**
     * Volatile so that the double-checked locking in getAccountSDK never hands another thread a
     * reference to a half-constructed instance.
     */
    private static volatile WDAccountSDK wdAccountSDK;
    /**
     * Static and replaced on every successful getBankCardList response; within this class it is
     * only written, never read.
     */
    private static DataResourseCache cardCache;

    /**
     * Only the WoDaSdk given on the very first call is kept; every later call returns that same
     * instance and ignores its argument, so passing a different WoDaSdk afterwards changes
     * nothing.
     */
    public static WDAccountSDK getAccountSDK(WoDaSdk woDaSdk) {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from each constructing one.
        if (wdAccountSDK == null) {
            synchronized (WDAccountSDK.class) {
                if (wdAccountSDK == null) {
                    wdAccountSDK = new WDAccountSDK(woDaSdk);
                }
            }
        }
        return wdAccountSDK;
    }
    private WoDaSdk woDaSdk;
    /**
     * Built once from the same WoDaSdk and shared by every method to route PostResponseBean
     * bodies, HTTP errors and init failures to callers.
     */
    private final SdkResponseHandler handler;
    private WDAccountSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }

    /**
     *分页查询账户列表
     * @param createTime 查询起始时间
     * @param isNew 是否为获取最新流水
     * @param numberSize 获取的数量
     * @param wdsdkCallback 请求回调
     */
    @SuppressWarnings("unchecked")
    public void getAccountList(String createTime, boolean isNew, int numberSize, WDSDKCallback wdsdkCallback) {
        // The whole request runs inside checkInit's callback, so nothing is built or sent until
        // initialization reports code 0.
        woDaSdk.checkInit((code,desc, object) -> {
            if(code == 0) {
                // Carries the start time, the newest-first flag and the page size as given, with
                // no range check here, so a page size of zero or below goes to the server
                // unchanged.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.AccountType.GetAccountList)
                        .requireToken(true)
                        .addCreateTime(createTime)
                        .isNew(isNew)
                        .addPageSize(numberSize)
                        .createReqBody();
                NetWorkUtils.getInstance().getAccountList(reqBody, new Callback<PostResponseBean<AccountListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<AccountListBean>> call, @NonNull Response<PostResponseBean<AccountListBean>> response) {
                        // Retrofit leaves the body null for non-2xx responses or empty bodies; the
                        // HTTP status is then passed instead, so a 500 reply reaches the callback
                        // as code 500 with its reason phrase and a null object.
                        if (response.body() != null) {
                            PostResponseBean<AccountListBean> body = response.body();
                            // PostResponseBean replies go through the shared handler rather than
                            // straight to the callback, unlike the withdraw-status, card-list and
                            // money beans, which are passed as they arrive.
                            handler.unifyHandleModel(body,wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<AccountListBean>> call, @NonNull Throwable t) {
                        // A transport failure is reported as 800000 with t.getMessage().
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The code, desc and object from checkInit are passed through as they are, so the
                // caller sees the same error the initialization check produced.
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     *查询提现状态
     * @param wdsdkCallback 请求回调
     */
    public void getWithdrawStatus(WDSDKCallback wdsdkCallback) {
        // Same init gate as the other methods; the request carries nothing but the token.
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getWithdrawStatus(reqBody, new Callback<GetWithdrawStatusBean>() {
                    @Override
                    public void onResponse(@NonNull Call<GetWithdrawStatusBean> call, @NonNull Response<GetWithdrawStatusBean> response) {
                        if (response.body() != null) {
                            GetWithdrawStatusBean body = response.body();
                            // The bean's own code and desc go straight to the callback without
                            // SdkResponseHandler, so any server code, zero or not, reaches the
                            // caller as-is, with the whole bean as the object.
                            wdsdkCallback.onResponse(body.getCode(),body.getDesc(),body);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<GetWithdrawStatusBean> call, @NonNull Throwable t) {
                        // Transport failures use the same local network code as every other method
                        // here, with the throwable's message as desc.
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     * 提现操作
     * @param amount 提现金额
     * @param bankAccountId 绑定的银行卡id
     * @param wdsdkCallback 请求回调
     */
    public void withdraw(int amount, int bankAccountId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                // Amount and card id are sent as the ints given; nothing here checks that either
                // is positive.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.AccountType.Withdraw)
                        .addWithdrawAmount(amount)
                        .addBankAccount(bankAccountId)
                        .requireToken(true)
                        .createReqBody();
                // Declared with the raw PostResponseBean type because this method never reads the
                // reply's data, only hands the body to the handler.
                NetWorkUtils.getInstance().withdraw(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            handler.unifyHandleModel(body,wdsdkCallback);

                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     * 绑定银行卡
     * @param accountNum 账户号码
     * @param bankName 账户所属银行名称
     * @param isDefault 是否设置成默认银行卡
     * @param expireDate 过期时间
     * @param picNumPath 银行卡号照片地址
     * @param picPath 照片地址
     * @param wdsdkCallback 请求回调
     */
    public void bindBankCard(String accountNum, String bankName, boolean isDefault, String expireDate, String picNumPath, String picPath, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                // All six card fields are added as passed; null or empty strings are not checked
                // before the request is built.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.AccountType.BindBankCard)
                        .addAccountNum(accountNum)
                        .addBankName(bankName)
                        .isDefault(isDefault)
                        .addExpireDate(expireDate)
                        .addPicNumPath(picNumPath)
                        .addPicPath(picPath)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().bindBankCard(reqBody, new Callback<PostResponseBean<BankCardResBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<BankCardResBean>> call, @NonNull Response<PostResponseBean<BankCardResBean>> response) {
                        // Same three-way routing as getAccountList: handled body, HTTP status on a
                        // null body, local network code on failure.
                        if (response.body() != null) {
                            PostResponseBean<BankCardResBean> body = response.body();
                            handler.unifyHandleModel(body,wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<BankCardResBean>> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     * 查询用户银行卡列表，结果存入 DataResourseCache
     * 回调结构体不经过 SdkResponseHandler 处理
     * @param wdsdkCallback 请求回调
     */
    public void getBankCardList(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getBankCardList(reqBody, new Callback<BindingBankCards>() {
                    @Override
                    public void onResponse(@NonNull Call<BindingBankCards> call, @NonNull Response<BindingBankCards> response) {
                        if (response.body() != null) {
                            BindingBankCards body = response.body();
                            // This second check repeats the one on the line above, so an
                            // empty-body reply is still handled by the else branch below.
                            if (body != null) {
                                // The cache is stored before the callback fires, so a caller that
                                // reads DataResourseCache inside its callback already sees this
                                // new card list.
                                cardCache = DataResourseCache.getCache();
                                cardCache.setBankCards(body);
                                // Like getWithdrawStatus, the bean's own code and desc go to the
                                // caller unprocessed, and the cache is updated whatever that code
                                // is.
                                wdsdkCallback.onResponse(body.getCode(),body.getDesc(),body);

                            }
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<BindingBankCards> call, @NonNull Throwable t) {
                        // The failure message is logged at info level before the caller is told.
                        Log.i("WDAccountSDK", "Tyranny.onFailure: " + t.getMessage());
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }

        });
    }

    /**
     * 设置默认银行卡
     * @param bankAccountId 作为默认付款方式的银行卡的ID
     * @param wdsdkCallback 请求回调
     */
    public void setDefaultBankCard(String bankAccountId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                // Integer.valueOf parses a decimal string, so "42" becomes 42; a null or
                // non-numeric id throws NumberFormatException inside the checkInit callback before
                // any request is sent, and this method then makes no call to wdsdkCallback.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.AccountType.SetDefaultBankCard)
                        .addBankAccount(Integer.valueOf(bankAccountId))
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().setDefaultBankCard(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            handler.unifyHandleModel(body,wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     * 解除绑定银行卡，与 setDefaultBankCard 使用同一个 BuildBodyMode
     * @param bankAccountId 要解绑的银行卡的ID
     * @param wdsdkCallback 请求回调
     */
    public void unbindBankCard(String bankAccountId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                // The id is parsed from its string exactly as in setDefaultBankCard, with the same
                // exception on input that is not a number.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(21)
                        .addBankAccount(Integer.valueOf(bankAccountId))
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().unbindBankCard(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            // Reply handling matches setDefaultBankCard: the body goes through the
                            // handler, a null body falls back to the HTTP status.
                            handler.unifyHandleModel(body,wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }
        });
    }

    /**
     * 获取金额信息
     * 回调结构体不经过 SdkResponseHandler 处理
     * @param wdsdkCallback 请求回调
     */
    public void getTotalMoney(WDSDKCallback wdsdkCallback) {
        // Same gate and parameterless, token-only request as getWithdrawStatus.
        woDaSdk.checkInit((code, desc, object) -> {
            if(code == 0) {
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getTotalMoney(reqBody, new Callback<MoneyResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<MoneyResBean> call, @NonNull Response<MoneyResBean> response) {
                        if (response.body() != null) {
                            MoneyResBean body = response.body();
                            // The MoneyResBean is handed to the caller with its own code and desc,
                            // bypassing SdkResponseHandler.
                            wdsdkCallback.onResponse(body.getCode(),body.getDesc(),body);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<MoneyResBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,t.getMessage(),null);
                        // Here the caller is notified before the failure is logged, the reverse of
                        // the order in getBankCardList.
                        Log.i("WDAccountSDK", "Tyranny.onFailure: " + t.getMessage());
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,object);
            }

        });
    }

}
