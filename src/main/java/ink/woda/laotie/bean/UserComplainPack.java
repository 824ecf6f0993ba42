/*
 * Holds one complaint list entry from UserComplainListResBean together with an int status. The
 * entry is fixed at construction, while status starts at 0 and changes only through setStatus.
 */
package ink.woda.laotie.bean;

import ink.woda.laotie.adapter.UserComplainListResBean;

/**
 * UserComplainPack
 */
public class UserComplainPack {

    private int status;
    private UserComplainListResBean.UserComplainList userComplainList;

    public UserComplainPack(UserComplainListResBean.UserComplainList userComplainList) {
        this.userComplainList = userComplainList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserComplainListResBean.UserComplainList getUserComplainList() {
        return userComplainList;
    }

}
