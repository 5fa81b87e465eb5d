/*
 * Holds the presenter and join point that openPhotoAlbum captured and, when the permission aspect
 * runs it, passes them to openPhotoAlbumBody, ignoring run's arguments.
 */
package com.evretra.bls.mine.personaldetail.headpreview.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 权限切面放行后执行打开相册的闭包
 */

public class OpenPhotoAlbumClosure extends AroundClosure {
    public OpenPhotoAlbumClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        ImpHeadPreviewPresenter.openPhotoAlbumBody((ImpHeadPreviewPresenter) state[0],(JoinPoint) state[1]);
        return null;

    }
}
