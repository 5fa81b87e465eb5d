package com.evretra.bls.market.utils.sci.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** The RSI indicator that the market chart draws: Wilder smoothing, and the live tick paths. */
public class RSIFunctionTest {

    @Test
    public void computesWilderRsiAndFollowsNewAndUpdatedTicks() {
        RSIFunction rsi = new RSIFunction(2);
        rsi.calculation(Arrays.asList(1.0, 2.0, 3.0, 2.0));
        assertTrue(Double.isNaN(rsi.get(1)));
        assertEquals(100.0, rsi.get(2), 1e-9);
        assertEquals(50.0, rsi.get(3), 1e-9);

        rsi.insertNew(4.0);
        assertEquals(1.25 / 1.5 * 100, rsi.last(), 1e-9);

        rsi.updateNew(5.0);
        RSIFunction whole = new RSIFunction(2);
        whole.calculation(Arrays.asList(1.0, 2.0, 3.0, 2.0, 5.0));
        assertEquals(whole.last(), rsi.last(), 1e-9);
    }

    @Test
    public void tooFewClosesGiveNoValuesAndIgnoreTicks() {
        RSIFunction rsi = new RSIFunction(6);
        rsi.calculation(Arrays.asList(1.0, 2.0, 3.0));
        rsi.insertNew(4.0);
        assertEquals(0, rsi.size());
        assertTrue(Double.isNaN(rsi.get(0)));
    }
}
