package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the user may withdraw now; CanWithDraw takes the values of
 * IConstantManager.CanWithDrawType (0 = yes).
 */
public class GetWithdrawStatusBean extends PostResponseBean<GetWithdrawStatusBean.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        @JsonProperty("CanWithDraw")
        private int canWithDraw;

        public int getCanWithDraw() {
            return canWithDraw;
        }

        public void setCanWithDraw(int canWithDraw) {
            this.canWithDraw = canWithDraw;
        }
    }
}
