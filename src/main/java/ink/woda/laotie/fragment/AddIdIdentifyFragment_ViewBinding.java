/*
 * Connects the AddIdIdentifyFragment layout to the fragment. The constructor looks up each
 * required view by id in source, stores it in the matching field of target, and attaches click
 * listeners. Taps on iv_font, iv_back and nextStep call goToScannFont, goToScannBack and
 * goNextStep. unbind reverses this by clearing every field and detaching the three listeners, and
 * it fails if called a second time.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class AddIdIdentifyFragment_ViewBinding implements Unbinder {

    private AddIdIdentifyFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View scannFontView;

    private View scannBackView;

    private View goNextStepView;

    @UiThread
    public AddIdIdentifyFragment_ViewBinding(final AddIdIdentifyFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type. The quoted text names the field in the
        // error raised when the view is missing or has the wrong type.
        target.lin_finish_scan = Utils.findRequiredViewAsType(source, R.id.lin_finish_scan, "field 'lin_finish_scan'", LinearLayout.class);
        target.lin_start_scan = Utils.findRequiredViewAsType(source, R.id.lin_start_scan, "field 'lin_start_scan'", LinearLayout.class);
        target.rel_name = Utils.findRequiredViewAsType(source, R.id.rel_name, "field 'rel_name'", RelativeLayout.class);
        target.rel_id = Utils.findRequiredViewAsType(source, R.id.rel_id, "field 'rel_id'", RelativeLayout.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_signing_organization = Utils.findRequiredViewAsType(source, R.id.tv_signing_organization, "field 'tv_signing_organization'", TextView.class);
        target.term_of_validity = Utils.findRequiredViewAsType(source, R.id.term_of_validity, "field 'term_of_validity'", TextView.class);
        target.edt_id = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edt_id'", EditText.class);
        target.iv_id_back = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'iv_id_back'", ImageView.class);
        target.iv_id_font = Utils.findRequiredViewAsType(source, R.id.iv_id_font, "field 'iv_id_font'", ImageView.class);
        // Clickable views are first looked up as plain View, then cast into the field. The same
        // instance gets the listener and is saved for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_font, "field 'iv_font' and method 'goToScannFont'");
        target.iv_font = Utils.castView(view, R.id.iv_font, "field 'iv_font'", ImageView.class);
        scannFontView = view;
        // DebouncingOnClickListener ignores clicks that come right after another, which stops a
        // double tap from starting two scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToScannFont();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'goToScannBack'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        scannBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToScannBack();
            }
        });
        // line is stored as a plain View with no cast, because the fragment only changes its
        // visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'goNextStep'");
        target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
        goNextStepView = view;
        // Tapping nextStep calls goNextStep, whose own isClickUpload guard also blocks overlapping
        // uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNextStep();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddIdIdentifyFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the state already counts as unbound even if a
        // later line fails.
        this.target = null;

        target.lin_finish_scan = null;
        target.lin_start_scan = null;
        target.rel_name = null;
        target.rel_id = null;
        target.edt_name = null;
        target.tv_id = null;
        target.tv_nation = null;
        target.tv_address = null;
        target.tv_signing_organization = null;
        target.term_of_validity = null;
        target.edt_id = null;
        target.iv_id_back = null;
        target.iv_id_font = null;
        target.iv_font = null;
        target.iv_back = null;
        target.line = null;
        target.nextStep = null;

        // Removing the listeners stops the views from keeping the fragment reachable through their
        // click handlers after unbinding.
        scannFontView.setOnClickListener(null);
        scannFontView = null;
        scannBackView.setOnClickListener(null);
        scannBackView = null;
        goNextStepView.setOnClickListener(null);
        goNextStepView = null;
    }
}
