/*
 * Dialog button listener bound to one fragment and one phone string; each click passes that same
 * string to the fragment's dial method.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

final class CallPhoneDriverOrLaborClick implements OnBtnClickL {
    private final MoneyNewHelperFragment fragment;
    private final String phone;
    private CallPhoneDriverOrLaborClick(MoneyNewHelperFragment fragment,String phone) { this.fragment=fragment;this.phone=phone; }

    private static OnBtnClickL getLambda(MoneyNewHelperFragment fragment,String phone) { return new CallPhoneDriverOrLaborClick(fragment,phone); }

    /**
     * Each call returns a new listener, so different buttons can carry different numbers.
     */
    public static OnBtnClickL create(MoneyNewHelperFragment fragment,String phone) { return new CallPhoneDriverOrLaborClick(fragment,phone); }

    @Override
    public void onBtnClick() {
        fragment.dial(phone);
    }
}
