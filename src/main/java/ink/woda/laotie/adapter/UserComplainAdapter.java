/*
 * Shows complaint results in a RecyclerView through one item delegate, added in the constructor,
 * and reports taps through a callback. For each non-null item, convert reads the nested complaint
 * record. It builds one sentence from the check-in date, the recruit name and, depending on the
 * complaint type, the subsidy amount or the interview outcome, and puts that sentence in the
 * reason view. The callback field is read only when the ll_i_know row is tapped. Whatever callback
 * was set through setUserComplainCallBack at that moment receives the item's complaint ID.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.UserComplainPack;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.StringUtils;

import java.util.List;

public class UserComplainAdapter extends MultiItemTypeAdapter<UserComplainPack> {

    /**
     * Receives the complaint ID on a tap; it is looked up when the click happens, not captured
     * during convert.
     */
    private UserComplainCallBack userComplainCallBack;

    public void setUserComplainCallBack(UserComplainCallBack userComplainCallBack) {
        this.userComplainCallBack = userComplainCallBack;
    }

    public UserComplainAdapter(final Context context, final List<UserComplainPack> list) {
        super(context, list);
        // This is the only delegate, so every non-null item uses the item_user_complain layout.
        addItemViewDelegate(new ItemViewDelegate<UserComplainPack>() {

            // These fields belong to the single shared delegate and are overwritten on every
            // convert call, so they hold the views of whichever row was bound last.
            private TextView tvTime;
            private TextView tvComplainReason;
            private LinearLayout llIKnow;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_user_complain;
            }

            @Override
            public boolean isForViewType(UserComplainPack item, int position) {
                // A null item matches no delegate registered here.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, UserComplainPack userComplainPack, int position) {
                tvTime = holder.getView(R.id.tv_time);
                tvComplainReason = holder.getView(R.id.tv_complain_reason);
                llIKnow = holder.getView(R.id.ll_i_know);
                // Final so that the click listener below captures this item's own record rather
                // than the last one bound.
                final UserComplainListResBean.UserComplainList userComplainList = userComplainPack.getUserComplainList();
                String checkinTime = userComplainList.getCheckinTime();
                // Keeps only the first 10 characters, so a 19-character timestamp becomes its
                // 10-character date part; null, empty or shorter values pass through unchanged,
                // and null is printed as "null" in the sentence.
                if (!TextUtils.isEmpty(checkinTime) && checkinTime.length() > 10) {
                    checkinTime = checkinTime.substring(0, 10);
                }
                // The date appears only inside the reason sentence; the separate time view is set
                // to empty text.
                tvTime.setText("");
                String reasonStrings = "宝宝，你"+checkinTime+"签到的";
                String recruitName = userComplainList.getRecruitName();
                reasonStrings += recruitName;
                // Type 1 appends the subsidy result and type 2 the interview result; any other
                // type leaves the sentence ending at the recruit name.
                if (userComplainList.getComplainType() == 1){//1-补贴申诉、2-面试申诉
                    int subsidyAmount = userComplainList.getSubsidyAmount();
                    // The amount is divided by 100 and keeps its fractional part. For example, 1250
                    // gives 12.5, and 99 gives 0.99.
                    String money = StringUtils.yuan(subsidyAmount);
                    // An amount of zero or below takes the branch that shows no money figure.
                    if (subsidyAmount>0){
                        reasonStrings += "补贴"+money+"元已发放至你的账户。";
                    }else {
                        reasonStrings += "补贴为0元";
                    }
                }else if (userComplainList.getComplainType() == 2){
                    UserComplainListResBean.InterviewComplain interviewComplain = userComplainList.getInterviewComplain();
                    // With no interview record, or with an audit status other than 2 or 3, nothing
                    // is appended after the recruit name.
                    if (interviewComplain != null){
                        int auditStatus = interviewComplain.getAuditStatus();// 0-待审核、1-待回访、2-申诉通过、3-申诉驳回
                        if (auditStatus == 2){
                            reasonStrings += "面试通过，请尽快上传工牌。";
                        }else if (auditStatus == 3){
                            // For a rejected complaint, the appended reason depends on the type;
                            // other type values add nothing.
                            int type = interviewComplain.getType();// 1-跟面试官不来电、2-面试放弃
                            if (type == 1){
                                reasonStrings += "跟面试官不来电。";
                            }else if (type == 2){
                                reasonStrings += "面试放弃。";
                            }
                        }
                    }
                }
                tvComplainReason.setText(reasonStrings);
                // A new listener is set on each bind, replacing the one left from the previous
                // item shown in this recycled row.
                llIKnow.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Reports the captured record's ID rather than the adapter position.
                        userComplainCallBack.onComplainCallBack(userComplainList.getComplainID());
                    }
                });
            }
        });
    }

    /**
     * Receives the ComplainID of the tapped item.
     */
    public interface UserComplainCallBack{
        void onComplainCallBack(int complainID);
    }

}
