/*
 * Screen that shows one paged, sortable stock list, with search and detail pages reached from the
 * action bar and rows. openSelf passes the list type and title as extras, and onCreate hands them
 * to the presenter after building the list. The presenter feeds rows back through the p2v methods,
 * and the list view's retry, refresh, load-more and scroll events call back into it. The sort bar
 * re-sorts whatever the adapter holds. Search and detail clicks go through AopFastClickLimit: the
 * public method wraps its state in a closure, and the aspect runs the matching static body method.
 */
package com.evretra.bls.market.marketlist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketlist.interfaces.MarketListMVP;
import com.evretra.bls.market.marketlist.presenter.ImpMarketListPresenter;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p> Desc：MarketList Dynamic | quote tab | quote all stock page </p>
 */
@SimpleRouterClassRegister(key = "NEWS_LIST_ACTIVITY_KEY", type = 0)
public class MarketListActivity extends BaseSwipeBackActivity implements MarketListMVP.IView {

    /**
     * Cached BLFastClickLimit annotations, read by reflection on the first click and reused after
     * that.
     */
    private static Annotation onClickSearchAnnotation;
    private static Annotation openDetailAnnotation;
    /**
     * Join point signatures of onClickSearch and p2vOpenDetail, built once when the class loads.
     */
    private static JoinPoint.StaticPart onClickSearchPart = null;
    private static JoinPoint.StaticPart openDetailPart = null;

    private final MarketListMVP.IPresenter iPresenter;
    View vLineTitle;
    QuoteHeaderTitleWidget sortTitleBar;
    BlsDataListView mDataListView;
    private MarketListAdapter mAdapter;

    static {
        initJoinPoints();
    }

    // Join point metadata for the fast click limit aspect
    private static void initJoinPoints() {
        // Describes both click methods, with their names, declaring class, parameter types and
        // names, and void return, so the aspect sees the real method behind each join point.
        Factory factory = new Factory("MarketListActivity.java", MarketListActivity.class);
        onClickSearchPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickSearch", "com.evretra.bls.market.marketlist.view.MarketListActivity",
                "", "", "", "void"), 110);
        openDetailPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenDetail", "com.evretra.bls.market.marketlist.view.MarketListActivity",
                "com.evretra.bls.market.entity.MarketStockDataBean", "dataBean", "", "void"), 222);
    }

    public MarketListActivity() {
        // The presenter is created in the constructor, so it exists before any lifecycle callback.
        // Its constructor also creates the model.
        this.iPresenter = new ImpMarketListPresenter(this);
    }

    /**
     * Open page
     *
     * @param context context
     */
    public static void openSelf(Context context, String type, String title) {
        Intent intent = new Intent(context, MarketListActivity.class);
        // onCreate reads these two extras back: action_tag as the list type and action_data as the
        // title.
        intent.putExtra("action_tag", type);
        intent.putExtra("action_data", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_list;
    }

    @Override
    protected void bindView(Object bindView, View rootView) {
        vLineTitle = rootView.findViewById(R.id.v_line_title);
        mDataListView = rootView.findViewById(R.id.data_list_view);
        sortTitleBar = rootView.findViewById(R.id.sortTitleBar);
        sortTitleBar.setSortClickListener((sortQuoteFiled, sortType) -> {
            // Sorting happens only when rows are shown. It works on the adapter's current items,
            // so pages loaded later are included.
            if (!mAdapter.getItems().isEmpty()) {
                List<MarketStockDataBean> sortData = sortTitleBar.sort(sortQuoteFiled, sortType, mAdapter.getItems());
                mAdapter.setDatas(sortData);
                mAdapter.notifyDataSetChanged();
                // Always true here, since iPresenter is an ImpMarketListPresenter. After rows are
                // reordered, the presenter calls subMarket again.
                if (iPresenter instanceof BaseMarketStockListPresenter) {
                    ((BaseMarketStockListPresenter) iPresenter).subMarket();
                }
            }

        });
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter and list listeners must exist before v2pInitData starts the page 1 request
        // whose reply fills them.
        initView();
        iPresenter.v2pInitData(getIntent().getStringExtra("action_tag"), getIntent().getStringExtra("action_data"));
    }

    @Override
    public void p2vShowTitle(String title) {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(title)
                .setRightImg1(R.drawable.uilib_ic_top_search, view -> onClickSearch())
                .create();
    }

    /**
     * The actual search action, reached only through the closure's run. The activity and join
     * point arguments are unused.
     */
    static final void onClickSearchBody(MarketListActivity activity, JoinPoint joinPoint) {
        PageJumpUtil.startSearch(2);
    }

    /**
     * Search Operations
     */
    @BLFastClickLimit
    public void onClickSearch() {
        try {
            // Runs the search through the fast click limit aspect
            JoinPoint joinPoint = Factory.makeJP(onClickSearchPart, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] closureState = {this, joinPoint};
            // The closure holds this activity and the join point. The aspect proceeds through it
            // into onClickSearchBody.
            ProceedingJoinPoint proceedingJoinPoint = new MarketListActivity$OnClickSearchClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickSearchAnnotation;
            // A static cache, so reflection runs only on the first click while the class stays
            // loaded.
            if (annotation == null) {
                annotation = MarketListActivity.class.getDeclaredMethod("onClickSearch")
                        .getAnnotation(BLFastClickLimit.class);
                onClickSearchAnnotation = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Throwables from the aspect or from reflection leave unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    private void initView() {
        vLineTitle.setVisibility(View.GONE);

        // The presenter doubles as the row presenter. The adapter starts on the quote field the
        // header widget currently reports and allows switching.
        mAdapter = new MarketListAdapter(iPresenter, QuoteHeaderTitleWidget.Companion.getQuoteField(), true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mDataListView.setLayoutManager(linearLayoutManager);
        mDataListView.setAdapter(mAdapter);
        mDataListView.initConfig(this);
        mDataListView.setListener(new OnListDataViewEventListener() {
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
                // Refresh reloads page 1 and resets the sort bar, so new rows are not shown in an
                // old sort order.
                iPresenter.v2pGetFirst();
                sortTitleBar.reset();
            }
        });
        mDataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only scrolling toward the end of the list can prefetch.
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = manager.findLastVisibleItemPosition();
                        // Prefetches once the last visible row is among the final four. For
                        // example, with 20 rows the check passes from position 16. Repeated scroll
                        // events do not stack requests, because v2pGetNext drops calls while
                        // isRequest is set.
                        if (lastVisibleItem > recyclerView.getAdapter().getItemCount() - 5) {
                            iPresenter.v2pGetNext();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Lets the presenter act once scrolling stops.
                    iPresenter.v2pFinishScroll();
                }
            }
        });
    }

    @Override
    public void switchQuoteFieldOnClick() {
        // When the field switch reports true, the rows are re-sorted with the current sort field
        // and type. In either case the adapter rebinds with the new field and the presenter
        // resubscribes.
        if (sortTitleBar.switchNextQuoteField()) {
            List<MarketStockDataBean> sortedData = sortTitleBar.sort(sortTitleBar.getCurSortQuoteField(), sortTitleBar.getSortType(), mAdapter.getDatas());
            mAdapter.setDatas(sortedData);
        }
        mAdapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.Companion.getQuoteField());
        if (iPresenter instanceof BaseMarketStockListPresenter) {
            ((BaseMarketStockListPresenter) iPresenter).subMarket();
        }

    }

    @Override
    public void p2vUpdateFirstList(List<MarketStockDataBean> listBeans) {
        mDataListView.setFirstData(listBeans);
        // The sort bar gets the adapter's full item list as its source, not just this page.
        sortTitleBar.setSourceData(mAdapter.getItems());
    }

    @Override
    public void p2vUpdateMoreList(List<MarketStockDataBean> listBeans) {
        mDataListView.addMoreData(listBeans);
        // Refreshes the sort bar's source after appending, so sorting covers every loaded page.
        sortTitleBar.setSourceData(mAdapter.getItems());
    }

    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(int position) {
        // Any non-empty payload makes the adapter take its partial rebind path for this row.
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        // Returns null before initView has created the adapter.
        return mAdapter == null ? null : mAdapter.getDatas();

    }

    @Override
    public void p2vUpdateNetFailure(boolean netError) {
        mDataListView.showError(netError);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        p2vShowMessage(message);
        mDataListView.finishLoad();
    }

    static final void openDetailBody(MarketListActivity activity, MarketStockDataBean marketStockDataBean, JoinPoint joinPoint) {
        // The actual detail action, reached only through the closure's run. The page opens with
        // the row's base bean.
        PageJumpUtil.startMarketDetail(marketStockDataBean.getBaseBean());
    }

    /**
     * View the specified stock detail
     *
     * @param marketStockDataBean Market Data Objects
     */
    @BLFastClickLimit
    @Override
    public void p2vOpenDetail(MarketStockDataBean marketStockDataBean) {
        try {
            // Opens the detail through the fast click limit aspect
            JoinPoint joinPoint = Factory.makeJP(openDetailPart, this, this, marketStockDataBean);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] closureState = {this, marketStockDataBean, joinPoint};
            // The closure holds this activity, the stock and the join point. The aspect proceeds
            // through it into openDetailBody.
            ProceedingJoinPoint proceedingJoinPoint = new MarketListActivity$OpenDetailClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = openDetailAnnotation;
            if (annotation == null) {
                annotation = MarketListActivity.class.getDeclaredMethod("p2vOpenDetail", MarketStockDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                openDetailAnnotation = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int p2vGetFirstPosition() {
        // Returns -1 when there is no recycler view or its layout manager is not a
        // LinearLayoutManager. The same holds for the last position below.
        if (mDataListView.getRecyclerView() != null && mDataListView.getRecyclerView().getLayoutManager() != null && mDataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mDataListView.getRecyclerView().getLayoutManager();
            return linearLayoutManager.findFirstVisibleItemPosition();

        }
        return -1;
    }

    @Override
    public int p2vGetLastPosition() {
        if (mDataListView.getRecyclerView() != null && mDataListView.getRecyclerView().getLayoutManager() != null && mDataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mDataListView.getRecyclerView().getLayoutManager();

            return linearLayoutManager.findLastVisibleItemPosition();

        }
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tells the presenter the page is visible again.
        iPresenter.v2pOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Tells the presenter the page is no longer in front.
        iPresenter.v2pOnPause();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave a method that declares none. The call
        // sites write throw rethrow(...) so the catch block visibly ends.
        throw (T) thrown;
    }
}
