/*
 * Source-retention annotation holding int codes 1 to 8 for file kinds; only the constants survive
 * compilation.
 */
package com.evretra.bls.uilib.module.mine.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    int IMAGE = 1;
    int AUDIO = 2;
    int SHORT_VIDEO = 3;
    int FILE = 4;
    int HTML = 5;
    int JSON = 6;
    int JS = 7;
    int CSS = 8;
}
