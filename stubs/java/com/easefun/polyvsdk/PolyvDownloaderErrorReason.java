/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): why a download failed. */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }

    public enum ErrorType {
        VID_IS_NULL(20001),
        VIDEO_LOAD_FAILURE(20002),
        DOWNLOAD_DIR_IS_NUll(20003),
        NOT_CREATE_DIR(20004),
        RUNTIME_EXCEPTION(20005);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
