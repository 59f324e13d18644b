/*
 * Premium plan lengths, each mapped by toPeriod to a Joda-Time period of years or months.
 */
package com.briverex.ticker.api.result.enums;

import org.joda.time.Months;
import org.joda.time.ReadablePeriod;
import org.joda.time.Years;

public enum PremiumDurationType {
  PERMANENT,
  YEARLY,
  MONTHLY,
  THREE_YEAR,
  FIVE_YEAR,
  QUARTER,
  HALF_YEAR,
  ;

  public ReadablePeriod toPeriod() {
    switch (this) {
      case PERMANENT:
        // PERMANENT is expressed as a fixed 60-year period.
        return Years.years(60);
      case YEARLY:
        return Years.ONE;
      case MONTHLY:
        return Months.ONE;
      case THREE_YEAR:
        return Years.THREE;
      case HALF_YEAR:
        return Months.months(6);
      case QUARTER:
        return Months.months(3);
      case FIVE_YEAR:
        return Years.years(5);
    }
    // Reached only if a constant has no case above; every current constant returns earlier.
    throw new IllegalStateException("Unexpected value: " + this);
  }
}
