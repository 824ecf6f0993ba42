/*
 * Connects a JobDetailActivity to its layout: it finds views by id, stores them in the activity's
 * fields, and wires four clickable areas to the activity methods freeRegistration,
 * freeConsultation, concerJob and askQuestion. Each view that gets a click listener is also kept
 * in a field of this binder so unbind can detach that listener later. Unbind then nulls the
 * activity's view fields and the stored views. Construction must follow setContentView, and unbind
 * may be called once only, since a second call throws.
 */
package ink.woda.laotie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.MyScrollView;

public class JobDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind checks it to refuse a second call.
	 */
	private JobDetailActivity target;

	/**
	 * These four fields hold the views that carry click listeners. Three of them have no matching
	 * field on the activity, so this is the only way unbind can reach them to remove the
	 * listeners.
	 */
	private View view2131690228;
	private View view2131690226;
	private View view2131690222;
	private View view2131690225;

	@UiThread
	public JobDetailActivity_ViewBinding(JobDetailActivity target) {
		// Delegates with the window's decor view as the search root, which covers the content set
		// by setContentView.
		this(target, target.getWindow()
						   .getDecorView());
	}

	@UiThread
	public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
		this.target = target;

		// Scratch holder that is reused for each clicked view before that view is saved into its
		// own field.
		View view;
		// Each required lookup throws IllegalStateException naming the quoted field if the id is
		// absent from source or the view has the wrong class, so a layout change that drops a view
		// fails at bind time.
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
		target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
		target.rl_title1 = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'rl_title1'", RelativeLayout.class);
		target.rel_title2 = Utils.findRequiredViewAsType(source, R.id.rel_title2, "field 'rel_title2'", RelativeLayout.class);
		target.lin_v1 = Utils.findRequiredViewAsType(source, R.id.lin_v1, "field 'lin_v1'", LinearLayout.class);
		target.rel_itme2 = Utils.findRequiredViewAsType(source, R.id.rel_itme2, "field 'rel_itme2'", RelativeLayout.class);
		target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
		target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
		target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
		target.tv_wealFare_float = Utils.findRequiredViewAsType(source, R.id.tv_wealFare_float, "field 'tv_wealFare_float'", TextView.class);
		target.tv_jobRequire_float = Utils.findRequiredViewAsType(source, R.id.tv_jobRequire_float, "field 'tv_jobRequire_float'", TextView.class);
		target.tv_enterprise_float = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_float, "field 'tv_enterprise_float'", TextView.class);
		target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
		target.txt_free_registration = Utils.findRequiredViewAsType(source, R.id.txt_free_registration, "field 'txt_free_registration'", TextView.class);
		target.tab_wealfare = Utils.findRequiredViewAsType(source, R.id.tab_wealfare, "field 'tab_wealfare'", TableLayout.class);
		target.tab_base_lable = Utils.findRequiredViewAsType(source, R.id.tab_base_lable, "field 'tab_base_lable'", TableLayout.class);
		target.tab_layout_welfare = Utils.findRequiredViewAsType(source, R.id.tab_layout_welfare, "field 'tab_layout_welfare'", TableLayout.class);
		target.tab_layout_job_require = Utils.findRequiredViewAsType(source, R.id.tab_layout_job_require, "field 'tab_layout_job_require'", TableLayout.class);
		target.tab_layout_enterInfo = Utils.findRequiredViewAsType(source, R.id.tab_layout_enterInfo, "field 'tab_layout_enterInfo'", TableLayout.class);
		target.txt_broker = Utils.findRequiredViewAsType(source, R.id.txt_broker, "field 'txt_broker'", TextView.class);
		target.txt_payroll = Utils.findRequiredViewAsType(source, R.id.txt_payroll, "field 'txt_payroll'", TextView.class);
		target.txt_factory = Utils.findRequiredViewAsType(source, R.id.txt_factory, "field 'txt_factory'", TextView.class);
		target.txt_accommodation = Utils.findRequiredViewAsType(source, R.id.txt_accommodation, "field 'txt_accommodation'", TextView.class);
		target.txt_eat = Utils.findRequiredViewAsType(source, R.id.txt_eat, "field 'txt_eat'", TextView.class);
		target.txt_concer = Utils.findRequiredViewAsType(source, R.id.txt_concer, "field 'txt_concer'", TextView.class);
		target.tv_wealFare = Utils.findRequiredViewAsType(source, R.id.tv_wealFare, "field 'tv_wealFare'", TextView.class);
		target.tv_jobRequire = Utils.findRequiredViewAsType(source, R.id.tv_jobRequire, "field 'tv_jobRequire'", TextView.class);
		target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
		target.iv_payroll = Utils.findRequiredViewAsType(source, R.id.iv_payroll, "field 'iv_payroll'", ImageView.class);
		target.iv_week_pay = Utils.findRequiredViewAsType(source, R.id.iv_week_pay, "field 'iv_week_pay'", ImageView.class);
		target.iv_eat = Utils.findRequiredViewAsType(source, R.id.iv_eat, "field 'iv_eat'", ImageView.class);
		target.iv_accommodation = Utils.findRequiredViewAsType(source, R.id.iv_accommodation, "field 'iv_accommodation'", ImageView.class);
		target.iv_factory = Utils.findRequiredViewAsType(source, R.id.iv_factory, "field 'iv_factory'", ImageView.class);
		// lin_free_registration is both a field and a click target, so it is found untyped first
		// and then cast. The message names the field and the method, so a missing id reports both
		// uses.
		view = Utils.findRequiredView(source, R.id.lin_free_registration, "field 'lin_free_registration' and method 'freeRegistration'");
		target.lin_free_registration = Utils.castView(view, R.id.lin_free_registration, "field 'lin_free_registration'", LinearLayout.class);
		view2131690228 = view;
		// ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted
		// to the main thread has run, so a quick double tap calls freeRegistration only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.freeRegistration();
			}
		});
		target.lin_tag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'lin_tag'", LinearLayout.class);
		// lin_consultation, lin_concer and lin_ask have no matching activity field; only their
		// listeners are bound, and the views are kept in this binder's fields alone.
		view = Utils.findRequiredView(source, R.id.lin_consultation, "method 'freeConsultation'");
		view2131690226 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.freeConsultation();
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_concer, "method 'concerJob'");
		view2131690222 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.concerJob();
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_ask, "method 'askQuestion'");
		view2131690225 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.askQuestion();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local and the field nulled first, so a repeated call throws at
		// the null check instead of clearing again.
		JobDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the activity's fields lets the view tree be collected even while the activity
		// object is still referenced.
		target.mScrollView = null;
		target.rl_title = null;
		target.rl_title1 = null;
		target.rel_title2 = null;
		target.lin_v1 = null;
		target.rel_itme2 = null;
		target.view3 = null;
		target.tv_title3 = null;
		target.tv_title4 = null;
		target.tv_wealFare_float = null;
		target.tv_jobRequire_float = null;
		target.tv_enterprise_float = null;
		target.iv_attention = null;
		target.txt_free_registration = null;
		target.tab_wealfare = null;
		target.tab_base_lable = null;
		target.tab_layout_welfare = null;
		target.tab_layout_job_require = null;
		target.tab_layout_enterInfo = null;
		target.txt_broker = null;
		target.txt_payroll = null;
		target.txt_factory = null;
		target.txt_accommodation = null;
		target.txt_eat = null;
		target.txt_concer = null;
		target.tv_wealFare = null;
		target.tv_jobRequire = null;
		target.tv_enterprise = null;
		target.iv_payroll = null;
		target.iv_week_pay = null;
		target.iv_eat = null;
		target.iv_accommodation = null;
		target.iv_factory = null;
		target.lin_free_registration = null;
		target.lin_tag = null;

		// Each listener is detached before its view reference is dropped, because the anonymous
		// listeners hold target; a view that outlives this binding would otherwise keep the
		// activity reachable and could still call its methods.
		view2131690228.setOnClickListener(null);
		view2131690228 = null;
		view2131690226.setOnClickListener(null);
		view2131690226 = null;
		view2131690222.setOnClickListener(null);
		view2131690222 = null;
		view2131690225.setOnClickListener(null);
		view2131690225 = null;
	}
}
