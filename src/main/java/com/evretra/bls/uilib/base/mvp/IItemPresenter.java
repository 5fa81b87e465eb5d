/*
 * Callback contract for list item clicks, with an optional field-switch hook that does nothing by
 * default.
 */
package com.evretra.bls.uilib.base.mvp;

/**
 * 列表item的点击回调
 */
public interface IItemPresenter<T> {

    void v2pOnClickItem(T data);


    /**
     * 切换行情列表的字段
     */
    default void switchQuoteFieldOnClick (){

    }
}
