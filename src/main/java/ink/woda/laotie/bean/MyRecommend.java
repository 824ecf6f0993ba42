/*
 * Maps one recommendation record from the RecommendId, Name, RecomStatus and RecomMoney keys onto
 * fields with plain getters and setters. RecomMoney is a float here, while MyRecommListBean in
 * RecommendListBean reads the same key as a long. No ignoreUnknown is set, so unless the mapper is
 * configured otherwise, an extra key makes reading fail.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MyRecommend {

    @JsonProperty("RecommendId")
    private int recommendId;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("RecomStatus")
    private int recomStatus;
    @JsonProperty("RecomMoney")
    private float recomMoney;

    public int getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecomStatus() {
        return recomStatus;
    }

    public void setRecomStatus(int recomStatus) {
        this.recomStatus = recomStatus;
    }

    public float getRecomMoney() {
        return recomMoney;
    }

    public void setRecomMoney(float recomMoney) {
        this.recomMoney = recomMoney;
    }
}
