package com.evretra.bls.market.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.marketmacrodata.interfaces.MarketMacroDataMVP;
import com.evretra.bls.market.marketmacrodata.presenter.ImpMarketMacroDataPresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.google.gson.Gson;
import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The market widgets under a data page: the hourly K-line of the pair (MarketMacroDataFragment) in the order-book screen; the calendar K-line (MarketCalendarFragment) under a release. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MarketMacroDataTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void orderBookShowsThePairsLastHourlyBarFromTheServer() {
        // As the top-trader ranking's order-book entry opens it.
        PageJumpUtil.startPendAndPosition(new HashMap<String, String>());
        Activity book = Screens.openStarted();
        String shown = Screens.waitForText(book, "Open 1.");
        // EUR/USD's last hourly bar: open, high, low and close at the pair's 5 decimals, stamped with this year.
        TextView value = book.findViewById(R.id.tv_value);
        assertTrue(shown, value.getText().toString().matches("Open 1\\.\\d{5} Close 1\\.\\d{5} High 1\\.\\d{5} Low 1\\.\\d{5}"));
        // Each figure stands under its own word: the high tops open and close, the low lies under them.
        String[] f = value.getText().toString().split(" ");
        double open = Double.parseDouble(f[1]), close = Double.parseDouble(f[3]), high = Double.parseDouble(f[5]), low = Double.parseDouble(f[7]);
        assertTrue(shown, high >= Math.max(open, close) && Math.min(open, close) >= low);
        String time = ((TextView) book.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.contains(String.valueOf(java.time.Year.now().getValue())));
    }

    @Test
    public void releasesChartRedrawsForTheTypeAndTheDayPickedOnTheirWords() {
        // The claims' release page (route CALENDAR_DETAIL_ACTIVITY); its chart opens on the server's first calendar symbol, gold, at today's release.
        HashMap<String, Object> release = new HashMap<>();
        release.put("calendarId", "5001");
        release.put("unscrambleId", "u5001");
        release.put("website", 1);
        Bundle extras = new Bundle();
        extras.putSerializable("action_tag", release);
        SimpleRouter.getInstance().startActivity("CALENDAR_DETAIL_ACTIVITY", extras);
        View page = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(page, " (Gold");
        TextView type = page.findViewById(R.id.tv_type_name), day = page.findViewById(R.id.tv_time_select);
        SciChartSurface chart = page.findViewById(R.id.sci_chart_surface);
        String today = day.getText().toString();
        assertTrue(bars(chart), Screens.waitFor(() -> bars(chart).matches("\\d{4}\\..*") && bars(chart).contains(today), 15));
        // A finger on the type's words opens the sheet of symbols: EUR/USD's bars replace gold's.
        Finger.tap(type);
        Finger.tap(Finger.row(shown("type").findViewById(R.id.rv_content), "EUR/USD"));
        assertTrue(bars(chart), Screens.waitFor(() -> type.getText().toString().contains("EUR/USD") && bars(chart).startsWith("1."), 8));
        // A finger on the day's words opens the release days: the next one's bars replace today's.
        Finger.tap(day);
        View next = ((RecyclerView) shown("day").findViewById(R.id.rv)).getChildAt(1);
        String picked = Screens.texts(next).replace("|", "");
        Finger.tap(next);
        assertTrue(bars(chart), Screens.waitFor(() -> picked.contentEquals(day.getText()) && bars(chart).contains(picked) && !bars(chart).contains(today), 8));
    }

    /** A pair the quote list doesn't hold keeps the answer's decimals, also when its first close prints shorter (2349.10 as "2349.1"). */
    @Test
    public void chartKeepsTheAnswersDecimals() {
        int[] digits = {-1};
        MarketMacroDataMVP.IView view = (MarketMacroDataMVP.IView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MarketMacroDataMVP.IView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("p2vResetData")) digits[0] = (int) args[1];
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        ImpMarketMacroDataPresenter presenter = new ImpMarketMacroDataPresenter(view);
        presenter.v2pSetInitData("XAUUSD2", "1", "0");
        presenter.v2pInitData();
        presenter.m2pGetKlineSuccess(new Gson().fromJson("{t:[1,2],o:[2349.5,2349.1],h:[2350.2,2355.33],l:[2348.75,2349.0],c:[2349.1,2354.68],v:[1,1],precision:2}", HistoryReturnBean.class));
        assertEquals(2, digits[0]);
    }

    /** The dialog a finger just opened. */
    private static Dialog shown(String words) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a finger on the " + words + "'s words opens nothing", d != null && d.isShowing());
        return d;
    }

    /** The chart's bars: the first close as its price axis writes it, then each bar's day as the day's words write it. */
    @SuppressWarnings("unchecked")
    private static String bars(SciChartSurface chart) {
        if (chart.getRenderableSeries().isEmpty()) return "";
        OhlcDataSeries<Date, Double> k = (OhlcDataSeries<Date, Double>) chart.getRenderableSeries().get(0).getDataSeries();
        StringBuilder b = new StringBuilder(k.getCount() == 0 ? "" : chart.getYAxes().get(0).getLabelProvider().formatLabel(k.getCloseValues().get(0)).toString().trim());
        for (Date t : k.getXValues()) b.append('|').append(DateUtils.date2Str(t, DateUtils.getFormat2()));
        return b.toString();
    }
}
