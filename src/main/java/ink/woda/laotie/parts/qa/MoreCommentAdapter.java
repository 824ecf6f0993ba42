/*
 * Binds each reply into an item_replie row of a RecyclerView: the name followed by a full-width
 * colon, the reply text in the second content view with the first hidden, and a formatted creation
 * time.
 */
package ink.woda.laotie.parts.qa;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import ink.woda.laotie.R;
import ink.woda.laotie.parts.qa.adapter.BGARecyclerViewAdapter;
import ink.woda.laotie.parts.qa.adapter.BGAViewHolderHelper;

public class MoreCommentAdapter extends BGARecyclerViewAdapter<QuestionReplieInfo> {


    public MoreCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_replie);
    }



    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, QuestionReplieInfo model) {

        String trueName = model.getTrueName();
        // String concatenation means a null name shows as the literal text null followed by the
        // colon.
        bgaViewHolderHelper.setText(R.id.item_replie_tv_name, trueName + "：");

            // Always the list layout: content is hidden and content1 carries the text, matching
            // MyQuestionAdapter's list mode.
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_content, View.GONE);
            bgaViewHolderHelper.setText(R.id.item_replie_tv_content1, model.getReplie());
            String time = model.getCreateDate();
            // A missing or empty date clears the time. Slashes become dashes before DateUtil.str2Date.
            if (!TextUtils.isEmpty(time)) {
                time = time.replace("/","-");
                bgaViewHolderHelper.setText(R.id.item_replie_tv_time,
                        TransitionTime.formatDateTime(DateUtil.str2Date(time)));
            } else {
                bgaViewHolderHelper.setText(R.id.item_replie_tv_time, "");
            }

    }
}
