/*
 * Binds BrokerInfoFragment to its layout. The constructor fills fourteen view fields by id and
 * hooks five clickable views to manageBroker, addPraise, getFreePhone, copyWechat and rlQQ. Two of
 * those views, the manage button and the praise icon, are stored in a fragment field and also
 * given a listener. The other three are held only here, as click targets. unbind clears every
 * field and listener once; a second call throws.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.AlMostRecyclerView;

public class BrokerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BrokerInfoFragment target;

  private View btnManageBrokerView;

  private View ivAddPraiseView;

  private View rlFreePhoneView;

  private View rlCopyWechatView;

  private View rlQqView;

  @UiThread
  public BrokerInfoFragment_ViewBinding(final BrokerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvFindJob = Utils.findRequiredViewAsType(source, R.id.tv_find_job, "field 'tvFindJob'", TextView.class);
    target.recyclerChangeList = Utils.findRequiredViewAsType(source, R.id.recycler_change_list, "field 'recyclerChangeList'", AlMostRecyclerView.class);
    // This view is both a field and a click target. It is fetched once as a plain View and then
    // cast; castView reports the field name if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_manage_broker, "field 'btnManageBroker' and method 'manageBroker'");
    target.btnManageBroker = Utils.castView(view, R.id.btn_manage_broker, "field 'btnManageBroker'", Button.class);
    btnManageBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageBroker();
      }
    });
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.ivBrokerIcon = Utils.findRequiredViewAsType(source, R.id.iv_broker_icon, "field 'ivBrokerIcon'", ImageView.class);
    target.tvBrokerInfoName = Utils.findRequiredViewAsType(source, R.id.tv_broker_info_name, "field 'tvBrokerInfoName'", TextView.class);
    // Same two-step pattern as the manage button: one lookup feeds both the ivAddPraise field and
    // the addPraise click handler.
    view = Utils.findRequiredView(source, R.id.iv_add_praise, "field 'ivAddPraise' and method 'addPraise'");
    target.ivAddPraise = Utils.castView(view, R.id.iv_add_praise, "field 'ivAddPraise'", ImageView.class);
    ivAddPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPraise();
      }
    });
    target.tvBrokerWechat = Utils.findRequiredViewAsType(source, R.id.tv_broker_wechat, "field 'tvBrokerWechat'", TextView.class);
    target.tvBrokerQq = Utils.findRequiredViewAsType(source, R.id.tv_broker_qq, "field 'tvBrokerQq'", TextView.class);
    target.tvBrokerPhone = Utils.findRequiredViewAsType(source, R.id.tv_broker_phone, "field 'tvBrokerPhone'", TextView.class);
    target.llBrokerLabels = Utils.findRequiredViewAsType(source, R.id.ll_broker_labels, "field 'llBrokerLabels'", LinearLayout.class);
    // The free-phone, WeChat-copy and QQ rows are never stored in the fragment. Only the fields in
    // this object keep them, so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_free_phone, "method 'getFreePhone'");
    rlFreePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFreePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_wechat, "method 'copyWechat'");
    rlCopyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'rlQQ'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlQQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerInfoFragment target = this.target;
    // Throws when bindings were already cleared, so each instance supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds views from the destroyed layout.
    target.llRoot = null;
    target.tvFindJob = null;
    target.recyclerChangeList = null;
    target.btnManageBroker = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.ivBrokerIcon = null;
    target.tvBrokerInfoName = null;
    target.ivAddPraise = null;
    target.tvBrokerWechat = null;
    target.tvBrokerQq = null;
    target.tvBrokerPhone = null;
    target.llBrokerLabels = null;

    // Listeners are removed from the stored views too, since each anonymous listener holds a
    // reference to the fragment.
    btnManageBrokerView.setOnClickListener(null);
    btnManageBrokerView = null;
    ivAddPraiseView.setOnClickListener(null);
    ivAddPraiseView = null;
    rlFreePhoneView.setOnClickListener(null);
    rlFreePhoneView = null;
    rlCopyWechatView.setOnClickListener(null);
    rlCopyWechatView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
  }
}
