// Stand-in for the ADSuyi ad SDK's report sender (a.h.a_2) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.a.h;

import java.util.Map;

/**
 * Sends the SDK's reports. No ad service is rebuilt, so nothing is sent: a report that waits for its answer is told
 * that it was not taken.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(String name, Map<String, Object> params, cn.zalretro.adsuyi.a.h.a.b request) {
        if (request != null) {
            request.fail("-1", "no ad service: " + name + " not sent");
        }
    }
}
