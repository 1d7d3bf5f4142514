/*
 * Stand-in for the maker's network library (not published): com.xlhd.network.model.BaseResponse,
 * the envelope of every server answer: {"code": int, "message": String, "data": T}.
 * tag carries the request id ("what") that BaseNetRequst.doRequest was given.
 */
package com.xlhd.network.model;

public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private transient Object tag;

    public BaseResponse() {
    }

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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
