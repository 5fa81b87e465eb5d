package com.evretra.bls.data.entity;

import java.util.List;

/**
 * One symbol's correlation series; values align with PairRelativeReturnBean.times and may hold nulls.
 */
public class PairRelativeBean implements java.io.Serializable {

    private String symbolName;
    private List<Float> values;

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public List<Float> getValues() {
        return values;
    }

    public void setValues(List<Float> values) {
        this.values = values;
    }
}
