/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed openPhotoAlbum method on target;
 * args is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoked68cb0f447a4cbe694d9a70b9f2fe8df implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).openPhotoAlbum$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}
