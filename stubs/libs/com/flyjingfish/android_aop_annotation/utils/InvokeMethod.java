/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 lacks this class):
 * only what this app's woven code uses. Each generated "X$Invoke<hash>" class implements it and calls
 * the original method body ("name$$<hash>$$AndroidAOP") on target with args.
 */
package com.flyjingfish.android_aop_annotation.utils;

public interface InvokeMethod {
    Object invoke(Object target, Object[] args);
}
