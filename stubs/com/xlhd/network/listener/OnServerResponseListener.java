/*
 * Stand-in for the maker's network library (not published):
 * com.xlhd.network.listener.OnServerResponseListener, the callback of BaseNetRequst.doRequest.
 * success gets every envelope the server answered (the caller judges its code); error gets
 * transport, HTTP and parse failures. Both run on the main thread; what is the request id.
 */
package com.xlhd.network.listener;

import com.xlhd.network.model.BaseResponse;

public abstract class OnServerResponseListener<T> {

    public abstract void success(int what, BaseResponse<T> response);

    public abstract void error(int what, BaseResponse response);
}
