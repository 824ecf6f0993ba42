/*
 * Holds a list of RecruitLableBean with plain accessors and no Jackson annotations, so JSON
 * binding uses the name recruitLableBeanList.
 */
package ink.woda.laotie.bean;

import java.util.List;

public class RecruitLablesRes {
    private List<RecruitLableBean> recruitLableBeanList;

    public List<RecruitLableBean> getRecruitLableBeanList() {
        return recruitLableBeanList;
    }

    public void setRecruitLableBeanList(List<RecruitLableBean> recruitLableBeanList) {
        this.recruitLableBeanList = recruitLableBeanList;
    }


}
