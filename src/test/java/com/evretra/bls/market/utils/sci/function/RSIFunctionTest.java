/*
 * Lowers the RSI indicator's first period on its settings page from 6 to 2, reads the saved value
 * back from MarketSciSettingDao under type 4, and runs RSIFunction with it. For closes 1, 2, 3, 2
 * the changes are +1, +1, -1. At index 2 the average gain is 1 and the average loss 0, giving 100.
 * Wilder smoothing then gives gain (1+0)/2=0.5 and loss (0+1)/2=0.5, so 50. The second test shows
 * that fewer closes than the period yield no values, even after a tick.
 */
package com.evretra.bls.market.utils.sci.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.RsiSettingBean;
import com.evretra.bls.market.setting.view.RsiSettingActivity;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingDao;
import com.evretra.bls.uilib.module.market.db.MarketSciSettingModel;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The RSI indicator's settings (RsiSettingActivity, the RSI row of the indicator list) and the RSI the chart draws with them: Wilder smoothing, and the live tick paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class RSIFunctionTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void periodSetOnTheSettingsPageGivesWilderRsiAndFollowsNewAndUpdatedTicks() {
        // TARGET_TYPE 4 selects the RSI setting, and the same 4 is the key used to read the saved
        // setting back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RsiSettingActivity.class)
                .putExtra("TARGET_TYPE", 4).putExtra("TARGET_NAME", "RSI");
        RsiSettingActivity page = Screens.open(RsiSettingActivity.class, intent);
        RecyclerView periods = page.findViewById(R.id.rv_sci_peroid);
        // RSI has three period rows; the wait fails if the list never builds them.
        assertTrue("no period rows", Screens.waitFor(() -> periods.getChildCount() == 3));
        // The first period, 6 by default, taken down to 2 with the row's minus button, then saved with "Complete".
        View first = periods.getChildAt(0);
        TextView value = first.findViewById(R.id.et_parameter);
        Finger.beside(first.findViewById(R.id.item_tv_name), value);
        // Each tap on minus lowers the value by one, so four taps take 6 to 2.
        for (int i = 0; i < 4; i++) Finger.tap(first.findViewById(R.id.iv_subtract));
        assertEquals("2", value.getText().toString());
        Finger.tap(complete(page.findViewById(R.id.fl_actionbar)));
        MarketSciSettingModel saved = MarketSciSettingDao.findData(4);
        assertNotNull("the RSI setting was not saved", saved);
        // The setting is stored as JSON. Parsed into RsiSettingBean, its first checkbox model
        // holds the first period.
        int period = BLJsonUtils.fromJson(saved.getSettingModel(), RsiSettingBean.class).getSciCbModels().get(0).getParameter();
        assertEquals(2, period);

        RSIFunction rsi = new RSIFunction(period);
        rsi.calculation(Arrays.asList(1.0, 2.0, 3.0, 2.0));
        assertTrue(Double.isNaN(rsi.get(1)));
        assertEquals(100.0, rsi.get(2), 1e-9);
        assertEquals(50.0, rsi.get(3), 1e-9);

        // Appending close 4 is a change of +2. Gain becomes (0.5+2)/2=1.25 and loss
        // (0.5+0)/2=0.25, so RSI = 1.25/1.5×100 ≈ 83.33.
        rsi.insertNew(4.0);
        assertEquals(1.25 / 1.5 * 100, rsi.last(), 1e-9);

        // updateNew replaces the last close (4) with 5. The result must equal a full recalculation
        // over 1, 2, 3, 2, 5, so the update undoes the previous tick's smoothing instead of
        // stacking on it.
        rsi.updateNew(5.0);
        RSIFunction whole = new RSIFunction(period);
        whole.calculation(Arrays.asList(1.0, 2.0, 3.0, 2.0, 5.0));
        assertEquals(whole.last(), rsi.last(), 1e-9);
    }

    @Test
    public void tooFewClosesGiveNoValuesAndIgnoreTicks() {
        RSIFunction rsi = new RSIFunction(6);
        rsi.calculation(Arrays.asList(1.0, 2.0, 3.0));
        // Four closes are still too few for period 6, so the tick adds nothing.
        rsi.insertNew(4.0);
        assertEquals(0, rsi.size());
        assertTrue(Double.isNaN(rsi.get(0)));
    }

    /** The action bar's "Complete". */
    private static View complete(View bar) {
        // Depth-first search for the TextView whose text equals the localized "Complete". It
        // returns null when no view matches.
        String word = BLResUtils.getString(R.string.common_complete);
        if (bar instanceof TextView && word.contentEquals(((TextView) bar).getText())) return bar;
        // The instanceof test in the loop condition stops the loop at once for views that aren't
        // groups.
        for (int i = 0; bar instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) bar).getChildCount(); i++) {
            View found = complete(((android.view.ViewGroup) bar).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
