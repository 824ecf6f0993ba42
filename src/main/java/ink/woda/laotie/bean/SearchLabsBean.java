/*
 * Holds a pair of strings, an id and its text, filled by the two-argument constructor and
 * changeable through setters. It implements Serializable so it can be passed where Java
 * serialization is required, and it has no JSON annotations.
 */
package ink.woda.laotie.bean;

import java.io.Serializable;

public class SearchLabsBean implements Serializable {
    private String labId;
    private String labContent;

    public String getLabId() {
        return labId;
    }

    public String getLabContent() {
        return labContent;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setLabContent(String labContent) {
        this.labContent = labContent;
    }

    public SearchLabsBean(String labId, String labContent) {
        this.labId = labId;
        this.labContent = labContent;
    }
}
