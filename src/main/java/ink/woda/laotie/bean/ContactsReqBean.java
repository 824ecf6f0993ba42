package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Body for uploading the phone's contacts.
 */
public class ContactsReqBean {
    @JsonProperty("Contacts")
    private List<ContactsBean> contacts;

    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    /**
     * One contact, sent with the same Name and Phone keys as a recommended friend.
     */
    public static class ContactsBean extends RecommendUser {
        public ContactsBean(String name, String phone) {
            super(name, phone);
        }
    }
}
