package com.ibm.rules.runtime;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the decision runtime: the arithmetic that rules call. */
public final class Math {
    private Math() {
    }

    /** Rounds half up to the given number of decimals. */
    public static Double round(Double value, Long decimals) {
        return BigDecimal.valueOf(value).setScale(decimals.intValue(), RoundingMode.HALF_UP).doubleValue();
    }
}
