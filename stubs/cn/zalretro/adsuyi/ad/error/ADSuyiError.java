// Stand-in for the ADSuyi ad SDK's ADSuyiError (its core is not in the first commit and no registry serves it).
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.error;

/**
 * An error code and its message.
 */
public class ADSuyiError {
    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /** An error of [platform]'s position [platformPosId], the message naming both. */
    public static ADSuyiError createErrorDesc(String platform, String platformPosId, int code, String error) {
        return new ADSuyiError(code, "platform: " + platform + ", posId: " + platformPosId + ", " + error);
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "code: " + code + ", error: " + error;
    }
}
