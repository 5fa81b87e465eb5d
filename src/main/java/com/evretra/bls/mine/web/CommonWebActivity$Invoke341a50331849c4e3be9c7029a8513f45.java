/*
 * Lets the openPhotoAlbumApi33 join point run the activity's wrapped album body on a target,
 * ignoring args and returning null.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommonWebActivity$Invoke341a50331849c4e3be9c7029a8513f45 implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((CommonWebActivity) target).openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP();
        return null;
    }
}
