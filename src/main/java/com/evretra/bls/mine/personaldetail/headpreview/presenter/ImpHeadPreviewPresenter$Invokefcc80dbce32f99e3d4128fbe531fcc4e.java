/*
 * Lets generic code run the presenter's photo-album method on an Object target through
 * InvokeMethod; the args array is ignored.
 */
package com.evretra.bls.mine.personaldetail.headpreview.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpHeadPreviewPresenter$Invokefcc80dbce32f99e3d4128fbe531fcc4e implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ImpHeadPreviewPresenter joinPointThis = (ImpHeadPreviewPresenter) obj;
        joinPointThis.openPhotoAlbum$$3148b70f9ffb7e667ad1cb4872c04a07$$AndroidAOP();
        // Null is returned whatever the call did.
        return null;
    }
}
