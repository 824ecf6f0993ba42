/*
 * Adapter from an SDK response to MoneyHelpFragment: newInstance binds the fragment, and
 * onResponse passes code, message and data through unchanged to onAccDataResponse, which does all
 * the interpretation.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

 final class MoneyHelpFragmentOnAccDataResponse implements WDSDKCallback {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnAccDataResponse(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static WDSDKCallback create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnAccDataResponse(fragment);
  }

  public static WDSDKCallback newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnAccDataResponse(fragment);
  }

  @Override
  public void onResponse(int code, String message, Object data) {
    // The fragment is held by a final field, so it stays reachable for as long as this callback
    // is.
    fragment.onAccDataResponse(code, message, data);
  }
}
