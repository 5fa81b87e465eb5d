/*
 * Presenter contract for binding a view, unbinding it and reporting whether one is bound.
 */
package com.evretra.bls.uilib.base.mvp;

/**
 * BasePresenter interface
 *
 */
public interface IBasePresenter {

    void attachView(IBaseView baseView);

    void detachView();

    boolean isAttach();
}
