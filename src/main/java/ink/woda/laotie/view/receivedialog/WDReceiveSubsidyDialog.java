package ink.woda.laotie.view.receivedialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.woda.laotie.R;

/**
 * Description: 补贴收款弹窗视图
 */
public class WDReceiveSubsidyDialog extends LinearLayout {
    private Context context;
    private View inflate;
    private EditText edInputSubsidyMoney ;//输入补贴金额
    private TextView tvWaitTime;//稍后处理
    private TextView tvRefusePay;//拒绝付款
    private TextView tvReceiveSure;//确认收款
    /**
     * Stays null until setCallback is called. The click listeners read it only at click time.
     */
    private WDReceiveCallback callback;



    /**
     * 只含有一个参数的构造方法,用于在代码中创建View
     *
     * @param context 上下文环境
     */
    public WDReceiveSubsidyDialog(Context context) {
        this(context, null);
    }

    /**
     * 父类含有两个参数的构造方法,为了满足在XML中初始化View
     *
     * @param context 上下文环境
     * @param attrs   属性值
     */
    public WDReceiveSubsidyDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 父类含有三个参数的构造方法
     *
     * @param context      上下文环境
     * @param attrs        属性值
     * @param defStyleAttr Default style to apply to this view. If 0, no style
     *                     will be applied (beyond what is included in the theme). This may
     *                     either be an attribute resource, whose value will be retrieved
     *                     from the current theme, or an explicit style resource.
     */
    public WDReceiveSubsidyDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every creation path inflates the layout
        // exactly once.
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        context = getContext();
        // With this as the root, the layout's children are attached to this LinearLayout, and the
        // returned view is this view itself.
        inflate = LayoutInflater.from(context).inflate(R.layout.view_receive_dialog, this);
        edInputSubsidyMoney = (EditText) inflate.findViewById(R.id.ed_input_subsidy_money);
        tvRefusePay = (TextView) inflate.findViewById(R.id.tv_refuse_pay);
        tvWaitTime = (TextView) inflate.findViewById(R.id.tv_wait_time);
        tvReceiveSure = (TextView) inflate.findViewById(R.id.tv_receive_sure);

        initCallBack();
    }

    /**
     * The listeners look up callback when clicked, not when attached. setCallback may come after
     * construction but must come before the first tap.
     */
    private void initCallBack() {
        tvWaitTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.waitTimeClick();
            }
        });
        tvRefusePay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.refusePayClick();
            }
        });
        tvReceiveSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is passed as trimmed text with no parsing. An empty field gives an
                // empty string.
                callback.clickSure(edInputSubsidyMoney.getText().toString().trim());
            }
        });
    }

    public void setCallback(WDReceiveCallback callback){
        this.callback = callback;
    }

    public interface WDReceiveCallback {
        void clickSure(String money);
        void waitTimeClick();
        void refusePayClick();
    }

}
