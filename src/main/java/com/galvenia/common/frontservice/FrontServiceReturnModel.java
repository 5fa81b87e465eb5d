package com.galvenia.common.frontservice;

/**
 * Envelope of the host-lookup reply: code "0" is success, subCode ending in 4300500 carries a
 * new host list (bodyMessage, a JSON text of FrontServiceBean), ending in 4300501 means the
 * version sent is current.
 */
public class FrontServiceReturnModel {
    private String code;
    private String subCode;
    private String bodyMessage;

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }
}
