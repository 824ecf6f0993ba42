/*
 * Maps the integer RecommendFee key onto one field, which is 0 when the key is absent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecommendFeeBean {

    @JsonProperty("RecommendFee")
    private int recommendFee;

    public int getRecommendFee() {
        return recommendFee;
    }

    public void setRecommendFee(int recommendFee) {
        this.recommendFee = recommendFee;
    }
}
