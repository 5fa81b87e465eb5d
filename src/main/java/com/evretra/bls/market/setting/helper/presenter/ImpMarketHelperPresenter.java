/*
 * Maps the indicator code held in a SciSettingModel to one of the help lists supplied by
 * ImpMarketHelperModel, copies that list's entries into a fresh list, and passes the list with the
 * setting's display name to the view. The presenter creates its model itself, so the view only
 * passes itself in at construction.
 */
package com.evretra.bls.market.setting.helper.presenter;

import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.setting.helper.entity.HelpBean;
import com.evretra.bls.market.setting.helper.interfaces.MarketHelperMVP;
import com.evretra.bls.market.setting.helper.model.ImpMarketHelperModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketHelperPresenter extends ImpBasePresenter  implements MarketHelperMVP.IPresenter{
    private final MarketHelperMVP.IModel iModel = new ImpMarketHelperModel();
    private final MarketHelperMVP.IView iView;
    public ImpMarketHelperPresenter(MarketHelperMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(SciSettingModel sm) {
        // sm must be non-null because it is dereferenced here first. Codes 0 to 9, 11 and 12 each
        // select their own list. Code 10 and any other value fall to the default branch.
        int t = sm.getTarget();
        // addAll copies the model's entries into this new ArrayList, so the view gets its own list
        // object rather than the model's.
        List<HelpBean> d = new ArrayList<>();
        switch (t){
            case 0:
                d.addAll(iModel.p2mGetMaHelp());
                break;
            case 1:
                d.addAll(iModel.p2mGetBollHelp());
                break;
            case 2:
                d.addAll(iModel.p2mGetMacdHelp());
                break;
            case 3:
                d.addAll(iModel.p2mGetKdjHelp());
                break;
            case 4:
                d.addAll(iModel.p2mGetRsiHelp());
                break;
            case 5:
                d.addAll(iModel.p2mGetSarHelp());
                break;
            case 6:
                d.addAll(iModel.p2mGetEmaHelp());
                break;
            case 7:
                d.addAll(iModel.p2mGetArbrHelp());
                break;
            case 8:
                d.addAll(iModel.p2mGetCrHelp());
                break;
            case 9:
                d.addAll(iModel.p2mGetDmaHelp());
                break;
            case 11:
                d.addAll(iModel.p2mGetATRHelp());
                break;
            case 12:
                d.addAll(iModel.p2mGetSuperTrendHelp());
                break;
            default:
                // any other target shows the DMI help
                d.addAll(iModel.p2mGetDmiHelp());
        }

        // The display name comes straight from the same setting object, so the title and the rows
        // always describe the same target.
        iView.p2vShowData(sm.getDesName(),d);
    }
}
