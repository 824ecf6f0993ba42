/*
 * Request body for identity card data: front and back photo values, name, number, gender, birth
 * date, ethnicity, address, issuing authority and validity period, each written under a
 * capitalised key. Every value except gender is a plain string, so dates and the number are passed
 * through without any format check.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitCardBean {
    @JsonProperty(value = "CertBy")
    private String certBy;
    @JsonProperty(value = "Address")
    private String address;
    /**
     * Photo values are plain strings; this class does not check what they contain.
     */
    @JsonProperty(value = "BackPhoto")
    private String backPhoto;
    @JsonProperty(value = "BirthDay")
    private String birthDay;
    @JsonProperty(value = "Ethnic")
    private String ethnic;
    @JsonProperty(value = "FrontPhoto")
    private String frontPhoto;
    /**
     * Gender is an int code whose values are not interpreted here; an unset value stays 0.
     */
    @JsonProperty(value = "Gender")
    private int gender;
    /**
     * The field realname is written under the key Name.
     */
    @JsonProperty(value = "Name")
    private String realname;
    /**
     * The field idNumber is written under the key Number and kept as a string, so leading zeros or
     * a trailing letter survive unchanged.
     */
    @JsonProperty(value = "Number")
    private String idNumber;
    /**
     * Validity text is sent as given, with no date parsing or range check in this class.
     */
    @JsonProperty(value = "ValidDate")
    private String validDate;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCertBy() {
        return certBy;
    }

    public void setCertBy(String certBy) {
        this.certBy = certBy;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
