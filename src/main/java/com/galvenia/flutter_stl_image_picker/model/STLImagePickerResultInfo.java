package com.galvenia.flutter_stl_image_picker.model;

/**
 * A reply to Flutter: code (200 or the request code), message, and the result data.
 */
public class STLImagePickerResultInfo {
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
