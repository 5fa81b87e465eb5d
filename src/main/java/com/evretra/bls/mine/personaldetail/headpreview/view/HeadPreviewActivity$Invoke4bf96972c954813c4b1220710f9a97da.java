/*
 * Lets callers that hold only an Object run the activity's back-click handler through
 * InvokeMethod.
 */
package com.evretra.bls.mine.personaldetail.headpreview.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class HeadPreviewActivity$Invoke4bf96972c954813c4b1220710f9a97da implements InvokeMethod{
/**
 * The target must be a HeadPreviewActivity or the cast fails, and args go unused.
 */
public Object invoke(Object target,Object[] args){
((HeadPreviewActivity)target).onClickBack$$71dfea1dec8bf252715a6e2947e839f4$$AndroidAOP();
 return null;
 }
}
