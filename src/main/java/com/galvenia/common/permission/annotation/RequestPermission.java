package com.galvenia.common.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated method runs only once all permissions are granted (see
 * AndroidAopRequestPermissionCut / AOPRequestPermission). request is handed back to the
 * @RequestPermissionRefuse / @RequestPermissionForbid callbacks.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestPermission {
    String[] permissions();

    int request();

    String refuseTip() default "";

    String forbidTip() default "";
}
