/*
 * Empty marker interface for MVP model classes; it declares no methods.
 */
package com.evretra.bls.uilib.base.mvp;

public interface IBaseModel {
}
