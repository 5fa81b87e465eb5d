/*
 * Defines the area record the selector lists. Subclasses supply a name, a code text and initials,
 * and the shared ordering puts entries whose initials start with an uppercase ASCII letter first,
 * with each group in plain string order.
 */
package com.galvenia.common.ui.areaselector.bean;

import java.io.Serializable;

public abstract class STLAreaInfo implements Serializable,Comparable<STLAreaInfo> {
    public abstract String getAreaName();
    public abstract String getInitials();
    private static final int MIN_LETTER_ASCII_POSITION=65;
    private static final int MAX_LETTER_ASCII_POSITION=90;
    public abstract String getAreaCodeText();
    @Override
    public int compareTo(STLAreaInfo that) {
        String initials = that.getInitials();
        String currentInitials = this.getInitials();

        char floatSortKey = currentInitials.charAt(0);
        char thatSortKey = initials.charAt(0);
        //sort to bottom key
        if (floatSortKey < MIN_LETTER_ASCII_POSITION || floatSortKey > MAX_LETTER_ASCII_POSITION) {
            if (thatSortKey < MIN_LETTER_ASCII_POSITION || thatSortKey > MAX_LETTER_ASCII_POSITION) {
                return currentInitials.compareTo(initials);
            }
            return 1;
        }
        //sort to bottom key
        if(thatSortKey < MIN_LETTER_ASCII_POSITION || thatSortKey > MAX_LETTER_ASCII_POSITION){
            return -1;
        }

        return currentInitials.compareTo(initials);
    }
}
