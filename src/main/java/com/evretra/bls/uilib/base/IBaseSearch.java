/*
 * A single-method contract for running a search with a given key.
 */
package com.evretra.bls.uilib.base;

public interface IBaseSearch {

    void search(String key);
}
