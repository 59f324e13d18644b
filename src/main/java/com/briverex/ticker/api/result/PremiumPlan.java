package com.briverex.ticker.api.result;

/**
 * 可购买的会员方案（接口 premium 返回）：价格以分计。
 */
public class PremiumPlan {
    private int id;
    /**
     * 价格，单位：分
     */
    private int feeInFen;
    /**
     * 时长说明
     */
    private String duration;
    /**
     * 促销说明（HTML）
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
