package com.galvenia.any.token;

/**
 * Envelope of the third-login check response; bodyMessage holds the user info as JSON text.
 */
public class CheckTokenReturnModel {
    private int code;
    private String subCode;
    private String message;
    private String bodyMessage;

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getMessage() {
        return message;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }
}
