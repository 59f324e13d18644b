// Stand-in for the ADSuyi ad SDK's report request base (a.h.a.b) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.a.h.a;

/**
 * A report that wants to hear how it was answered.
 */
public abstract class b {
    /** The report was not taken: its error code and message. */
    protected abstract void c(String errorCode, String errorMsg);

    /** Tells this report that it was not taken. */
    public void fail(String errorCode, String errorMsg) {
        c(errorCode, errorMsg);
    }
}
