package ink.woda.laotie.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ink.woda.laotie.event.UpdateViewEvent;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.ImageDetailView;

import rx.Subscription;

/**
 * Photo banner of JobDetailActivity (in pnlMain). Each UpdateViewEvent shows the picture group of
 * its position: 0 payroll, 1 factory, 2 dormitory, 3 canteen.
 */
public class ImageDetailFragment extends Fragment {

    private FrameLayout container;
    private Subscription rxSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(getActivity());
        // The factory pictures are the default tab; they fill in once the detail has loaded.
        showImages(1);
        rxSubscription = RxBus.getInstance().toObserverable(UpdateViewEvent.class)
                .subscribe(event -> showImages(event.position));
        return container;
    }

    private void showImages(int position) {
        container.removeAllViews();
        container.addView(new ImageDetailView(getActivity(), position));
    }

    @Override
    public void onDestroyView() {
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
