// Stand-in for the ADSuyi ad SDK's ParallelCompleteListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.parallel;

/**
 * Told when the platforms asked in parallel have all answered.
 */
public interface ParallelCompleteListener {
    void onComplete();
}
