/*
 * Looks up the views of the ask-question screen by resource id and stores them in the fields of an
 * AskQuestionInBar, then clears those fields again on unbind. The two constructors share one path:
 * the one-argument form uses the activity window's decor view as the search root and delegates to
 * the two-argument form, which does every lookup. Binding has to happen after the activity's
 * layout is set so that each id resolves. Unbind works once only, because it nulls the stored
 * target and a second call throws.
 */
package ink.woda.laotie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class AskQuestionInBar_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private AskQuestionInBar target;

  @UiThread
  public AskQuestionInBar_ViewBinding(AskQuestionInBar target) {
    // The decor view is the root of the whole window, so this search also covers the content added
    // by setContentView, which must have run before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionInBar_ViewBinding(AskQuestionInBar target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws IllegalStateException, naming the quoted field in its
    // message, if the id is missing from source or the view is not of the given class. A layout
    // without any of these views therefore fails here at bind time, not later with a null field.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", WdToolBar.class);
    target.qusetionEdit = Utils.findRequiredViewAsType(source, R.id.qusetion_edit, "field 'qusetionEdit'", EditText.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    target.writeNumUp = Utils.findRequiredViewAsType(source, R.id.write_num_up, "field 'writeNumUp'", TextView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'imageFive'", ImageView.class);
    target.imageSix = Utils.findRequiredViewAsType(source, R.id.image_six, "field 'imageSix'", ImageView.class);
    target.writeNumDown = Utils.findRequiredViewAsType(source, R.id.write_num_down, "field 'writeNumDown'", TextView.class);
    target.tagOne = Utils.findRequiredViewAsType(source, R.id.tag_one, "field 'tagOne'", TextView.class);
    target.tagTwo = Utils.findRequiredViewAsType(source, R.id.tag_two, "field 'tagTwo'", TextView.class);
    target.tagThree = Utils.findRequiredViewAsType(source, R.id.tag_three, "field 'tagThree'", TextView.class);
    target.tagFour = Utils.findRequiredViewAsType(source, R.id.tag_four, "field 'tagFour'", TextView.class);
    target.closeOne = Utils.findRequiredViewAsType(source, R.id.close_one, "field 'closeOne'", RelativeLayout.class);
    target.closeTwo = Utils.findRequiredViewAsType(source, R.id.close_two, "field 'closeTwo'", RelativeLayout.class);
    target.closeThree = Utils.findRequiredViewAsType(source, R.id.close_three, "field 'closeThree'", RelativeLayout.class);
    target.closeFour = Utils.findRequiredViewAsType(source, R.id.close_four, "field 'closeFour'", RelativeLayout.class);
    target.closeFive = Utils.findRequiredViewAsType(source, R.id.close_five, "field 'closeFive'", RelativeLayout.class);
    target.closeSix = Utils.findRequiredViewAsType(source, R.id.close_six, "field 'closeSix'", RelativeLayout.class);
    target.picRelaOne = Utils.findRequiredViewAsType(source, R.id.pic_rela_one, "field 'picRelaOne'", RelativeLayout.class);
    target.picRelaTwo = Utils.findRequiredViewAsType(source, R.id.pic_rela_two, "field 'picRelaTwo'", RelativeLayout.class);
    target.picRelaThree = Utils.findRequiredViewAsType(source, R.id.pic_rela_three, "field 'picRelaThree'", RelativeLayout.class);
    target.picRelaFour = Utils.findRequiredViewAsType(source, R.id.pic_rela_four, "field 'picRelaFour'", RelativeLayout.class);
    target.picRelaFive = Utils.findRequiredViewAsType(source, R.id.pic_rela_five, "field 'picRelaFive'", RelativeLayout.class);
    target.picRelaSix = Utils.findRequiredViewAsType(source, R.id.pic_rela_six, "field 'picRelaSix'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any view is cleared, so a
    // repeated unbind hits the null check and throws instead of running again.
    AskQuestionInBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree and its window be garbage collected even
    // while the activity object itself is still reachable.
    target.tbFeedback = null;
    target.qusetionEdit = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageFour = null;
    target.writeNumUp = null;
    target.imageFive = null;
    target.imageSix = null;
    target.writeNumDown = null;
    target.tagOne = null;
    target.tagTwo = null;
    target.tagThree = null;
    target.tagFour = null;
    target.closeOne = null;
    target.closeTwo = null;
    target.closeThree = null;
    target.closeFour = null;
    target.closeFive = null;
    target.closeSix = null;
    target.picRelaOne = null;
    target.picRelaTwo = null;
    target.picRelaThree = null;
    target.picRelaFour = null;
    target.picRelaFive = null;
    target.picRelaSix = null;
  }
}
