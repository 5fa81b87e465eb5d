package com.galvenia.common.fastcheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 针对防止重复点击 注解
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface BLFastClickLimit {
    /**
     * 默认 500 毫秒
     */
    long spaceTime() default 500;

}
