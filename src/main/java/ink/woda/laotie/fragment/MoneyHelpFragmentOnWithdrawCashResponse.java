/*
 * SDK callback for a withdraw-cash request that also carries the WDNormalDialog it was created
 * with; onResponse hands that dialog to MoneyHelpFragment.onWithdrawCashResponse ahead of the
 * code, message and data.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentOnWithdrawCashResponse implements WDSDKCallback {
  private final MoneyHelpFragment fragment;

  /**
   * Dialog captured when the callback is built, so the response handler can still reach it once
   * the reply arrives.
   */
  private final WDNormalDialog dialog;

  private MoneyHelpFragmentOnWithdrawCashResponse(MoneyHelpFragment fragment,
      WDNormalDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static WDSDKCallback create(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnWithdrawCashResponse(fragment, dialog);
  }

  public static WDSDKCallback newInstance(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnWithdrawCashResponse(fragment, dialog);
  }

  @Override
  public void onResponse(int code, String message, Object data) {
    // Every response is forwarded whatever its code; the dialog always comes first in the argument
    // list.
    fragment.onWithdrawCashResponse(dialog, code, message, data);
  }
}
