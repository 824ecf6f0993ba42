/*
 * Settings screen with a logout row, bound to exitLogin. Tapping it opens a one-item confirmation
 * sheet titled "确定要退出登录吗？". Picking the item shows its text as a toast, posts a LogoutEvent on
 * RxBus, calls WoDaSdk logout, returns to the main activity and dismisses the sheet, in that
 * order.
 */
package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.utils.RxBus;

/**
 * <p/>
 * <p/>
 * 功能描述:更换身份和退出登录
 */
public class ChangeIDFragment extends BaseFragment {
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    protected int initLayoutId() {
        return R.layout.change_id_fragment;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.lin_exit)
    public void exitLogin() {
        actionSheetDialog();


    }

    private void actionSheetDialog() {
        // The single entry means position in the click handler is always 0, which indexes this
        // array for the toast text.
        final String[] stringItems = {"确定",};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("确定要退出登录吗？").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), stringItems[position], Toast.LENGTH_SHORT).show();
                // The event is posted before the SDK logout and the navigation, so subscribers
                // receive it while this screen is still running.
                RxBus.getInstance().post(new LogoutEvent());

                /**
                 * 退出登录  WoDaSdk 退出登录模块
                 */
                WoDaSdk.getInstance().logout();

                goToMainActivity();

                dialog.dismiss();
            }
        });
    }
}
