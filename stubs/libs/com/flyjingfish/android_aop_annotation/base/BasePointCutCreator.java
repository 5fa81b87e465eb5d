/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 lacks this class):
 * only what this app calls. The app's "<Annotation>$$AndroidAopClass" classes implement it to hand
 * AndroidAopJoinPoint a new cut for their annotation.
 */
package com.flyjingfish.android_aop_annotation.base;

public interface BasePointCutCreator {
    BasePointCut<?> newInstance();
}
