/*
 * Base screen for a market detail chart that links a presenter from attachPresenter to a
 * MarketChartPanel, passing presenter calls on to the panel and panel callbacks back to the
 * presenter or to subclass hooks. The chart is built in onCreate when the layout has no
 * view_stub_content stub, and otherwise later in onResume once the stub is inflated. Most methods
 * that forward to the panel dereference chartPanel, so they may run only after initChartView has
 * finished.
 */
package com.evretra.bls.market.detail.main.view;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP;
import com.evretra.bls.market.detail.main.interfaces.ChartMVP;
import com.evretra.bls.market.detail.panel.MarketChartPanel;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.scichart.charting.visuals.SciChartSurface;

import java.util.Date;
import java.util.List;

public abstract class BaseMarketDetailActivity extends BaseSwipeBackActivity implements BaseMarketDetailMVP.IView {
    protected BaseMarketDetailMVP.IPresenter iPresenter;
    protected ViewStub viewStub;
    protected ChartMVP.IView chartPanel;
    protected MarketHistoryTypeDefine typeDefine;
    public final static int LAND_DETAIL_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarketHelper.getInstance().init();
        iPresenter = (BaseMarketDetailMVP.IPresenter) attachPresenter();
        viewStub = (ViewStub) findViewById(R.id.view_stub_content);
        // A layout without the stub holds the chart directly, so the panel can be built at once;
        // with the stub, building waits for onResume.
        if (null == viewStub) {
            initChartView();
        }
    }

    protected void initChartView() {
        // Anonymous presenter that handles panel2v callbacks: data and loading requests go to
        // iPresenter, display queries go to this activity's hooks, so subclasses change panel
        // behavior by overriding isLand, isEditable, getPageNum and the like.
        chartPanel = new MarketChartPanel(this, (SciChartSurface) findViewById(R.id.chart), (LinearLayout) findViewById(R.id.chart_layout), new ChartMVP.IPresenter() {
            @Override
            public MarketStockBaseBean panel2vGetDataBean() {
                return iPresenter.v2pGetDataBean();
            }

            @Override
            public void panel2vLoadPreData(long loadTime) {
                iPresenter.v2pLoadPreData(loadTime);
            }

            @Override
            public void panel2vClickChart() {
                clickChart();
            }

            @Override
            public int panel2vGetPageNum() {
                return getPageNum();
            }

            @Override
            public MarketHistoryTypeDefine panel2vGetTypeDefine() {
                return p2vGetTypeDefine();
            }

            @Override
            public boolean panel2vIsLand() {
                return isLand();
            }

            @Override
            public boolean panel2vIsEditable() {
                return isEditable();
            }

            @Override
            public void panel2vShowCurTouch(String curDate) {
                showCurTouch(curDate);
            }

            @Override
            public void panel2vRefreshData() {
                iPresenter.v2pRefreshData();
                iPresenter.v2pRefreshAccumulatedVolume();
            }

            @Override
            public void panel2vSetLongPress(boolean isEnable) {
                changeLongPress(isEnable);
            }

            // Slide-back requests from the panel are ignored here.
            @Override
            public void panel2vSupportSlideBack(boolean isEnable) {

            }
        });
    }


    @Override
    public void p2vChangeMarketColor() {
        chartPanel.v2panelChangeMarketColor();
    }

    protected void addTarget(int position) {
        chartPanel.v2panelAddTarget(position);
    }


    protected void removeTarget(int position) {
        chartPanel.v2panelRemoveTarget(position);
    }


    @Override
    public void p2vSetTypeDefine(MarketHistoryTypeDefine typeDefine) {
        // Stored first, so any read through p2vGetTypeDefine during the volume refresh sees the
        // new period.
        this.typeDefine = typeDefine;
        iPresenter.v2pRefreshAccumulatedVolume();
    }


    @Override
    public MarketHistoryTypeDefine p2vGetTypeDefine() {
        return typeDefine;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chartPanel is still null if the activity is destroyed before the delayed stub inflation
        // in onResume has run.
        if (chartPanel != null){
            chartPanel.v2panelOnDestroy();
        }
        iPresenter.v2pOnPause();
    }


    protected abstract void changeLongPress(boolean islongpress);


    @Override
    public void p2vShowK(Date date, Double minY, MarketStockValueBean bean) {
        chartPanel.v2panelShowK(date, minY, bean);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Stub case: inflation is put off by 60 ms after resume, and the presenter's v2pOnResume
        // is called only once the chart exists. If onResume runs twice within the delay, two
        // runnables are queued; the first inflates and clears viewStub, the second sees null and
        // returns, so inflation happens once.
        if (viewStub != null) {
            mHandler.postDelayed(()->{
                try {
                    if (viewStub == null) {
                        return;
                    }
                    viewStub.inflate();
                    // Clearing the field marks the stub as used; a later onResume then takes the
                    // else branch and only resumes the presenter.
                    viewStub = null;
                    initChartView();
                    iPresenter.v2pOnResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 60);
        } else {
            iPresenter.v2pOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /******************************************************************************************
     *
     *  ************************************************************************************
     *  横屏时的数据
     */

    /**
     * 子类点击图表位置
     */
    protected abstract void clickChart();

    /**
     * 子类返回的不同的ViewPager的长度
     */
    protected abstract int getPageNum();

    /**
     * 横屏
     */
    protected abstract boolean isLand();

    /**
     * 横屏时，图表能不能编辑标记
     */
    public boolean isEditable() {
        // Default is not editable; subclasses override this to allow editing.
        return false;
    }

    /**
     * 显示当前的数据
     */
    @Override
    public abstract void p2vShowCurData(MarketStockValueBean bean);

    /**
     * 显示当前的
     */
    protected void showCurTouch(String curDate) {

    }

    /************************************************************************************
     *
     *  **********************************************************************************
     *  以下是图表相关数据
     */

    protected void showMainTarget() {
        chartPanel.v2panelShowMainTarget();
    }

    protected void showTabByTime(MarketHistoryTypeDefine typeDefine) {
        // Compared by reference: choosing the current period does nothing, while any other shows
        // loading and asks the presenter for the first data of that period.
        if (this.typeDefine != typeDefine) {
            p2vShowLoading();
            iPresenter.v2pLoadFirstData(typeDefine);
        }
    }

    @Override
    public void p2vResetData(MarketKDataBean kLineListData) {
        // The day flag comes from the stored typeDefine, not from the data bean.
        chartPanel.v2panelResetData(kLineListData, MarketHistoryTypeDefine.checkIsDay(typeDefine));
    }


    @Override
    public SciK p2vGetSciK() {
        // Null while the chart is not yet built, for example before the deferred stub inflation.
        if (chartPanel == null) {
            return null;
        }
        return chartPanel.v2panelGetSciK();
    }


    protected int getPattern() {
        // Gives 0 when no chart exists yet, and otherwise the SciK's pattern.
        return p2vGetSciK() == null ? 0 : p2vGetSciK().getPattern();
    }


    protected int getMainTarget() {
        // Requires initChartView to have run.
        return chartPanel.v2panelGetMainSciUtil().getShowMain();
    }


    protected void setMainTarget(int target) {
        // The new main indicator is stored first and the chart redrawn after, so the redraw uses
        // it.
        chartPanel.v2panelGetMainSciUtil().setShowMain(target);
        showMainTarget();
    }


    public abstract void setOtherTarget(List<Integer> targetList, List<Integer> oldTargetList);

    protected void initTarget(int position) {
        chartPanel.v2panelInitTarget(position);
    }


    protected void setSciKPattern(int position) {
        chartPanel.v2panelSetSciKPattern(position);
    }


    @Override
    public void p2vShowInsertData(MarketKDataBean dataBean) {
        chartPanel.v2panelShowInsertData(dataBean);
    }


    @Override
    public void p2vSetTargetSetting(int type, TargetSettingBean settingBean) {
        // Both arguments are ignored; only setPanelSci is called on the main SciUtil.
        chartPanel.v2panelGetMainSciUtil().setPanelSci();
    }


    @Override
    public void p2vRefreshData(MarketKDataBean dataBean) {
        chartPanel.v2panelRefreshData(dataBean);
    }

    @Override
    public void p2vRefreshAccumulatedVolume(AccumulatedVolumeBean accumulatedVolumeBean) {
        chartPanel.v2panelRefreshAccumulatedVolume(accumulatedVolumeBean);
    }
}
