/*
 * Search screen for adding indicators: a search field, a result list and a container for the
 * search-history fragment. Editing the text shows the history again and switches the presenter to
 * hot mode. The keyboard's search action checks the text and then calls v2pSearch. The presenter
 * answers through the p2v methods, which hide the history and fill the list, or show its empty or
 * error state. The list's retry and refresh reload page 1, and load-more asks for the next page.
 */
package com.evretra.bls.data.economics.add.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.economics.add.history.view.MacroDataEconomicsHistoryFragment;
import com.evretra.bls.data.economics.add.search.interfaces.EconomicsAddMVP;
import com.evretra.bls.data.economics.add.search.presenter.ImpEconomicsAddPresenter;
import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.EditTextUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class MacroDataEconomicsAddActivity extends BaseSwipeBackActivity implements EconomicsAddMVP.IView {
    /**
     * Created along with the activity, with the activity as its view, and returned from
     * attachPresenter.
     */
    private final EconomicsAddMVP.IPresenter iPresenter = new ImpEconomicsAddPresenter(this);


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_add_selection;
    }

    BlsDataListView mDatalistView;
    TextView cancel;
    ClearEditTextView etSearch;
    FrameLayout vHistory;

    @Override
    protected void bindView(Object savedInstanceState, View rootView) {
        // initView, called from onCreate, uses these fields, so this binding must have happened
        // before it.
        mDatalistView = rootView.findViewById(R.id.data_list_view);
        cancel = rootView.findViewById(R.id.tv_cancel);
        etSearch = rootView.findViewById(R.id.searchEt);
        vHistory = rootView.findViewById(R.id.v_history);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> onClickCancel());
        // Tapping the content area dismisses the keyboard.
        rootView.findViewById(R.id.ll_contain).setOnClickListener(v -> onClickContain());
    }

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, MacroDataEconomicsAddActivity.class);
        activity.startActivity(intent);
    }

    public void onClickCancel() {
        onBackPressed();
    }

    void onClickContain() {
        hideSoftInput();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private TextWatcher getWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit, including clearing the field, brings the history back and puts the
            // presenter in hot mode, so selection events stop redrawing the hidden results.
            @Override
            public void afterTextChanged(Editable s) {
                vHistory.setVisibility(View.VISIBLE);
                iPresenter.v2pShowHot();
            }
        };
    }

    private TextView.OnEditorActionListener getOnEditorListener() {
        return (v, actionId, event) -> {
            // Only the search action is handled; all other actions fall through to return false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && etSearch.getText() != null) {
                String searchContent = etSearch.getText().toString().trim();
                //搜索内容为空，按钮不起效果
                if (TextUtils.isEmpty(searchContent)) {
                    if (etSearch.hasFocus()) {
                        EditTextUtils.hideMethod(this, etSearch);
                    }
                    p2vShowMessage(getString(R.string.macrodata_search_empty_str));
                    return false;
                }
                // Text that fails the StringUtil check is rejected with a message before it
                // reaches the presenter.
                if (!StringUtil.isLetterDigitOrChinese(searchContent)) {
                    p2vShowMessage((getString(R.string.uilib_seach_limit_str)));
                    return false;
                }
                hideMethod();
                iPresenter.v2pSearch(searchContent);
            }
            // Returning false marks the action as not consumed, so the field's default handling
            // still runs.
            return false;
        };
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the keyboard hidden when the window comes back into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void hideMethod() {
        etSearch.setFocusable(false);
        EditTextUtils.hideMethod(this, etSearch);
    }

    private MacroDataEconomicsAddAdapter adapter;

    private void initView() {
        // The adapter gets the presenter so that row clicks go straight to it, bypassing the
        // activity.
        adapter = new MacroDataEconomicsAddAdapter(iPresenter);
        mDatalistView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mDatalistView.setLayoutManager(layoutManager);
        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(this));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(10);
        mDatalistView.setConfig(config);
        mDatalistView.setListener(new OnListDataViewEventListener() {
            // Retry and refresh both restart from page 1 with the last query.
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirst();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetNext();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst();
            }
        });
        cancel.setVisibility(View.VISIBLE);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.addTextChangedListener(getWatcher());
        etSearch.setOnEditorActionListener(getOnEditorListener());
        mDatalistView.setEmpty(2);
        MacroDataEconomicsHistoryFragment historyFragment = new MacroDataEconomicsHistoryFragment();
        // The history fragment lives in v_history, the container that the text watcher shows and
        // the p2v methods hide.
        getSupportFragmentManager().beginTransaction().add(R.id.v_history, historyFragment)
                .commit();
        // Focus plus the SOFT_INPUT_STATE_VISIBLE mode below opens the keyboard as soon as the
        // screen appears.
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE).init();
    }

    @Override
    public void p2vShowSearchNoResult(String searchContent) {
        vHistory.setVisibility(View.GONE);
        mDatalistView.showEmpty();
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        p2vShowMessage(message);
        mDatalistView.finishLoad();
    }

    @Override
    public void p2vRefresh(int index) {
        // The index comes from the presenter's first-page list, which lines up with adapter
        // positions for those rows.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void p2vOpenDetail(EconomicDataBean bean) {
        EconomicDetailChartActivity.openSelf(this, bean);
    }

    @Override
    public void p2vShowSearchFirst(String content, String[] ikAnalyzeSearchTerms,List<EconomicDataBean> searchBeans) {
        vHistory.setVisibility(View.GONE);
        // The query and analyzer terms are set before the data so the new rows are bound with the
        // right highlighting.
        adapter.setSearchContent(content);
        adapter.setIkAnalyzeSearchTerms(ikAnalyzeSearchTerms);
        mDatalistView.setFirstData(searchBeans);
    }

    @Override
    public void p2vShowSearchNext(List<EconomicDataBean> results) {
        mDatalistView.addMoreData(results);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isNoNetwork) {
        vHistory.setVisibility(View.GONE);
        // isNoNetwork selects which error form the list shows.
        mDatalistView.showError(isNoNetwork);
    }
}
