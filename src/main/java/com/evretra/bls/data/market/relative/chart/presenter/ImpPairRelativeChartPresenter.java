/*
 * Turns a correlation history response into one chart line and one selectable legend entry per
 * stock, and keeps the user's line selection in PairRelativeHelper. The fragment stores its
 * arguments with v2pSetInitData, then v2pInitData starts the model request, and the model calls
 * back m2pGetSuccess or m2pGetNetError. Legend clicks go to v2pOnClickItem, which enforces a
 * selection size of one to six. v2pOnResume copies the shared selection back onto the lists so a
 * change made elsewhere shows on return. typeBeans and lineDataBeans are filled in the same loop,
 * so they share indexes.
 */
package com.evretra.bls.data.market.relative.chart.presenter;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.PairRelativeBean;
import com.evretra.bls.data.entity.PairRelativeReturnBean;
import com.evretra.bls.data.entity.PairRelativeTempBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.market.relative.chart.interfaces.PairRelativeChartMVP;
import com.evretra.bls.data.market.relative.chart.model.ImpPairRelativeChartModel;
import com.evretra.bls.data.market.speculative.chart.view.SpeculativeLineAdapter;
import com.evretra.bls.data.utils.PairRelativeHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 股指对应的实现
 *
 */
public class ImpPairRelativeChartPresenter extends ImpBasePresenter implements PairRelativeChartMVP.IPresenter {

    private final PairRelativeChartMVP.IView iView;
    /**
     * The model is built with this presenter as its callback target, so responses come back to
     * m2pGetSuccess or m2pGetNetError.
     */
    private final PairRelativeChartMVP.IModel iModel = new ImpPairRelativeChartModel(this);
    private List<LineDataBean> lineDataBeans = new ArrayList<>();
    /**
     * Stays null until the first response that has times, and is replaced on each such response.
     */
    private List<SpeculativeDataBean> typeBeans;
    private PairRelativeTempBean tempBean;

    public ImpPairRelativeChartPresenter(PairRelativeChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pOnClickItem(SpeculativeDataBean item) {
        // Ignores clicks until a response with data has filled the lines, because typeBeans may
        // still be null.
        if (lineDataBeans.size() == 0) {
            return;
        }
        //计算当前选择的列表数量
        int num = 0;
        for (int i = 0; i < typeBeans.size(); i++) {
            if (typeBeans.get(i).isChecked()) {
                num = num + 1;
            }
        }
        // The item's state before toggling decides the rule: with 6 checked, a further check is
        // refused; with 1 checked, unchecking it is refused. For example, with 3 checked both
        // directions pass.
        if (!item.isChecked()) {
            //如果是选择，则最多不超过6个
            if (num == 6) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_pair_relative_limit));
                return;
            }
        } else {
            //如果是未选择，则至少要保留1个
            if (num == 1) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_pair_data_limit));
                return;
            }
        }
        //修改状态
        item.setChecked(!item.isChecked());
        //设置操作
        iView.p2vShowOrHideLine(item, typeBeans.indexOf(item));
        //修改所选中记录
        if (item.isChecked()) {
            //选中加进去
            PairRelativeHelper.getInstance().addSelect(item.getName());
        } else {
            //没选中删除
            PairRelativeHelper.getInstance().removeSelect(item.getName());
        }
    }

    /**
     * 设置初始值
     *
     * @param pairRelativeTempBean 搜索条件参数
     */
    @Override
    public void v2pSetInitData(PairRelativeTempBean pairRelativeTempBean) {
        this.tempBean = pairRelativeTempBean;
    }

    /**
     * Sets a left offset for each legend entry by position modulo 3: entries 0, 3, 6 get a fixed
     * 20dp, and the others are placed from the widest name in their group, measured at text size
     * 16. With a 1080px screen, a column is 360px; at a density of 3, oneBack is 66px, so a widest
     * name of 150px gives left1 = (360 - 216) / 2 = 72. For the third group, twoBack of 126px and
     * the same name give left2 = 360 - 276 = 84. Math.max keeps an offset at 0 when the names are
     * too wide.
     */
    private void getTypePosition() {
        int maxOne = 0;
        int maxTwo = 0;
        int oneWidth;
        int twoWidth;
        for (int i = 0; i < typeBeans.size(); i++) {
            if (i % 3 == 1) {
                //第二列数据
                oneWidth = ViewUtils.getTextWidthAndHeight(typeBeans.get(i).getName(), 16, false)[0];
                maxOne = Math.max(maxOne, oneWidth);
            } else if (i % 3 == 2) {
                //第三列数据
                twoWidth = ViewUtils.getTextWidthAndHeight(typeBeans.get(i).getName(), 16, false)[0];
                maxTwo = Math.max(maxTwo, twoWidth);
            }
        }
        int totalWidth = ScreenUtil.getWidth();
        int myWidth = totalWidth / 3;
        int firstLeft = ScreenUtil.dp2px(20.0F);
        //计算第一列，第二列，第三列
        int oneBack = ScreenUtil.dp2px(22.0F);
        int twoBack = ScreenUtil.dp2px(42.0F);
        int left1 = Math.max(0, (myWidth - (oneBack + maxOne)) / 2);
        int left2 = Math.max(0, myWidth - (twoBack + maxTwo));
        for (int i = 0; i < typeBeans.size(); i++) {
            if (i % 3 == 1) {
                //第二列数据
                typeBeans.get(i).setLeft(left1);
            } else if (i % 3 == 2) {
                //第三列数据
                typeBeans.get(i).setLeft(left2);
            } else {
                typeBeans.get(i).setLeft(firstLeft);
            }
        }
    }

    @Override
    public void v2pInitData() {
        //开始初始化数据
        iModel.p2mGetHistory(tempBean.getSelectType().getStockId(), tempBean.getTime());
    }


    @Override
    public void m2pGetSuccess(PairRelativeReturnBean data) {
        if (!isAttach()) {
            return;
        }
        // Old lines are cleared before the empty check. An empty result therefore leaves typeBeans
        // from the previous load but no lines, and v2pOnResume and v2pOnClickItem then do nothing.
        lineDataBeans.clear();
        if (data.getTimes().size() == 0) {
            //没有数据
            iView.p2vShowNoData();
            return;
        }
        typeBeans = new ArrayList<>();
        // True when the helper was already initialised, meaning a saved selection exists. When it
        // is false, the flag is set here and the default selection below fills the cache.
        boolean isFirst = PairRelativeHelper.getInstance().isSelectInit();
        if (!isFirst) {
            //第一次进入页面，给缓存设置值
            PairRelativeHelper.getInstance().setSelectInit();
        }
        for (int i = 0; i < data.getStocks().size(); i++) {
            PairRelativeBean bean = data.getStocks().get(i);
            //赋值
            typeBeans.add(new SpeculativeDataBean(i + 1, bean.getSymbolName(), 0.0F));
            //为图形赋值
            List<LineBean> lineBeans = new ArrayList<>();
            for (int j = 0; j < data.getTimes().size(); j++) {
                // A missing or null value is plotted as 0 rather than left out, so every line has
                // one point per time. Values are multiplied by 100, so a correlation of 0.85 plots
                // as 85.
                if (j >= bean.getValues().size() || bean.getValues().get(j) == null) {
                    // Multiplying by the long 1000L makes the product a long.
                    lineBeans.add(new LineBean(data.getTimes().get(j) * 1000L, 0.0F, bean.getSymbolName()));
                } else {
                    lineBeans.add(new LineBean(data.getTimes().get(j) * 1000L, bean.getValues().get(j) * 100.0F, bean.getSymbolName()));
                }
            }
            LineDataBean lineDataBean = new LineDataBean();
            lineDataBean.setBeans(lineBeans);
            lineDataBean.setDes(typeBeans.get(i).getName());
            lineDataBean.setId(typeBeans.get(i).getId());
            // The line takes its colour from the adapter by index, so each legend swatch matches
            // its line.
            lineDataBean.setColor(SpeculativeLineAdapter.getColor(i, false));
            lineDataBeans.add(lineDataBean);
            String key = bean.getSymbolName();
            //判断是否第一次进入
            if (isFirst) {
                boolean isSelect = PairRelativeHelper.getInstance().isSelect(key);
                typeBeans.get(i).setChecked(isSelect);
                lineDataBeans.get(i).setChecked(isSelect);
            } else {
                // With no saved selection, only the first five series are checked and cached; the
                // rest start hidden.
                if (i < 5) {
                    typeBeans.get(i).setChecked(true);
                    lineDataBeans.get(i).setChecked(true);
                    //设置缓存
                    PairRelativeHelper.getInstance().addSelect(key);
                }
            }
        }
        // Offsets are computed before the view gets the list, so the adapter reads them on first
        // bind.
        getTypePosition();
        // The legend is shown before the chart because p2vShowChart notifies the adapter that
        // p2vShowType creates.
        iView.p2vShowType(typeBeans);
        iView.p2vShowChart(lineDataBeans);
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowNetErr(isNetError);
    }

    @Override
    public void v2pOnResume() {
        // Nothing has loaded yet, or the last load had no times. typeBeans and lineDataBeans are
        // built in the same loop, so their i-th entries are the same series.
        if (typeBeans == null || lineDataBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < typeBeans.size(); i++) {
            boolean isSelect = PairRelativeHelper.getInstance().isSelect(typeBeans.get(i).getName());
            typeBeans.get(i).setChecked(isSelect);
            lineDataBeans.get(i).setChecked(isSelect);
        }
        iView.p2vRefresh(typeBeans);
    }
}
