/*
 * Base for the indicator setting screens: it builds the action bar and the reset button. On
 * Complete it asks the subclass to validate, then passes the target type and the subclass's JSON
 * to the presenter and closes. Subclasses supply the check, the JSON and the reset through three
 * abstract hooks, and read TARGET_TYPE and TARGET_NAME from the launching intent.
 */
package com.evretra.bls.market.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingPresenter;
import com.evretra.bls.market.setting.interfaces.IBaseTargetSettingView;
import com.evretra.bls.market.setting.presenter.ImpBaseTargetSettingPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;

/**
 * 指标设置基础二级界面
 */
public abstract class BaseTargetSettingActivity extends BaseSwipeBackActivity implements IBaseTargetSettingView {
    protected static final String TARGET_TYPE = "TARGET_TYPE";
    protected static final String TARGET_NAME = "TARGET_NAME";
    /**
     * Created with the activity itself as its view and returned by attachPresenter, so one
     * presenter serves the whole screen.
     */
    protected final IBaseTargetSettingPresenter iBaseTargetSettingPresenter = new ImpBaseTargetSettingPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs right after super.onCreate. Subclass overrides call super first, so the
        // reset button and action bar are set up before their own lists.
        initView();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iBaseTargetSettingPresenter;
    }

    protected void initView() {
        findViewById(R.id.tv_reset).setOnClickListener(view -> {
            onResetClick();
        });
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getIntent().getStringExtra(TARGET_NAME))
                .showLine()
                .setLeftClick(
                        view -> {
                            finishAct();
                        })
                .setRightTxt1(
                        R.string.common_complete,
                        R.color.system_1,
                        view -> {
                            if (isParaValid()) {
                                // A missing type extra gives -1.
                                int targetType = getIntent().getIntExtra(TARGET_TYPE, -1);
                                // The presenter receives the model only after isParaValid passes;
                                // on failure an error toast is shown and the screen stays open.
                                iBaseTargetSettingPresenter.v2pOnClickFinish(targetType, getSettingModel());
                                ToastUtil.show(R.string.uilib_toast_save_success);
                                finish();
                            } else {
                                ToastUtil.show(R.string.mssact_para_error);
                            }
                        }

                )
                .create();
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same path as the action bar's left button.
        finishAct();
    }

    private void finishAct() {
        finish();
    }

    public void onResetClick() {
        resetParameter();
    }

    /***************************************** abstract ***********************************************************************/
    protected abstract boolean isParaValid();

    protected abstract String getSettingModel();

    protected abstract void resetParameter();


    /***************************************** abstract ***********************************************************************/
}
