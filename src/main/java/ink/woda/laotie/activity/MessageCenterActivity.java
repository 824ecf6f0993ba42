/*
 * Loads one page of up to 50 messages in a single request when created, turns the loosely typed
 * Data into a list of maps, and shows them through an inner adapter that reads fields by key.
 * After showing them, it collects the IDs of the unread ones and reports them as read, ignoring
 * the answer. A failed request shows a toast and the empty view.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.MsgListBean;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.RunUIToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's messages, newest first. Messages shown unread are marked read on the server once
 * the list has been shown; their "unread" mark stays until the next visit.
 * Each record of the list in Data has UserMsgID, Title, Content, CreateTime and IsRead.
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * Only this many messages are fetched, starting at offset 0; no further pages are loaded.
     */
    private static final int PAGE_SIZE = 50;

    private final List<Map<String, Object>> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        tvEmpty = (TextView) findViewById(R.id.message_center_empty);
        adapter = new MessageAdapter();
        ((ListView) findViewById(R.id.message_center_list)).setAdapter(adapter);
        loadMessages();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    private void loadMessages() {
        WoDaSdk.getInstance().getMsgModule().getMsgList(true, PAGE_SIZE, 0, (code, desc, result) -> {
            // A non-zero code, or a result of another type, counts as failure; the list is then
            // cleared so that the empty view shows.
            if (code != 0 || !(result instanceof MsgListBean)) {
                RunUIToastUtils.setToast(TextUtils.isEmpty(desc) ? getString(R.string.server_error) : desc);
                showMessages(new ArrayList<>());
                return;
            }
            List<Map<String, Object>> records = records(((MsgListBean) result).getData());
            showMessages(records);
            List<Integer> unread = new ArrayList<>();
            for (Map<String, Object> record : records) {
                // Only records with a numeric UserMsgID can be reported; unread ones without it
                // are left as they are on the server.
                if (!isRead(record) && record.get("UserMsgID") instanceof Number) {
                    unread.add(((Number) record.get("UserMsgID")).intValue());
                }
            }
            if (!unread.isEmpty()) {
                // The reply is ignored, so a failed mark shows no error.
                WoDaSdk.getInstance().getMsgModule().setMsgRead(unread, (c, d, r) -> {
                });
            }
        });
    }

    private void showMessages(List<Map<String, Object>> records) {
        messages.clear();
        messages.addAll(records);
        adapter.notifyDataSetChanged();
        // The empty text shows exactly when no record is listed.
        tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Data is read as plain JSON: either the list itself or an object holding it.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Object data) {
        List<Map<String, Object>> records = new ArrayList<>();
        Object list = data;
        // If Data is a map, the last list-valued entry met while iterating is used; with a single
        // list value, that is simply the list.
        if (data instanceof Map) {
            for (Object value : ((Map<String, Object>) data).values()) {
                if (value instanceof List) {
                    list = value;
                }
            }
        }
        if (list instanceof List) {
            for (Object item : (List<Object>) list) {
                // Items that are not maps are dropped; null or non-list data gives an empty list.
                if (item instanceof Map) {
                    records.add((Map<String, Object>) item);
                }
            }
        }
        return records;
    }

    private static boolean isRead(Map<String, Object> record) {
        Object isRead = record.get("IsRead");
        // True for Boolean true or any non-zero number such as 1; null, 0, false or a string all
        // count as unread.
        return Boolean.TRUE.equals(isRead) || (isRead instanceof Number && ((Number) isRead).intValue() != 0);
    }

    private static String text(Map<String, Object> record, String key) {
        Object value = record.get(key);
        // A missing field shows as an empty string rather than the text "null".
        return value == null ? "" : String.valueOf(value);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one, and inflates a new row only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageCenterActivity.this).inflate(R.layout.item_message_center, parent, false);
            }
            Map<String, Object> record = messages.get(position);
            ((TextView) convertView.findViewById(R.id.message_item_title)).setText(text(record, "Title"));
            ((TextView) convertView.findViewById(R.id.message_item_content)).setText(text(record, "Content"));
            ((TextView) convertView.findViewById(R.id.message_item_time)).setText(text(record, "CreateTime"));
            // Set on every bind, since a reused row may still carry the previous record's unread
            // mark.
            convertView.findViewById(R.id.message_item_unread).setVisibility(isRead(record) ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
