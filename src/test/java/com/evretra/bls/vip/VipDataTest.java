package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.evretra.bls.vip.vipmain_kind.VipKindFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VIP data tab (bottom tab 10, VipMainSecondaryFragment) and its forex / metals / crude-oil kinds from getCategoryList, member content; the tanker-float, oil transport and metal supply/demand pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VipDataTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
        TabConfigManager.saveTabConfig(List.of());
    }

    /** data.json macroCategories: the forex kind lists USD, EUR and JPY, after metals and crude oil; oilFundamentals. */
    @Test
    public void memberSeesTheKindsOfTheServer() {
        Screens.signIn("ben@example.com", "vip-pass");
        View kind = openTab();
        View tabs = kind.findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("JPY"), 10));
        assertTrue(texts(tabs), texts(tabs).contains("EUR") && texts(tabs).contains("USD"));
        // The basic/technical filter beside the kinds shows its word before its arrow.
        View face = kind.findViewById(R.id.fv_face);
        Finger.beside(face.findViewById(R.id.tv_filter), face.findViewById(R.id.iv_arrow));
        // The forex kind's JPY (getFxFundamentalAnalysis, currency 3): the indicator of data.json's Japan.
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(4));
        assertTrue("no JPY data from the server", Screens.waitFor(() -> tables(kind, 2, "BoJ Policy Rate").contains("BoJ Policy Rate"), 10));
        // The crude-oil kind's basic data (getOilFundamentalAnalysis): the OPEC table lists data.json's Saudi Arabia.
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(1));
        assertTrue("no oil data from the server", Screens.waitFor(() -> tables(kind, 1, "Saudi Arabia").contains("Saudi Arabia"), 10));
        // The tanker-float table's "more" (getOilTankerFloating): the large tankers (type 1) of data.json's oilTankerFloating.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Finger.tap(more(kind, 1, "floating storage"));
        View floating = Screens.openStarted().getWindow().getDecorView();
        assertTrue("no tankers from the server", Screens.waitFor(() -> tables(floating).contains("Front Crown"), 10));
        assertFalse(tables(floating), tables(floating).contains("Nordic Star"));
        // Its chart and table scroll into sight inside the page's pull-to-refresh layout.
        Finger.inside(floating.findViewById(R.id.slide_table_view), R.id.srl_contain);
        Finger.reach(floating.findViewById(R.id.multi_line_chart_view));
        Finger.reach(floating.findViewById(R.id.slide_table_view));
        // The transport table's "more" (getOilMajorCountryList): the first region's countries of data.json's oilProduction.
        Finger.tap(more(kind, 1, "transport"));
        android.app.Activity transport = Screens.openStarted();
        assertTrue(Screens.waitForText(transport, "Iraq").contains("Middle East"));
        // The date range, and the chart and rows of the page's pull-to-refresh list, are in reach.
        Finger.reach(transport.findViewById(R.id.tv_date_start));
        Finger.inside(transport.findViewById(R.id.barChart), R.id.refresh_layout);
        Finger.reach(transport.findViewById(R.id.barChart));
        java.util.ArrayList<View> iraq = new java.util.ArrayList<>();
        transport.getWindow().getDecorView().findViewsWithText(iraq, "Iraq", View.FIND_VIEWS_WITH_TEXT);
        Finger.reach(iraq.get(0));
        // Its range ends with the data's last month (the one before the server's start), the dates in the English pattern.
        Calendar last = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.ENGLISH);
        last.setTimeInMillis(StartWithServer.server.startMillis());
        last.add(Calendar.MONTH, -1);
        assertEquals(String.format(Locale.ENGLISH, "%tb 01, %<tY", last), ((TextView) transport.findViewById(R.id.tv_date_end)).getText().toString());
        // The metals kind's supply and demand "more": gold's supply of data.json's metalFundamentals.
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(0));
        Screens.waitFor(() -> more(kind, 0, "Supply and demand") != null, 10);
        Finger.tap(more(kind, 0, "Supply and demand"));
        View supply = Screens.openStarted().getWindow().getDecorView();
        assertTrue("no supply from the server", Screens.waitFor(() -> tables(supply).contains("3644"), 10));
        Finger.inside(supply.findViewById(R.id.barChart), R.id.srl_contain);
        Finger.reach(supply.findViewById(R.id.barChart));
        Finger.reach(supply.findViewById(R.id.slide_table_view));
        // Its range runs from the oldest year to the newest (the app reads the years newest first).
        String from = ((TextView) supply.findViewById(R.id.tv_date_start)).getText().toString(), to = ((TextView) supply.findViewById(R.id.tv_date_end)).getText().toString();
        assertTrue(from + " to " + to, from.compareTo(to) <= 0);
        // Its start year is kept on the year wheel (SelectYearDialog) with "OK".
        Finger.tap(supply.findViewById(R.id.tv_date_start));
        android.app.Dialog years = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(years.findViewById(R.id.tv_confirm));
        assertFalse("the year picker stayed", years.isShowing());
    }

    /** Ben's USD technicals: the current rates stand under their own title, the columns under their words ("Change" over each change figure, in the rise or fall colour). */
    @Test
    public void memberSeesCurrentRatesUnderTheirTitle() {
        Screens.signIn("ben@example.com", "vip-pass");
        View kind = openTab();
        View tabs = kind.findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("USD"), 10));
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(2));
        Finger.tap(kind.findViewById(R.id.fv_face).findViewById(R.id.tv_filter));
        java.util.ArrayList<View> tech = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tech, "Technicals", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(tech.get(0));
        ViewGroup[] shown = new ViewGroup[1];
        assertTrue("no current rates", Screens.waitFor(() -> (shown[0] = scrolledToRates(kind)) != null && texts(shown[0]).contains("EURUSD"), 20));
        ViewGroup rates = shown[0];
        Rect title = Screens.place(kind.findViewById(R.id.sec_rate_current)), current = Screens.place(rates);
        int next = Screens.place(kind.findViewById(R.id.sec_rate_forward)).top;
        assertTrue("the current rates are not under their title: " + title + " " + current + " " + next,
                title.bottom <= current.top && current.bottom <= next);
        View change = rates.getChildAt(0).findViewById(R.id.tv_title_2), figure = rates.getChildAt(1).findViewById(R.id.tv_content_1);
        Finger.reach(change);
        Finger.reach(figure);
        assertEquals("Change is not over the change figure", change.getLeft(), figure.getLeft());
        assertTrue("the change figure is drawn without colour", ((TextView) figure).getCurrentTextColor() >>> 24 > 0);
        assertTrue("the change figure is grey, not a rise or fall colour", android.graphics.Color.red(((TextView) figure).getCurrentTextColor()) != android.graphics.Color.green(((TextView) figure).getCurrentTextColor()));
    }

    /** The technicals' current rates, once their row is laid out, the shown lists scrolled down by a finger meanwhile. */
    private static ViewGroup scrolledToRates(View v) {
        if (v instanceof RecyclerView && v.isShown()) v.scrollBy(0, 300);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) scrolledToRates(((ViewGroup) v).getChildAt(i));
        return v.getRootView().findViewById(R.id.rate_view_current);
    }

    /** The kind's page i (0 metals, 1 crude oil, 2 forex): its list under the kind tabs, scrolled by a finger from the top until its rows hold what is sought. */
    private static RecyclerView page(View kind, int i, java.util.function.Predicate<RecyclerView> sought) {
        RecyclerView list = Screens.find(((ViewGroup) kind.findViewById(R.id.fl_page)).getChildAt(i), RecyclerView.class);
        list.scrollBy(0, -list.computeVerticalScrollOffset());
        while (!sought.test(list) && list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
        return list;
    }

    private static String tables(View kind, int i, String text) {
        return tables(page(kind, i, l -> tables(l).contains(text)));
    }

    private static View more(View kind, int i, String title) {
        return more(page(kind, i, l -> more(l, title) != null), title);
    }

    private static View more(View v, String title) {
        if (v instanceof TableChartTitleView && ((TableChartTitleView) v).getTitleView().getText().toString().contains(title)) return v.findViewById(R.id.tv_table_chart_more);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (more(((ViewGroup) v).getChildAt(i), title) != null) return more(((ViewGroup) v).getChildAt(i), title);
        return null;
    }

    private static String tables(View v) {
        if (v instanceof TableView) return String.valueOf(((TableView) v).getDatas());
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(tables(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Ana is no member: the server refuses the member data and the page shows no kind. */
    @Test
    public void nonMemberGetsNoData() {
        Screens.signIn("ana@example.com", "demo1234");
        View tabs = openTab().findViewById(R.id.mtb_tab_cate);
        Screens.waitFor(() -> false, 4);
        assertFalse(texts(tabs), texts(tabs).contains("USD"));
    }

    /** Bottom tab 10 ("Pro"), which the user puts on the bar as the nav settings save it, past the guide a first start lays over home. */
    private static View openTab() {
        TabConfigManager.INSTANCE.saveMainTabConfig(List.of(21, 5, 1, 10));
        return NewsScreens.fragmentView(NewsScreens.openHomeTabPastGuide(10), VipKindFragment.class);
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "|" : "");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The crude-oil basics take a later answer (a pull to refresh): the server's answer, its first OPEC row now Qatar, as the model hands it to the presenter. */
    @Test
    public void oilBasicsShowALaterAnswer() {
        Screens.signIn("ben@example.com", "vip-pass");
        View kind = openTab();
        View tabs = kind.findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("USD"), 10));
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(1));
        assertTrue("no oil data from the server", Screens.waitFor(() -> tables(kind, 1, "Saudi Arabia").contains("Saudi Arabia"), 10));
        String later = laterAnswer(com.evretra.bls.uilib.module.vip.api.VipApi::getOilBasicData).replace("Saudi Arabia", "Qatar");
        View oil = NewsScreens.fragmentView(androidx.fragment.app.FragmentManager.findFragment(kind).requireActivity(), com.evretra.bls.vip.crudeoil.basics.main.view.OilBasicsFragment.class);
        ((com.evretra.bls.vip.crudeoil.basics.main.interfaces.BasicsMVP.IPresenter) androidx.fragment.app.FragmentManager.<com.evretra.bls.uilib.base.BaseFragment>findFragment(oil).attachPresenter())
                .m2pGetBasicsSuccess(com.galvenia.common.json.BLJsonUtils.fromJson(later, com.evretra.bls.uilib.entity.OilBasicBean.class));
        assertTrue("the later answer is not shown", Screens.waitFor(() -> tables(kind, 1, "Qatar").contains("Qatar"), 5));
    }

    /** The crude-oil technicals take a later answer (a pull to refresh): the server's answer, its pattern now a head and shoulders, as the model hands it to the presenter. */
    @Test
    public void oilTechnicalsShowALaterAnswer() {
        Screens.signIn("ben@example.com", "vip-pass");
        View kind = openTab();
        View tabs = kind.findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("USD"), 10));
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(1));
        View tech = technicals(kind, com.evretra.bls.vip.crudeoil.technique.view.OilTechniqueFragment.class);
        assertTrue("no oil patterns from the server", Screens.waitFor(() -> shows(tech, "Ascending triangle"), 20));
        String later = laterAnswer(com.evretra.bls.uilib.module.vip.api.VipApi::getOilTechniqueData).replace("Ascending triangle", "Head and shoulders");
        ((com.evretra.bls.vip.crudeoil.technique.interfaces.TechniqueMVP.IPresenter) androidx.fragment.app.FragmentManager.<com.evretra.bls.uilib.base.BaseFragment>findFragment(tech).attachPresenter())
                .m2pGetTechniqueSuccess(com.galvenia.common.json.BLJsonUtils.fromJson(later, com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean.class));
        assertTrue("the later answer is not shown", Screens.waitFor(() -> shows(tech, "Head and shoulders"), 5));
    }

    /** Ben's JPY technicals: the answer to a request for EUR made before the switch to JPY (the page's model, joined to its presenter) lands after it and is dropped: no EUR/USD under the JPY name. */
    @Test
    public void forexTechnicalsDropTheAnswerForAnEarlierCurrency() {
        Screens.signIn("ben@example.com", "vip-pass");
        View kind = openTab();
        View tabs = kind.findViewById(R.id.mtb_tab_cate);
        assertTrue("no kinds from the server", Screens.waitFor(() -> texts(tabs).contains("JPY"), 10));
        Finger.tap(Screens.find(tabs, RecyclerView.class).getChildAt(4));
        View tech = technicals(kind, com.evretra.bls.vip.forex.technique.view.TechniqueFragment.class);
        assertTrue("no JPY technicals from the server", Screens.waitFor(() -> shows(tech, "USD/JPY"), 20));
        new com.evretra.bls.vip.forex.technique.model.ImpTechniqueModel((com.evretra.bls.vip.forex.technique.interfaces.TechniqueMVP.IPresenter)
                androidx.fragment.app.FragmentManager.<com.evretra.bls.uilib.base.BaseFragment>findFragment(tech).attachPresenter()).p2mGetTechData(2);
        Screens.waitFor(() -> shows(tech, "EUR/USD"), 5);
        assertFalse("EUR's data shown as JPY's: " + texts(NewsScreens.filledList(tech)), shows(tech, "EUR/USD"));
        assertTrue(shows(tech, "USD/JPY"));
    }

    /** The kind's technicals, chosen on the basic/technical filter; the view of their page. */
    private static View technicals(View kind, Class<?> page) {
        Finger.tap(kind.findViewById(R.id.fv_face).findViewById(R.id.tv_filter));
        java.util.ArrayList<View> tech = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tech, "Technicals", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(tech.get(0));
        return NewsScreens.fragmentView(androidx.fragment.app.FragmentManager.findFragment(kind).requireActivity(), page);
    }

    /** Whether the page's list, scrolled by a finger from its top, shows the text. */
    private static boolean shows(View page, String text) {
        RecyclerView list = NewsScreens.filledList(page);
        if (list == null) return false;
        list.scrollBy(0, -list.computeVerticalScrollOffset());
        while (!texts(list).contains(text) && list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
        return texts(list).contains(text);
    }

    /** The body of the server's answer to the app's request, as a later request gets it. */
    private static String laterAnswer(java.util.function.Consumer<com.evretra.commonlib.net.CallBack> request) {
        String[] body = new String[1];
        request.accept(new com.evretra.commonlib.net.SimpleCallBack() {
            @Override
            public void onSuccess(com.evretra.commonlib.net.ReturnModel answer) { body[0] = answer.getBodyMessage(); }

            @Override
            public void onError(boolean showError, int code, String message) { body[0] = message; }
        });
        assertTrue("no answer from the server", Screens.waitFor(() -> body[0] != null, 10));
        return body[0];
    }

    /** The rate-of-return detail (InvestmentDetailActivity, getInvestment of "OIL"): refused while signed out, it shows the error page; after ben signs in, "Retry" shows the returns in its place. */
    @Test
    public void retryAfterAnErrorShowsTheReturns() {
        android.app.Activity detail = Screens.open(com.evretra.bls.vip.metal.investmentdetail.view.InvestmentDetailActivity.class,
                new android.content.Intent().putExtra("action_data", "OIL"));
        com.evretra.bls.uilib.widget.statelayout.StateLayout state = Screens.find(detail.getWindow().getDecorView(), com.evretra.bls.uilib.widget.statelayout.StateLayout.class);
        assertTrue("no error page", Screens.waitFor(() -> state.getNoNetworkLayout().isShown(), 10));
        Screens.signIn("ben@example.com", "vip-pass");
        Finger.tap(state.getNoNetworkLayout().findViewById(R.id.bt_retry));
        com.github.mikephil.charting.charts.HorizontalBarChart chart = detail.findViewById(R.id.bar_chart);
        assertTrue("no returns from the server", Screens.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 10));
        assertFalse("the error page still covers the returns", state.getNoNetworkLayout().isShown());
    }
}
