/*
 * Lets the join point run ImpModifyLocationPresenter's suffixed location-click body: it casts the
 * target, ignores args and returns null.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpModifyLocationPresenter$Invoke05a7460e9cea2814b74484adab3a6464 implements InvokeMethod {

@Override
public Object invoke(Object target, Object[] args){
((ImpModifyLocationPresenter) target).v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP();
return null;
}
}
