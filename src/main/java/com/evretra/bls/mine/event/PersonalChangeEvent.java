package com.evretra.bls.mine.event;

/**
 * Posted after a profile field is saved, so the open screens refresh it.
 */
public class PersonalChangeEvent {

    /**
     * 0 昵称 1 地区 2 签名
     */
    private final int type;

    public PersonalChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
