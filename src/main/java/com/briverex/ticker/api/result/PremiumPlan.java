/*
 * Mutable holder of one plan on sale, with bare getters and setters. feeInFen is an int count of
 * fen at 100 fen to the yuan, so 1990 means 19.90 yuan. duration and promotionContent are text for
 * display, and nothing here turns duration into a period.
 */
package com.briverex.ticker.api.result;

/**
 * A premium plan on sale (answered by premium): prices are in fen.
 */
public class PremiumPlan {
    private int id;
    /**
     * The price, in fen
     */
    private int feeInFen;
    /**
     * The duration's description
     */
    private String duration;
    /**
     * The promotion's description (HTML)
     */
    private String promotionContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeeInFen() {
        return feeInFen;
    }

    public void setFeeInFen(int feeInFen) {
        this.feeInFen = feeInFen;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }
}
