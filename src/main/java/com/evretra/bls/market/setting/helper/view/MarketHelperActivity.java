/*
 * Android screen that shows indicator help text. openSelf puts a SciSettingModel into the
 * launching Intent under "action_tag", and onCreate reads it back and hands it to the presenter.
 * The presenter calls p2vShowData, which titles the action bar and fills a RecyclerView with the
 * help rows.
 */
package com.evretra.bls.market.setting.helper.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.setting.helper.entity.HelpBean;
import com.evretra.bls.market.setting.helper.interfaces.MarketHelperMVP;
import com.evretra.bls.market.setting.helper.presenter.ImpMarketHelperPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;

import java.util.List;

public class MarketHelperActivity extends BaseSwipeBackActivity implements MarketHelperMVP.IView{
    /**
     * Created during field initialization, before onCreate, and handed to the base activity
     * through attachPresenter.
     */
    private final MarketHelperMVP.IPresenter iPresenter = new ImpMarketHelperPresenter(this);

    /**
     * The model is stored as a Serializable extra, and onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void openSelf(Context context,SciSettingModel sm){
        context.startActivity(new Intent(context,MarketHelperActivity.class)
        .putExtra("action_tag",sm));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_help;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * Set by bindView. It must be set before p2vShowData runs, because that method dereferences
     * it.
     */
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SciSettingModel sm = (SciSettingModel) getIntent().getSerializableExtra("action_tag");
        iPresenter.v2pSetInitData(sm);
    }

    @Override
    public void p2vShowData(String desName, List<HelpBean> datas) {
        new ActionBar.Builder(this,(FrameLayout)findViewById(R.id.fl_actionbar))
                .setTitle(desName)
                .create();
        // Each call builds a new layout manager and adapter, so a repeated call replaces the rows
        // rather than appending to them.
        rv.setLayoutManager(new LinearLayoutManager(this));

        MarketHelperAdapter ha = new MarketHelperAdapter();
        ha.setDatas(datas);
        rv.setAdapter(ha);
    }

    @Override
    protected void bindView(Object viewHost, View root) {
        rv = (RecyclerView)root.findViewById(R.id.rv);
    }
}
