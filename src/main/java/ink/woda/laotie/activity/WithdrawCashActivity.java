/*
 * Hosts the withdrawal screen in one container, starting with WithdrawCashFragment and handing it
 * the withdrawable amount taken from the launching intent. Back is handled according to which
 * fragment is visible. On the withdrawal fragment the activity closes and clears the cached bank
 * cards. On the card-selection fragment it swaps back to the withdrawal fragment. The RxBus
 * instance is exposed through getRxBus.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.fragment.SelectCardFragment;
import ink.woda.laotie.fragment.WithdrawCashFragment;
import ink.woda.laotie.utils.RxBus;

/**
 * @Description: 填写提现金额Activity
 */

public class WithdrawCashActivity extends BaseActivity {

    private FragmentManager supportFragmentManager;
    private WithdrawCashFragment withdrawCashFragment;
    protected RxBus rxBus;
    private String totalAmount;    //可提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        totalAmount = getIntent().getStringExtra("totalAmount");
        supportFragmentManager = getSupportFragmentManager();
        withdrawCashFragment = new WithdrawCashFragment();
        // The argument is set only for a non-empty amount, so a missing or empty extra leaves the
        // fragment with no arguments.
        if (!TextUtils.isEmpty(totalAmount)) {
            Bundle bundle = new Bundle();
            bundle.putString("totalAmount", totalAmount);
            withdrawCashFragment.setArguments(bundle);
        }

        // On recreation the FragmentManager restores its own fragments, so adding one only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_withdraw_root, withdrawCashFragment,
                    WithdrawCashFragment.class.getName()).commit();
        }
        rxBus = RxBus.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragments are found by their class-name tags, which are the same tags used when they are
        // placed in fl_withdraw_root. A tag match alone is not enough; the fragment must also be
        // visible.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //在提现页则关闭页面，在选择银行卡页则返回提现页
            if (supportFragmentManager.findFragmentByTag(WithdrawCashFragment.class.getName()) != null &&
                    supportFragmentManager.findFragmentByTag(WithdrawCashFragment.class.getName()).isVisible()) {
                finish();
                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                // Leaving the screen sets the bank card list held by DataResourseCache to null.
                DataResourseCache.getCache().setBankCards(null);
                return true;
            } else if (supportFragmentManager.findFragmentByTag(SelectCardFragment.class.getName()) != null &&
                    supportFragmentManager.findFragmentByTag(SelectCardFragment.class.getName()).isVisible()) {
                supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two).replace(R.id.fl_withdraw_root, withdrawCashFragment,
                        WithdrawCashFragment.class.getName()).commit();
                return true;
            }
        }

        // Any other key, or Back while neither fragment is visible, falls through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public RxBus getRxBus() {
        return rxBus;
    }
}
