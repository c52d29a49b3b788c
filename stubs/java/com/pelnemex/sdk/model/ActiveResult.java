/* Stand-in for the DLNA sender SDK's activation part (com.pelnemex.sdk, vendor AAR not in the tree): the outcome of an activation check. */
package com.pelnemex.sdk.model;

public class ActiveResult {
    private final boolean success;
    private final int failCode;
    private final String failMsg;

    private ActiveResult(boolean success, int failCode, String failMsg) {
        this.success = success;
        this.failCode = failCode;
        this.failMsg = failMsg;
    }

    public static ActiveResult success() {
        return new ActiveResult(true, 0, null);
    }

    public static ActiveResult fail(int code, String msg) {
        return new ActiveResult(false, code, msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getFailCode() {
        return failCode;
    }

    public String getFailMsg() {
        return failMsg;
    }
}
