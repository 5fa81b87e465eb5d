/*
 * Holds one IBaseView reference, set by the constructor or attachView and cleared by detachView.
 * isAttach reports whether that reference is currently non-null.
 */
package com.evretra.bls.uilib.base.mvp;

/**
 * BasePresenter implement
 *
 */
public class ImpBasePresenter implements IBasePresenter {

    protected IBaseView mBaseView;

    public IBaseView getBaseView() {
        return mBaseView;
    }

    public ImpBasePresenter(IBaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    /**
     * Set an IBaseView
     */
    @Override
    public void attachView(IBaseView baseView) {
        this.mBaseView = baseView;
    }

    /**
     *
     * Detach a BaseView
     */
    @Override
    public void detachView() {
        mBaseView = null;

    }

    @Override
    public boolean isAttach() {
        // True from construction with a non-null view until detachView runs, and again after
        // attachView with a non-null view.
        return mBaseView != null;
    }
}
