/*
 * Request body with a single int sent as NeedLabelCount; an unset value stays 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 顾端 - 获取经济人信息 - 请求参数
 */
public class ReqBrokerInfoBean {
    @JsonProperty("NeedLabelCount")
    private int needLabelCount;

    public int getNeedLabelCount() {
        return needLabelCount;
    }

    public void setNeedLabelCount(int NeedLabelCount) {
        this.needLabelCount = NeedLabelCount;
    }
}
