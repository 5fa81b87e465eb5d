/*
 * Response carrying a BrokerPairBean model, a nested ResponseBean, an update time and a frequency.
 * ResponseBean holds two lists: one of BrokerPairValueBean, and one of PairBrokerValueBean, where
 * each entry lists broker values for one pair id.
 */
package com.evretra.bls.data.entity;

import java.util.List;

public class SpeculativeReturnBean {

    private BrokerPairBean brokerPairModel;
    private ResponseBean response;
    private long updateTime;

    // 更新频率
    private int frequency;

    public BrokerPairBean getBrokerPairModel() {
        return brokerPairModel;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Static nested class, so it can be created without an enclosing SpeculativeReturnBean
     * instance.
     */
    public static class ResponseBean {
        private List<BrokerPairValueBean> brokerPairValueModels;
        private List<PairBrokerValueBean> pairBrokerValueModels;

        public List<BrokerPairValueBean> getBrokerPairValueModels() {
            return brokerPairValueModels;
        }

        public List<PairBrokerValueBean> getPairBrokerValueModels() {
            return pairBrokerValueModels;
        }
    }
}
