/*
 * A Robolectric test of the currency converter, opened by its route name through SimpleRouter. It
 * reads the server's USD to EUR rate from the "1 USD ≈ x EUR" line and types 100 as the amount. It
 * then checks that the converted amount equals the rate times 100, rounded to the places the
 * screen shows. It also checks that each currency label stands beside its field and that the swap
 * button makes EUR the source currency.
 */
package com.evretra.bls.market.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The currency converter (ExchangeRateConvertActivity, route MARKET_EXCHANGE_RATE_CONVERT_ACTIVITY). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ExchangeRateConvertTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void amountIsConvertedAtTheServersRate() {
        SimpleRouter.getInstance().startActivity("MARKET_EXCHANGE_RATE_CONVERT_ACTIVITY", null);
        Activity converter = Screens.openStarted();
        // Waiting for "≈" holds the test until the rate line is shown, so the pattern below has
        // something to parse.
        String shown = Screens.waitForText(converter, "≈");
        // Group 1 is the rate alone, such as "0.92" from "1 USD ≈ 0.92 EUR".
        Matcher rate = Pattern.compile("1 USD ≈ ([0-9.]+) EUR").matcher(shown);
        assertTrue(shown, rate.find());

        // The amount is typed beside its currency; the converted one stands beside the other currency.
        EditText from = converter.findViewById(R.id.edit_from), to = converter.findViewById(R.id.edit_to);
        Finger.tap(from);
        from.setText("100");
        // The idle gives the converter time to fill the other field before it is read.
        Screens.idle(400);
        Finger.beside(converter.findViewById(R.id.tv_from_currency), from);
        Finger.beside(converter.findViewById(R.id.tv_to_currency), to);
        BigDecimal converted = new BigDecimal(to.getText().toString());
        // The expected value takes the scale the screen used: for a rate of 0.9234 shown as 92.34,
        // 92.3400 rounds HALF_UP to 92.34. compareTo is used because BigDecimal.equals would also
        // compare the scales.
        assertEquals(0, converted.compareTo(new BigDecimal(rate.group(1)).multiply(new BigDecimal(100)).setScale(converted.scale(), java.math.RoundingMode.HALF_UP)));
        // The swap button turns the pair round.
        Finger.tap(converter.findViewById(R.id.btn_convert));
        // contentEquals compares the label's CharSequence directly; waitFor polls until the swap
        // has redrawn it.
        assertTrue(Screens.waitFor(() -> "EUR".contentEquals(((android.widget.TextView) converter.findViewById(R.id.tv_from_currency)).getText())));
    }
}
