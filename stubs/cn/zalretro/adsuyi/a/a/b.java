// Stand-in for the ADSuyi ad SDK's report names (a.a.b) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.a.a;

/**
 * The names of the SDK's reports: a request's report, the SDK's start and an error report.
 */
final class b {
    static final String l = "request";
    static final String m = "start";
    static final String p = "error";
}
