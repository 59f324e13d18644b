// Stand-in for the ADSuyi ad SDK's time util (a.m.e_2) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.a.m;

/**
 * The time of a report.
 */
public class e_2 {
    /** Now, in milliseconds. */
    public static long a() {
        return System.currentTimeMillis();
    }
}
