/*
 * Presenter that fills the search tabs with the user tab checked first. It builds its own model,
 * remembers the current query, and caches the last successful result. On success it walks every
 * category in a fixed order, tells the view for each tab whether it has data, and then selects the
 * first tab that has data, or shows the empty state if none do. On failure it replays the cached
 * result if there is one; network errors go straight to the view. It differs from
 * ImpSubSearchPresenter only in tab order and fragment constants.
 */
package com.evretra.bls.maincontainer.search.subsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.search.entity.SearchSubReturnBean;
import com.evretra.bls.maincontainer.search.subsearch.interfaces.SubSearchMVP;
import com.evretra.bls.maincontainer.search.subsearch.model.ImpSubSearchModel;
import com.evretra.bls.maincontainer.search.subsearch.view.SubSearchOtherFragment;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

/**
 * 用于控制 Tab 排序顺序的
 */
public class ImpSubSearchOtherPresenter extends ImpBasePresenter implements SubSearchMVP.IPresenter {
    private final SubSearchMVP.IModel iModel;
    private final SubSearchMVP.IView iView;
    /**
     * The last successful result for the current query; it is cleared when the query changes, so a
     * failure never shows another query's results.
     */
    private SearchSubReturnBean returnBean;
    private String searchContent;

    public ImpSubSearchOtherPresenter(SubSearchMVP.IView iView) {
        super(iView);
        iModel = new ImpSubSearchModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pSearch() {
        // Repeats the last query; before any search this passes null.
        v2pSearch(searchContent);
    }

    @Override
    public void v2pSearch(String searchContent) {
        // For example, "oil" succeeds and is cached; a retry of "oil" that fails shows the cache,
        // while a new search for "gas" clears it first.
        if (!TextUtils.equals(this.searchContent, searchContent)) {
            returnBean = null;
        }
        this.searchContent = searchContent;
        iModel.p2mSearch(searchContent);
    }

    @Override
    public void m2pGetSuccess(SearchSubReturnBean returnBean) {
        // Skips all view calls once the view has detached.
        if (!isAttach()) return;
        this.returnBean = returnBean;
        // -1 means no tab with data has been found yet.
        int resultKind = -1;
        // The call order decides which tab is selected. If users have total 0 and market has total
        // 4, TAB_MARKET is chosen.
        resultKind = dealData(resultKind, returnBean.getUserComplexModel(), SubSearchOtherFragment.TAB_USER, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getQuotesComplexModel(), SubSearchOtherFragment.TAB_MARKET, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getQuotesNewsComplexModel(), SubSearchOtherFragment.TAB_HOME_NEWS, returnBean.getIkAnalyzeSearchTerms());//商品资讯
        resultKind = dealData(resultKind, returnBean.getNewsAnalystComplexModel(), SubSearchOtherFragment.TAB_ANALYST, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getCalendarComplexModel(), SubSearchOtherFragment.TAB_CALENDAR, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getNewsComplexModel(), SubSearchOtherFragment.TAB_NEWS, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getMacroDataComplexModel(), SubSearchOtherFragment.TAB_DATA, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getVideoComplexModel(), SubSearchOtherFragment.TAB_VIDEO, returnBean.getIkAnalyzeSearchTerms());
        resultKind = dealData(resultKind, returnBean.getNewsColumnComplexModel(), SubSearchOtherFragment.TAB_HOME_COLUMN, returnBean.getIkAnalyzeSearchTerms());

        if (resultKind == -1) {
            iView.p2vShowEmpty();
        } else {
            iView.p2vShowContent(resultKind);
        }
    }

    private int dealData(int resultKind, SearchSubReturnBean.ComplexModelBean strategyComplexModel, int postion, String[] ikAnalyzeSearchTerms) {
        // A null bean or a total of 0 counts as empty. For users, total is the full match count
        // from before the list was trimmed.
        if (strategyComplexModel != null && strategyComplexModel.getTotal() != 0) {
            if (resultKind == -1) {
                resultKind = postion;
            }
            // Uses the field, which holds the latest query, not the query of the reply.
            iView.p2vShowData(postion, searchContent, ikAnalyzeSearchTerms, strategyComplexModel);
        } else {
            iView.p2vShowEmptyData(postion, searchContent);
        }
        return resultKind;
    }

    @Override
    public void m2pGetFailure(String code, String msg) {
        if (!isAttach()) return;
        if (returnBean != null) {
            // Re-renders every tab from the cached result for the same query.
            m2pGetSuccess(returnBean);
        } else {
            iView.p2vShowEmpty();
        }
    }

    @Override
    public void m2pGetNetError(boolean netNormal, String errorMsg) {
        if (!isAttach()) return;
        iView.p2vShowNetError(netNormal);
    }

}
