/*
 * Supplies a data section for a sub-search page. It parses items from JSON, keeps at most three,
 * gives the section a title, and opens a tapped item through MacroDataHelper. No presenter is
 * attached; instead, the adapter gets a lambda as its item presenter. The helper is set up in
 * onCreate before any item can be opened.
 */
package com.evretra.bls.data.search.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

@SimpleRouterClassRegister(
        key = "DATA_SEARCH_FRAGMENT_SUB_KEY",
        type = 1)
public class DataSubSearchFragment extends BaseSubSearchFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MacroDataHelper.getInstance().init();
    }

    @Override
    protected List<ImportantDataBean> getBeans(String json) {
        List<ImportantDataBean> beans = BLJsonUtils.fromJsonToList(json, ImportantDataBean.class);
        // Keeps only the first three items. subList is a view over the parsed list, so five parsed
        // items give indexes 0 to 2.
        if (beans.size()>3){
            beans = beans.subList(0, 3);
        }
        return beans;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.macrodata_data_suffix_data);
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, ImportantDataBean> getAdapter() {
        // This lambda serves as IItemPresenter's click method, so a row tap opens the detail
        // screen directly.
        return new DataSearchListAdapter(bean->{
            MacroDataHelper.getInstance().openActivity((getActivity()),bean);
        });
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected String getTab() {
        // Matches the key used in the router registration above.
        return "DATA_SEARCH_FRAGMENT_SUB_KEY";
    }

}
