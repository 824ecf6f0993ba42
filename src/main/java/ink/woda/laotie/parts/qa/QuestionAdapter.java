/*
 * Binds each QuestionInfo into one row of a question list. fillData runs on every bind and sets
 * the enterprise name, like state and liker names, topic label, essence badge, replies, time,
 * images, official answer, comment counts, inline comment box and avatar. It hides sections whose
 * data is empty. Row views are recycled, so most sections set both their shown and their hidden
 * state. The comment box's TextWatcher is kept in the EditText's tag so the next bind can detach
 * it. The inline box reads isShowSend and writes typed text back into the item through setComment.
 */
package ink.woda.laotie.parts.qa;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.parts.qa.adapter.BGARecyclerViewAdapter;
import ink.woda.laotie.parts.qa.adapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表适配器
 */
public class QuestionAdapter extends BGARecyclerViewAdapter<QuestionInfo> {

    private ViewGroup.LayoutParams layoutParams;
    private String userName;

    /**
     * Every row inflates item_enterprise_question, so every id used below must exist in that
     * layout.
     */
    public QuestionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_enterprise_question);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Adds ten child views of each row to the item-child click registrations after the base
     * version runs; a child view not registered here or by the base raises no item-child click.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_comment_view_tv);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_see_comment);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_rlv);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_send_btn);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_view_view);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_comment_num);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_name);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_type);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_enterprise_name);
        viewHolderHelper.setItemChildClickListener(R.id.item_enterprise_forum_tv_content);
    }

    /**
     * Fills one recycled row from questionInfo; position is not read. Sections run top to bottom
     * and later ones can undo earlier ones: the divider shown by the praise step is hidden again
     * by the comment-count step when the count is empty or zero.
     */
    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, final QuestionInfo questionInfo) {

        // An empty or null name hides the label, so a recycled row never keeps the previous item's
        // name.
        if (TextUtils.isEmpty(questionInfo.getEnterpriseName())) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_enterprise_name, View.GONE);
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_enterprise_name, questionInfo.getEnterpriseName());
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_enterprise_name, View.VISIBLE);
        }

        List<PraiseInfo> praiseInfoList = questionInfo.getPraiseList();
        TextView item_enterprise_forum_tv_see_comment = ((TextView) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_tv_see_comment));
        // The like button reflects isFavored only when there is at least one liker; with an empty
        // or null list it is always reset to the enabled "赞" state.
        if (praiseInfoList != null && praiseInfoList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();

            if (questionInfo.isFavored()) {
                item_enterprise_forum_tv_see_comment.setText("已点赞");
                item_enterprise_forum_tv_see_comment.setEnabled(false);
            } else {
                item_enterprise_forum_tv_see_comment.setText("赞");
                item_enterprise_forum_tv_see_comment.setEnabled(true);
            }

            // Each name is followed by "、", so names A and B with Filed2 "5" produce
            // "A、B、等5人觉的很赞".
            for (PraiseInfo praiseInfo : praiseInfoList) {
                stringBuilder.append(praiseInfo.SeekerName).append("、");
            }
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.VISIBLE);
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_prise_list, stringBuilder.toString() + "等" + questionInfo.getFiled2() + "人觉的很赞");
        } else {
            item_enterprise_forum_tv_see_comment.setText("赞");
            item_enterprise_forum_tv_see_comment.setEnabled(true);
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_prise_list, "");
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_tv_prise_list, View.GONE);
        }

        // Filed4 values "1", "2" and "3" pick the first three labels, any other non-empty value
        // falls to the fourth, and an empty or null value shows the same label as "1".
        if (!TextUtils.isEmpty(questionInfo.getFiled4())) {
            String type;
            if (questionInfo.getFiled4().equals("1")) {
                type = "问情况";
            } else if (questionInfo.getFiled4().equals("2")) {
                type = "问吃住";
            } else if (questionInfo.getFiled4().equals("3")) {
                type = "晒工资";
            } else {
                type = "晒妹子";
            }
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_type, type);
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_type, "问情况");
        }

        // Only IsEssence exactly 1 shows the badge; 0 or any other value hides it.
        if (questionInfo.getIsEssence() == 1) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_essence, View.VISIBLE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_essence, View.GONE);
        }

        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_name, questionInfo.getTrueName());
        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_content, questionInfo.getQuestion());

        // A fresh MyQuestionAdapter is built on each bind and filled with this item's replies;
        // tapping any reply row opens MoreCommentActivity for the question's oid, whatever
        // position was tapped.
        if (questionInfo.getReplieList() != null && questionInfo.getReplieList().size() > 0) {
            final NoScrollListView item_enterprise_forum_recyc = (NoScrollListView) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_recyc);
            item_enterprise_forum_recyc.setVisibility(View.VISIBLE);
            MyQuestionAdapter myQuestionAdapter = new MyQuestionAdapter(mContext, false);
            item_enterprise_forum_recyc.setAdapter(myQuestionAdapter);
            myQuestionAdapter.setDatas(questionInfo.getReplieList());
            item_enterprise_forum_recyc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MoreCommentActivity.startMoreCommentActivity(mContext,questionInfo.getOid());
                }
            });
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_recyc, View.GONE);
        }

        String time = questionInfo.getCreateDate();
        // With an empty date the time view is cleared.
        if (!TextUtils.isEmpty(time)) {
            // Slashes become dashes before DateUtil.str2Date parses the value, and
            // TransitionTime.formatDateTime renders the parsed date for display.
            time = time.replace("/", "-");
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_time, TransitionTime.formatDateTime(DateUtil.str2Date(time)));
        } else {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_time, "");
        }

        if (!TextUtils.isEmpty(questionInfo.getWorkID())) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_img_layout, View.VISIBLE);
            List<String> list = new ArrayList<>();
            // image paths are separated by '|'
            String[] image = questionInfo.getWorkID().split("\\|");
            NoScrollGridView item_entetprise_rv = (NoScrollGridView) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_rv);
            // A new NineImageAdapter is created per bind and receives the split paths in their
            // original order.
            NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, true);
            item_entetprise_rv.setAdapter(nineImageAdapter);
            // split takes a regex, hence the escaped bar. The grid uses one column for one image,
            // two for two and three for three or more, so "a|b|c|d" gives three columns over two
            // rows.
            if (image.length == 2) {
                item_entetprise_rv.setNumColumns(2);
            } else if (image.length > 2) {
                item_entetprise_rv.setNumColumns(3);
            } else if (image.length == 1) {
                item_entetprise_rv.setNumColumns(1);
            }
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_rlv, View.GONE);
            for (int i = 0; i < image.length; i++) {
                list.add(image[i]);
            }
            nineImageAdapter.setDatas(list);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_img_layout, View.GONE);
        }

        // An empty or null answer hides the answer block and its arrow; the answer text itself is
        // written either way just below.
        if (TextUtils.isEmpty(questionInfo.getAnswer())) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_gf, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_arrow, View.GONE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_gf, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_iv_arrow, View.VISIBLE);
        }
        bgaViewHolderHelper.setText(R.id.item_enterprise_forum_gf_content, questionInfo.getAnswer());

        // Filed1 must be empty, null or a decimal integer, since Integer.parseInt throws
        // NumberFormatException on anything else. Counts above 3 switch to the view-all wording:
        // "5" gives "查看全部5条评论", while "2" gives "有2条评论".
        if (TextUtils.isEmpty(questionInfo.getFiled1())) {
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "有0条评论");
            bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
        } else {
            if (Integer.parseInt(questionInfo.getFiled1()) == 0) {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "还没有评论，我来抢沙发");
                bgaViewHolderHelper.setVisibility(R.id.item_enterprise_divider, View.GONE);
            } else {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_comment_btn, "我也来说一句");
            }

            if (Integer.parseInt(questionInfo.getFiled1()) > 3) {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "查看全部" + questionInfo.getFiled1() + "条评论");
            } else {
                bgaViewHolderHelper.setText(R.id.item_enterprise_forum_tv_comment_num, "有" + questionInfo.getFiled1() + "条评论");
            }
        }

        // && binds tighter than ||, so the view shows when Filed2 is a positive count or Filed1
        // is; each emptiness check runs first, so parseInt only sees non-empty strings.
        if (!TextUtils.isEmpty(questionInfo.getFiled2()) && Integer.parseInt(questionInfo.getFiled2()) > 0 || !TextUtils.isEmpty(questionInfo.getFiled1()) && Integer.parseInt(questionInfo.getFiled1()) > 0) {
            bgaViewHolderHelper.setVisibility(R.id.view, View.VISIBLE);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.view, View.GONE);
        }

        final EditText questionEditText = (EditText) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_comment_et);
        // The watcher from this row's previous bind is removed first; otherwise typing here would
        // also update the previously bound QuestionInfo and toggle the send button on its behalf.
        Object oldWatcher = questionEditText.getTag(R.id.item_enterprise_forum_comment_et);
        if (oldWatcher instanceof TextWatcher) {
            questionEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            questionEditText.setTag(R.id.item_enterprise_forum_comment_et, null);
        }
        // With isShowSend set, the row swaps the tap-to-comment text for the input box, focuses it
        // and asks KeyBoardUtil to open the keyboard; send stays disabled until text is typed.
        if (questionInfo.isShowSend()) {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_et, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_tv, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_view, View.VISIBLE);
            final Button button = ((Button) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_send_btn));
            questionEditText.requestFocus();
            questionEditText.setFocusableInTouchMode(true);
            questionEditText.setFocusable(true);
            KeyBoardUtil.KeyBoard(questionEditText, "open");
            button.setEnabled(false);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text enables send and is stored as the item's comment; clearing
                    // the field only disables send, so comment keeps the last non-empty text.
                    if (s.toString().length() > 0) {
                        button.setEnabled(true);
                        questionInfo.setComment(s.toString());
                    } else {
                        button.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            questionEditText.addTextChangedListener(textWatcher);
            // Storing the watcher in the tag keyed by the EditText's own id is what lets the next
            // bind find and remove it.
            questionEditText.setTag(R.id.item_enterprise_forum_comment_et, textWatcher);
        } else {
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_et, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_comment_view_tv, View.VISIBLE);
            bgaViewHolderHelper.setVisibility(R.id.item_enterprise_forum_view_view, View.GONE);
            // The text is cleared after the old watcher was detached, so this reset reaches no
            // item's comment.
            questionEditText.setText("");
        }

        // An empty or null photo path shows the bundled default avatar; otherwise ImageLoaderTools
        // builds the full URL from the stored path and loads it into the header view.
        if (TextUtils.isEmpty(questionInfo.getUserPhoto())) {
            bgaViewHolderHelper.setImageResource(R.id.item_enterprise_forum_header, R.drawable.touxiang);
        } else {
            ImageLoaderTools.getInstance(mContext).displayImage(ImageLoaderTools.getInstance(mContext).getFullPathUrl(questionInfo.getUserPhoto()), (ImageView) bgaViewHolderHelper.getView(R.id.item_enterprise_forum_header));
        }
    }
}
