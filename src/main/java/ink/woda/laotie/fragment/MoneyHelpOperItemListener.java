/*
 * Handles item taps in the action sheet of a MoneyHelpFragment. Every tap first dismisses the
 * sheet. Position 0 does nothing more. Any other position branches on fragment.source: a source of
 * 1 opens the fragment's subsidy dialog with 4, and any other value asks for confirmation before
 * cancelling the subsidy.
 */
package ink.woda.laotie.fragment;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WDNormalDialog;

class MoneyHelpOperItemListener implements OnOperItemClickL {
    final MoneyHelpFragment fragment;
    final ActionSheetDialog actionSheetDialog;

    MoneyHelpOperItemListener(MoneyHelpFragment fragmentNewHome, ActionSheetDialog actionSheetDialog2) {
        fragment = fragmentNewHome;
        actionSheetDialog = actionSheetDialog2;
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both branches dismiss the sheet. Only positions other than 0 go on to any further
        // action.
        if (position == 0) {
            actionSheetDialog.dismiss();

        } else {

            actionSheetDialog.dismiss();
            if(fragment.source==1){

                fragment.  showSubsidyDialog(4);

            }else {
                // Unlike MoneyHelpClickListener, this listener builds a new dialog on every tap
                // instead of reusing a shared one.
                final WDNormalDialog wdNormalDialog = new WDNormalDialog(fragment.getActivity());
                wdNormalDialog.content(fragment.getString(R.string.before_countdown))
                        .btnNum(2)
                        .cornerRadius(10)
                        .btnText("我离职了", "手滑点错")
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.light_gray_text_color_191),
                                ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(
                                () -> {
                                    // The dialog closes before cancelSubsidy(false) runs. The
                                    // second button only dismisses it.
                                    wdNormalDialog.dismiss();
                                    fragment.cancelSubsidy(false);
                                },
                                wdNormalDialog::dismiss
                        );
                wdNormalDialog.show();
            }
        }
    }
}
