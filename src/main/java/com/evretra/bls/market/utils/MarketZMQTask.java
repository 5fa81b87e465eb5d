/*
 * Handles market push frames from a ZeroMQ subscription and passes each new frame to MarketHelper,
 * choosing the VIP or common host at connection time.
 */
package com.evretra.bls.market.utils;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.lib_zmq.ZeroMQTask;
import com.galvenia.lib_zmq.bean.ZeroMQConfig;

import java.util.List;

public class MarketZMQTask extends ZeroMQTask {
    public static final String ZMQ_TASK_TAG = "market";


    private String oldStr;

    public MarketZMQTask(ZeroMQConfig config) {
        super(config);
    }

    @Override
    protected String getHost() {
        return LoginUtil.isRealVip() ? MarketApi.getZmqVipHost() : MarketApi.getZmqCommonHost();
    }

    @Override
    protected void receiveData(List<String> data) {
        // Only the first frame of each message is used.
        if (data.isEmpty()) {
            return;
        }
        // A frame equal to the last one forwarded is dropped, so back-to-back repeats reach
        // MarketHelper only once.
        if (TextUtils.equals(oldStr, data.get(0))) {
            return;
        }
        // Frames equal to "H" are ignored and leave oldStr unchanged. A repeat that arrives after
        // an "H" is still dropped.
        if (!TextUtils.equals(data.get(0), "H")) {
            oldStr = data.get(0);
            // Frames containing "MARKET" go to the market-status handler. All other frames are
            // handled as quote data.
            if (data.get(0).contains("MARKET")) {
                MarketHelper.getInstance().receiveMarketStatusData(oldStr);
            } else {
                MarketHelper.getInstance().receiveData(oldStr);
            }
        }
    }
}
