/*
 * Mutable holder of three public doubles, each 0 until assigned, with no checks.
 */
package com.evretra.bls.market.utils.sci.function.entity;

public class DMIModel {
    public double fPDM;
    public double fMDM;
    public double fTR;
}
