/*
 * Shows up to three column results inside the shared sub-search page, taking the rows from the
 * JSON passed to getBeans. The rows use a ColumnListAdapter that is given the plain column list
 * presenter. Follow results for a row come back through p2vUnfollowSuccess, which flips that row's
 * subscription state.
 */
package com.evretra.bls.news.column.columnsearch.view;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnlist.presenter.ImpColumnListPresenter;
import com.evretra.bls.news.column.columnlist.view.ColumnListAdapter;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * @描述 专栏搜索二级页面
 */
@SimpleRouterClassRegister(key = "SEARCH_FRAGMENT_SUB_KEY_COLUMN", type = 1)
public class ColumnSubSearchFragment extends BaseSubSearchFragment implements ColumnListMVP.IView {
    private final ImpColumnListPresenter iPresenter = new ImpColumnListPresenter(this);
    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected List getBeans(String json) {
        // Only the first three parsed columns are kept, so a reply with five yields items 0 to 2.
        // subList returns a view backed by the parsed list, not a copy.
        List<ColumnBaseBean> dataList = BLJsonUtils.fromJsonToList(json, ColumnBaseBean.class);
        if (dataList.size()>3){
            dataList = dataList.subList(0,3);
        }
        return dataList;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.web_opinion_name);
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, ColumnBaseBean> getAdapter() {
        // The adapter gets the search text that the base fragment holds at the moment the adapter
        // is built.
        ColumnListAdapter adapter = new ColumnListAdapter(iPresenter, true);
        adapter.setSearchContent(searchContent);
        return adapter;
    }

    @Override
    protected String getTab() {
        // This is the same key as the router registration on the class.
        return "SEARCH_FRAGMENT_SUB_KEY_COLUMN";
    }

    @Override
    public void p2vPreLoad(boolean isPreLoad, CoverImage coverImage) {

    }

    @Override
    public void p2vUnfollowSuccess(int position) {
        // The server took the follow or unfollow of this row: it flips.
        if (position >= 0 && position < adapter.getDatas().size()) {
            ColumnBaseBean bean = (ColumnBaseBean) adapter.getDatas().get(position);
            bean.setSubscriptionStatus(bean.isSubScribe() ? 0 : 1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void p2vShowData(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list) {

    }
}
