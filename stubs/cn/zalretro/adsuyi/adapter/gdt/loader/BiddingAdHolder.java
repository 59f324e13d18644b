// Stand-in for the ADSuyi ad SDK's BiddingAdHolder (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.gdt.loader;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT ad that took part in a price bid: the ad told of the outcome and the price it expects (in hundredths).
 */
class BiddingAdHolder {
    NativeUnifiedADData notifier;
    int expectPrice;
}
