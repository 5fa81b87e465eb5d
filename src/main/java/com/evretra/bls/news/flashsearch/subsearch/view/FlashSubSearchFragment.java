/*
 * Shows the flash-news tab of a shared search screen and is registered with the router under
 * FLASH_SEARCH_FRAGMENT_SUB_KEY. The base fragment supplies the JSON of the results already found,
 * the adapter slot and the load-more trigger. This class turns that JSON into FlashBean items and
 * gives the same list to ImpFlashSubSearchPresenter, which appends later pages. It also opens the
 * share screen and redraws the adapter when the presenter asks.
 */
package com.evretra.bls.news.flashsearch.subsearch.view;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashsearch.subsearch.interfaces.FlashSubSearchMVP;
import com.evretra.bls.news.flashsearch.subsearch.presenter.ImpFlashSubSearchPresenter;
import com.evretra.bls.news.flashsearch.view.FlashSearchListAdapter;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

@SimpleRouterClassRegister(key= "FLASH_SEARCH_FRAGMENT_SUB_KEY", type = 1)
public class FlashSubSearchFragment extends BaseSubSearchFragment implements FlashSubSearchMVP.IView {
    private final FlashSubSearchMVP.IPresenter iPresenter = new ImpFlashSubSearchPresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected String getTab() {
        // Same key as the router registration above.
        return "FLASH_SEARCH_FRAGMENT_SUB_KEY";
    }

    @Override
    protected List getBeans(String json) {
        List<FlashBean> bean = BLJsonUtils.fromJsonToList(json, FlashBean.class);
        // Hands the presenter the very list returned below and resets its page to 1, so appended
        // pages show up in what the adapter holds.
        iPresenter.v2pResetData(bean);
        return bean;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.news_flash);
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, FlashBean> getAdapter() {
        return new FlashSearchListAdapter(iPresenter);
    }

    @Override
    public void searchLoadMore() {
        // Uses the keyword the adapter holds, so extra pages match the search already on screen.
        iPresenter.v2pLoadMore(adapter.getSearchContent());
    }

    @Override
    public void p2vOpenShare(FlashBean plusBean) {
        FlashShareActivity.openSelf(getActivity(), plusBean, false);
    }

    @Override
    public void p2vRefreshData() {
        // A full redraw, since a reply can append any number of items.
        adapter.notifyDataSetChanged();
    }
}
