/*
 * Supplies a default v2pSearch that does nothing, so implementers need not override it.
 */
package com.evretra.bls.news.flashlist.interfaces;

public interface IFlashImgPresenter {
    default void v2pSearch(String keyword) {

    }
}
