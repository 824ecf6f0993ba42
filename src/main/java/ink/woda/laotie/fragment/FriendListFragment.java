/*
 * Reads the device's phone numbers through the contacts provider, keeps each valid mobile number
 * once, and shows them as a selectable list grouped under letter headers. initData fills contacts
 * first. PinyinHelper then tags and sorts them and collects the distinct letters into
 * indexLetters. The adapter and the side index bar both read those two lists by position.
 * Selection lives on each contact bean, so recommendSelected gathers the selected beans, sends
 * them in one request and returns to the previous page.
 */
package ink.woda.laotie.fragment;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.bean.ImportRecommendBean;
import ink.woda.laotie.bean.PhoneContractBean;
import ink.woda.laotie.bean.RecommendUser;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.PhoneNumberLegalCheck;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import ink.woda.laotie.view.indexlib.IndexBar.helper.IIndexBarDataHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The phone's contacts with a mobile number, grouped by the first letter of their name's pinyin,
 * with a letter index at the side. Tapping contacts selects them; "recommend" imports the chosen
 * ones as referrals and goes back.
 */
public class FriendListFragment extends BaseFragment {

    /**
     * Adapter positions and the index bar's scroll targets are both indices into this list, so it
     * is filled and sorted once, before the first notifyDataSetChanged.
     */
    private final List<PhoneContractBean> contacts = new ArrayList<>();
    /**
     * Distinct header letters in the order they first appear in the sorted contacts; each becomes
     * one view of the index bar.
     */
    private final List<String> indexLetters = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FriendAdapter adapter;
    private TextView tvHint;
    /**
     * If initData runs again, only the two toolbar listeners are set anew. Without this flag the
     * contacts would be read again into the same list, doubling every row, and the index bar would
     * get a second set of letter views.
     */
    private boolean loaded;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void initData() {
        setBackListener(v -> goPre());
        setRightIconListener(v -> recommendSelected());
        if (!loaded) {
            loaded = true;
            recyclerView = (RecyclerView) inflate.findViewById(R.id.friend_list_recycler);
            tvHint = (TextView) inflate.findViewById(R.id.friend_list_hint);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FriendAdapter();
            recyclerView.setAdapter(adapter);
            readContacts();
            // The order matters. convert sets each bean's letter, fillInexTag copies it into the
            // index tag, sortSourceDatas orders by that tag, and getSortedIndexDatas then collects
            // letters from the already sorted list. Sorting before fillInexTag would compare tags
            // that are not yet set.
            new PinyinHelper().convert(contacts).fillInexTag(contacts).sortSourceDatas(contacts)
                    .getSortedIndexDatas(contacts, indexLetters);
            adapter.notifyDataSetChanged();
            // The empty placeholder shows when no contact had a usable mobile number, including
            // when the provider returned no cursor.
            inflate.findViewById(R.id.friend_list_empty).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
            // Built after indexLetters is filled, since buildIndexBar creates one TextView per
            // letter at call time.
            buildIndexBar((LinearLayout) inflate.findViewById(R.id.friend_list_index));
        }
    }

    /**
     * The projection is name then number, so column 0 is the display name and column 1 the number.
     * A contact with several numbers can yield one row per valid number.
     */
    private void readContacts() {
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // ContentResolver.query may return null; contacts then stays empty and the empty view
        // appears.
        if (cursor == null) {
            return;
        }
        List<String> phones = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            // Everything but digits is stripped, so spaces, dashes and a leading "+" disappear; a
            // null number becomes an empty string rather than throwing.
            String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
            // A +86 prefix in front of an 11-digit number gives 13 digits. Dropping the leading
            // "86" leaves the bare 11 digits, so a number stored with and without the country code
            // counts as one.
            if (phone.startsWith("86") && phone.length() == 13) {
                phone = phone.substring(2);
            }
            // phones holds the numbers already taken, so when two contacts share a number only the
            // first row the cursor returns is kept, under that contact's name.
            if (PhoneNumberLegalCheck.isMobile(phone) && !phones.contains(phone)) {
                phones.add(phone);
                // A blank name falls back to the number itself; apostrophes are removed from
                // names.
                contacts.add(new PhoneContractBean(TextUtils.isEmpty(name) ? phone : name.replaceAll("'", ""), phone));
            }
        }
        cursor.close();
    }

    private void buildIndexBar(LinearLayout indexBar) {
        for (String letter : indexLetters) {
            TextView tv = new TextView(getActivity());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv);
        }
        indexBar.setOnTouchListener((v, event) -> {
            // With no letters the touch is not consumed and no empty hint appears.
            if (indexLetters.isEmpty()) {
                return false;
            }
            // Lifting or cancelling the touch hides the letter hint; every other action, such as
            // down or move, picks a letter.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                tvHint.setVisibility(View.GONE);
                return true;
            }
            // The touch's fraction of the bar height is scaled to the letter count. With a 460 px
            // bar, 23 letters and y = 130, 130 / 460 × 23 = 6.5, which truncates to 6, the seventh
            // letter.
            int index = (int) (event.getY() / v.getHeight() * indexLetters.size());
            // Dragging above or below the bar gives an index below 0 or past the end; clamping
            // pins it to the first or last letter.
            String letter = indexLetters.get(Math.max(0, Math.min(indexLetters.size() - 1, index)));
            tvHint.setText(letter);
            tvHint.setVisibility(View.VISIBLE);
            // The list is sorted by tag, so the first match heads its group and is scrolled to the
            // top.
            for (int i = 0; i < contacts.size(); i++) {
                if (letter.equals(contacts.get(i).getBaseIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
            return true;
        });
    }

    /**
     * Collects every contact marked selected, across all groups, not just the rows on screen.
     */
    private void recommendSelected() {
        ArrayList<RecommendUser> users = new ArrayList<>();
        for (PhoneContractBean contact : contacts) {
            if (contact.isSelect()) {
                users.add(new RecommendUser(contact.getFriendName(), contact.getFriendPhone()));
            }
        }
        // With nothing selected no request is made; a toast explains and the page stays.
        if (users.isEmpty()) {
            RunUIToastUtils.setToast(R.string.friend_list_none_selected);
            return;
        }
        showProgressDialog();
        // The progress dialog closes first on either result. Success reports the count and leaves
        // the page; failure keeps the page and its selection so the user can retry.
        WoDaSdk.getInstance().getRecommendModule().addRecommends(users, (code, desc, result) -> {
            closeProgressDialog();
            if (code == 0) {
                ImportRecommendBean bean = (ImportRecommendBean) result;
                // Uses the server's count of imported users when the response carries one, and
                // otherwise the number sent: 3 selected and no data gives 3.
                int count = bean != null && bean.getData() != null ? bean.getData().getimportSuccessCount() : users.size();
                RunUIToastUtils.setToast(getString(R.string.friend_list_result, count));
                goPre();
            } else {
                RunUIToastUtils.setToast(TextUtils.isEmpty(desc) ? getString(R.string.server_error) : desc);
            }
        });
    }

    /**
     * Back to RecommendFriendFragment inside RecommendActivity; any other host just closes.
     */
    private void goPre() {
        if (getActivity() instanceof RecommendActivity) {
            // Reuses the RecommendFriendFragment already registered under its class name, or
            // creates one, and replaces under the same tag so the next lookup finds it.
            RecommendFriendFragment fragment = (RecommendFriendFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(RecommendFriendFragment.class.getName());
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                    .replace(R.id.fl_recommend, fragment != null ? fragment : new RecommendFriendFragment(),
                            RecommendFriendFragment.class.getName()).commit();
        } else {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
        }
    }

    private class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so the empty braces make an anonymous subclass;
            // child views are looked up by id on each bind rather than held.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_friend_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhoneContractBean contact = contacts.get(position);
            View item = holder.itemView;
            TextView tvTag = (TextView) item.findViewById(R.id.friend_item_tag);
            // A header shows only on the first row of a tag group: row 0, or a row whose tag
            // differs from the row above.
            boolean firstOfGroup = position == 0 || !TextUtils.equals(contact.getBaseIndexTag(), contacts.get(position - 1).getBaseIndexTag());
            tvTag.setText(contact.getSuspensionTag());
            tvTag.setVisibility(contact.isShowSuspension() && firstOfGroup ? View.VISIBLE : View.GONE);
            ((TextView) item.findViewById(R.id.friend_item_name)).setText(contact.getFriendName());
            ((TextView) item.findViewById(R.id.friend_item_phone)).setText(contact.getFriendPhone());
            final CheckBox check = (CheckBox) item.findViewById(R.id.friend_item_check);
            check.setChecked(contact.isSelect());
            // Set again on every bind and capturing that row's contact, so a recycled row toggles
            // the right bean; the bean holds the state and the CheckBox only mirrors it.
            item.findViewById(R.id.friend_item_row).setOnClickListener(v -> {
                contact.setSelect(!contact.isSelect());
                check.setChecked(contact.isSelect());
            });
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }

    /**
     * Gives each entry the first letter of its target's pinyin ("#" when it has none) and sorts
     * by it. A Chinese character's letter is found by collating it against the first character
     * of each pinyin initial.
     */
    static class PinyinHelper implements IIndexBarDataHelper {
        /**
         * LETTERS and FIRST_CHARS are read at the same index and both have 23 characters. The
         * letter at index i covers characters that collate from FIRST_CHARS[i] up to, but not
         * including, FIRST_CHARS[i + 1].
         */
        private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
        private static final String FIRST_CHARS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
        /**
         * letterOf depends on this collator placing each Han character between the boundary
         * characters of its initial.
         */
        private final Collator collator = Collator.getInstance(Locale.CHINA);

        /**
         * Only the first character decides: "Alice" gives "A", "bob" gives "B", and "8 Li" or an
         * empty target gives "#".
         */
        private String letterOf(String target) {
            if (TextUtils.isEmpty(target)) {
                return "#";
            }
            char c = target.charAt(0);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return String.valueOf(Character.toUpperCase(c));
            }
            // U+4E00 to U+9FA5 is the common CJK Unified Ideographs range; digits, symbols and
            // other scripts fall through to "#".
            if (c >= 0x4E00 && c <= 0x9FA5) {
                // Walks down from the last boundary and stops at the first one c collates at or
                // after, which is the largest boundary not above c. A character ordering before
                // FIRST_CHARS[0] matches none and gets "#".
                for (int i = FIRST_CHARS.length() - 1; i >= 0; i--) {
                    if (collator.compare(String.valueOf(c), String.valueOf(FIRST_CHARS.charAt(i))) >= 0) {
                        return String.valueOf(LETTERS.charAt(i));
                    }
                }
            }
            return "#";
        }

        @Override
        public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                bean.setBaseIndexPinyin(bean.isNeedToPinyin() ? letterOf(bean.getTarget()) : "");
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> mIndexDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                // Adds each letter once, in list order, so running this after sortSourceDatas
                // gives the index bar sorted letters.
                if (bean.isNeedToPinyin() && !mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                bean.setBaseIndexTag(bean.isNeedToPinyin() ? bean.getBaseIndexPinyin() : "");
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
            Collections.sort(sourceDatas, (a, b) -> {
                // If either bean doesn't need pinyin, Boolean.compare puts that one first, since
                // false orders before true. Two such beans compare equal and keep their order,
                // because Collections.sort is stable.
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                // Among pinyin beans "#" goes after every letter, although as a String "#" sorts
                // before "A".
                boolean aHash = "#".equals(a.getBaseIndexTag());
                boolean bHash = "#".equals(b.getBaseIndexTag());
                if (aHash != bHash) {
                    return aHash ? 1 : -1;
                }
                int byTag = a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
                // Within one letter, targets are ordered by the Chinese collator.
                return byTag != 0 ? byTag : collator.compare(a.getTarget(), b.getTarget());
            });
            return this;
        }
    }
}
