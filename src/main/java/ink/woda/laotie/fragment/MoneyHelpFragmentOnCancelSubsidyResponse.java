/*
 * Adapter for the cancel-subsidy SDK request: newInstance binds MoneyHelpFragment, and onResponse
 * relays code, message and data unchanged to onCancelSubsidyResponse, leaving all checking of the
 * result to the fragment.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

 final class MoneyHelpFragmentOnCancelSubsidyResponse implements WDSDKCallback {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnCancelSubsidyResponse(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static WDSDKCallback create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnCancelSubsidyResponse(fragment);
  }

  public static WDSDKCallback newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnCancelSubsidyResponse(fragment);
  }

  @Override
  public void onResponse(int code, String message, Object data) {
    // No filtering by code happens here; every response, success or failure, reaches the fragment.
    fragment.onCancelSubsidyResponse(code, message, data);
  }
}
