/*
 * Stand-in for XUpdate's entity.UpdateError (com.github.xuexiangjys:XUpdate, not served): why an
 * update check ended without offering an update. NO_NEW_VERSION (2004) is the normal "up to date"
 * outcome.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {

    public static final int CHECK_REQUEST_FAILED = 2000;
    public static final int CHECK_PARSE_FAILED = 2001;
    public static final int NO_NEW_VERSION = 2004;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
