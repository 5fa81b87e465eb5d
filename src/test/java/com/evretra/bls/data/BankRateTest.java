package com.evretra.bls.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.data.bankrate.main.view.BankRateActivity;
import com.evretra.bls.data.bankrate.main.view.MacroBankRateListAdapter;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.news.NewsScreens;
import com.github.mikephil.charting.charts.BarChart;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Central-bank interest rates: BankRateActivity lists the server's banks and their rates with the dates of their
 * decisions; a bank's detail (BankRateDetailActivity) shows its last decision, the one before and its decisions' dates,
 * and its name opens the bank's explanation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts wrap as on a phone
public class BankRateTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void ratesOfTheServersBanksAreListed() {
        BankRateActivity.openSelf(NewsScreens.openHome());
        Activity rates = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(rates.getWindow().getDecorView(), MacroBankRateListAdapter.class) != null);
        StringBuilder rows = new StringBuilder();
        for (Object b : NewsScreens.adapter(rates.getWindow().getDecorView(), MacroBankRateListAdapter.class).getDatas()) {
            rows.append(((BankRateDataBean) b).getBankName()).append('|');
        }
        assertTrue(rows.toString(), rows.toString().contains("Federal Reserve") && rows.toString().contains("European Central Bank"));
        ArrayList<View> ecb = new ArrayList<>();
        rates.getWindow().getDecorView().findViewsWithText(ecb, "European Central Bank", View.FIND_VIEWS_WITH_TEXT);
        View row = ecb.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The last decision's date (the server sends seconds).
        assertTrue(Screens.texts(row), Screens.texts(row).matches("(?s).*\\|\\w{3} \\d\\d, 20\\d\\d\\|.*"));
        // The row shows whole on the list, and a finger opens it where it lies.
        Finger.whole(row);
        // The wrapped forecast ends above the next decision's line under it.
        android.widget.TextView forecast = row.findViewById(R.id.tv_bank_list_next_forecast);
        View next = row.findViewById(R.id.tv_bank_list_next_date);
        int[] f = new int[2], n = new int[2];
        forecast.getLocationInWindow(f);
        next.getLocationInWindow(n);
        int ends = f[1] + Math.max(forecast.getHeight(), forecast.getTotalPaddingTop() + forecast.getLayout().getHeight());
        assertTrue("forecast ends at " + ends + ", next line starts at " + n[1], ends <= n[1]);
        Finger.tap(row);
        Activity detail = Screens.openStarted();
        // The rate, the forecast of the next decision, then the chart's dates from the bank's first decision on.
        String shown = Screens.waitForText(detail, "|4.25|");
        assertTrue(shown, shown.contains("European Central Bank|") && shown.contains("|Published value|4.50|Consensus|4.25|Previous|4.50|")
                && shown.matches("(?s).*\\|\\w{3} \\d\\d, 20\\d\\d\\| to \\|\\w{3} \\d\\d, 20\\d\\d\\|.*"));
        // Each figure carries its name on its row, and the chart scrolls into sight inside the page's pull-to-refresh layout.
        Finger.beside(detail.findViewById(R.id.tv_actual), detail.findViewById(R.id.tv_actual_value));
        Finger.beside(detail.findViewById(R.id.tv_consensus), detail.findViewById(R.id.tv_consensus_value));
        Finger.beside(detail.findViewById(R.id.tv_previous), detail.findViewById(R.id.tv_previous_value));
        Finger.beside(detail.findViewById(R.id.tv_time), detail.findViewById(R.id.tv_time_value));
        View chart = detail.findViewById(R.id.bar_chart_new_calendar_detail);
        Finger.inside(chart, R.id.srl_contain);
        Finger.reach(chart);
        // The bank's name in the title bar opens its explanation: the introduction and the committee scroll in the sheet.
        ArrayList<View> title = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(title, "European Central Bank", View.FIND_VIEWS_WITH_TEXT);
        View name = null;
        for (View v : title) if (v.hasOnClickListeners()) name = v;
        Finger.tap(name);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String explained = Screens.waitForText(sheet, "Chief Economist");
        assertTrue(explained, explained.contains("The central bank of the euro area; its Governing Council sets the rate on the main refinancing operations.|"));
        Finger.inside(sheet.findViewById(R.id.tv_bank_introduce), R.id.nested_scroll_view);
        Finger.reach(sheet.findViewById(R.id.tv_bank_introduce));
        Finger.reach(sheet.findViewById(R.id.tv_bank_rate));
        ArrayList<View> member = new ArrayList<>();
        sheet.findViewsWithText(member, "Chief Economist", View.FIND_VIEWS_WITH_TEXT);
        Finger.reach(member.get(0));
        Finger.tap(sheet.findViewById(R.id.iv_cancel));
        assertTrue("the sheet stays open", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBanksRateChartStartsBelowItsLowestRateNotAtZero() {
        BankRateActivity.openSelf(NewsScreens.openHome());
        Activity rates = Screens.openStarted();
        Screens.waitForText(rates, "European Central Bank");
        ArrayList<View> ecb = new ArrayList<>();
        rates.getWindow().getDecorView().findViewsWithText(ecb, "European Central Bank", View.FIND_VIEWS_WITH_TEXT);
        View row = ecb.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Finger.tap(row);
        Activity detail = Screens.openStarted();
        // data.json: the ECB's decisions 4.00, 4.50, 4.50, 4.50; the axis starts a quarter of the range below 4.00.
        BarChart chart = detail.findViewById(R.id.bar_chart_new_calendar_detail);
        Screens.waitFor(() -> chart.getAxisLeft().getAxisMinimum() != 0);
        assertEquals(3.875f, chart.getAxisLeft().getAxisMinimum(), 0.001f);
    }
}
