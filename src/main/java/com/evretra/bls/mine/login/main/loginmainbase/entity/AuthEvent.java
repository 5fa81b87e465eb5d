package com.evretra.bls.mine.login.main.loginmainbase.entity;

/**
 * Outcome of the one-tap auth page for the login screen: 0 closes it, 1 only hides the loading,
 * 2 falls back to the normal login page.
 */
public class AuthEvent {
    private final int type;

    public AuthEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
