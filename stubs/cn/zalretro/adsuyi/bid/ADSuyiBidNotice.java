// Stand-in for the ADSuyi ad SDK's ADSuyiBidNotice (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.bid;

import java.util.ArrayList;

/**
 * Tells a platform how its price bid ended: won (with the prices, highest first) or lost (how, and the prices).
 */
public interface ADSuyiBidNotice {
    void sendWinNotice(ArrayList<Double> prices);

    void sendLossNotice(int type, ArrayList<Double> prices);
}
