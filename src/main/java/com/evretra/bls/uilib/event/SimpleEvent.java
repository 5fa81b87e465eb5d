/*
 * Carries one string type tag in a public field. TYPE_MARKET_VIEW_TITLE is one value a caller can
 * pass in.
 */
package com.evretra.bls.uilib.event;

public class SimpleEvent {

    public static String TYPE_MARKET_VIEW_TITLE = "SetMarketViewTitle";

    public SimpleEvent(String type) {
        this.type = type;
    }

    public String type;
}
