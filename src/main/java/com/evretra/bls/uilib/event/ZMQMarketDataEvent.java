package com.evretra.bls.uilib.event;

/**
 * 行情数据消息
 */
public class ZMQMarketDataEvent {
    private final String stockId;
    private final String data;

    /**
     * Both values are kept raw, and the data string is not parsed here.
     */
    public ZMQMarketDataEvent(String stockId, String data) {
        this.stockId = stockId;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getStockId() {
        return stockId;
    }
}
