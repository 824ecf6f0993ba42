/*
 * Only inflates the agreement layout; initData and initListener are left empty because the screen
 * loads no data and adds no listeners of its own.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseActivity;

/**
 * Shows the user agreement text; the toolbar's back closes it.
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
