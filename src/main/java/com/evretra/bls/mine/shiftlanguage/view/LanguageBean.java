package com.evretra.bls.mine.shiftlanguage.view;

/**
 * One language row: the language type (LanguageUtil's numbering) and its display name.
 */
public class LanguageBean {
    private final int type;
    private final String name;

    public LanguageBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
