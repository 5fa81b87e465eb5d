/*
 * Immutable event carrying a single flag, showLine, which is set once in the constructor.
 */
package com.evretra.bls.data.entity;

public class PairRelativeChartChangeEvent {
    private boolean showLine;

    public PairRelativeChartChangeEvent(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowLine() {
        return showLine;
    }
}
