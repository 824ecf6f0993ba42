/*
 * Maps a response with the integer keys Num and Whether onto two fields and skips unknown keys on
 * reading. Because the fields are primitive ints, each value is 0 when its key is absent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgCountResBean {

    @JsonProperty(value = "Num")
    private int num;
    @JsonProperty(value = "Whether")
    private int whether;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getWhether() {
        return whether;
    }

    public void setWhether(int whether) {
        this.whether = whether;
    }
}
