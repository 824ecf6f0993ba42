/*
 * Item-click listener for an ActionSheetDialog that forwards the selection to
 * MoneyHelpFragment.onSubsidyStatusItemClick, putting the captured dialog first so the handler
 * knows which sheet produced the choice.
 */
package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

 final class MoneyHelpFragmentOnSubsidyStatusItemClick implements OnOperItemClickL {
  private final MoneyHelpFragment fragment;

  private final ActionSheetDialog dialog;

  private MoneyHelpFragmentOnSubsidyStatusItemClick(MoneyHelpFragment fragment,
      ActionSheetDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static OnOperItemClickL create(MoneyHelpFragment fragment, ActionSheetDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyStatusItemClick(fragment, dialog);
  }

  public static OnOperItemClickL newInstance(MoneyHelpFragment fragment, ActionSheetDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyStatusItemClick(fragment, dialog);
  }

  @Override
  public void onOperItemClick(AdapterView parent, View view, int position, long id) {
    // All four AdapterView arguments pass through unchanged; position is the tapped row's index in
    // the sheet's list and id is the adapter's row id, so the handler must map them to a status.
    fragment.onSubsidyStatusItemClick(dialog, parent, view, position, id);
  }
}
