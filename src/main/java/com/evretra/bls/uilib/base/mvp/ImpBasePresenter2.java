package com.evretra.bls.uilib.base.mvp;

/**
 * BasePresenter implement with a typed view: getView returns the attached view as V, or null
 * once detachView has run.
 */
public class ImpBasePresenter2<V extends IBaseView> implements IBasePresenter {

    protected V mView;

    @SuppressWarnings("unchecked")
    public ImpBasePresenter2(IBaseView view) {
        this.mView = (V) view;
    }

    public V getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView baseView) {
        this.mView = (V) baseView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public boolean isAttach() {
        return mView != null;
    }
}
