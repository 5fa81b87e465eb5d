/*
 * Abstract fragment that shows one category of search results as a titled, non-scrolling list with
 * an optional "more" link. Results may arrive through setData before or after the view exists:
 * setData stores them and calls showSearch, which does nothing while the adapter is null, and
 * initView calls showSearch again once the subclass adapter is attached. Subclasses supply the
 * title, the tab key, the adapter and the conversion of raw maps into beans. Tapping the header
 * posts the tab key on the default EventBus only when there are more than three pages.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.module.common.basesubsearch.interfaces.BaseSubSearchMVP;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSubSearchFragment extends BaseFragment implements BaseSubSearchMVP.IView {
    protected RecyclerView rv;
    protected BaseSearchAdapter adapter;
    protected String searchContent;
    protected List datas;
    private String[] ikAnalyzeSearchTerms;
    private boolean showMore;
    protected abstract String getTitle();

    protected abstract String getTab();
    TextView tvTitle;
    TextView tvMore;
    View vMoreArrow;
    View vGroup;
    @Override
    protected int getLayoutId() {
        return R.layout.uilib_fragment_search_sub;
    }

    @Override
    protected void bindView(Object obj, View parentView) {
        vGroup=parentView.findViewById(R.id.v_group);
        tvTitle=parentView.findViewById(R.id.tv_title);
        tvMore=parentView.findViewById(R.id.tv_more);
        vMoreArrow=parentView.findViewById(R.id.v_more_arrow);
        rv=parentView.findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        // Disabling nested scrolling lets the list scroll with its parent container instead of on
        // its own.
        rv.setNestedScrollingEnabled(false);
        parentView.findViewById(R.id.v_group).setOnClickListener(v->{
           onClickGroup();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        tvTitle.setText(getTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = getAdapter();
        rv.setAdapter(adapter);
        // Replays any data that setData delivered before the view was created.
        showSearch();
    }

    protected abstract BaseSearchAdapter getAdapter();

    public void setData(String searchContent, String[] ikAnalyzeSearchTerms, List<Map<String, Object>> list, int totalPage) {
        this.searchContent = searchContent;
        this.ikAnalyzeSearchTerms = ikAnalyzeSearchTerms;
        // More than three pages counts as overflow: totalPage 4 shows the more link, while
        // totalPage 3 hides it.
        showMore=totalPage>3;
        // The raw maps are serialized to JSON and handed to the subclass, which parses them into
        // its own bean type.
        datas = getBeans(BLJsonUtils.toJson(list));
        showSearch();
    }
    public void setEmptyData(String searchContent){

    }
    public void searchLoadMore(){

    }

    protected abstract List getBeans(String json);
    private void showSearch() {
        if (adapter != null && searchContent != null) {
            adapter.setSearchContent(searchContent);
            adapter.setIkAnalyzeSearchTerms(ikAnalyzeSearchTerms);
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
            // An empty result hides both the header and the list, so the whole section collapses.
            if (datas.size() == 0) {
                vGroup.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
            }else {
                vGroup.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
            }
            if (showMore) {
                tvMore.setVisibility(View.VISIBLE);
                vMoreArrow.setVisibility(View.VISIBLE);
            }
            else {
                tvMore.setVisibility(View.GONE);
                vMoreArrow.setVisibility(View.GONE);
            }
        }else if (tvMore != null) {
            tvMore.setVisibility(View.GONE);
            vMoreArrow.setVisibility(View.GONE);
        }
    }

    public void onClickGroup() {
        if(showMore) EventBus.getDefault().post(getTab());
    }

    public boolean isShowMore() {
        return showMore;
    }
}
