package com.evretra.bls.news;

import static com.evretra.bls.Screens.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.calendarEvent.EventDetailListAdapter;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.mergeCalendarList.dialog.CalendarEventMarketAnalysisDialog;
import com.evretra.bls.news.mergeCalendarList.view.MergeCalendarListAdapter;
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo;
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo;
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calendar time-zone screen stores the zone the user picks; the economic calendar (CalendarHomeActivity)
 * then lists the server's releases of the day in that zone (the JVM runs in UTC, so UTC+00:00 is the device's own day).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CalendarTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * A new user: the calendar list's first-run guides (release detail, reminder, up/down) cover the list one after
     * another; a finger taps each away where its notice shows, as the guide asks.
     */
    static int tapGuidesAway(View root) {
        int shown = 0;
        for (; Screens.waitFor(() -> guide(root) != null, shown == 0 ? 8 : 2); shown++) {
            assertTrue("the guides keep coming back", shown < 3);
            View guide = guide(root);
            Finger.tap(guide.findViewById(R.id.tv_notice));
            assertTrue("the guide stays after a tap", Screens.waitFor(() -> guide.getParent() == null, 2));
        }
        return shown;
    }

    private static View guide(View root) {
        return Screens.find(root, com.app.hubert.guide.model.GuideLayout.class);
    }

    @Test
    public void pickedTimeZoneIsStoredAndTheCalendarListsTheDaysReleases() {
        NewsScreens.openHome();
        SimpleRouter.getInstance().startActivity("CALENDAR_TIMEZONE_SELECT_ACTIVITY", null);
        Activity zones = Screens.openStarted();
        RecyclerView list = NewsScreens.filledList(zones.getWindow().getDecorView());
        list.scrollToPosition(12);
        Screens.waitForText(list, "UTC+00:00");
        click(list, "UTC+00:00");
        click(zones.getWindow().getDecorView(), "Save");
        assertEquals("UTC+00:00", BlsTimestampUtil.getInstance().getCalendarListTimeZone());

        startCalendarHome();
        Activity calendar = Screens.openStarted();
        // The release 30 minutes ago and the one 3 hours ahead: at any hour at least one falls on today.
        Screens.waitFor(() -> Screens.texts(calendar.getWindow().getDecorView()).matches("(?s).*(Initial Jobless Claims|CPI YoY).*"));
        String shown = Screens.texts(calendar.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Initial Jobless Claims|") || shown.contains("CPI YoY|"));
    }

    /** Today picked as the range's start and end on the calendar icon's sheet lists today's releases (the device zone's short name, "UTC", has no offset). */
    @Test
    public void todayPickedAsTheRangeListsTodaysReleases() {
        NewsScreens.openHome();
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone("UTC+00:00");
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).matches("(?s).*(Initial Jobless Claims|CPI YoY).*"));
        tapGuidesAway(root);
        Finger.tap(root.findViewById(R.id.iv_calendar));
        androidx.viewpager2.widget.ViewPager2 pages = ShadowDialog.getLatestDialog().findViewById(R.id.vp_calendar);
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        for (int p = 0; p < 2; p++) {
            android.widget.GridView days = page(pages, p).findViewById(R.id.calGv);
            View cell = null;
            for (int i = 0; i < days.getChildCount(); i++) if (today.contentEquals(((TextView) days.getChildAt(i).findViewById(R.id.dayTv)).getText())) cell = days.getChildAt(i);
            Finger.tap(cell);
        }
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        Screens.idle(3000);
        Screens.waitFor(() -> Screens.texts(root).matches("(?s).*(Initial Jobless Claims|CPI YoY).*"));
        String shown = Screens.texts(root);
        assertTrue(shown, shown.contains("Initial Jobless Claims|") || shown.contains("CPI YoY|"));
    }

    @Test
    public void tappingAReleaseOpensItsDetailWithTheServersExplanation() {
        NewsScreens.openHome();
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone("UTC+00:00");
        startCalendarHome();
        Activity calendar = Screens.openStarted();
        View root = calendar.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).matches("(?s).*(Initial Jobless Claims|CPI YoY).*"));
        boolean claims = Screens.texts(root).contains("Initial Jobless Claims|");
        // A new user first taps away the guides over the list.
        assertTrue("no guide over the new user's calendar", tapGuidesAway(root) > 0);
        // The row's reminder bell opens its sheet; OK sets a reminder 5 minutes before the release: refused for the claims
        // released 30 minutes ago, and set in the device's calendar for the later CPI (Robolectric has no calendar provider:
        // its lookup is given the account that the app adds to a device's calendar).
        org.robolectric.fakes.RoboCursor accounts = new org.robolectric.fakes.RoboCursor();
        accounts.setColumnNames(java.util.Arrays.asList("_id", "account_name"));
        accounts.setResults(new Object[][]{{1, "calendar@newscalendar.example"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(android.net.Uri.parse("content://com.android.calendar/calendars"), accounts);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR");
        Finger.tap(rowOf(root, claims ? "Initial Jobless Claims" : "CPI YoY").findViewById(R.id.v_calendar_remind));
        // The sheet's importance stars stand apart from the event's title under them.
        assertFalse("the stars lie over the title", Rect.intersects(place(ShadowDialog.getLatestDialog().findViewById(R.id.rb_important)), place(ShadowDialog.getLatestDialog().findViewById(R.id.tv_event_title))));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertTrue(Screens.toastShown(calendar.getString(claims ? R.string.news_calendar_alarm_time_invalid : R.string.news_calendar_alarm_success)));
        ShadowDialog.getLatestDialog().dismiss();
        // A finger opens the release's row where the list shows it.
        Finger.tap(rowOf(root, claims ? "Initial Jobless Claims" : "CPI YoY"));
        Activity release = Screens.openStarted();
        String shown = Screens.waitForText(release.getWindow().getDecorView(), claims ? "Labour market" : "Inflation");
        assertTrue(shown, shown.contains(claims ? "New claims for unemployment insurance filed in the week." : "Change in consumer prices over twelve months."));
        // Previous: the data's value (no revised one).
        String previous = ((TextView) release.findViewById(R.id.tv_revenue_pre)).getText().toString();
        assertTrue(previous, previous.startsWith(claims ? "210" : "2.4"));
        // The market impact of the server's first symbol after past releases; the claims' related US indicator opens its own release.
        Screens.waitFor(() -> Screens.texts(release.getWindow().getDecorView()).matches("(?s).*Average change [+-]\\d.*"));
        assertTrue(Screens.texts(release.getWindow().getDecorView()).matches("(?s).*Average change [+-]\\d.*"));
        if (!claims) return;
        Screens.waitForText(release.getWindow().getDecorView(), "Continuing Jobless Claims");
        clickRow(release.getWindow().getDecorView(), "Continuing Jobless Claims");
        shown = Screens.waitForText(Screens.openStarted(), "People still receiving unemployment benefits.");
        assertTrue(shown, shown.contains("People still receiving unemployment benefits."));
    }

    @Test
    public void eventDetailShowsTheEventAndItsAiNews() {
        NewsScreens.openHome();
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone("UTC+00:00");
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(root, "Tomorrow");
        tapGuidesAway(root);
        // The event (data.json: 240 minutes after the server's start) is among the releases of its day: the tabs take the
        // device's date as a day of the list's zone (UTC+00:00), so when that falls after midnight UTC it is on Tomorrow's.
        long released = StartWithServer.server.startMillis() + 240 * 60_000L;
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyyMMdd");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        if (!utc.format(released).equals(new java.text.SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()))) click(root, "Tomorrow");
        Screens.waitForText(root, "Fed Chair testifies before Congress");
        // A finger opens the event's row where the list shows it.
        Finger.tap(rowOf(root, "Fed Chair testifies before Congress"));
        Activity event = Screens.openStarted();
        String shown = Screens.waitForText(event.getWindow().getDecorView(), "Fed Chair testifies before Congress");
        assertTrue(shown, shown.contains("Hints on the path of rates move the dollar and gold."));
        // Its time is set (not tentative): the Time row shows it.
        String time = ((TextView) event.findViewById(R.id.timeValue)).getText().toString();
        assertTrue("time: " + time, time.matches(".*\\d:\\d\\d.*"));
        // Its date, of the year of the release, as the server's seconds read.
        assertTrue("time: " + time, time.contains(new java.text.SimpleDateFormat("yyyy").format(released)));
        Screens.waitFor(() -> NewsScreens.adapter(event.getWindow().getDecorView(), EventDetailListAdapter.class) != null);
        assertEquals("Gold extends gains above 2,350",
                NewsScreens.adapter(event.getWindow().getDecorView(), EventDetailListAdapter.class).getDatas().get(0).getNewsTitle());
        // The market widget's K-lines around the first release (postKlineByBothway) load instead of its error state.
        Screens.waitFor(() -> false, 5);
        assertFalse(Screens.texts(event.getWindow().getDecorView()).contains("Network unavailable"));
        // Its candles are the one-minute bars it asks for (M1: period 0 is minutes), a minute apart.
        Screens.waitFor(() -> barTimes(event.findViewById(R.id.marketChart)).size() > 1);
        List<java.util.Date> bars = barTimes(event.findViewById(R.id.marketChart));
        assertTrue("candles at " + bars.subList(0, Math.min(3, bars.size())), bars.size() > 1 && bars.get(1).getTime() - bars.get(0).getTime() == 60_000L);
        // The market part: its symbol filter stands beside its title, and a finger opens the other release dates.
        Finger.beside(event.findViewById(R.id.impactAnalysisTitle), event.findViewById(R.id.tvFilter));
        Finger.tap(event.findViewById(R.id.marketDateMore));
        assertTrue("no release dates", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A finger on an ended release shows its move under the chart; on the upcoming one (the last), with no result yet, it hides.
        RecyclerView marketDates = event.findViewById(R.id.marketDateRecycler);
        View impact = event.findViewById(R.id.oneHourImpact);
        Finger.tap(marketDates.getChildAt(1));
        assertTrue("no ended release's move", Screens.waitFor(impact::isShown));
        Finger.tap(marketDates.getChildAt(marketDates.getChildCount() - 1));
        assertTrue("the ended release's move stays", Screens.waitFor(() -> !impact.isShown()));
        // The AI news part: its own date chips under its title, and its calendar icon opens their sheet, worded on its ground.
        RecyclerView aiDates = event.findViewById(R.id.dateGridRecycler);
        assertTrue("the AI news dates are not under their title", Screens.place(aiDates).top >= Screens.place(event.findViewById(R.id.listTitle)).bottom);
        assertTrue("no AI news dates", aiDates.getChildCount() > 0 && Screens.texts(aiDates).matches("(?s).*\\d\\d:\\d\\d.*"));
        Finger.tap(event.findViewById(R.id.dateMore));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler).getRootView();
        assertTrue(Screens.texts(sheet), Screens.texts(sheet).contains("Select date|") && ((ViewGroup) sheet.findViewById(R.id.recycler).getParent()).getBackground() != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The impact table's symbol filter: another symbol gets its own counts (getCalendarEventProAnalysisBySymbol).
        // The impact table stands under its title with the symbol filter beside it, each row's time beside its move.
        View form = event.findViewById(com.evretra.bls.news.R.id.formRecycler);
        Screens.waitFor(() -> ((RecyclerView) form).getChildCount() > 0);
        View firstRow = ((RecyclerView) form).getChildAt(0);
        Finger.beside(firstRow.findViewById(com.evretra.bls.news.R.id.time), firstRow.findViewById(com.evretra.bls.news.R.id.value));
        Finger.beside(event.findViewById(com.evretra.bls.news.R.id.formTimeTitle), event.findViewById(com.evretra.bls.news.R.id.formValueTitle));
        // The summary above the table counts the releases the table shows, and the rises ("+") or falls ("-") among them.
        int releases = ((RecyclerView) form).getChildCount(), rises = 0, falls = 0;
        for (int i = 0; i < releases; i++) {
            String move = ((TextView) ((RecyclerView) form).getChildAt(i).findViewById(com.evretra.bls.news.R.id.value)).getText().toString();
            if (move.contains("+")) rises++; else if (move.contains("-")) falls++;
        }
        String summary = ((TextView) event.findViewById(com.evretra.bls.news.R.id.eventCountDesc)).getText().toString();
        assertTrue(summary, summary.startsWith("Occurred " + releases + " times") && summary.contains(rises >= falls ? "XAUUSD rose " + rises + " times" : "XAUUSD fell " + falls + " times"));
        Finger.tap(event.findViewById(com.evretra.bls.news.R.id.symbolFilter));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        // The popup is laid out by hand above, outside a window a finger could reach here: its row is clicked.
        rowOf(menu, "EURUSD").performClick();
        Screens.idle(3000);
        assertTrue(Screens.texts(event.getWindow().getDecorView()), Screens.waitFor(() -> Screens.texts(event.getWindow().getDecorView()).matches("(?s).*EURUSD (rose|fell) \\d+ times.*")));
    }

    /** A holiday the server sends without its details (data.json's Japan holiday, none of the three models) lists as a holiday row whose date reads "- -". */
    @Test
    public void aHolidayWithoutDetailsListsAsAHolidayRow() {
        NewsScreens.openHome();
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone("UTC+00:00");
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).matches("(?s).*(Initial Jobless Claims|CPI YoY).*"));
        MergeCalendarListAdapter list = NewsScreens.adapter(root, MergeCalendarListAdapter.class);
        int holiday = -1;
        for (int p = 0; p < list.getItemCount(); p++) if (list.getItemViewType(p) == MergeCalendarListAdapter.TYPE_HOLIDAY) holiday = p;
        assertTrue("no holiday row", holiday >= 0);
        RecyclerView.ViewHolder row = list.createViewHolder((ViewGroup) root, MergeCalendarListAdapter.TYPE_HOLIDAY);
        list.bindViewHolder(row, holiday);
        assertTrue(Screens.texts(row.itemView), Screens.texts(row.itemView).contains("- -"));
    }

    /** The market analysis sheet of an event, open when the system recreates its screen (a turn of the device), closes instead of crashing it. */
    @Test
    public void theEventMarketAnalysisSheetClosesWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new CalendarEventMarketAnalysisDialog(screen.get(), new CalendarEventBean()).show(screen.get().getSupportFragmentManager(), "analysis");
        Screens.idle(200);
        screen.recreate();
        Screens.idle(200);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("analysis"));
        screen.pause().stop().destroy();
    }

    /** The IPO filter's boards (under the picked US markets) edited, then the sheet closed without complete: opened again, both boards are still picked. */
    @Test
    public void aFilterSheetClosedWithoutCompleteKeepsItsChoices() {
        NewsScreens.openHome();
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(root, "Earnings");
        tapGuidesAway(root);
        androidx.viewpager2.widget.ViewPager2 tabs = Screens.find(root, androidx.viewpager2.widget.ViewPager2.class);
        tabs.setCurrentItem(4);
        Screens.waitFor(() -> page(tabs, 4).findViewById(R.id.iv_setting) != null);
        Screens.tap(page(tabs, 4).findViewById(R.id.iv_setting));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitForText(filter, "Boards");
        clickRow(filter, "Boards");
        // A device hands the boards screen a parcelled copy of the row (Robolectric would hand over the sheet's own objects).
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.content.Intent delivered = android.content.Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(CalendarTest.class.getClassLoader());
        Activity boards = Screens.open(com.evretra.bls.news.calendartab.filterdetail.FilterDetailActivity.class, delivered);
        clickRow(boards.getWindow().getDecorView(), "Main board");
        Screens.tap(boards.findViewById(R.id.btn_save));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_calendar_filter_close));
        Screens.idle(1000);
        Screens.tap(page(tabs, 4).findViewById(R.id.iv_setting));
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitForText(again, "Boards");
        clickRow(again, "Boards");
        Activity shown = Screens.openStarted();
        assertEquals("Save (2)", ((TextView) shown.findViewById(R.id.btn_save)).getText().toString());
    }

    @Test
    public void earningsTabListsTheDaysReports() {
        NewsScreens.openHome();
        startCalendarHome();
        Activity calendar = Screens.openStarted();
        View root = calendar.getWindow().getDecorView();
        Screens.waitForText(root, "Earnings");
        tapGuidesAway(root);
        // Swipes from the data tab to the earnings tab.
        androidx.viewpager2.widget.ViewPager2 tabs = Screens.find(root, androidx.viewpager2.widget.ViewPager2.class);
        tabs.setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(page(tabs, 1)).matches("(?s).*(Qubit Computing Inc.|Medicor Health Corp.).*"));
        String company = Screens.texts(page(tabs, 1)).contains("Qubit Computing Inc.") ? "Qubit Computing Inc." : "Medicor Health Corp.";
        // Its row opens the release's detail (getCalendarEarningsDetailById), the previous quarter's EPS beside it.
        clickRow(page(tabs, 1), company);
        Activity release = Screens.openStarted();
        String detail = Screens.waitForText(release, company + " quarterly earnings");
        assertTrue(detail, detail.contains(company + " quarterly earnings") && detail.contains(company.startsWith("Q") ? "0.18" : "2.05"));
        // The company is a stock the server quotes: the event-impact chart's K-lines (postKlineByBothway) load.
        Screens.waitFor(() -> false, 5);
        assertFalse(Screens.texts(release.getWindow().getDecorView()).contains("Network unavailable"));
    }

    @Test
    public void earningsFilterKeepsTheCompaniesOfThePickedKind() {
        NewsScreens.openHome();
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(root, "Earnings");
        tapGuidesAway(root);
        androidx.viewpager2.widget.ViewPager2 tabs = Screens.find(root, androidx.viewpager2.widget.ViewPager2.class);
        // The tab strip lies right under the action bar, its label on one line, and a finger picks the tab.
        android.widget.TextView tab = (android.widget.TextView) NewsCommentCollectTest.shownText(root, "Earnings");
        assertEquals(1, tab.getLineCount());
        int[] at = new int[2];
        root.findViewById(R.id.tl_calendar).getLocationInWindow(at);
        assertTrue("tab strip at y " + at[1], at[1] < 120);
        Finger.tap(tab);
        Screens.waitFor(() -> Screens.texts(page(tabs, 1)).matches("(?s).*(Qubit Computing Inc.|Medicor Health Corp.).*"));
        boolean qubit = Screens.texts(page(tabs, 1)).contains("Qubit Computing Inc.");
        String company = qubit ? "Qubit Computing Inc." : "Medicor Health Corp.";
        // The tab's filter offers data.json's earnings kinds: Qubit's release is of the large caps, Medicor's of the small.
        Screens.tap(page(tabs, 1).findViewById(R.id.iv_setting));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitForText(filter, "All earnings");
        // Complete stands on the close icon's row, past it, where a finger taps each apart.
        Finger.beside(filter.findViewById(R.id.iv_calendar_filter_close), filter.findViewById(R.id.tv_complete));
        clickRow(filter, "All earnings");
        Activity kinds = Screens.openStarted();
        clickRow(kinds.getWindow().getDecorView(), qubit ? "Large caps" : "Small caps");
        Screens.tap(kinds.findViewById(R.id.btn_save));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete));
        Screens.idle(3000);
        String shown = Screens.texts(page(tabs, 1));
        assertTrue(shown, shown.contains(company) && !shown.contains("No data"));
    }

    @Test
    public void upcomingEarningsImpactChartWaitsForItsFirstBar() {
        NewsScreens.openHome();
        // Medicor's earnings 5 hours ahead, opened as a link to a release opens it (JumpUtils type 67).
        CalendarReportJumpInfo info = new CalendarReportJumpInfo();
        info.setId("er2");
        info.setStockId("MEDI");
        info.setSymbol("MEDI");
        info.setMainType("106");
        info.setMarketType("106");
        info.setReleasedDate(System.currentTimeMillis() + 5 * 3_600_000L);
        PageJumpUtil.startCalendarReport(info);
        Activity release = Screens.openStarted();
        Screens.waitForText(release, "Medicor Health Corp. quarterly earnings");
        // No bar follows the release yet: the event-impact chart's K-lines (postKlineByBothway) show the empty state.
        Screens.waitFor(() -> false, 5);
        String shown = Screens.texts(release.getWindow().getDecorView());
        assertTrue(shown, !shown.contains("Network unavailable") && shown.contains("No data"));
    }

    @Test
    public void areaFilterFindsCountriesInItsSearchBarAndTheCalendarKeepsToThePickedOne() {
        NewsScreens.openHome();
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone("UTC+00:00");
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        // The release 30 minutes before the server's start is today unless that was yesterday in UTC; then the one 3 hours after is.
        boolean claimsToday = (StartWithServer.server.startMillis() - 1_800_000L) / 86_400_000L == System.currentTimeMillis() / 86_400_000L;
        String keep = claimsToday ? "United States" : "Euro Zone", shows = claimsToday ? "Initial Jobless Claims" : "CPI YoY", hides = claimsToday ? "CPI YoY" : "Initial Jobless Claims";
        Screens.waitForText(root, shows);
        Screens.tap(root.findViewById(R.id.iv_setting));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitForText(filter, "Countries/regions");
        clickRow(filter, "Countries/regions");
        Activity areas = Screens.openStarted();
        Screens.waitForText(areas, "Europe");
        // Every country starts picked: the user finds the others by name and unpicks them.
        for (String other : new String[]{"United States", "Euro Zone", "Japan"}) {
            if (other.equals(keep)) continue;
            ((EditText) areas.findViewById(R.id.searchEt)).setText(other.substring(0, 4));
            Screens.waitFor(() -> Screens.texts(areas.getWindow().getDecorView()).split("Euro Zone|United States|Japan", -1).length == 2);
            clickRow(areas.getWindow().getDecorView(), other);
        }
        Screens.tap(areas.findViewById(R.id.btn_save));
        // Events off on the same sheet: the US event of the day (data.json: 240 minutes ahead) leaves the list.
        click(filter, "Events");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete));
        Screens.waitFor(() -> !Screens.texts(root).matches("(?s).*(" + hides + "|Fed Chair testifies before Congress).*") && Screens.texts(root).contains(shows));
        String shown = Screens.texts(root);
        assertTrue(shown, shown.contains(shows) && !shown.contains(hides) && !shown.contains("Fed Chair testifies before Congress"));
    }

    @Test
    public void dividendSplitAndIpoTabsListTheDaysEvents() {
        NewsScreens.openHome();
        startCalendarHome();
        View root = Screens.openStarted().getWindow().getDecorView();
        Screens.waitForText(root, "Earnings");
        tapGuidesAway(root);
        androidx.viewpager2.widget.ViewPager2 tabs = Screens.find(root, androidx.viewpager2.widget.ViewPager2.class);
        // The event 2.5 hours before or after now, of each tab: at any hour one of them falls on today.
        String[][] companies = {{"Petra Energy Corp.", "Medicor Health Corp."}, {"Novatech Systems Inc.", "Qubit Computing Inc."}, {"Norvana Robotics Inc.", "Windex Renewables Inc."}};
        for (int tab = 2; tab <= 4; tab++) {
            tabs.setCurrentItem(tab);
            String[] c = companies[tab - 2];
            int t = tab;
            Screens.waitFor(() -> Screens.texts(page(tabs, t)).contains(c[0]) || Screens.texts(page(tabs, t)).contains(c[1]));
            String shown = Screens.texts(page(tabs, t));
            assertTrue(shown, shown.contains(c[0]) || shown.contains(c[1]));
        }
        // The IPO listed today opens its stock's quote page.
        if (!Screens.texts(page(tabs, 4)).contains("Windex Renewables Inc.")) return;
        clickRow(page(tabs, 4), "Windex Renewables Inc.");
        String quote = Screens.waitForText(Screens.openStarted(), "Windex Renewables|");
        assertTrue(quote, quote.contains("WNDX|Windex Renewables|"));
    }

    @Test
    public void earningsDividendAndSplitDetailsShowEachTextApartFromTheOthersAndTheCharts() {
        NewsScreens.openHome();
        // Qubit's earnings released 2 hours ago, opened as a link to a release opens it (JumpUtils type 67).
        CalendarReportJumpInfo report = new CalendarReportJumpInfo();
        report.setId("er1");
        report.setStockId("QBIT");
        report.setSymbol("QBIT");
        report.setMainType("106");
        report.setMarketType("106");
        report.setReleasedDate(System.currentTimeMillis() - 2 * 3_600_000L);
        PageJumpUtil.startCalendarReport(report);
        Activity release = Screens.openStarted();
        Screens.waitForText(release, "Qubit Computing Inc. quarterly earnings");
        Screens.waitFor(() -> release.findViewById(R.id.fl_chart).isShown(), 15);
        assertTextsApart(release);
        // The EPS tab above the chart is where a finger finds it, and switches the chart to the EPS figures.
        View eps = release.findViewById(R.id.tv_tab_income);
        assertTrue(inWindow(eps));
        Screens.tap(eps);
        assertEquals(release.getColor(R.color.font_1), ((TextView) eps).getCurrentTextColor());
        // Petra's dividend and Novatech's split (JumpUtils types 68 and 69).
        CalendarDividendJumpInfo dividend = new CalendarDividendJumpInfo();
        dividend.setId("dv1");
        dividend.setStockId("PETRA");
        dividend.setSymbol("PETRA");
        dividend.setMainType("106");
        dividend.setMarketType("106");
        dividend.setReleasedDate(System.currentTimeMillis() + 90 * 60_000L);
        PageJumpUtil.startCalendarDividend(dividend);
        Activity paid = Screens.openStarted();
        Screens.waitForText(paid, "Petra Energy Corp.");
        Screens.waitFor(() -> paid.findViewById(R.id.chart).isShown() && paid.findViewById(R.id.rv_history).isShown());
        assertTextsApart(paid);
        CalendarStockJumpInfo split = new CalendarStockJumpInfo();
        split.setId("sp1");
        split.setStockId("NOVA");
        split.setSymbol("NOVA");
        split.setMainType("106");
        split.setMarketType("106");
        split.setReleasedDate(System.currentTimeMillis());
        PageJumpUtil.startCalendarStock(split);
        Activity splits = Screens.openStarted();
        Screens.waitForText(splits, "Novatech Systems Inc.");
        Screens.waitFor(() -> false, 2);
        assertTextsApart(splits);
    }

    /** Fails when a shown text overlaps another text or a chart on the screen, or a text or chart lies out of the window's width. */
    static void assertTextsApart(Activity screen) {
        List<View> texts = new ArrayList<>(), charts = new ArrayList<>(), across = new ArrayList<>();
        shownTextsAndCharts(screen.getWindow().getDecorView(), false, texts, charts, across);
        assertTrue("no texts shown", texts.size() > 3);
        int width = screen.getWindow().getDecorView().getWidth();
        for (int i = 0; i < texts.size(); i++) {
            Rect a = place(texts.get(i));
            assertTrue(describe(texts.get(i)) + " is outside the window's width", across.contains(texts.get(i)) || a.left >= 0 && a.right <= width);
            for (int j = i + 1; j < texts.size(); j++) {
                assertFalse(describe(texts.get(i)) + " overlaps " + describe(texts.get(j)), Rect.intersects(a, place(texts.get(j))));
            }
            for (View chart : charts) assertFalse(describe(texts.get(i)) + " lies over a chart " + place(chart), Rect.intersects(a, place(chart)));
        }
        for (View chart : charts) assertTrue("a chart outside the window's width " + place(chart), place(chart).left >= 0 && place(chart).right <= width);
    }

    /** Collects the shown texts and charts; {@code across} gets the texts inside a container that scrolls sideways. */
    private static void shownTextsAndCharts(View v, boolean sideways, List<View> texts, List<View> charts, List<View> across) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return;
        if (v instanceof com.github.mikephil.charting.charts.Chart) {
            charts.add(v);
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            texts.add(v);
            if (sideways) across.add(v);
        }
        sideways |= v instanceof android.widget.HorizontalScrollView || v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null
                && ((RecyclerView) v).getLayoutManager().canScrollHorizontally();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTextsAndCharts(((ViewGroup) v).getChildAt(i), sideways, texts, charts, across);
    }

    private static String describe(View v) {
        return "\"" + ((TextView) v).getText() + "\" " + place(v);
    }

    /** The times of the candles the chart under {@code v} draws (its first series of dates), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<java.util.Date> barTimes(View v) {
        com.scichart.charting.visuals.SciChartSurface chart = Screens.find(v, com.scichart.charting.visuals.SciChartSurface.class);
        if (chart != null) for (com.scichart.charting.visuals.renderableSeries.IRenderableSeries s : chart.getRenderableSeries()) {
            List<?> x = s.getDataSeries() == null ? null : s.getDataSeries().getXValues();
            if (x != null && !x.isEmpty() && x.get(0) instanceof java.util.Date) return (List<java.util.Date>) x;
        }
        return new ArrayList<>();
    }

    /** Whether the view has a size and lies inside the window, where a finger can tap it. */
    static boolean inWindow(View v) {
        Rect r = place(v), window = new Rect(0, 0, v.getRootView().getWidth(), v.getRootView().getHeight());
        return v.isShown() && r.width() > 0 && r.height() > 0 && window.contains(r);
    }

    /** The page of a tab (the calendar's kinds share their companies), or an empty view while it is not laid out. */
    static View page(androidx.viewpager2.widget.ViewPager2 tabs, int tab) {
        View page = ((RecyclerView) tabs.getChildAt(0)).getLayoutManager().findViewByPosition(tab);
        return page == null ? new View(tabs.getContext()) : page;
    }

    /** Starts the calendar from home, past what home itself started on a first run (the watchlist's nav wizard). */
    static void startCalendarHome() {
        Screens.leaveFirstRunScreens();
        PageJumpUtil.startCalendarHomeActivity();
    }

    /** A finger's tap on the row holding the TextView that shows {@code text}: its nearest clickable parent. */
    static void clickRow(View v, String text) {
        Finger.tap(rowOf(v, text));
        Screens.idle(3000);
    }

    /** The row holding the TextView that shows {@code text}: its nearest clickable parent. */
    static View rowOf(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View f = found.isEmpty() ? null : found.get(0); f != null; f = f.getParent() instanceof View ? (View) f.getParent() : null) {
            if (f.hasOnClickListeners()) return f;
        }
        throw new AssertionError("no row for " + text);
    }

    /** A finger's tap on the visible TextView showing exactly {@code text} under {@code v}. */
    static void click(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View f : found) if (((android.widget.TextView) f).getText().toString().equals(text)) { Finger.tap(f); Screens.idle(3000); return; }
        throw new AssertionError("no " + text + " in " + Screens.texts(v));
    }

    /** A five-star event (data.json's Fed Chair testimony), opened as its row opens it, lights three of the detail's five stars, the most it lights. */
    @Test
    public void aFiveStarEventLightsThreeStars() {
        NewsScreens.openHome();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("action_data", "e6001");
        SimpleRouter.getInstance().startActivity("CALENDAR_EVENT_DETAIL_ACTIVITY", bundle);
        Activity event = Screens.openStarted();
        Screens.waitForText(event.getWindow().getDecorView(), "Fed Chair testifies before Congress");
        assertEquals(3, ((com.evretra.bls.uilib.widget.MyRatingBar) event.findViewById(R.id.importantBar)).getActiveStar());
    }
}
