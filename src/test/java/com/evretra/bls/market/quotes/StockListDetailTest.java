/*
 * Robolectric unit tests of the hot-list stock table that run without the server or a screen. The
 * adapter is fed plain beans and watched through an AdapterDataObserver or a bare RecyclerView.
 * The presenter is driven through a Proxy view that records the flag passed to each
 * p2vGetStockListSuccess call. rows builds n empty MarketStockListBean rows, which is enough for
 * cell counts and paging.
 */
package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.market.entity.MarketStockListBean;
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean;
import com.evretra.bls.market.marketmain.stock.listdetail.StockListDetailAdapter;
import com.evretra.bls.market.marketmain.stock.listdetail.StockListDetailMVP;
import com.evretra.bls.market.marketmain.stock.listdetail.StockListDetailPresenter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stock list of a hot-list category (StockListDetailActivity, the hot list's "more"): its table's paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class)
public class StockListDetailTest {

    /** A further page's cells are inserted after the header and the rows shown: 3 titles and 2 rows, then 2 rows more, are cells 9 to 14. */
    @Test
    public void furtherPageInsertsItsCellsAfterTheShownRows() {
        StockListDetailAdapter adapter = new StockListDetailAdapter();
        // With three columns each row takes three cells: 3 header cells plus 2 rows × 3 gives 9
        // cells, so the next page begins at cell 9.
        adapter.refreshData(null, null, null, Arrays.asList(new StockTypeChildBean("0", "Name", -1),
                new StockTypeChildBean("1", "Price", 0), new StockTypeChildBean("3", "Change", 0)), rows(2));
        List<String> notified = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { notified.add("inserted " + start + "+" + count); }
            @Override public void onItemRangeChanged(int start, int count) { notified.add("changed " + start + "+" + count); }
        });
        adapter.addData(rows(2));
        // 2 more rows × 3 columns give 6 cells in a single insert notice; any changed notice would
        // add a second entry and fail this check.
        assertEquals(Collections.singletonList("inserted 9+6"), notified);
    }

    /** A pull to refresh while page 2 is on its way: page 2's late answer is not shown as page 1, and page 1 is still awaited. */
    @Test
    public void pageAnsweredAfterARefreshIsNotShownAsTheFirstPage() {
        List<Boolean> shownAsFirst = new ArrayList<>();
        // The dynamic proxy implements IView with every method doing nothing, except that
        // p2vGetStockListSuccess records its second argument.
        StockListDetailMVP.IView view = (StockListDetailMVP.IView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StockListDetailMVP.IView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("p2vGetStockListSuccess")) shownAsFirst.add((Boolean) args[1]);
                    return null;
                });
        StockListDetailPresenter presenter = new StockListDetailPresenter(view);
        // The order of steps: ask for page 1, answer it with index 1, ask for page 2, refresh
        // before page 2 answers, then deliver page 2's late answer.
        presenter.v2pGetStockListFirst();
        presenter.getHotStockListSuccess("1", null, null, null, 1, rows(20));
        presenter.v2pGetStockListNext();
        presenter.v2pGetStockListFirst();
        presenter.getHotStockListSuccess("1", null, null, null, 2, rows(20));
        // Only the first answer reached the view, and it did so as the first page.
        assertEquals(Collections.singletonList(true), shownAsFirst);
        // A result index of 0 after the stale answer is this test's check that the refresh's first
        // page is still awaited.
        assertEquals(0, presenter.getResultIndex());
    }

    /** Price sorted, then Change (Price back to unsorted, its list not yet reloaded): Price's header sorts again. */
    @Test
    public void columnResetByAnotherSortSortsAgain() {
        StockListDetailAdapter adapter = new StockListDetailAdapter();
        adapter.refreshData(null, null, null, Arrays.asList(new StockTypeChildBean("0", "Name", -1),
                new StockTypeChildBean("1", "Price", 2), new StockTypeChildBean("3", "Change", 2)), rows(1));
        RecyclerView list = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Header cells 1, 2 and 1 are Price, Change and then Price again; each pass lays the list
        // out anew so the tapped child reflects the latest sort states.
        for (int header : new int[]{1, 2, 1}) {
            // The RecyclerView is never attached to a window, so it is measured and laid out at
            // 1000×2000 by hand before each tap; this creates its children so getChildAt can find
            // the header cell.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            list.getChildAt(header).performClick();
        }
        assertEquals(0, adapter.getTitle().get(1).getType());
    }

    private static List<MarketStockListBean> rows(int n) {
        List<MarketStockListBean> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) rows.add(new MarketStockListBean());
        return rows;
    }
}
