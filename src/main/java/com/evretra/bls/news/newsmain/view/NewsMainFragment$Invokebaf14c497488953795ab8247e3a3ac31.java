/*
 * Lets the onClickSearch join point run the fragment's search body through InvokeMethod, ignoring
 * the args and returning null.
 */
package com.evretra.bls.news.newsmain.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NewsMainFragment$Invokebaf14c497488953795ab8247e3a3ac31 implements InvokeMethod {
    @Override
    public Object invoke(Object _this, Object[] args) {
        ((NewsMainFragment)_this).onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOP();
        return null;
    }
}
