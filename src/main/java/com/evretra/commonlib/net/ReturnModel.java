package com.evretra.commonlib.net;

/**
 * The main backend's reply envelope: {code, subCode, message, bodyMessage, attach, extra}.
 * bodyMessage is usually JSON text that callers parse again. ReturnModelTypeAdapter reads it.
 */
public class ReturnModel {

    /** The sub code of a successful main-backend call (environment digit already stripped). */
    private static final String SUB_CODE_SUCCESS = "1000000";

    private int code;
    private String subCode;
    private String message;
    private String bodyMessage;
    private boolean attach;
    private String extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public void setBodyMessage(String bodyMessage) {
        this.bodyMessage = bodyMessage;
    }

    public boolean getAttach() {
        return attach;
    }

    public void setAttach(boolean attach) {
        this.attach = attach;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Main backend success: code 0 and sub code 1000000.
     */
    public boolean isSuccess() {
        return code == 0 && SUB_CODE_SUCCESS.equals(subCode);
    }

    /**
     * code 0 and a sub code ending in "00" (the same test as the isSubCodeSuccess extension).
     */
    public boolean isSubCodeSuccess() {
        return code == 0 && subCode != null && subCode.endsWith("00");
    }

    /**
     * Success of the niu services, whose sub codes end in "00" on success (failures such as
     * "101C101" do not).
     */
    public boolean isNiuSuccess() {
        return code == 0 && subCode != null && subCode.endsWith("00");
    }
}
