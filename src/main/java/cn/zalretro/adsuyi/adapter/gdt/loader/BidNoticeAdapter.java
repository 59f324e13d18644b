/*
 * Turns bidding results into win and loss notifications for a BiddingAdHolder's notifier, reading
 * prices from a Double list and converting them to whole hundredths. Win notices take the second
 * entry as the highest losing price, and loss notices take the first entry as the winning price.
 * Nothing is sent while the notifier is null.
 */
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.bid.ADSuyiBidNotice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BidNoticeAdapter implements ADSuyiBidNotice {
    final BiddingAdHolder adHolder;

    BidNoticeAdapter(BiddingAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void sendWinNotice(ArrayList<Double> doubles) {
        // Fallback highest losing price. A null list still sends a win notice, but an empty list
        // sends nothing because neither size branch matches it.
        Integer highestLossPrice = 0;
        if (doubles == null) {
            if (adHolder.notifier != null) {
                Map<String, Object> extras = new HashMap<>();
                extras.put("highestLossPrice", highestLossPrice);
                // The expected price is passed on as stored, without the hundredfold scaling
                // applied to the list prices.
                extras.put("expectCostPrice", adHolder.expectPrice);
                adHolder.notifier.sendWinNotification(extras);
            }
            return;
        }
        if (doubles.size() > 1) {
            if (adHolder.notifier != null) {
                // BigDecimal.valueOf works from the double's decimal text, so 0.29 gives exactly
                // 29, where plain double math would yield 28.999… and truncate to 28. intValue
                // still drops fractions, so 1.239 gives 123.
                BigDecimal highestLossBig = BigDecimal.valueOf(doubles.get(1)).multiply(new BigDecimal(100));
                if (highestLossBig != null) {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put("expectCostPrice", adHolder.expectPrice);
                    extras.put("highestLossPrice", highestLossBig.intValue());
                    adHolder.notifier.sendWinNotification(extras);
                } else {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put("expectCostPrice", adHolder.expectPrice);
                    extras.put("highestLossPrice", highestLossPrice);
                    adHolder.notifier.sendWinNotification(extras);
                }
            }
        } else if (doubles.size() == 1) {
            // A single price means there is no loser to report, so the fallback 0 is sent.
            if (adHolder.notifier != null) {
                Map<String, Object> extras = new HashMap<>();
                extras.put("expectCostPrice", adHolder.expectPrice);
                extras.put("highestLossPrice", highestLossPrice);
                adHolder.notifier.sendWinNotification(extras);
            }
        }

    }

    @Override
    public void sendLossNotice(int type, ArrayList<Double> prices) {
        // Winning price in hundredths from the first entry, truncated like the win path; it stays
        // 0 for a null or empty list.
        int winPrice = 0;
        if (prices != null && prices.size() > 0) {
            BigDecimal winPriceBig = BigDecimal.valueOf(prices.get(0)).multiply(new BigDecimal(100));
            winPrice = winPriceBig.intValue();
        }
        if (adHolder.notifier != null){
            // Types 1, 2 and 3 map to loss reasons 1, 2 and 10001, all with adnId 2; any other
            // type sends no notification.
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
