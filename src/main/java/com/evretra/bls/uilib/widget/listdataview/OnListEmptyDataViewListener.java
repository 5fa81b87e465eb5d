package com.evretra.bls.uilib.widget.listdataview;

/**
 * Click on the "go to" button of an empty page.
 */
public interface OnListEmptyDataViewListener {
    void onGoTo();
}
