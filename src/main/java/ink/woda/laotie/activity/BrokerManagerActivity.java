/*
 * Hosts two fragments in the fl_broker_root container, starting with BrokerInfoFragment, and
 * routes the back key between them by looking each fragment up under its class-name tag. onCreate
 * must run first to set supportFragmentManager and brokerInfoFragment, both of which onKeyDown
 * reads.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import ink.woda.laotie.R;
import ink.woda.laotie.common.TitleBaseActivity;
import ink.woda.laotie.fragment.BrokerChangeFragment;
import ink.woda.laotie.fragment.BrokerInfoFragment;

/**
 * 中介信息管理类
 * <p>
 * 使用fragment替换的形式进行信息的更改
 */
public class BrokerManagerActivity extends TitleBaseActivity {
	private FragmentManager supportFragmentManager;
	/**
	 * Created anew in every onCreate, even after recreation, and reused when back returns from the
	 * change screen.
	 */
	private BrokerInfoFragment brokerInfoFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broker_manager);
		ButterKnife.bind(this);
		supportFragmentManager = getSupportFragmentManager();
		brokerInfoFragment = new BrokerInfoFragment();
		// After recreation the fragment manager restores the earlier fragment itself, and a
		// replace here would throw that restored fragment and its state away.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
								  .replace(R.id.fl_broker_root, brokerInfoFragment, BrokerInfoFragment.class.getName())
								  .commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//如果是已经回退到了最初的页面点击返回时就关闭当前界面
			if (supportFragmentManager.findFragmentByTag(BrokerInfoFragment.class.getName()) != null && supportFragmentManager
					.findFragmentByTag(BrokerInfoFragment.class.getName())
					.isVisible()) {
				finish();
				overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
				return true;
				//如果是在修改界面，点击返回时返回到信息界面
			} else if (supportFragmentManager.findFragmentByTag(BrokerChangeFragment.class.getName()) != null && supportFragmentManager
					.findFragmentByTag(BrokerChangeFragment.class.getName())
					.isVisible()) {
				// This is a plain replace with no addToBackStack, so the tag lookups above, and
				// not the back stack, decide what the next back press does.
				supportFragmentManager.beginTransaction()
									  .setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
									  .replace(R.id.fl_broker_root, brokerInfoFragment, BrokerInfoFragment.class.getName())
									  .commit();
				return true;
			}
		}
		// Other keys, or back while neither tagged fragment is visible, fall through to the
		// default handling.
		return super.onKeyDown(keyCode, event);
	}

}
