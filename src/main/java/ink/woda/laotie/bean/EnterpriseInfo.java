/*
 * Describes an enterprise profile read from JSON: scalar fields for id, names, address,
 * description, logo, area code and scale, a list of recommended picture strings, and a list of
 * picture categories, each holding a category number and a list of description and URL pairs. Here
 * the Java fields are lower camel case and match their getter and setter names, so Jackson merges
 * each field with its accessors into one property named by @JsonProperty, and no @JsonIgnore is
 * needed. Unknown keys are skipped at every level.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EnterpriseInfo {
    @JsonProperty("EntID")
    private int entId;
    @JsonProperty("EnterpriseName")
    private String enterpriseName;
    @JsonProperty("EntShortName")
    private String entShortName;
    @JsonProperty("EnterpriseAddr")
    private String enterpriseAddr;
    @JsonProperty("EnterpriseDesc")
    private String enterpriseDesc;
    @JsonProperty("Logo")
    private String logo;
    @JsonProperty("AreaCode")
    private String areaCode;
    /**
     * Missing lists stay null rather than empty, so callers should null-check before iterating.
     */
    @JsonProperty("RecommendPics")
    private List<String> recommendPics;
    @JsonProperty("ShowPictureCategorys")
    private List<EnterpriseShowPictureCategory> showPictureCategorys;
    @JsonProperty("Scale")
    private int scale;

    @Override
    public String toString() {
        // Concatenates every field, printing null for unset strings and lists; lists render
        // through their own toString, and since EnterpriseShowPictureCategory defines no toString,
        // each category appears only as its default object text.
        return "EnterpriseInfo{" +
                "entId=" + entId +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", entShortName='" + entShortName + '\'' +
                ", enterpriseAddr='" + enterpriseAddr + '\'' +
                ", enterpriseDesc='" + enterpriseDesc + '\'' +
                ", logo='" + logo + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", recommendPics=" + recommendPics +
                ", showPictureCategorys=" + showPictureCategorys +
                ", scale=" + scale +
                '}';
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns the bean's own list reference, so changes made through it alter this object.
     */
    public List<String> getRecommendPics() {
        return recommendPics;
    }

    public void setRecommendPics(List<String> recommendPics) {
        this.recommendPics = recommendPics;
    }

    public List<EnterpriseShowPictureCategory> getShowPictureCategorys() {
        return showPictureCategorys;
    }

    public void setShowPictureCategorys(List<EnterpriseShowPictureCategory> showPictureCategorys) {
        this.showPictureCategorys = showPictureCategorys;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEntShortName() {
        return entShortName;
    }

    public void setEntShortName(String entShortName) {
        this.entShortName = entShortName;
    }

    public String getEnterpriseAddr() {
        return enterpriseAddr;
    }

    public void setEnterpriseAddr(String enterpriseAddr) {
        this.enterpriseAddr = enterpriseAddr;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EnterpriseShowPictureCategory {
        /**
         * Category is a bare int; each category owns its own PicDesc list, which stays null if
         * that key is missing.
         */
        @JsonProperty("Category")
        private int category;
        @JsonProperty("PicDesc")
        private List<PicDescBean> picDesc;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public List<PicDescBean> getPicDesc() {
            return picDesc;
        }

        public void setPicDesc(List<PicDescBean> picDesc) {
            this.picDesc = picDesc;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PicDescBean {
            @JsonProperty("Desc")
            private String desc;
            /**
             * PicURLs is held as a single string, not a list; nothing here splits it into separate
             * URLs.
             */
            @JsonProperty("PicURLs")
            private String picURLs;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPicURLs() {
                return picURLs;
            }

            public void setPicURLs(String picURLs) {
                this.picURLs = picURLs;
            }
        }
    }

}
