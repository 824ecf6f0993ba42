/*
 * Reads the server time value from the key NServTimeStamp into an int. Since there is no setter,
 * Jackson fills the annotated field directly, and toString prints that value.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SerTimStampResBean {

    @JsonProperty("NServTimeStamp")
    int nServTimeStamp;

    public int getnServTimeStamp() {
        return nServTimeStamp;
    }

    @Override
    public String toString() {
        return "SerTimStampResBean{" +
                "nServTimeStamp=" + nServTimeStamp +
                '}';
    }
}
