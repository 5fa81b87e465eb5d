/*
 * Holds one private SciK reference; the class has no accessors or methods.
 */
package com.evretra.bls.market.utils.sci;

/**
 * SCI UpdateBean
 */
public class SciUpdateBean {

    private SciK sciK;

}
