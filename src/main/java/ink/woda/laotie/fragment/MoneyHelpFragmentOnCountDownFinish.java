/*
 * Finish listener for an SCountDownTimer: newInstance binds MoneyHelpFragment, and when the timer
 * calls onFinish the call goes straight to fragment.onCountDownFinish with no arguments.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.view.SCountDownTimer;

 final class MoneyHelpFragmentOnCountDownFinish implements SCountDownTimer.OnFinishListener {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnCountDownFinish(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static SCountDownTimer.OnFinishListener create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnCountDownFinish(fragment);
  }

  public static SCountDownTimer.OnFinishListener newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnCountDownFinish(fragment);
  }

  @Override
  public void onFinish() {
    // The timer passes no data, so the fragment must hold any state it needs when the countdown
    // ends.
    fragment.onCountDownFinish();
  }
}
