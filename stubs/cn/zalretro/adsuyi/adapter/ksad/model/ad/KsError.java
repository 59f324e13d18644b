// Stand-in for the ADSuyi ad SDK's Kuaishou adapter's KsError (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.ksad.model.ad;

/**
 * An error of the Kuaishou platform.
 */
public class KsError {
    private final int code;
    private final String message;

    public KsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
