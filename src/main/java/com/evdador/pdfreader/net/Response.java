/*
 * Holds one parsed server reply with its success flag, error code, error message and typed
 * payload; getErrorMsg turns a null message into an empty string.
 */
package com.evdador.pdfreader.net;

/**
 * The server's JSON envelope: {success, errorCode, errorMsg, data}.
 */
public class Response<T> {
    private boolean success;
    private int errorCode;
    private String errorMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    public T getData() {
        return data;
    }
}
