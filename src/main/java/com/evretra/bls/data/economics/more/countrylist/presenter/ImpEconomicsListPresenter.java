/*
 * Presents regions and their countries as collapsible groups. The model's country reply is
 * converted into metric type beans. Each group then becomes a list with a title bean first.
 * changeExpandData flattens the groups into dataBeans and pushes them to the view. Group clicks
 * flip the title's expand flag and flatten again, and item clicks ask the view to open a detail
 * screen.
 */
package com.evretra.bls.data.economics.more.countrylist.presenter;

import com.evretra.bls.data.economics.more.countrylist.interfaces.EconomicsListMVP;
import com.evretra.bls.data.economics.more.countrylist.model.ImpEconomicsListModel;
import com.evretra.bls.data.entity.EconomicCountryBean;
import com.evretra.bls.data.entity.EconomicCountryTypeBean;
import com.evretra.bls.data.entity.EconomicMetricsBean;
import com.evretra.bls.data.entity.EconomicMetricsTitleBean;
import com.evretra.bls.data.entity.EconomicMetricsTypeBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：//经济数据——更多界面-分类列表
 */
public class ImpEconomicsListPresenter extends ImpBasePresenter implements EconomicsListMVP.IPresenter {
    private final EconomicsListMVP.IView iView;
    private final EconomicsListMVP.IModel iModel;
    /**
     * List type set by the view; 0 loads countries, and it also selects the detail type on item
     * clicks.
     */
    private int type;
    /**
     * One list per group with the title bean at index 0; the title's expand flag decides whether
     * the rest are shown.
     */
    private List<List<EconomicMetricsBean>> typeBeans = new ArrayList<>();
    /**
     * Flattened rows sent to the view; the same instance is cleared and refilled on each change.
     */
    private List<EconomicMetricsBean> dataBeans = new ArrayList<>();

    public ImpEconomicsListPresenter(EconomicsListMVP.IView iView) {
        super(iView);
        this.iModel = new ImpEconomicsListModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(int anInt) {
        type = anInt;
    }

    @Override
    public void v2pInitData() {
        // For any type other than 0, nothing is requested and no data reaches the view.
        if (type == 0) {
            iModel.p2mGetCountries();
        }

    }


    @Override
    public void v2pOnClickGroup(EconomicMetricsBean bean) {
        // The bean is the same title object held in typeBeans, so the flipped flag survives the
        // rebuild.
        bean.setExpand(!bean.isExpand());
        changeExpandData();

    }


    @Override
    public void m2pGetCountriesSuccess(List<EconomicCountryTypeBean> fromJsonToList) {
        // Replies that arrive after the view has detached are dropped.
        if (!isAttach())return;
        List<EconomicMetricsTypeBean> beans = new ArrayList<>();
        // Each region becomes a group, and each country becomes a row whose metrics id and name
        // hold the country id and name.
        for (EconomicCountryTypeBean countryTypeBean : fromJsonToList) {
            EconomicMetricsTypeBean typeBean = new EconomicMetricsTypeBean();
            typeBean.setColumnId(countryTypeBean.getRegionId());
            typeBean.setColumnName(countryTypeBean.getRegionName());
            typeBean.setMetricsBaseModels(new ArrayList<>());
            for (EconomicCountryBean country : countryTypeBean.getCountryInfo()) {
                EconomicMetricsBean metricsBean = new EconomicMetricsBean();
                metricsBean.setMetricsId(country.getCountryId());
                metricsBean.setMetricsName(country.getCountryName());
                typeBean.getMetricsBaseModels().add(metricsBean);
            }
            beans.add(typeBean);
        }
        m2pGetEconomicsSuccess(beans);
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach())return;
        iView.p2vShowError(isNetError);
    }

    @Override
    public void m2pGetEconomicsSuccess(List<EconomicMetricsTypeBean> fromJsonToList) {
        if (!isAttach())return;
        typeBeans.clear();
        for (int i = 0; i < fromJsonToList.size(); i++) {
            EconomicMetricsTypeBean typeBean = fromJsonToList.get(i);
            EconomicMetricsTitleBean titleBean = new EconomicMetricsTitleBean();
            titleBean.setTitle(true);
            titleBean.setMetricsId(typeBean.getColumnId());
            titleBean.setMetricsName(typeBean.getColumnName());

            List<EconomicMetricsBean> typeList = new ArrayList<>();
            typeList.add(titleBean);
            typeList.addAll(typeBean.getMetricsBaseModels());

            typeBeans.add(typeList);
        }
        // Only the first group starts expanded.
        if (typeBeans.size() > 0 && typeBeans.get(0).size() > 0)
            typeBeans.get(0).get(0).setExpand(true);
        changeExpandData();
    }

    private void changeExpandData() {
        dataBeans.clear();
        for (int i = 0; i < typeBeans.size(); i++) {
            if(typeBeans.get(i).size()==0)continue;
            // For example, with two groups of 1 title and 4 rows each and only the first expanded,
            // dataBeans holds 5 plus 1, which is 6 rows.
            if (typeBeans.get(i).get(0).isExpand()) {
                dataBeans.addAll(typeBeans.get(i));
            } else {
                dataBeans.add(typeBeans.get(i).get(0));
            }
        }
        iView.p2vShowData(dataBeans);
    }

    @Override
    public void v2pOnClickItem(EconomicMetricsBean bean) {
        // Countries (type 0) open detail type 1, and any other type opens detail type 2.
        iView.p2vOpenDetail(type == 0 ? 1 : 2, bean.getMetricsId(), bean.getMetricsName());
    }
}
