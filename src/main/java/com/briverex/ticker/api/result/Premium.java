/*
 * Holds the premium record and works out its validity from two of its fields. getExpireAt adds the
 * duration type's period to the start, and isActiveAt tests a given time against the span from
 * start to end. The billing channel plays no part in either.
 */
package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.PremiumDurationType;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * The premium information (answered by premium/info, kept in KeyValue): valid from its start for its duration.
 * A record without a start or a duration is not premium.
 */
public class Premium implements Serializable {
    /**
     * Fixed, so serialized copies stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The payment channel, see BillType
     */
    private String billService;
    /**
     * The premium duration
     */
    private PremiumDurationType durationType;
    /**
     * The start time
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
     * The end: the start time plus the duration; null when either is missing.
     */
    @Nullable
    public DateTime getExpireAt() {
        if (startAt == null || durationType == null) return null;
        // Joda adds the period field by field, so a one-month period from the 31st ends on the
        // last day of a shorter next month.
        return startAt.plus(durationType.toPeriod());
    }

    /**
     * Whether it is valid at now: started and not yet ended.
     */
    public boolean isActiveAt(DateTime now) {
        DateTime expireAt = getExpireAt();
        // The span is half-open: a now equal to startAt counts as active, a now equal to the end
        // does not; startAt is non-null here because getExpireAt returned non-null.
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
