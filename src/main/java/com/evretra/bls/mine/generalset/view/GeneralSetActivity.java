/*
 * Shows the general settings menu with platform, market and news tag rows. Each tap goes to the
 * presenter, which calls back one of the p2v methods to do the navigation. A tap therefore reaches
 * a new page only when the presenter's click handling lets it through.
 */
package com.evretra.bls.mine.generalset.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.generalset.interfaces.GeneralSetMVP;
import com.evretra.bls.mine.generalset.marketset.view.MarketSetActivity;
import com.evretra.bls.mine.generalset.presenter.ImpGeneralSetPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;

/**
 * @描述:通用设置
 */
public class GeneralSetActivity extends BaseActionBarAndLineActivity implements GeneralSetMVP.IView {

    /*
     * 启动方法
     * @param activity activity
     */
    public static void openSelf(Activity activity){
        Intent intent =new Intent(activity,GeneralSetActivity.class );
        activity.startActivity(intent);
    }

    /**
     * Built with this view before onCreate; getPresenter hands the base class the same instance.
     */
    private final GeneralSetMVP.IPresenter iPresenter =new ImpGeneralSetPresenter(this );


    @Override
    protected void bindView(Object parentView, View nextView) {
        // The rows are looked up on the activity, so the layout from getLayout must already be set
        // here, or findViewById returns null.
        findViewById(R.id.cl_plat).setOnClickListener(v -> onClickPlat());
        findViewById(R.id.cl_market).setOnClickListener(v -> onClickMarket());
        findViewById(R.id.cl_newstag).setOnClickListener(v -> onClickNewsTag());
    }

    /*
     * 平台设置
     */
    public void onClickPlat(){
        iPresenter.v2pOnClickPlat();
    }
    /*
     * 市场设置
     */
    public void onClickMarket(){
        iPresenter.v2pOnClickMarket();

    }

    /*
     * 资讯标签
     */
    public void onClickNewsTag(){
        iPresenter.v2pOnClickNewsTag();

    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_set_general_set);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_general_set;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }


    @Override
    public void p2vToPlatSet() {
        // Reads the stored platform at the moment of the jump and passes it to the platform
        // selection page.
        PageJumpUtil.startPlatSlect(AppSetUtil.getPlat());
    }

    @Override
    public void p2vToMarketSet() {
        // Uses this activity as the starting context, so market settings opens above the general
        // settings menu.
        MarketSetActivity.openSelf(this);
    }

    @Override
    public void p2vToNewsTag() {
        PageJumpUtil.openNewsTagActivity(false);
    }

}
