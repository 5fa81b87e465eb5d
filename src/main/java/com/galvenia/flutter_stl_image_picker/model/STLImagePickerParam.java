package com.galvenia.flutter_stl_image_picker.model;

/**
 * A request from Flutter: the operation code (STLImagePickCodeType), a message echoed in the reply,
 * and the operation's data (a map, a path, or bytes).
 */
public class STLImagePickerParam {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
