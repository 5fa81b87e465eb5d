/*
 * Drives the economics detail screen. It stores the type and id from the view's start data and
 * shows the title. It then asks the model to load, and turns the result into one tab and one list
 * fragment per returned group, or into the empty or error state. Each model callback returns early
 * if the view is no longer attached.
 */
package com.evretra.bls.data.economics.detai.main.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evretra.bls.data.economics.detai.main.interfaces.EconomicsDetaiMVP;
import com.evretra.bls.data.economics.detai.main.model.ImpEconomicsDetaiModel;
import com.evretra.bls.data.economics.more.classifylist.ClassifyListFragment;
import com.evretra.bls.data.entity.EconomicDataValueReturnBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImpEconomicsDetaiPresenter extends ImpBasePresenter implements EconomicsDetaiMVP.IPresenter {

    private final EconomicsDetaiMVP.IModel iModel;
    private final EconomicsDetaiMVP.IView iView;
    //1为指标，其他为国家
    private int type;
    private int autoId;

    public ImpEconomicsDetaiPresenter(EconomicsDetaiMVP.IView iView) {
        super(iView);
        iModel = new ImpEconomicsDetaiModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(List<String> initData) {
        String name;
        // For example, ["1", "42", "GDP"] gives type 1, autoId 42 and title "GDP". A non-numeric
        // entry makes parseInt throw NumberFormatException.
        type = Integer.parseInt(initData.get(0));
        autoId = Integer.parseInt(initData.get(1));
        String title = initData.get(2);
        if(type==1){
            name = BLResUtils.getString(R.string.macrodata_data_target);
        }else{
            name = BLResUtils.getString(R.string.macrodata_data_country);
        }
        iView.p2vShowTitle(title, name);
    }

    @Override
    public void v2pInitData() {
        // This depends on v2pSetInitData having run first. Otherwise type and autoId are still 0.
        iModel.p2vGetData(type, autoId);
    }

    @Override
    public void m2pGetSuccess(List<EconomicDataValueReturnBean> returnBeanList) {
        // The response can arrive after the view has gone, so nothing is shown then.
        if (!isAttach()) {
            return;
        }
        if (returnBeanList.size() < 1) {
            iView.p2vShowEmpty();
        } else {
            List<IndicatorTypeBean> typeBeanList = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            // Tab titles and fragments are added in the same order, so tab index i always matches
            // page i.
            for (EconomicDataValueReturnBean returnBean : returnBeanList) {
                typeBeanList.add(new IndicatorTypeBean(returnBean.getColumnName()));
                ClassifyListFragment classifyListFragment = new ClassifyListFragment();
                Bundle bundle = new Bundle();
                // The cast needs the metrics list to be Serializable at runtime. The list fragment
                // reads it back under this same key.
                bundle.putSerializable("action_tag", (Serializable) returnBean.getMetricsBaseModels());
                classifyListFragment.setArguments(bundle);
                fragmentList.add(classifyListFragment);
            }
            iView.p2vShowData(typeBeanList, fragmentList);
        }

    }

    @Override
    public void m2pGetFailure(String subCode, String message) {
        if (!isAttach()) {
            return;
        }
        // A reply the server rejected is shown with the same error state as a network error, with
        // the network flag always set.
        iView.p2vShowError(true);
    }

    @Override
    public void m2pGetNetError(boolean showNetworkError, String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(showNetworkError);
    }
}
