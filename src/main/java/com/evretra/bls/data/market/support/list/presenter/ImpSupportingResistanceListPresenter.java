/*
 * Turns the fetched SupportBean list into display rows for the pivot method picked by the current
 * tab and hands them to the view. SupportTempBean carries both the fetch time and the current tab,
 * so v2pSetInitData must run before v2pInitData or v2pSetTab. The model answers through
 * m2pGetSuccess, which caches the beans. Later tab changes rebuild rows from that cache and fetch
 * again only while it is null. Each bean yields one titled row of label/value items formatted to
 * the bean's precision.
 */
package com.evretra.bls.data.market.support.list.presenter;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.data.entity.SupportListBean;
import com.evretra.bls.data.entity.SupportListItemBean;
import com.evretra.bls.data.entity.SupportTempBean;
import com.evretra.bls.data.market.support.list.interfaces.SupportingResistanceListMVP;
import com.evretra.bls.data.market.support.list.model.ImpSupportingResistanceListModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpSupportingResistanceListPresenter extends ImpBasePresenter implements SupportingResistanceListMVP.IPresenter {

    private final SupportingResistanceListMVP.IModel iModel;
    private final SupportingResistanceListMVP.IView iView;
    /**
     * Holds the time sent to the model and the tab read by refreshDataByType; set only through
     * v2pSetInitData.
     */
    private SupportTempBean tempBean;
    /**
     * Last list received from the model; null before the first success and after a success with a
     * blank body.
     */
    private List<SupportBean> supportBeans;

    public ImpSupportingResistanceListPresenter(SupportingResistanceListMVP.IView iView) {
        super(iView);

        // The model is created here with this presenter as the target of its callbacks.
        iModel = new ImpSupportingResistanceListModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pInitData() {
        // Reads tempBean directly, so v2pSetInitData must already have run; serves both the lazy
        // first load and retry.
        iModel.p2mGetData(tempBean.getTime());
    }

    @Override
    public void v2pSetInitData(SupportTempBean tempBean) {
        this.tempBean = tempBean;
    }

    @Override
    public void v2pSetTab(int tab) {
        // The tab is stored first so refreshDataByType, whether it runs now or after the fetch
        // returns, uses the new method.
        tempBean.setCurTab(tab);
        // A null cache means no data yet, so show loading and fetch; otherwise rebuild rows
        // without a network call. An empty cached list takes the second branch and ends in
        // p2vShowData(1, empty list).
        if (supportBeans == null) {
            iView.p2vShowLoading();
            iModel.p2mGetData(tempBean.getTime());
        } else {
            refreshDataByType();
        }
    }

    @Override
    public void m2pGetSuccess(List<SupportBean> supportBeans) {
        // Results that arrive after the view has detached are dropped.
        if(!isAttach()){
            return;
        }

        // Stored before the empty check, so a null or empty result is what v2pSetTab later finds
        // in the cache.
        this.supportBeans = supportBeans;

        if (BLCollectionUtils.isEmpty(supportBeans)) {
            iView.p2vShowEmpty();
            return;
        }

        refreshDataByType();

    }

    /**
     * Rebuilds every row from supportBeans for the current tab and requires supportBeans to be
     * non-null. A bean whose selected method block is null is skipped, so there can be fewer rows
     * than beans.
     */
    private void refreshDataByType() {


        List<SupportListBean> realData = new ArrayList();
        for (int i = 0; i < supportBeans.size(); i++) {
            SupportBean bean = supportBeans.get(i);
            List<SupportListItemBean> data = null;
            // tab index selects the pivot calculation method; any other index falls back to Woodie
            switch (tempBean.getCurTab()) {
                case 0:
                    data = getDataByStandard(bean.getStandard(), bean.getPrecision());
                    break;
                case 1:
                    data = getDataByFibonacci(bean.getFibonacci(), bean.getPrecision());
                    break;
                case 2:
                    data = getDataByDeMark(bean.getDeMark(), bean.getPrecision());
                    break;
                case 3:
                    data = getDataBytCamarilla(bean.getCamarilla(), bean.getPrecision());
                    break;
                default:
                    data = getDataByWoodie(bean.getWoodie(), bean.getPrecision());
                    break;
            }
            if (data != null) {
                SupportListBean newBean = new SupportListBean();
                // Row title joins name and code; symbol name Euro with symbol EURUSD gives
                // "Euro(EURUSD)".
                newBean.setName(BlsFormat.format("%s(%s)", bean.getSymbolName(), bean.getSymbol()));
                newBean.setList(data);
                realData.add(newBean);
            }
        }


        // longest formatted value across all items, at least 1
        int maxLenth = 1;
        // Example: values "1.08" and "1.0845" give maxLenth 6; with no rows or items it stays 1.
        for (int i = 0; i < realData.size(); i++) {
            for (int j = 0; j < realData.get(i).getList().size(); j++) {
                if (realData.get(i).getList().get(j).getValue().length() > maxLenth) {
                    maxLenth = realData.get(i).getList().get(j).getValue().length();
                }
            }
        }
        iView.p2vShowData(maxLenth, realData);
    }

    /**
     * Builds the pattern from precision; precision 4 gives "%.4f", so every value of that symbol
     * shows four decimals.
     */
    private String getStr(int precision, double value) {
        return BlsFormat.format("%." + precision + "f", value);
    }


    /**
     * Woodie items come in S/R pairs followed by the pivot P, so in the two-column item grid
     * supports sit left and resistances right. Returns null when the block is absent, which drops
     * the symbol from the list.
     */
    private List<SupportListItemBean> getDataByWoodie(SupportBean.WoodieBean bean, int precision) {
        if (bean == null) {
            return null;
        } else {
            ArrayList<SupportListItemBean> list = new ArrayList<>();

            list.add(new SupportListItemBean("S1", getStr(precision, bean.getS1())));
            list.add(new SupportListItemBean("R1", getStr(precision, bean.getR1())));

            list.add(new SupportListItemBean("S2", getStr(precision, bean.getS2())));
            list.add(new SupportListItemBean("R2", getStr(precision, bean.getR2())));

            list.add(new SupportListItemBean("P", getStr(precision, bean.getPp())));

            return list;
        }
    }

    /**
     * Camarilla gives five S/R pairs and no pivot item; null block returns null.
     */
    private List<SupportListItemBean> getDataBytCamarilla(SupportBean.CamarillaBean bean, int precision) {
        if (bean == null) {
            return null;
        } else {
            ArrayList<SupportListItemBean> list = new ArrayList<>();

            list.add(new SupportListItemBean("S1", getStr(precision, bean.getS1())));
            list.add(new SupportListItemBean("R1", getStr(precision, bean.getR1())));

            list.add(new SupportListItemBean("S2", getStr(precision, bean.getS2())));
            list.add(new SupportListItemBean("R2", getStr(precision, bean.getR2())));

            list.add(new SupportListItemBean("S3", getStr(precision, bean.getS3())));
            list.add(new SupportListItemBean("R3", getStr(precision, bean.getR3())));


            list.add(new SupportListItemBean("S4", getStr(precision, bean.getS4())));
            list.add(new SupportListItemBean("R4", getStr(precision, bean.getR4())));

            list.add(new SupportListItemBean("S5", getStr(precision, bean.getS5())));
            list.add(new SupportListItemBean("R5", getStr(precision, bean.getR5())));

            return list;
        }
    }

    /**
     * DeMark gives one S/R pair followed by X; null block returns null.
     */
    private List<SupportListItemBean> getDataByDeMark(SupportBean.DeMarkBean bean, int precision) {
        if (bean == null) {
            return null;
        } else {
            ArrayList<SupportListItemBean> list = new ArrayList<>();

            list.add(new SupportListItemBean("S1", getStr(precision, bean.getS1())));
            list.add(new SupportListItemBean("R1", getStr(precision, bean.getR1())));

            list.add(new SupportListItemBean("X", getStr(precision, bean.getX())));

            return list;
        }
    }

    /**
     * Fibonacci gives three S/R pairs followed by P; null block returns null.
     */
    private List<SupportListItemBean> getDataByFibonacci(SupportBean.FibonacciBean bean, int precision) {
        if (bean == null) {
            return null;
        } else {
            ArrayList<SupportListItemBean> list = new ArrayList<>();

            list.add(new SupportListItemBean("S1", getStr(precision, bean.getS1())));
            list.add(new SupportListItemBean("R1", getStr(precision, bean.getR1())));

            list.add(new SupportListItemBean("S2", getStr(precision, bean.getS2())));
            list.add(new SupportListItemBean("R2", getStr(precision, bean.getR2())));

            list.add(new SupportListItemBean("S3", getStr(precision, bean.getS3())));
            list.add(new SupportListItemBean("R3", getStr(precision, bean.getR3())));

            list.add(new SupportListItemBean("P", getStr(precision, bean.getPp())));

            return list;
        }
    }

    /**
     * Standard gives three S/R pairs followed by P, the same layout as Fibonacci; null block
     * returns null.
     */
    private List<SupportListItemBean> getDataByStandard(SupportBean.StandardBean bean, int precision) {
        if (bean == null) {
            return null;
        } else {
            ArrayList<SupportListItemBean> list = new ArrayList<>();

            list.add(new SupportListItemBean("S1", getStr(precision, bean.getS1())));
            list.add(new SupportListItemBean("R1", getStr(precision, bean.getR1())));

            list.add(new SupportListItemBean("S2", getStr(precision, bean.getS2())));
            list.add(new SupportListItemBean("R2", getStr(precision, bean.getR2())));

            list.add(new SupportListItemBean("S3", getStr(precision, bean.getS3())));
            list.add(new SupportListItemBean("R3", getStr(precision, bean.getR3())));

            list.add(new SupportListItemBean("P", getStr(precision, bean.getPp())));

            return list;
        }
    }

    @Override
    public void m2pGetNetError(boolean netError, String msg) {
        // Dropped when detached; otherwise only the netError flag reaches the view and msg is not
        // shown.
        if(!isAttach()){
            return;
        }

        iView.p2vShowError(netError);
    }
}
