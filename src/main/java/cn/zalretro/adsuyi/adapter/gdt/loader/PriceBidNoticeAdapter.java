/*
 * Sends bidding win and loss notifications for the notifier of a PriceBiddingAdHolder, with prices
 * converted to whole hundredths by BigDecimal and truncated. Unlike BidNoticeAdapter, the expected
 * price is scaled too, and a win notice goes out for any list, including a null or empty one.
 */
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.bid.ADSuyiBidNotice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class PriceBidNoticeAdapter implements ADSuyiBidNotice {
    final PriceBiddingAdHolder adHolder;

    PriceBidNoticeAdapter(PriceBiddingAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void sendWinNotice(ArrayList<Double> doubles) {
        if (adHolder.notifier != null) {
            Map<String, Object> extras = new HashMap<>();
            // Expected price in hundredths, so 2.5 becomes 250.
            BigDecimal priceBig = BigDecimal.valueOf(adHolder.expectPrice).multiply(new BigDecimal(100));
            extras.put("expectCostPrice", priceBig.intValue());
            // Zero is the fallback, replaced only when a second price exists: a list of 3.0 and
            // 1.29 reports 129.
            extras.put("highestLossPrice", 0);
            if (doubles != null && doubles.size() > 1) {
                BigDecimal highestLossBig = BigDecimal.valueOf(doubles.get(1)).multiply(new BigDecimal(100));
                if (highestLossBig != null) {
                    extras.put("highestLossPrice", highestLossBig.intValue());
                }
            }
            adHolder.notifier.sendWinNotification(extras);
        }
        
    }

    @Override
    public void sendLossNotice(int type, ArrayList<Double> prices) {
        // Winning price in hundredths from the first entry, or 0 for a null or empty list.
        int winPrice = 0;
        if (prices != null && prices.size() > 0) {
            BigDecimal winPriceBig = BigDecimal.valueOf(prices.get(0)).multiply(new BigDecimal(100));
            winPrice = winPriceBig.intValue();
        }
        if (adHolder.notifier != null) {
            // Types 1, 2 and 3 give loss reasons 1, 2 and 10001, each with adnId 2; other types
            // send nothing.
            if (type == 1) {
                Map<String, Object> extras = new HashMap<>(3);
                extras.put("winPrice", winPrice);
                extras.put("lossReason", 1);
                extras.put("adnId", 2);
                adHolder.notifier.sendLossNotification(extras);
            }else if (type == 2) {
                Map<String, Object> extras = new HashMap<>(3);
                extras.put("winPrice", winPrice);
                extras.put("lossReason", 2);
                extras.put("adnId", 2);
                adHolder.notifier.sendLossNotification(extras);
            }else if (type == 3) {
                Map<String, Object> extras = new HashMap<>(3);
                extras.put("winPrice", winPrice);
                extras.put("lossReason", 10001);
                extras.put("adnId", 2);
                adHolder.notifier.sendLossNotification(extras);
            }
        }
        
    }
}
