/*
 * Hosts the search-and-add screen: edits in the text field trigger a delayed search through the
 * presenter, and the paged list's refresh, retry and load-more events call back into it. The
 * presenter answers through the p2v* methods, which toggle the hot/history panel and fill, extend
 * or reset the list. The boolean extra "action_tag" picks the mode. When it is true, tapping a row
 * opens the stock detail page. When it is false, the tapped bean is returned to the caller and the
 * screen closes. The keyboard is requested on each resume, and the window's soft input is set to
 * hidden on stop.
 */
package com.evretra.bls.market.addselection.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.interfaces.AddSelectionMVP;
import com.evretra.bls.market.addselection.presenter.ImpAddSelectionPresenter;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

public class AddSelectionActivity extends BaseSwipeBackActivity implements AddSelectionMVP.IView {


    BlsDataListView lvData;
    private MarketAddSelectionListAdapter adapter;
    TextView cancel;
    EditText etSearch;
    View vHistory;


    /**
     * The presenter is built with this activity as its view, and attachPresenter hands it to the
     * base class.
     */
    private final AddSelectionMVP.IPresenter iPresenter = new ImpAddSelectionPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_add_selection;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    public static void openSelf(Activity mActivity) {
        // true selects detail mode: tapping a row opens the stock's detail page.
        mActivity.startActivity(new Intent(mActivity, AddSelectionActivity.class).putExtra("action_tag", true));
    }

    public static void openSelf(Activity mActivity, int requestCode) {
        // false selects result mode: the caller gets the tapped bean under the "action_tag" extra
        // of the result intent.
        mActivity.startActivityForResult(new Intent(mActivity, AddSelectionActivity.class).putExtra("action_tag", false), requestCode);
    }

    @Override
    protected void bindView(Object savedInstanceState, View contentView) {
        lvData = contentView.findViewById(R.id.data_list_view);
        cancel = contentView.findViewById(R.id.tv_cancel);
        etSearch = contentView.findViewById(R.id.searchEt);
        vHistory = contentView.findViewById(R.id.v_history);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> onClickCancel());
        // Tapping the container area dismisses the keyboard.
        contentView.findViewById(R.id.ll_contain).setOnClickListener(v -> onClickContain());
    }

    public void onClickCancel() {
        onBackPressed();
    }

    public void onClickContain() {
        hideSoftInput();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // openSelf stores a Boolean, which is read back as a Serializable and unboxed.
        boolean isFromAddSelect = (boolean) getIntent().getSerializableExtra("action_tag");

        initView(isFromAddSelect);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus and an implicit keyboard request are repeated on every resume, not just the first.
        etSearch.requestFocus();
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the screen is no longer visible, the window's soft input state is forced hidden;
        // onResume asks for the keyboard again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initView(boolean isFromSelectAdd) {
        adapter = new MarketAddSelectionListAdapter(iPresenter);
        adapter.setFromAddSelect(isFromSelectAdd);
        lvData.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvData.setLayoutManager(layoutManager);
        ListDataConfig config = lvData.getConfig();
        config.setHeader(new BlsRefreshHeader(this));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(10);
        lvData.setConfig(config);
        lvData.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh both restart the current search from page 1, while load-more
                // asks for the next page.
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
        etSearch.addTextChangedListener(getWatcher());
        lvData.setEmpty(2);
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // STATE_VISIBLE opens the keyboard with the window, and ADJUST_PAN pans the window rather
        // than resizing it so the field stays in view.
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }

    private TextWatcher getWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入停止 200ms 后再搜索
                mHandler.removeCallbacks(searchRunnable);
                // Each edit cancels the pending search before posting a new one, so typing "abc"
                // quickly gives one search for "abc".
                mHandler.postDelayed(searchRunnable, 200);
            }
        };
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is read when the runnable fires, so the search uses the latest content, not
            // the text at the time of the edit.
            iPresenter.v2pSearch(etSearch.getText().toString());
        }
    };

    @Override
    public void p2vShowSearchNoResult(String searchContent) {
        // The shortened search text is not displayed here; only the list's empty state is shown.
        lvData.showEmpty();
    }

    @Override
    public void p2vRefresh(int position) {
        // The position comes from the presenter's searchBeans, so this check guards against the
        // adapter holding fewer rows; the payload turns the change into a partial rebind of that
        // row.
        if (position < adapter.getDatas().size()) {
            adapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void p2vOpenDetail(MarketStockDataBean bean) {

        if (adapter.isFromAddSelect()) {
            // 打开详情界面
            PageJumpUtil.startMarketDetail(bean.getBaseBean());
        } else {
            // 将选中的股票返回给调用方
            setResult(RESULT_OK, (new Intent()).putExtra("action_tag", bean));
            // Finishing hands the result intent back to the activity that used
            // startActivityForResult.
            this.finish();
        }

    }

    @Override
    public void p2vShowHot() {
        // Only the history panel is shown; the list keeps whatever it last displayed.
        vHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vShowSearching() {
        vHistory.setVisibility(View.GONE);
        lvData.showLoading();
    }

    @Override
    public void showVipTips() {
        String content = BLStringUtils.getString(R.string.market_my_stock_dialog_vip_tips);
        // The dialog cannot be dismissed by back or an outside tap; the close button has an empty
        // handler, and the positive button opens the VIP application page.
        BlsAlertDialog dialog = new BlsAlertDialog(this, 1).builder().setMsg(content).setNegativeButton(BLStringUtils.getString(R.string.uilib_close), v -> {
        }).setCancelable(false).setCanceledOnTouchOutside(false).setPositiveButton(BLStringUtils.getString(R.string.market_activate_vip), v -> {
            PageJumpUtil.startApplyVip();
        });
        dialog.show();
    }

    @Override
    public void p2vShowSearchFirst(String searchContent, String[] ikAnalyzeSearchTerms, List<MarketStockDataBean> searchList) {
        // The search text and analyzed terms are set before the data so that newly bound rows
        // already have them.
        adapter.setSearchContent(searchContent);
        adapter.setIkAnalyzeSearchTerms(ikAnalyzeSearchTerms);

        lvData.setFirstData(searchList);
    }

    @Override
    public void p2vShowSearchNext(List<MarketStockDataBean> moreData) {
        lvData.addMoreData(moreData);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isEmpty) {
        // isEmpty comes from the model's failure callback and tells the list which error state to
        // show.
        lvData.showError(isEmpty);
    }
}
