/*
 * Shows the calendar chart screen as the view half of an MVP pair backed by
 * ImpMarketCalendarPresenter. onCreate passes the routed stock string and type list to the
 * presenter. onViewCreated wraps the surface found in bindView in a CalendarKChartPanel and a
 * StateLayout, then asks for the first load. The presenter drives the screen through the p2v
 * callbacks, which cover data, loading, error and empty states, labels, and the type and time
 * pickers. Picks return to the presenter through v2pOnSelectType and v2pOnSelectTime.
 */
package com.evretra.bls.market.marketcalendar.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.marketcalendar.interfaces.MarketCalendarMVP;
import com.evretra.bls.market.marketcalendar.presenter.ImpMarketCalendarPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.widget.MarketTypeSelectDialog;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.Date;
import java.util.List;

/**
 * @Description: k线
 */
@SimpleRouterClassRegister(key = "MARKET_CALENDAR_KEY",type = 1)
public class MarketCalendarFragment extends BaseFragment implements MarketCalendarMVP.IView {


    protected TextView tvTypeName;
    private StateLayout stateLayout;
    private CalendarKChartPanel chartPanel;

    /**
     * Built with the fragment so onCreate can hand it the arguments before any view exists.
     */
    private final MarketCalendarMVP.IPresenter iPresenter = new ImpMarketCalendarPresenter(this);
    /**
     * Fills the header and chart fields that later callbacks and onViewCreated dereference, and
     * routes taps on the type and time areas to the presenter.
     */
    @Override
    protected void bindView(Object savedInstanceState, View v) {
        tvTypeName = v.findViewById(R.id.tv_type_name);
        ivTypeName = v.findViewById(R.id.iv_type_name);
        vTypeName = v.findViewById(R.id.v_type);
        tvTimeSelect = v.findViewById( R.id.tv_time_select);
        ivTimeSelect = v.findViewById( R.id.iv_time_select);
        vTimeSelect=v.findViewById(R.id.v_time_select);
        surface = v.findViewById( R.id.sci_chart_surface);



        v.findViewById(R.id.v_type).setOnClickListener(view -> onClickType());
        v.findViewById(R.id.v_time_select).setOnClickListener(view -> onClickTime());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_calendar;
    }

    /**
     * The helper is initialised before the early return, so it runs even without arguments. In
     * that case the presenter simply receives no initial stock or type list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化所有有关股票的类型集合
        MarketHelper.getInstance().init();


        if(getArguments()==null){
            return;
        }
        String stock =  getArguments().getString("action_data");
        List marketTypeList = (List) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetInitData(stock,marketTypeList);
    }

    /**
     * The panel is created here, after bindView has set surface, because its constructor searches
     * the surface's parents for a NestedScrollView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chartPanel = new CalendarKChartPanel(this, surface);

        //加载loading状态
        stateLayout = new StateLayout.Builder(surface)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setStyle(1).setOnRetryClick(v -> {
                // Retry shows the loading layout and calls v2pRefreshData; the first entry below
                // calls v2pInitData instead.
                stateLayout.showLoadingData();
                iPresenter.v2pRefreshData();
            })
            .create();
        stateLayout.showLoadingData();
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowLoading() {
        stateLayout.showLoadingData();
    }

    public void onClickType(){
        iPresenter.v2pOnClickType();
    }
    public void onClickTime(){
        iPresenter.v2pOnClickTime();
    }

    /**
     * setRange must follow resetData, because equal start and end are resolved against the bar
     * count that resetData has just loaded.
     */
    @Override
    public void p2vResetData(MarketKDataBean data, int pointNum,int start, int end) {
        stateLayout.showContent();
        chartPanel.resetData(data, pointNum);
        chartPanel.setRange(start, end);
    }


    MySciChartSurface surface;


    /**
     * Returning true makes every long press draw the selected bar's values on the chart.
     */
    @Override
    public boolean isShowValueOnChart( ) {
        return true;
    }
    @Override
    public void showCurValue(boolean isOnLine, Date date, String open, String high, String low, String close) {

    }
    @Override
    public void loadPre(Date leftDate, int length) {

    }
    @Override
    public void loadNext(Date rightDate, int length) {

    }


    /*选择类型和时间布局*/
    View vTypeName,vTimeSelect;
    ImageView ivTypeName,ivTimeSelect;
    TextView tvTimeSelect;




    /**
     * The arrow points up while the list is open and back down on dismiss. A pick updates the
     * label text before telling the presenter the chosen index.
     */
    @Override
    public void p2vShowSelectTimeDialog(List<ListDialogBean> marketTimeList, int selectIndex) {

        ivTimeSelect.setImageResource(R.drawable.uilib_ic_arrow_up);
        new ListWithArrowDialog(getActivity()).builder()
                .setDependView(vTimeSelect)
                .setBounding(new Rect(0, 0, ScreenUtil.getWidth(), ScreenUtil.getHeight()))
                .setData(marketTimeList, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTimeSelect.setImageResource(R.drawable.uilib_ic_arrow_down);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean dialogBean) {
                        p2vShowTime(dialogBean.getName());
                        iPresenter.v2pOnSelectTime(position);
                    }
                }).show();
    }

    /**
     * Mirrors the time picker: the arrow flips while open, and a pick shows the stock name and
     * then passes the whole bean to the presenter.
     */
    @Override
    public void p2vShowSelectTypeDialog(List<MarketStockBaseBean> marketTypeList, int selectIndex ) {
        ivTypeName.setImageResource(R.drawable.uilib_ic_arrow_up);

        new MarketTypeSelectDialog(getActivity()).builder()
                .setData(marketTypeList, selectIndex)
                .setLisenter(new MarketTypeSelectDialog.OnDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTypeName.setImageResource(R.drawable.uilib_ic_arrow_down);

                    }

                    @Override
                    public void clickItem(MarketStockBaseBean baseBean) {
                        p2vShowType(baseBean.getStockName());
                        iPresenter.v2pOnSelectType(baseBean);

                    }
                }).show();
    }

    /**
     * Prefixes the name with " (", so "ABC" is shown as " (ABC".
     */
    @Override
    public void p2vShowType(String typeName) {
        tvTypeName.setText(String.format(" (%s", typeName));
    }

    @Override
    public void p2vShowTime(String timeName) {
        tvTimeSelect.setText( timeName);
    }

    /**
     * Forwards whether a retry tap caused this error, so the state layout can react to it.
     */
    @Override
    public void p2vShowNetErr(boolean isRefreshBtnClick) {

        stateLayout.showNoNetwork(isRefreshBtnClick);
    }

    @Override
    public void p2vShowEmptyData() {
        stateLayout.showEmptyData( );
    }

    @Override
    public void p2vHideLoading() {

    }

}
