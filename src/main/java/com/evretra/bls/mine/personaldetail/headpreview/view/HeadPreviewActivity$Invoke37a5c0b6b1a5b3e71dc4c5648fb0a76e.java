/*
 * Lets callers that hold only an Object run the activity's more-click handler through
 * InvokeMethod.
 */
package com.evretra.bls.mine.personaldetail.headpreview.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class HeadPreviewActivity$Invoke37a5c0b6b1a5b3e71dc4c5648fb0a76e implements InvokeMethod{
/**
 * The target must be a HeadPreviewActivity or the cast fails, and args go unused.
 */
public Object invoke(Object target,Object[] args){
((HeadPreviewActivity)target).onClickMore$$71dfea1dec8bf252715a6e2947e839f4$$AndroidAOP();
 return null;
 }
}
