/*
 * Shows a dialog at 85% of the display width that inflates the registration_dialog layout and
 * dismisses itself when its tv_exit view is tapped.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

import ink.woda.laotie.R;

public class RegistrationDialog extends BaseDialog<RegistrationDialog> {
    private TextView tv_exit;
    private Context context;

    public RegistrationDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(context, R.layout.registration_dialog, null);
        tv_exit = view.findViewById(R.id.tv_exit);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // This relies on onCreateView having run first, because tv_exit is only assigned there.
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
