package com.evretra.bls.data;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.data.bankrate.main.view.BankRateActivity;
import com.evretra.bls.data.bankrate.main.view.MacroBankRateListAdapter;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 79, central-bank interest rates: BankRateActivity lists the server's banks and their rates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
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
    }
}
