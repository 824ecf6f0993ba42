/*
 * Hosts one of many account and profile pages in a single container, chosen by an integer
 * "fragmentkey" extra. onCreate and onNewIntent both read that key and pass it to
 * setDefaultFragment, which swaps the matching fragment into my_frament_container. Where a
 * fragment is already registered under the page's tag, that instance is reused. A hosted fragment
 * can set a back listener and turn on interception so the back key runs its handler instead of the
 * activity's default handling. Permission results are forwarded to the attached fragments, and
 * resume and pause are reported to the Umeng analytics agent.
 */
package ink.woda.laotie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.common.TitleBaseActivity;
import ink.woda.laotie.fragment.AboutWDFragment;
import ink.woda.laotie.fragment.AccountDetailFragment;
import ink.woda.laotie.fragment.ActivitiesFragment;
import ink.woda.laotie.fragment.AddBankCardFragment;
import ink.woda.laotie.fragment.AddIdIdentifyFragment;
import ink.woda.laotie.fragment.CardCouponsFragment;
import ink.woda.laotie.fragment.CareerFragment;
import ink.woda.laotie.fragment.ChangePhoneFragment;
import ink.woda.laotie.fragment.ConcernedWorkFragment;
import ink.woda.laotie.fragment.FriendListFragment;
import ink.woda.laotie.fragment.MoneyNewHelperFragment;
import ink.woda.laotie.fragment.MyBankcardFragment;
import ink.woda.laotie.fragment.OfflineStoreDetailFragment;
import ink.woda.laotie.fragment.PersonalInfoFragment;
import ink.woda.laotie.fragment.RecommendFragment;
import ink.woda.laotie.fragment.RecommendFriendFragment;
import ink.woda.laotie.fragment.SettingFragment;
import ink.woda.laotie.listener.FragmentBackListener;

import java.util.List;

/**
 * Each page has its own tag string, and setDefaultFragment looks fragments up by that string, so
 * the tag given to replace must match the one given to findFragmentByTag for reuse to work.
 */
public class MyDetailActivity extends TitleBaseActivity {
    /**
     * When true and a back listener is set, onKeyDown hands the back key to the listener; it
     * starts false, so back behaves normally until a fragment turns it on.
     */
    private boolean isInterception = false;
    /**
     * Set by a hosted fragment; while it is null, back is never intercepted, whatever
     * isInterception holds.
     */
    private FragmentBackListener backListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with BaseTheme's
        // attributes.
        setTheme(R.style.BaseTheme);
        setContentView(R.layout.my_detail_activity);
        // Must follow setContentView so the ButterKnife-bound views exist in the inflated layout.
        ButterKnife.bind(this);
        // A missing extra yields -1, which matches no case, so the container stays empty.
        // A recreated activity keeps the page the FragmentManager restores.
        int fragmentkey = getIntent().getIntExtra("fragmentkey", FragmentKey.NoIntentFragment);
        if (savedInstanceState == null) {
            setDefaultFragment(fragmentkey);
        }
    }

    /**
     * Shows the page for fragmentKey in my_frament_container with replace, which removes whatever
     * fragment the container held, and commits at once. Most cases first look for a fragment under
     * the page's tag and reuse it, so repeated calls through onNewIntent keep that object rather
     * than building a fresh one. The store detail, recommend-friend and friend-list cases always
     * build a new instance. A key that matches no case leaves the container unchanged.
     */
    private void setDefaultFragment(int fragmentKey) {
        switch (fragmentKey) {
            case FragmentKey.AboutWDFragment:
                // Each case declares its own manager and transaction variables because all switch
                // cases share one scope; every one of them holds the same support manager.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                AboutWDFragment aboutWDFragment;
                // The lookup finds only an instance added earlier under the same tag string; for
                // example, a second intent with the about key reuses the object added by the
                // first.
                if (fragmentManager.findFragmentByTag("AboutWDFragment") != null) {
                    aboutWDFragment = (AboutWDFragment) fragmentManager.findFragmentByTag("AboutWDFragment");
                    transaction.replace(R.id.my_frament_container, aboutWDFragment, "AboutWDFragment");
                    transaction.commit();
                } else {
                    aboutWDFragment = new AboutWDFragment();
                    transaction.replace(R.id.my_frament_container, aboutWDFragment, "AboutWDFragment");
                    transaction.commit();
                }
                break;
            case FragmentKey.AccountDetailFragment:
                FragmentManager fragmentManagerDetail = getSupportFragmentManager();
                FragmentTransaction transactionDetail = fragmentManagerDetail.beginTransaction();
                AccountDetailFragment accountDetailFragment;
                if (fragmentManagerDetail.findFragmentByTag("AccountDetailFragment") != null) {
                    accountDetailFragment = (AccountDetailFragment) fragmentManagerDetail.findFragmentByTag("AccountDetailFragment");
                    transactionDetail.replace(R.id.my_frament_container, accountDetailFragment, "AccountDetailFragment");
                    transactionDetail.commit();
                } else {
                    accountDetailFragment = new AccountDetailFragment();
                    transactionDetail.replace(R.id.my_frament_container, accountDetailFragment, "AccountDetailFragment");
                    transactionDetail.commit();
                }
                break;
            case FragmentKey.CareerFragment:
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                CareerFragment careerFragment;
                if (fragmentManager1.findFragmentByTag("CareerFragment") != null) {
                    careerFragment = (CareerFragment) fragmentManager1.findFragmentByTag("CareerFragment");
                    transaction1.replace(R.id.my_frament_container, careerFragment, "CareerFragment");
                    transaction1.commit();
                } else {
                    careerFragment = new CareerFragment();
                    transaction1.replace(R.id.my_frament_container, careerFragment, "CareerFragment");
                    transaction1.commit();
                }
                break;
            case FragmentKey.ConcernedWorkFragment:
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                ConcernedWorkFragment concernedWorkFragment;
                if (fragmentManager2.findFragmentByTag("ConcernedWorkFragment") != null) {
                    concernedWorkFragment = (ConcernedWorkFragment) fragmentManager2.findFragmentByTag("ConcernedWorkFragment");
                    transaction2.replace(R.id.my_frament_container, concernedWorkFragment, "ConcernedWorkFragment");
                    transaction2.commit();
                } else {
                    concernedWorkFragment = new ConcernedWorkFragment();
                    transaction2.replace(R.id.my_frament_container, concernedWorkFragment, "ConcernedWorkFragment");
                    transaction2.commit();
                }
                break;
            case FragmentKey.PersonalInfoFragment:
                FragmentManager fragmentManager3 = getSupportFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                PersonalInfoFragment personalInfoFragment;
                if (fragmentManager3.findFragmentByTag("PersonalInfoFragment") != null) {
                    personalInfoFragment = (PersonalInfoFragment) fragmentManager3.findFragmentByTag("PersonalInfoFragment");
                    transaction3.replace(R.id.my_frament_container, personalInfoFragment, "PersonalInfoFragment");
                    transaction3.commit();
                } else {
                    personalInfoFragment = new PersonalInfoFragment();
                    transaction3.replace(R.id.my_frament_container, personalInfoFragment, "PersonalInfoFragment");
                    transaction3.commit();
                }

                break;
            case FragmentKey.SettingFragment:
                FragmentManager fragmentManager4 = getSupportFragmentManager();
                FragmentTransaction transaction4 = fragmentManager4.beginTransaction();
                SettingFragment settingFragment;
                if (fragmentManager4.findFragmentByTag("SettingFragment") != null) {
                    settingFragment = (SettingFragment) fragmentManager4.findFragmentByTag("SettingFragment");
                    transaction4.replace(R.id.my_frament_container, settingFragment, "SettingFragment");
                    transaction4.commit();
                } else {
                    settingFragment = new SettingFragment();
                    transaction4.replace(R.id.my_frament_container, settingFragment, "SettingFragment");
                    transaction4.commit();
                }
                break;
            case FragmentKey.RecommendFragment:
                FragmentManager fragmentManager5 = getSupportFragmentManager();
                FragmentTransaction transaction5 = fragmentManager5.beginTransaction();
                RecommendFragment recommendFragment;
                if (fragmentManager5.findFragmentByTag("RecommendFragment") != null) {
                    recommendFragment = (RecommendFragment) fragmentManager5.findFragmentByTag("RecommendFragment");
                    transaction5.replace(R.id.my_frament_container, recommendFragment, "RecommendFragment");
                    transaction5.commit();
                } else {
                    recommendFragment = new RecommendFragment();
                    transaction5.replace(R.id.my_frament_container, recommendFragment, "RecommendFragment");
                    transaction5.commit();
                }
                break;
            case FragmentKey.OfflinDetailFragment:
                // Both extras come from the current intent, which onNewIntent replaces with
                // setIntent before calling here; a missing extra is null and reaches the fragment
                // as null.
                HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubBean = (HubAreaResBean.DataBean.HubAreaListBean.HubListBean) getIntent().getSerializableExtra("hubBean");
                BDLocation bdLocation = (BDLocation) getIntent().getParcelableExtra("bdLocation");
                FragmentManager fragmentManager6 = getSupportFragmentManager();
                FragmentTransaction transaction6 = fragmentManager6.beginTransaction();
                // Always a new instance, because the store and location reach the fragment only
                // through arguments set before it is added.
                OfflineStoreDetailFragment offlineStoreDetailFragment = new OfflineStoreDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("hubBean", hubBean);
                bundle.putParcelable("bdLocation", bdLocation);
                // Arguments are attached before replace and commit, which is when the fragment is
                // added.
                offlineStoreDetailFragment.setArguments(bundle);
                transaction6.replace(R.id.my_frament_container, offlineStoreDetailFragment, "OfflineStoreDetailFragment");
                transaction6.commit();
                break;
            case FragmentKey.RecommendFriendFragment:
                FragmentManager fragmentManager7 = getSupportFragmentManager();
                FragmentTransaction transaction7 = fragmentManager7.beginTransaction();
                // Built fresh on every call with no tag lookup, so replace discards any earlier
                // instance in the container.
                RecommendFriendFragment friendFragment = new RecommendFriendFragment();
                transaction7.replace(R.id.my_frament_container, friendFragment, "RecommendFriendFragment");
                transaction7.commit();
                break;
            case FragmentKey.FriendListFragment:
                FragmentManager fragmentManager8 = getSupportFragmentManager();
                FragmentTransaction transaction8 = fragmentManager8.beginTransaction();
                FriendListFragment listFragment = new FriendListFragment();
                transaction8.replace(R.id.my_frament_container, listFragment, "FriendListFragment");
                transaction8.commit();
                break;
            case FragmentKey.MyBankcardFragment:
                FragmentManager fragmentManager9 = getSupportFragmentManager();
                FragmentTransaction transaction9 = fragmentManager9.beginTransaction();
                MyBankcardFragment myBankcardFragment;
                if (fragmentManager9.findFragmentByTag("MyBankcardFragment") != null) {
                    myBankcardFragment = (MyBankcardFragment) fragmentManager9.findFragmentByTag("MyBankcardFragment");
                    transaction9.replace(R.id.my_frament_container, myBankcardFragment, "MyBankcardFragment");
                    transaction9.commit();
                } else {
                    myBankcardFragment = new MyBankcardFragment();
                    transaction9.replace(R.id.my_frament_container, myBankcardFragment, "MyBankcardFragment");
                    transaction9.commit();
                }
                break;
            case FragmentKey.AddBankCardFragment:
                FragmentManager fragmentManager10 = getSupportFragmentManager();
                FragmentTransaction transaction10 = fragmentManager10.beginTransaction();
                AddBankCardFragment addBankCardFragment;
                if (fragmentManager10.findFragmentByTag("AddBankCardFragment") != null) {
                    addBankCardFragment = (AddBankCardFragment) fragmentManager10.findFragmentByTag("AddBankCardFragment");
                    transaction10.replace(R.id.my_frament_container, addBankCardFragment, "AddBankCardFragment");
                    transaction10.commit();
                } else {
                    addBankCardFragment = new AddBankCardFragment();
                    transaction10.replace(R.id.my_frament_container, addBankCardFragment, "AddBankCardFragment");
                    transaction10.commit();
                }
                break;
            case FragmentKey.AddIdIdentifyFragment: //身份认证
                FragmentManager fragmentManagerId = getSupportFragmentManager();
                FragmentTransaction transactionId = fragmentManagerId.beginTransaction();
                AddIdIdentifyFragment addIdIdentifyFragment;
                // The same bundle is given whether the fragment is reused or new, so
                // AddIdIdentifyFragment reads the same "add" value either way.
                Bundle bundleAdd = new Bundle();
                bundleAdd.putInt("add",14);
                if (fragmentManagerId.findFragmentByTag("AddIdIdentifyFragment") != null) {
                    addIdIdentifyFragment = (AddIdIdentifyFragment) fragmentManagerId.findFragmentByTag("AddIdIdentifyFragment");
                    addIdIdentifyFragment.setArguments(bundleAdd);
                    transactionId.replace(R.id.my_frament_container, addIdIdentifyFragment, "AddIdIdentifyFragment");
                    transactionId.commit();
                } else {
                    addIdIdentifyFragment = new AddIdIdentifyFragment();
                    addIdIdentifyFragment.setArguments(bundleAdd);
                    transactionId.replace(R.id.my_frament_container, addIdIdentifyFragment, "AddIdIdentifyFragment");
                    transactionId.commit();
                }
                break;
            case FragmentKey.ChangePhoneFragment:
                FragmentManager fragmentManager11 = getSupportFragmentManager();
                FragmentTransaction transaction11 = fragmentManager11.beginTransaction();
                ChangePhoneFragment changePhoneFragment;
                if (fragmentManager11.findFragmentByTag("ChangePhoneFragment") != null) {
                    changePhoneFragment = (ChangePhoneFragment) fragmentManager11.findFragmentByTag("ChangePhoneFragment");
                    transaction11.replace(R.id.my_frament_container, changePhoneFragment, "ChangePhoneFragment");
                    transaction11.commit();
                } else {
                    changePhoneFragment = new ChangePhoneFragment();
                    transaction11.replace(R.id.my_frament_container, changePhoneFragment, "ChangePhoneFragment");
                    transaction11.commit();
                }
                break;
                case FragmentKey.ActivitiesFragment:
                    FragmentManager fragmentManager18 = getSupportFragmentManager();
                     FragmentTransaction transaction18 = fragmentManager18.beginTransaction();
                    ActivitiesFragment activitiesFragment;
                if (fragmentManager18.findFragmentByTag("ActivitiesFragment") != null) {
                    activitiesFragment = (ActivitiesFragment) fragmentManager18.findFragmentByTag("ActivitiesFragment");
                     transaction18.replace(R.id.my_frament_container, activitiesFragment, "ActivitiesFragment");
                     transaction18.commit();
                } else {
                    activitiesFragment = new ActivitiesFragment();
                     transaction18.replace(R.id.my_frament_container, activitiesFragment, "ActivitiesFragment");
                     transaction18.commit();
                    }
                    break;
                
            case FragmentKey.CardCouponsFragment:
                //优惠券
                FragmentManager fragmentManager19 = getSupportFragmentManager();
                FragmentTransaction transaction19 = fragmentManager19.beginTransaction();
                CardCouponsFragment cardCouponsFragment;
                if (fragmentManager19.findFragmentByTag("CardCouponsFragment") != null) {
                    cardCouponsFragment = (CardCouponsFragment) fragmentManager19.findFragmentByTag("CardCouponsFragment");
                    transaction19.replace(R.id.my_frament_container, cardCouponsFragment, "CardCouponsFragment");
                    transaction19.commit();
                } else {
                    cardCouponsFragment = new CardCouponsFragment();
                    transaction19.replace(R.id.my_frament_container, cardCouponsFragment, "CardCouponsFragment");
                    transaction19.commit();
                }
                break;
            // Matched as a raw number rather than a FragmentKey constant, so a caller must send
            // exactly 99 to reach this page.
            case 99:
                FragmentManager fragmentManager14 = getSupportFragmentManager();
                FragmentTransaction transaction14 = fragmentManager14.beginTransaction();
                MoneyNewHelperFragment moneyNewHelperFragment;
                if (fragmentManager14.findFragmentByTag("MoneyNewHelperFragment") != null) {
                    moneyNewHelperFragment = (MoneyNewHelperFragment) fragmentManager14.findFragmentByTag("MoneyNewHelperFragment");
                    transaction14.replace(R.id.my_frament_container, moneyNewHelperFragment, "MoneyNewHelperFragment");
                    transaction14.commit();
                } else {
                    moneyNewHelperFragment = new MoneyNewHelperFragment();
                    transaction14.replace(R.id.my_frament_container, moneyNewHelperFragment, "MoneyNewHelperFragment");
                    transaction14.commit();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the activity's intent, so the cases that read getIntent() see this one.
        setIntent(intent);
        int fragmentkey = intent.getIntExtra("fragmentkey", FragmentKey.NoIntentFragment);
        setDefaultFragment(fragmentkey);
    }

    public FragmentBackListener getBackListener() {
        return backListener;
    }

    /**
     * Replaces any earlier listener; passing null turns off interception in onKeyDown.
     */
    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public boolean isInterception() {
        return isInterception;
    }

    /**
     * Only a flag: back is redirected when it is true and a listener is also set.
     */
    public void setInterception(boolean interception) {
        isInterception = interception;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            // Skipping null entries lets delivery continue to the remaining fragments instead of
            // failing on an empty slot.
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All three conditions must hold. For example, with interception on but no listener, back
        // falls through to super and gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isInterception() && backListener != null) {
            backListener.onbackForward();
            // Returning false after the listener runs skips super, so the default back handling
            // does not run on this key press.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent records the span while this
        // activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
