/*
 * Carries the outcome of an API call: a success flag, whether an error came from the server, a
 * message, an error code and paging state. The static factories pick a constructor for each case.
 * The fields are public and mutable, so callers can adjust them after creation.
 */
package com.evretra.bls.uilib.module.common.entity;

/**
 * 接口返回包装类
 *
 */

public class HttpStatusBean {
    public boolean isSuccess;
    public boolean isServerError = false;//是否为服务器返回的错误
    public String msg, errorCode;
    /**
     * The boxed Boolean separates "not set" (null) from true and false; commonSuccess, for
     * example, leaves it null.
     */
    public Boolean noMoreData = null;
    /**
     * This stays 1 unless the three-argument paging constructor sets it.
     */
    public int page = 1;

    /**
     * isSuccess is not assigned here, so it keeps its default of false.
     */
    public HttpStatusBean(boolean isServerError, String errorCode, String msg) {
        this.msg = msg;
        this.isServerError = isServerError;
        this.errorCode = errorCode;
    }

    public HttpStatusBean(boolean isServerError, String msg) {
        this.isSuccess = false;
        this.msg = msg;
        this.isServerError = isServerError;
    }

    public HttpStatusBean(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Both isSuccess and isServerError keep their default of false.
     */
    public HttpStatusBean(String unknowErrorCode, String msg) {
        this.msg = msg;
        this.errorCode = unknowErrorCode;
    }

    public HttpStatusBean(boolean isSuccess, Boolean noMoreData) {
        this.isSuccess = isSuccess;
        this.noMoreData = noMoreData;
    }

    public HttpStatusBean(boolean isSuccess, Boolean noMoreData, int page) {
        this.isSuccess = isSuccess;
        this.noMoreData = noMoreData;
        this.page = page;
    }

    public static HttpStatusBean commonSuccess() {
        return new HttpStatusBean(true);
    }

    public static HttpStatusBean pageSuccess(int page, int total) {
        // noMoreData is true only when page equals total: page 3 of 3 gives true, page 2 of 3
        // gives false, and a page beyond total also gives false.
        return new HttpStatusBean(true, page == total, page);
    }

    public static HttpStatusBean commonFail(String msg) {
        return new HttpStatusBean(false, msg);
    }

    public static HttpStatusBean commonFail(String errorCode, String msg) {
        return new HttpStatusBean(errorCode, msg);
    }

    public static HttpStatusBean commonFail(boolean isServerError, String errorCode, String msg) {
        return new HttpStatusBean(isServerError, errorCode, msg);
    }

    public static HttpStatusBean serverFail(String msg) {
        // This sets isServerError to true and leaves errorCode null.
        return new HttpStatusBean(true, msg);
    }
}
