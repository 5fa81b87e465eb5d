/*
 * Declares an empty public class with no fields or methods.
 */
package com.evretra.bls.uilib.module.column;

public class ColumnApi {
}
