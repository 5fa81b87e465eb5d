/*
 * Bridges the model and the view. It starts the fetch, and on success it splits the forecast table
 * into a header row and a flat cell list. It packs these with the form models into a MyDataBean
 * and passes that to the view. Failures pass only the network-error flag on. Both callbacks return
 * early once the view is detached, so late responses are dropped.
 */
package com.evretra.bls.vip.metal.technique.presenter;

import com.evretra.bls.vip.forex.technique.presenter.BaseTechniquePresenter;
import com.evretra.bls.vip.metal.technique.entity.MyDataBean;
import com.evretra.bls.vip.metal.technique.entity.TechniqueBean;
import com.evretra.bls.vip.metal.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.metal.technique.model.ImptechniqueModel;

import java.util.ArrayList;
import java.util.List;

public class ImptechniquePresenter extends BaseTechniquePresenter implements TechniqueMVP.IPresenter {

    private final TechniqueMVP.IModel iModel = new ImptechniqueModel(this);
    private final TechniqueMVP.IView iView;
    /**
     * These lists are reused across responses. The same list instances are handed to every new
     * MyDataBean, so a later success also rewrites what an earlier bean holds.
     */
    List<List<String>> forecastLists = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> data = new ArrayList<>();
    private MyDataBean myDataBean;

    public ImptechniquePresenter(TechniqueMVP.IView iView) {
        super(iView);
        this.iView = iView;
        page = 1;
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetTechniqueData();
    }


    @Override
    public void m2pGetTechniqueSuccess(TechniqueBean techniqueBeans) {
        if (!isAttach()) return;

        if (techniqueBeans != null) {
            myDataBean = new MyDataBean();
            forecastLists.clear();
            titles.clear();
            data.clear();
            // The first forecast row is the table header and the remaining rows are flattened into
            // one list. For example, [[A,B],[1,2],[3,4]] gives titles [A,B] and data [1,2,3,4].
            // Row 0 is read only when present.
            if (techniqueBeans.getMarketForecast() != null) {
                forecastLists.addAll(techniqueBeans.getMarketForecast());
            }
            if (!forecastLists.isEmpty()) {
                titles.addAll(forecastLists.get(0));
            }
            for (int j = 1; j < forecastLists.size(); j++) {
                data.addAll(forecastLists.get(j));
            }

            myDataBean.setFormDataModels(techniqueBeans.getFormDataModels());
            myDataBean.setTitleList(titles);
            myDataBean.setDataList(data);

        }
        // With a null response, myDataBean keeps the bean from the previous success, or null if
        // there was none, and that is what the view receives.
        iView.p2vShowData(myDataBean);
    }

    @Override
    public void m2pGetTechniqueFailure(boolean isNetError, String msg) {
        if (!isAttach()) return;
        // The message is dropped, and the view only distinguishes network failures from other
        // failures.
        iView.p2vShowFail(isNetError);
    }
}
