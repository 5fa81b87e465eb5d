/*
 * Turns the stored SpeculativeTempBean into bar rows and hands them to the view in one call.
 * v2pSetInitData has to run before v2pInitData, because v2pInitData reads tempBean without
 * checking it for null. Nothing is built or sent while the view is not attached.
 */
package com.evretra.bls.data.market.speculative.bar.presenter;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.bar.interfaces.SpeculativeBarMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImpSpeculativeBarPresenter extends ImpBasePresenter implements SpeculativeBarMVP.IPresenter {


    private final SpeculativeBarMVP.IView iView;

    public ImpSpeculativeBarPresenter(SpeculativeBarMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    private SpeculativeTempBean tempBean;
    @Override
    public void v2pSetInitData(SpeculativeTempBean tempBean) {
        this.tempBean = tempBean;
    }

    @Override
    public void v2pInitData() {
        if (!isAttach()) return;
        // Each SpeculativeDataBean becomes one LineBean, in the same order. The first constructor
        // argument is always 0, and the value and name are copied over.
        List<LineBean> linebeans= new ArrayList<>();
        for (int i = 0; i < tempBean.getTypeBeans().size(); i++) {
            SpeculativeDataBean bean=tempBean.getTypeBeans().get(i);
            linebeans.add(new LineBean(0,bean.getValue(),bean.getName()));
        }
        iView.p2vShowData(linebeans,tempBean.getRefreshTime(),tempBean.getRefreshTip());
    }







}
