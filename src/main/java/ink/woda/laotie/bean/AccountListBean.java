/*
 * A Jackson-mapped list of account detail entries plus the IsEnd flag. Unknown properties are
 * ignored, and absent properties leave the list null and the flag false.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountListBean {

    @JsonProperty(value = "Details")
    private List<AccountDetailResBean> details;
    @JsonProperty(value = "IsEnd")
    private boolean isEnd;

    public List<AccountDetailResBean> getDetails() {
        return details;
    }

    public void setDetails(List<AccountDetailResBean> details) {
        this.details = details;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

}
