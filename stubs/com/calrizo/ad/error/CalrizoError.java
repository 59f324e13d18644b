// Stand-in for the Calrizo ad SDK's CalrizoError (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.error;

/**
 * An error code and its message, and the position it belongs to.
 */
public class CalrizoError {
    private int code;
    private String error;
    private String posId;

    public CalrizoError() {
    }

    public CalrizoError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /** An error of [platform]'s position [posId], the message naming both. */
    public static CalrizoError createErrorDesc(String platform, String posId, int code, String error) {
        CalrizoError result = new CalrizoError(code, "platform: " + platform + ", posId: " + posId + ", " + error);
        result.setPosId(posId);
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /** Adds [other]'s description to the message; null adds nothing. */
    public void appendDesc(CalrizoError other) {
        if (other == null) {
            return;
        }
        error = error == null ? other.toString() : error + "; " + other;
    }

    /** Lets go of what it holds. */
    public void release() {
        error = null;
        posId = null;
    }

    @Override
    public String toString() {
        return "code: " + code + ", error: " + error + (posId == null ? "" : ", posId: " + posId);
    }
}
