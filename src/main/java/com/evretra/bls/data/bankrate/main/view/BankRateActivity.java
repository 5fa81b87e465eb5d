/*
 * Hosts the bank-rate list on one screen. It builds an action bar titled with the rate category
 * and puts a BankRateFragment in the content container. The class is registered with the simple
 * router under the key BANK_RATE_ACTIVITY, and openSelf starts it from any activity.
 */
package com.evretra.bls.data.bankrate.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

@SimpleRouterClassRegister(key = "BANK_RATE_ACTIVITY", type = 0)
public class BankRateActivity extends BaseActivity implements IBaseView {

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_bank_rate;
    }

    @Override
    public IBasePresenter attachPresenter() {
        // The activity has no presenter of its own; the fragment supplies its own presenter.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.macrodata_category_roi)
                .create();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_context, new BankRateFragment())
                    .commit();
        }
    }

    public static void openSelf(Activity context) {
        context.startActivity(new Intent(context, BankRateActivity.class));
    }
}
