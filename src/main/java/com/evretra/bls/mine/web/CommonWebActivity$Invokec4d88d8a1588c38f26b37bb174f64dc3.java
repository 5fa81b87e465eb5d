/*
 * Lets the openPhotoAlbumNormal join point run the activity's wrapped album body on a target,
 * ignoring args and returning null.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommonWebActivity$Invokec4d88d8a1588c38f26b37bb174f64dc3 implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((CommonWebActivity) target).openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP();
        return null;
    }
}
