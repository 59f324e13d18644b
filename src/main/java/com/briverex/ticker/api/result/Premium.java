package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.PremiumDurationType;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * 会员信息（接口 premium/info 返回，存于 KeyValue）：从开通时间起按会员时长有效。
 * 缺开通时间或时长的记录不算会员。
 */
public class Premium implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 支付渠道，见 BillType
     */
    private String billService;
    /**
     * 会员时长
     */
    private PremiumDurationType durationType;
    /**
     * 开通时间
     */
    private DateTime startAt;

    public String getBillService() {
        return billService;
    }

    public void setBillService(String billService) {
        this.billService = billService;
    }

    public PremiumDurationType getDurationType() {
        return durationType;
    }

    public void setDurationType(PremiumDurationType durationType) {
        this.durationType = durationType;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    /**
     * 到期时间：开通时间加会员时长；缺任一项为 null。
     */
    @Nullable
    public DateTime getExpireAt() {
        if (startAt == null || durationType == null) return null;
        return startAt.plus(durationType.toPeriod());
    }

    /**
     * 在 now 这一刻是否有效：已开通且未到期。
     */
    public boolean isActiveAt(DateTime now) {
        DateTime expireAt = getExpireAt();
        return expireAt != null && !now.isBefore(startAt) && now.isBefore(expireAt);
    }

    @Override
    public String toString() {
        return "Premium{" +
                "billService='" + billService + '\'' +
                ", durationType=" + durationType +
                ", startAt=" + startAt +
                '}';
    }
}
