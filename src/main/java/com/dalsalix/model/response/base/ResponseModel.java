package com.dalsalix.model.response.base;

/**
 * Envelope of every Api reply: {"code":0,"message":"...","data":T}. code 0 is success; any other
 * code is an error whose text is in message, and data is then absent.
 */
public class ResponseModel<T> {
    private int code;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
