package ink.woda.laotie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.R;
import ink.woda.laotie.common.TitleBaseActivity;
import ink.woda.laotie.event.ScrollToTopEvent;
import ink.woda.laotie.fragment.FindJobContFragment;
import ink.woda.laotie.fragment.MoneyHelpFragment;
import ink.woda.laotie.fragment.MyInfoFragment;
import ink.woda.laotie.utils.RxBus;

/**
 * Home screen: the find-job, money-helper and me tabs above a bottom bar. Each tab's fragment is
 * added on its first visit and then only shown or hidden. Once the job list has scrolled far,
 * FindJobContainBannerView switches the find-job tab into the rocket state, and a tap on it then
 * posts ScrollToTopEvent. The extra "SeeWork" = 1 opens the find-job tab.
 */
public class MainActivity extends TitleBaseActivity implements View.OnClickListener {

    private static final int TAB_FIND_JOB = 0;
    private static final int SEE_WORK = 1;
    private static final String[] TAGS = {"FindJobContFragment", "MoneyHelpFragment", "MyInfoFragment"};

    /**
     * Read by FindJobContainBannerView, which switches the state only when it differs.
     */
    public boolean isRoketState = false;

    private TextView[] tabs;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_find_job),
                (TextView) findViewById(R.id.main_tab_money_help), (TextView) findViewById(R.id.main_tab_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        selectTab(TAB_FIND_JOB);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getIntExtra("SeeWork", 0) == SEE_WORK) {
            selectTab(TAB_FIND_JOB);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                if (i == TAB_FIND_JOB && currentTab == TAB_FIND_JOB && isRoketState) {
                    RxBus.getInstance().post(new ScrollToTopEvent());
                } else {
                    selectTab(i);
                }
            }
        }
    }

    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_container, newTabFragment(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return new MoneyHelpFragment();
            case 2:
                return new MyInfoFragment();
            default:
                return new FindJobContFragment();
        }
    }

    /**
     * The find-job tab becomes a "back to top" button.
     */
    public void setRocketState() {
        isRoketState = true;
        tabs[TAB_FIND_JOB].setText(R.string.main_tab_back_top);
    }

    public void setNomalState() {
        isRoketState = false;
        tabs[TAB_FIND_JOB].setText(R.string.main_tab_find_job);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
