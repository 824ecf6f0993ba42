/*
 * Binds AboutWDFragment's views and routes four row clicks to its goAboutWD, goToPrivacy,
 * goToVersion and checkUpdate methods. Each lookup throws if the layout lacks the id. The clicked
 * rows are kept in fields so that unbind can remove their listeners after nulling the fragment's
 * view fields.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class AboutWDFragment_ViewBinding implements Unbinder {
  private AboutWDFragment target;

  /**
   * These views are held only so unbind can detach their listeners; lin_privacy, lin_version and
   * lin_check_update have no field in the fragment.
   */
  private View linAboutWdView;

  private View privacyView;

  private View versionView;

  private View checkUpdateView;

  @UiThread
  public AboutWDFragment_ViewBinding(final AboutWDFragment target, View source) {
    this.target = target;

    View view;
    target.feed = Utils.findRequiredViewAsType(source, R.id.feed_, "field 'feed'", LinearLayout.class);
    // One lookup serves both the lin_about_wd field and its click handler.
    view = Utils.findRequiredView(source, R.id.lin_about_wd, "field 'lin_about_wd' and method 'goAboutWD'");
    target.lin_about_wd = Utils.castView(view, R.id.lin_about_wd, "field 'lin_about_wd'", LinearLayout.class);
    linAboutWdView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAboutWD();
      }
    });
    // test_click gets no listener here; the fragment's initData attaches its tap counter.
    target.testClick = Utils.findRequiredViewAsType(source, R.id.test_click, "field 'testClick'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_privacy, "method 'goToPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_version, "method 'goToVersion'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_update, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWDFragment target = this.target;
    // Bindings can be cleared only once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feed = null;
    target.lin_about_wd = null;
    target.testClick = null;
    target.textView = null;
    target.versionName = null;

    linAboutWdView.setOnClickListener(null);
    linAboutWdView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
