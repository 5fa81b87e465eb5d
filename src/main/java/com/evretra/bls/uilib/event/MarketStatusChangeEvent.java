package com.evretra.bls.uilib.event;

import com.evretra.bls.uilib.entity.market.MarketStockValueBean;
import com.evretra.bls.uilib.push.market.MarketHelper;
import com.evretra.commonlib.utils.LogUtil;

/**
 * 行情状态变更
 */
public class MarketStatusChangeEvent {
    private String[] data;
    private Integer marketStatus;

    /**
     * data[0] must be "<prefix>_<status>" and the remaining entries are stock ids. As a side
     * effect, building the event writes the status into each cached value bean.
     */
    public MarketStatusChangeEvent(String[] data) {
        this.data = data;
        if (data.length > 0) {
            String[] split = data[0].split("_");
            // Unless there is exactly one underscore, marketStatus stays null and no bean is
            // touched.
            if (split.length == 2) {
                try {
                    // A non-numeric status is caught and logged. If the loop throws, beans updated
                    // earlier keep the new status.
                    this.marketStatus = Integer.valueOf(split[1]);
                    for (int i = 1; i < data.length; i++) {
                        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(data[i]);
                        if (valueBean != null) {
                            // Status 10 sets marketStatusMore to 1 and status 11 sets it to 0. Any
                            // other status leaves it unchanged.
                            if (marketStatus == 10) {
                                valueBean.setMarketStatusMore(1);
                            } else if (marketStatus == 11) {
                                valueBean.setMarketStatusMore(0);
                            }
                            valueBean.setMarketStatus(marketStatus);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }
    }

    public String[] getData() {
        return data;
    }

    public Integer getMarketStatus() {
        return marketStatus;
    }
}
