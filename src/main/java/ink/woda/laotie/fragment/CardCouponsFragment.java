/*
 * Card coupons screen that only sets its toolbar title, and finishes the whole activity when its
 * back hook runs.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.common.BaseFragment;

public class CardCouponsFragment extends BaseFragment {


    public CardCouponsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers as MyDetailActivity's back listener with interception on, so that activity can
        // call onbackForward.
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.card_coupons_fragment;
    }

    @Override
    protected void initData() {
        wdToolBar.setTitle(R.string.card_coupons);
    }

    @Override
    public void onbackForward() {
        // Finishes the host activity with the backward slide rather than switching to another
        // fragment.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);

    }
}
