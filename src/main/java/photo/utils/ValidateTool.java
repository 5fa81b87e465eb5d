package photo.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidateTool {
    private static final ValidateTool INSTANCE = new ValidateTool();
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private ValidateTool() {
    }

    public static ValidateTool getInstance() {
        return INSTANCE;
    }

    /**
     * True for null, empty or blank text and for the text "null".
     */
    public boolean checkNull(String text) {
        return text == null || TextUtils.isEmpty(text.trim()) || "null".equalsIgnoreCase(text.trim());
    }

    /**
     * Whether email (of the given length, at most 254 characters) is a well-formed address.
     */
    public boolean checkEmail(String email, int length) {
        if (checkNull(email) || length <= 0 || length > 254) {
            return false;
        }
        return EMAIL.matcher(email).matches();
    }
}
