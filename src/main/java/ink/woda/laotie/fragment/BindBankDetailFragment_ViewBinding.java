/*
 * Connects BindBankDetailFragment to its inflated layout. The constructor looks up four views by
 * id and stores them in the fragment's fields. It also attaches click listeners to the back arrow
 * and the unbind button, which call goBack and releseBankCard. unbind reverses all of this by
 * clearing the fields and listeners, and it may run only once per instance.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class BindBankDetailFragment_ViewBinding implements Unbinder {
  private BindBankDetailFragment target;

  private View ivLeftView;

  private View btnReleseView;

  @UiThread
  public BindBankDetailFragment_ViewBinding(final BindBankDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_banck_name = Utils.findRequiredViewAsType(source, R.id.tv_banck_name, "field 'tv_banck_name'", TextView.class);
    target.tv_banck_number = Utils.findRequiredViewAsType(source, R.id.tv_banck_number, "field 'tv_banck_number'", TextView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.rel_card_detail_bg = Utils.findRequiredViewAsType(source, R.id.rel_card_detail_bg, "field 'rel_card_detail_bg'", RelativeLayout.class);
    // Views that only take clicks are kept in this object rather than in the fragment, so unbind
    // can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'goBack'");
    ivLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling into the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relese, "method 'releseBankCard'");
    btnReleseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releseBankCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankDetailFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_banck_name = null;
    target.tv_banck_number = null;
    target.iv_bank = null;
    target.rel_card_detail_bg = null;

    // Listeners are removed as well as fields, since each anonymous listener holds the fragment.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnReleseView.setOnClickListener(null);
    btnReleseView = null;
  }
}
