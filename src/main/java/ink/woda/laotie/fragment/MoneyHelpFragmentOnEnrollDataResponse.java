/*
 * Adapter for the enroll-data SDK request: newInstance binds MoneyHelpFragment, and onResponse
 * relays code, message and data unchanged to onEnrollDataResponse, which does all the
 * interpretation.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

 final class MoneyHelpFragmentOnEnrollDataResponse implements WDSDKCallback {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnEnrollDataResponse(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static WDSDKCallback create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnEnrollDataResponse(fragment);
  }

  public static WDSDKCallback newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnEnrollDataResponse(fragment);
  }

  @Override
  public void onResponse(int code, String message, Object data) {
    // Every response, whatever its code, is forwarded; this class makes no decision itself.
    fragment.onEnrollDataResponse(code, message, data);
  }
}
