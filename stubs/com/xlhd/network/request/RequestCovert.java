/*
 * Stand-in for the maker's network library (not published): com.xlhd.network.request.RequestCovert,
 * request-body helpers.
 */
package com.xlhd.network.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public class RequestCovert {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody jsonStrCovertRequestBody(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    /** The body as text (UTF-8), "" for no body or one that can't be read. */
    public static String bodyToString(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
