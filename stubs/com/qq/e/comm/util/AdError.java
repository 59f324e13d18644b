// Stand-in for GDT's (Tencent's ad SDK) AdError (no registry here serves it), written from the project's callers.
// A stand-in, not the library.
package com.qq.e.comm.util;

/**
 * An error of GDT: its code and message.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
