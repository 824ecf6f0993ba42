/*
 * Connects SendQuestionActivity's annotated fields and its click handler to the views of a layout.
 * The constructor finds each required view by id, casts it to the field's type and assigns it. It
 * also wires the photo button and the four category chips to widgetClick through debouncing click
 * listeners, so a missing or mistyped view fails right there. unbind reverses all of this: it
 * nulls every field and detaches each listener, and a second call throws because the target has
 * already been cleared.
 */
package ink.woda.laotie.parts.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class SendQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as cleared.
   */
  private SendQuestionActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach their click listeners.
   */
  private View sendActivityBtnView;
  private View sendActivityTvTypeBgView;
  private View sendActivityTvTypeEatView;
  private View sendActivityTvTypeGzView;
  private View sendActivityTvTypeZmzView;

  @UiThread
  public SendQuestionActivity_ViewBinding(SendQuestionActivity target) {
    // Uses the activity's whole window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendQuestionActivity_ViewBinding(final SendQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.send_activity_rv = Utils.findRequiredViewAsType(source, R.id.send_activity_rv, "field 'send_activity_rv'", GridView.class);
    target.send_activity_root = Utils.findRequiredView(source, R.id.send_activity_root, "field 'send_activity_root'");
    // The description names both the field and the method, so a failed lookup reports what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.send_activity_btn, "field 'send_activity_btn' and method 'widgetClick'");
    target.send_activity_btn = Utils.castView(view, R.id.send_activity_btn, "field 'send_activity_btn'", TextView.class);
    sendActivityBtnView = view;
    // The debouncing listener holds back rapid repeat clicks before they reach widgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_bg, "field 'send_activity_tv_type_bg' and method 'widgetClick'");
    target.send_activity_tv_type_bg = Utils.castView(view, R.id.send_activity_tv_type_bg, "field 'send_activity_tv_type_bg'", TextView.class);
    sendActivityTvTypeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_eat, "field 'send_activity_tv_type_eat' and method 'widgetClick'");
    target.send_activity_tv_type_eat = Utils.castView(view, R.id.send_activity_tv_type_eat, "field 'send_activity_tv_type_eat'", TextView.class);
    sendActivityTvTypeEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_gz, "field 'send_activity_tv_type_gz' and method 'widgetClick'");
    target.send_activity_tv_type_gz = Utils.castView(view, R.id.send_activity_tv_type_gz, "field 'send_activity_tv_type_gz'", TextView.class);
    sendActivityTvTypeGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_activity_tv_type_zmz, "field 'send_activity_tv_type_zmz' and method 'widgetClick'");
    target.send_activity_tv_type_zmz = Utils.castView(view, R.id.send_activity_tv_type_zmz, "field 'send_activity_tv_type_zmz'", TextView.class);
    sendActivityTvTypeZmzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.send_activity_et_num = Utils.findRequiredViewAsType(source, R.id.send_activity_et_num, "field 'send_activity_et_num'", TextView.class);
    target.send_activity_et_content = Utils.findRequiredViewAsType(source, R.id.send_activity_et_content, "field 'send_activity_et_content'", EditText.class);
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", WdToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendQuestionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_activity_rv = null;
    target.send_activity_root = null;
    target.send_activity_btn = null;
    target.send_activity_tv_type_bg = null;
    target.send_activity_tv_type_eat = null;
    target.send_activity_tv_type_gz = null;
    target.send_activity_tv_type_zmz = null;
    target.send_activity_et_num = null;
    target.send_activity_et_content = null;
    target.tbFeedback = null;

    // Detaching the listeners drops the references they hold to the activity.
    sendActivityBtnView.setOnClickListener(null);
    sendActivityBtnView = null;
    sendActivityTvTypeBgView.setOnClickListener(null);
    sendActivityTvTypeBgView = null;
    sendActivityTvTypeEatView.setOnClickListener(null);
    sendActivityTvTypeEatView = null;
    sendActivityTvTypeGzView.setOnClickListener(null);
    sendActivityTvTypeGzView = null;
    sendActivityTvTypeZmzView.setOnClickListener(null);
    sendActivityTvTypeZmzView = null;
  }
}
