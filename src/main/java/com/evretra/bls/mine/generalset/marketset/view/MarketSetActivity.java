/*
 * Shows the market display settings as two pairs of mutually exclusive options: the K-line up
 * color, and how a price rise is shown. Each row tap goes to the presenter, which answers through
 * the p2v callbacks; these check one option of a pair and uncheck the other. On creation the
 * activity asks the presenter for the current settings so the checks can be drawn.
 */
package com.evretra.bls.mine.generalset.marketset.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.generalset.marketset.interfaces.MarketSetMVP;
import com.evretra.bls.mine.generalset.marketset.presenter.ImpMarketSetPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

public class MarketSetActivity extends BaseActionBarAndLineActivity implements MarketSetMVP.IView {

    /*
     * 启动方法
     * @param activity activity
     */
    public static void openSelf(Activity activity){
        // The intent carries no extras, so the screen gets its state only from the presenter.
        Intent intent =new Intent(activity,MarketSetActivity.class );
        activity.startActivity(intent);
    }

    /**
     * Created in the field initializer, so the presenter holds this view from construction;
     * getPresenter gives the base class this same instance.
     */
    private final MarketSetMVP.IPresenter iPresenter =new ImpMarketSetPresenter(this );

    ImageView kRed;       //K线设置-涨为红
    ImageView kGreen;    //K线设置-涨为绿
    ImageView priceColor;   //显示方式-涨为@color/theme
    ImageView priceValue;   //显示方式-涨为+


    @Override
    protected void bindView(Object parentView, View nextView) {
        // The four indicator images come from nextView and stay null until bindView has run, so
        // every p2v callback depends on this step happening first.
        kRed =nextView.findViewById(R.id.iv_k_red );
        kGreen =nextView.findViewById(R.id.iv_k_green );
        priceColor =nextView.findViewById(R.id.iv_price_color );
        priceValue =nextView.findViewById(R.id.iv_price_value );

        // The click targets are the whole rows, looked up on the activity, not the small indicator
        // images.
        findViewById(R.id.rl_general_k_red ).setOnClickListener(v -> onClickKRed());
        findViewById(R.id.rl_general_k_green ).setOnClickListener(v -> onClickKGreen());
        findViewById(R.id.rl_price_color ).setOnClickListener(v -> onClickPriceColor());
        findViewById(R.id.rl_price_value ).setOnClickListener(v -> onClickPriceValue());
    }

    /*
     * K线设置-涨为红
     */
    public void onClickKRed(){
        iPresenter.v2pOnClickKRed();
    }

    /*
     * K线设置-涨为绿
     */
    public void onClickKGreen(){
        iPresenter.v2pOnClickKGreen();
    }

    /*
     * 显示方式-涨为@color/theme
     */
    public void onClickPriceColor(){
        iPresenter.v2pOnClickPriceColor();
    }

    /*
     * 显示方式-涨为+
     */
    public void onClickPriceValue(){
        iPresenter.v2pOnClickPriceValue();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the presenter for the stored choices; any reply through the p2v callbacks draws on
        // the images assigned in bindView.
        iPresenter.v2pGetSet();
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_set_general_market );
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_market_set;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }


    @Override
    public void p2vSetKColorRed() {
        // Choosing red checks kRed and greys kGreen, so both options can never show as selected.
        setImageSelect(kRed,kGreen);
    }

    @Override
    public void p2vSetKColorGreen() {
        setImageSelect(kGreen,kRed);
    }

    @Override
    public void p2vSetMarketColor() {
        // The color option and the plus-sign option are exclusive in the same way as the K-line
        // pair.
        setImageSelect(priceColor,priceValue);
    }

    @Override
    public void p2vSetMarketValue() {
        setImageSelect(priceValue,priceColor);
    }

    /**
     * Always sets both images, so calling it with the pair swapped fully flips the choice. For
     * example, p2vSetKColorGreen after p2vSetKColorRed gives kGreen the blue check and kRed the
     * grey normal icon.
     */
    private void setImageSelect(final ImageView selImg,final ImageView unselImg) {
        selImg.setImageResource(R.drawable.mine_ic_select_check_blue );
        unselImg.setImageResource(R.drawable.mine_ic_select_normal_gery );
    }

}
