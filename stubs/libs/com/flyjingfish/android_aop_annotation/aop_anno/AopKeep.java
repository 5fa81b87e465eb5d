/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 lacks this class):
 * only what this app's woven code uses. Marks the woven wrapper and body methods; it only keeps them.
 */
package com.flyjingfish.android_aop_annotation.aop_anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.FIELD})
public @interface AopKeep {
}
