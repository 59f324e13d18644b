// Stand-in for the ADSuyi ad SDK's ADSuyiParallelCallback (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.parallel.interf;

/**
 * Told how one platform asked in parallel answered.
 */
public interface ADSuyiParallelCallback {
    void onSuccess();

    void onFailed(String platform, String error);
}
