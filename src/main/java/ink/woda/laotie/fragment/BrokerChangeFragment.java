/*
 * Screen with one button that swaps the broker area for BrokerInfoFragment; initData does nothing.
 */
package ink.woda.laotie.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.LabelModel;
import ink.woda.laotie.common.BaseFragment;

import java.util.ArrayList;

public class BrokerChangeFragment extends BaseFragment {
    @BindView(R.id.recycler_label_list)
    RecyclerView recyclerLabelList;
    private ArrayList<LabelModel> labelModels = new ArrayList<>();

    public BrokerChangeFragment() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_change_info;
    }

    @Override
    protected void initData() {
    }

    /**
     * Uses the activity's fragment manager, not this fragment's. It replaces whatever is in
     * fl_broker_root with a fresh BrokerInfoFragment, tagged by its class name, using a fade. No
     * back stack entry is added, so Back does not return here.
     */
    @OnClick(R.id.btn_change_broker)
    public void changeBroker() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fl_broker_root, new BrokerInfoFragment(),BrokerInfoFragment.class.getName())
                .commit();
    }
}
