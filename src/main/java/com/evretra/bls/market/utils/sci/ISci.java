/*
 * Common contract for chart indicators. reset and appendData load a whole SciK, insertNew and
 * updateNew follow pushed bars, and the show, hide and value-text methods control what is drawn.
 */
package com.evretra.bls.market.utils.sci;

import java.util.Date;

/**
 * 指标接口：主图与副图指标共用的数据填充和显示方法
 */
public interface ISci {

    Integer getTarget();

    void reset();

    void appendData(SciK sciK);

    void insertNew(Date date, double open, double high, double low, double close, SciK sciK);

    void updateNew(double open, double high, double low, double close, SciK sciK);

    void show();

    void hide();

    void showCurValue();

    void showCurValue(int index);

    void showTextMark(boolean show);

    void changeMarketColor();

    void setPanelSetPointNum(int num);

    void registerEventBus(boolean isRegister);
}
