/*
 * Binds WithdrawCashFragment's amount field, withdraw button, balance prompt and card row to views
 * found under a root view. Button clicks go to withdrawCash and card-row clicks go to selectCard.
 * Each view is required, so a missing id or a view of the wrong type throws during construction.
 * The two clicked views are kept in fields so that unbind can remove their listeners.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class WithdrawCashFragment_ViewBinding implements Unbinder {
  private WithdrawCashFragment target;

  private View btnWithdrawCashView;

  private View rlSelectCardView;

  @UiThread
  public WithdrawCashFragment_ViewBinding(final WithdrawCashFragment target, View source) {
    this.target = target;

    View view;
    target.edWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_money, "field 'edWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btnWithdrawCash' and method 'withdrawCash'");
    target.btnWithdrawCash = Utils.castView(view, R.id.btn_withdraw_cash, "field 'btnWithdrawCash'", Button.class);
    btnWithdrawCashView = view;
    // The debouncing listener ignores repeated clicks in quick succession, which backs up the
    // disable-while-sending step in withdrawCash.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawCash();
      }
    });
    target.tvWithdrawPrompted = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_prompted, "field 'tvWithdrawPrompted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_card, "field 'rlSelectCard' and method 'selectCard'");
    target.rlSelectCard = Utils.castView(view, R.id.rl_select_card, "field 'rlSelectCard'", RelativeLayout.class);
    rlSelectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing target before the fields are
    // nulled marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edWithdrawMoney = null;
    target.btnWithdrawCash = null;
    target.tvWithdrawPrompted = null;
    target.rlSelectCard = null;

    // Removing both listeners drops their references to the fragment, so these views no longer
    // keep it reachable after unbinding.
    btnWithdrawCashView.setOnClickListener(null);
    btnWithdrawCashView = null;
    rlSelectCardView.setOnClickListener(null);
    rlSelectCardView = null;
  }
}
