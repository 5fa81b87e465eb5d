/*
 * Generic callback with a single method that shares one bean of type T.
 */
package com.evretra.bls.news.utils;

public interface IShare<T> {
    void share(T bean);
}
