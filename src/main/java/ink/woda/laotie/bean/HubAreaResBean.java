/*
 * Models the JSON reply that groups hubs by area. Code and Desc report the outcome, Data holds
 * HubAreaList, each area entry names the area and lists its hubs, and each hub carries identity,
 * city, address, work time and descriptive text plus a nested longitude/latitude pair. Jackson
 * fills the tree through the annotated fields, and every level skips unknown keys. Every class in
 * the tree implements Serializable, so a parsed reply can pass through Java object serialization
 * as one graph.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reachable from non-transient fields to be serializable.
 * Each nested bean here implements Serializable for that reason, and a new field of a type that
 * does not would make serializing the reply fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HubAreaResBean implements Serializable {
    /**
     * Stays 0 when the reply omits Code.
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Null when the reply has no Data, so callers check it before reading the area list.
     */
    @JsonProperty("Data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @JsonIgnore
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Null when absent and empty when the reply sends an empty array.
         */
        @JsonProperty("HubAreaList")
        private List<HubAreaListBean> hubAreaList;

        @JsonIgnore
        public List<HubAreaListBean> getHubAreaList() {
            return hubAreaList;
        }

        public void setHubAreaList(List<HubAreaListBean> hubAreaList) {
            this.hubAreaList = hubAreaList;
        }

        /**
         * One area: its name and the hubs inside it.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class HubAreaListBean implements Serializable {
            @JsonProperty("AreaName")
            private String areaName;

            /**
             * The hubs are kept in the order the reply lists them; no sorting or deduplication
             * happens here.
             */
            @JsonProperty("HubList")
            private List<HubListBean> hubList;

            @JsonIgnore
            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            @JsonIgnore
            public List<HubListBean> getHubList() {
                return hubList;
            }

            public void setHubList(List<HubListBean> hubList) {
                this.hubList = hubList;
            }

            /**
             * One hub. Ints such as HubID, HubType and CityID default to 0 when missing, and
             * strings stay null.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class HubListBean implements Serializable {
                @JsonProperty("Desc")
                private String desc;
                @JsonProperty("PicPath")
                private String picPath;
                @JsonProperty("Longlat")
                private LonglatBean longlat;
                @JsonProperty("Address")
                private String address;
                @JsonProperty("HubName")
                private String hubName;
                @JsonProperty("HubType")
                private int hubType;
                @JsonProperty("AreaCode")
                private String areaCode;
                @JsonProperty("HubID")
                private int hubID;
                @JsonProperty("WorkTime")
                private String workTime;
                @JsonProperty("CityName")
                private String cityName;
                @JsonProperty("CityID")
                private int cityID;
                /**
                 * AreaName appears both on the area entry and on each hub. The two are read
                 * independently, so nothing here keeps them equal.
                 */
                @JsonProperty("AreaName")
                private String areaName;

                /**
                 * Builds a one-line dump for logging. Null strings print as null, and longlat is
                 * joined through LonglatBean's inherited Object.toString, which yields the class
                 * name and hash rather than the coordinates. For example, a hub with hubID 7 and
                 * no name produces the fragment ", hubID=7, hubName='null'".
                 */
                @Override
                public String toString() {
                    return "HubListBean{" +
                            "address='" + address + '\'' +
                            ", areaCode='" + areaCode + '\'' +
                            ", cityID=" + cityID +
                            ", cityName='" + cityName + '\'' +
                            ", hubID=" + hubID +
                            ", hubName='" + hubName + '\'' +
                            ", longlat='" + longlat + '\'' +
                            ", hubType=" + hubType +
                            ", areaName='" + areaName + '\'' +
                            ", workTime='" + workTime + '\'' +
                            ", desc='" + desc + '\'' +
                            ", picPath='" + picPath + '\'' +
                            '}';
                }

                public String getWorkTime() {
                    return workTime;
                }

                public void setWorkTime(String workTime) {
                    this.workTime = workTime;
                }

                @JsonIgnore
                public int getHubType() {
                    return hubType;
                }

                public void setHubType(int hubType) {
                    this.hubType = hubType;
                }

                @JsonIgnore
                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }


                @JsonIgnore
                public int getCityID() {
                    return cityID;
                }

                public void setCityID(int cityID) {
                    this.cityID = cityID;
                }

                @JsonIgnore
                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }


                @JsonIgnore
                public int getHubID() {
                    return hubID;
                }

                public void setHubID(int hubID) {
                    this.hubID = hubID;
                }

                @JsonIgnore
                public String getHubName() {
                    return hubName;
                }

                public void setHubName(String hubName) {
                    this.hubName = hubName;
                }

                @JsonIgnore
                public LonglatBean getLonglat() {
                    return longlat;
                }

                public void setLonglat(LonglatBean longlat) {
                    this.longlat = longlat;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setPicPath(String picPath) {
                    this.picPath = picPath;
                }


                public String getAreaName() {
                    return areaName;
                }

                public String getDesc() {
                    return desc;
                }

                public String getPicPath() {
                    return picPath;
                }

                /**
                 * Coordinate pair for a hub. Jackson matches the keys by name, so the order of
                 * Longitude and Latitude inside the JSON object does not matter.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class LonglatBean implements Serializable {
                    /**
                     * Both doubles default to 0.0 when absent, so a missing coordinate reads as a
                     * real point at 0.
                     */
                    @JsonProperty("Longitude")
                    private double longitude;
                    @JsonProperty("Latitude")
                    private double latitude;

                    public double getLatitude() {
                        return latitude;
                    }

                    public void setLatitude(double latitude) {
                        this.latitude = latitude;
                    }


                    public double getLongitude() {
                        return longitude;
                    }

                    public void setLongitude(double longitude) {
                        this.longitude = longitude;
                    }
                }
            }
        }
    }
}
