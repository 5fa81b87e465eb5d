package com.evretra.bls.market.f10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: the F10 page (MarketDetailF10Activity, route MARKET_DETAIL_F10_ACTIVITY) builds the sections getF10Route gives for the symbol; a stock's company tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class MarketDetailF10Test {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void f10PageHasOnePageForEachOfTheServersSections() {
        // A stock market code (105) is what sends startMarketDetail to the F10 page rather than the quote page.
        PageJumpUtil.startMarketDetail(new BaseStockBean("XAUUSD", "XAUUSD", "105"));
        Activity f10 = Screens.openStarted();
        String shown = Screens.waitForText(f10, "Gold");
        assertTrue(shown, shown.contains("XAUUSD"));
        // data.json's f10Labels for a metal: Chart, Technicals, News.
        assertEquals(3, ((ViewPager2) f10.findViewById(R.id.viewpager2)).getAdapter().getItemCount());
    }

    @Test
    public void stockDetailShowsTheCompanysProfileAndHolders() {
        // A US stock (106) opens the quote page with its finance, analysis and company tabs: any stock the server lists.
        PageJumpUtil.startMarketDetail(new BaseStockBean("QBIT", "QBIT", "106"));
        Activity detail = Screens.openStarted();
        ViewPager2 pages = detail.findViewById(R.id.viewpager2);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 6);
        pages.setCurrentItem(5, false);
        // data.json "stockProfiles" QBIT.
        String shown = Screens.waitForText(detail, "Granite Index Funds");
        assertTrue(shown, shown.contains("Priya Nair") && shown.contains("Computer hardware"));
    }
}
