package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response envelope {Code, Desc, Data}. Data is read as T; a raw PostResponseBean reads it as a
 * plain Map, List or value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostResponseBean<T> {
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    @JsonProperty("Data")
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
