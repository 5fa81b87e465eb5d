package com.evretra.commonlib.utils;

import java.util.regex.Pattern;

/**
 * Input checks used by the sign-in, sign-up and account screens.
 */
public class ValidateUtil {

    private static final ValidateUtil INSTANCE = new ValidateUtil();

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    /** 6 to 20 visible characters (no spaces), with at least one letter and one digit. */
    private static final Pattern PASSWORD =
            Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}$");

    private ValidateUtil() {
    }

    public static ValidateUtil getInstance() {
        return INSTANCE;
    }

    /** True when the text is null or empty. */
    public boolean checkNull(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when email looks like an e-mail address and is no longer than maxLength characters.
     */
    public boolean checkEmail(String email, int maxLength) {
        if (email == null || email.isEmpty() || email.length() > maxLength) {
            return false;
        }
        return EMAIL.matcher(email).matches();
    }

    /**
     * True when mobile (region code followed by the number) matches the country's pattern. A
     * country without a pattern accepts any string of digits (a leading + allowed).
     */
    public boolean checkCountryMobile(String mobile, String regular) {
        if (mobile == null || mobile.isEmpty()) {
            return false;
        }
        if (regular == null || regular.isEmpty()) {
            return mobile.matches("\\+?\\d+");
        }
        try {
            return Pattern.compile(regular).matcher(mobile).matches();
        } catch (Exception e) {
            // A pattern the server sent that does not compile cannot confirm the number.
            return false;
        }
    }

    public boolean isCorrectPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
