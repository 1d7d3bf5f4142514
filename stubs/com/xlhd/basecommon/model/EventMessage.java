/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.model.EventMessage,
 * the message posted on the event bus (EventBusUtils): a code and an optional payload.
 */
package com.xlhd.basecommon.model;

public class EventMessage<T> {
    private int code;
    private T data;

    public EventMessage() {
    }

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + "}";
    }
}
