package com.galvenia.common.callback;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result. Unlike most other functional interfaces, {@code BLConsumer} is expected
 * to operate via side-effects.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #accept(Object)}.
 *
 */

public interface BLConsumer<T> {

    /**
     * 通过accept方法承受结果
     */
    void accept(T t);
}
