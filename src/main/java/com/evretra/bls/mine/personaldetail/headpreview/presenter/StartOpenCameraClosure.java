/*
 * Holds the presenter, context and join point in the order startOpenCamera builds them, and when
 * run passes exactly those to startOpenCameraBody, ignoring run's arguments and returning null.
 */
package com.evretra.bls.mine.personaldetail.headpreview.presenter;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 权限切面放行后执行打开相机的闭包
 */

public class StartOpenCameraClosure extends AroundClosure {
    public StartOpenCameraClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        Object [] state= this.state;
        ImpHeadPreviewPresenter.startOpenCameraBody((ImpHeadPreviewPresenter)state[0], (Context) state[1],(JoinPoint) state[2]);
        return null;

    }
}
