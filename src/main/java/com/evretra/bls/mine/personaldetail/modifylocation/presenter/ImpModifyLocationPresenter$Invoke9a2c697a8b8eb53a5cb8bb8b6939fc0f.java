/*
 * Lets the join point run ImpModifyLocationPresenter's suffixed position-click body: it casts the
 * target, ignores args and returns null.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpModifyLocationPresenter$Invoke9a2c697a8b8eb53a5cb8bb8b6939fc0f implements InvokeMethod {

@Override
public Object invoke(Object target, Object[] args){
((ImpModifyLocationPresenter) target).v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP();
return null;
}
}
