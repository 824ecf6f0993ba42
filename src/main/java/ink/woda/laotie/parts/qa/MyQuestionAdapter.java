/*
 * Fills item_replie rows of an AdapterView with replies, in one of two layouts chosen once at
 * construction. In list mode the reply goes to the second content view along with a formatted
 * time. Otherwise only the first content view is used, and the second content view and the time
 * are hidden.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ink.woda.laotie.R;
import ink.woda.laotie.parts.qa.adapter.BGAAdapterViewAdapter;
import ink.woda.laotie.parts.qa.adapter.BGAViewHolderHelper;

public class MyQuestionAdapter extends BGAAdapterViewAdapter<QuestionReplieInfo> {

    /**
     * Fixed per adapter, so every row uses the same layout mode.
     */
    private boolean isList;

    public MyQuestionAdapter(Context context, boolean isList) {
        super(context, R.layout.item_replie);
        this.isList=isList;
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, QuestionReplieInfo model) {

        String trueName = model.getTrueName();
        // A null name is shown as the text null before the colon.
        bgaViewHolderHelper.setText(R.id.item_replie_tv_name, trueName + "：");
        if(isList){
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

        }else {
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_content1, View.GONE);
            bgaViewHolderHelper.setVisibility(R.id.item_replie_tv_time, View.GONE);
            bgaViewHolderHelper.setText(R.id.item_replie_tv_content, model.getReplie());
        }
    }
}
