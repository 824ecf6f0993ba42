/*
 * Binds the views of a search screen's layout onto fields of a SearchActivity and later clears
 * them again, through the ButterKnife Unbinder contract. A constructor looks up each view by
 * resource id under a root view and stores it on the activity, so every field is set before the
 * constructor returns. unbind() reverses this once: it drops the activity reference and sets each
 * of the same fields back to null. Calls must go construct, then unbind; a second unbind fails.
 */
package ink.woda.laotie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SearchActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view anywhere in the activity's window
   * can be found; the content view must already be set when this runs.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every id under source and assigns it to the matching field in one pass. Each lookup
   * is required, so a missing id, or a view of another class, stops binding with an exception that
   * quotes the field description string.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.clearSearchContent = Utils.findRequiredViewAsType(source, R.id.clear_search_content, "field 'clearSearchContent'", ImageView.class);
    target.relaSearch = Utils.findRequiredViewAsType(source, R.id.rela_search, "field 'relaSearch'", RelativeLayout.class);
    target.labIcon = Utils.findRequiredViewAsType(source, R.id.lab_icon, "field 'labIcon'", TextView.class);
    target.linearForLab = Utils.findRequiredViewAsType(source, R.id.linear_for_lab, "field 'linearForLab'", LinearLayout.class);
    target.companyIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'companyIcon'", TextView.class);
    target.linearForCompany = Utils.findRequiredViewAsType(source, R.id.linear_for_company, "field 'linearForCompany'", LinearLayout.class);
    target.linearForHistory = Utils.findRequiredViewAsType(source, R.id.linear_for_history, "field 'linearForHistory'", LinearLayout.class);
    // Bound with findRequiredView rather than the typed variant, so the result is kept as a plain
    // View with no class check; line2 and blackRela are handled the same way.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleSift = Utils.findRequiredViewAsType(source, R.id.title_sift, "field 'titleSift'", TextView.class);
    target.iconSift = Utils.findRequiredViewAsType(source, R.id.icon_sift, "field 'iconSift'", ImageView.class);
    target.linearSift = Utils.findRequiredViewAsType(source, R.id.linear_sift, "field 'linearSift'", LinearLayout.class);
    target.highToLow = Utils.findRequiredViewAsType(source, R.id.high_to_low, "field 'highToLow'", TextView.class);
    target.siftData = Utils.findRequiredViewAsType(source, R.id.sift_data, "field 'siftData'", LinearLayout.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchRela = Utils.findRequiredViewAsType(source, R.id.search_rela, "field 'searchRela'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.justSeeWeekMoney = Utils.findRequiredViewAsType(source, R.id.just_see_week_money, "field 'justSeeWeekMoney'", TextView.class);
    target.areaOne = Utils.findRequiredViewAsType(source, R.id.area_one, "field 'areaOne'", TextView.class);
    target.areaTwo = Utils.findRequiredViewAsType(source, R.id.area_two, "field 'areaTwo'", TextView.class);
    target.areaThree = Utils.findRequiredViewAsType(source, R.id.area_three, "field 'areaThree'", TextView.class);
    target.areaFour = Utils.findRequiredViewAsType(source, R.id.area_four, "field 'areaFour'", TextView.class);
    target.areaFive = Utils.findRequiredViewAsType(source, R.id.area_five, "field 'areaFive'", TextView.class);
    target.areaSix = Utils.findRequiredViewAsType(source, R.id.area_six, "field 'areaSix'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.choseArea = Utils.findRequiredViewAsType(source, R.id.chose_area, "field 'choseArea'", RelativeLayout.class);
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.blackRela = Utils.findRequiredView(source, R.id.black_rela, "field 'blackRela'");
    target.showIfEmpty = Utils.findRequiredViewAsType(source, R.id.show_if_empty, "field 'showIfEmpty'", LinearLayout.class);
    // The field keeps the spelling textGoSerch while the id is text_go_search, so a field rename
    // must also change the description string and the matching line in unbind().
    target.textGoSerch = Utils.findRequiredViewAsType(source, R.id.text_go_search, "field 'textGoSerch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before the field resets, so the instance is
    // already marked unbound while they run.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field bound in the constructor, so the activity no longer holds these views; a
    // field added there must also be reset here.
    target.searchEdit = null;
    target.clearSearchContent = null;
    target.relaSearch = null;
    target.labIcon = null;
    target.linearForLab = null;
    target.companyIcon = null;
    target.linearForCompany = null;
    target.linearForHistory = null;
    target.line = null;
    target.titleSift = null;
    target.iconSift = null;
    target.linearSift = null;
    target.highToLow = null;
    target.siftData = null;
    target.searchList = null;
    target.back = null;
    target.searchRela = null;
    target.line2 = null;
    target.justSeeWeekMoney = null;
    target.areaOne = null;
    target.areaTwo = null;
    target.areaThree = null;
    target.areaFour = null;
    target.areaFive = null;
    target.areaSix = null;
    target.reset = null;
    target.confirm = null;
    target.choseArea = null;
    target.clearHistory = null;
    target.view1 = null;
    target.blackRela = null;
    target.showIfEmpty = null;
    target.textGoSerch = null;
  }
}
