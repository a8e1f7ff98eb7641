package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policiesutil.gen;

import decisions.retail.loyalty_program.data.OfferType;

import java.util.EnumSet;

/**
 * Holds a constant set of offer types and checks membership, treating 'null' as not contained.
 */
public final class ConstantEnumSetHolder0 {

    /**
     * Static members only, so no instances are created.
     */
    private ConstantEnumSetHolder0() {}

    public static final EnumSet<OfferType> enumSet =
            EnumSet.of (OfferType.Wallet, OfferType.Discount);

    public static boolean containsWONull (OfferType val) {
        // A null value returns false before the set is consulted; only Wallet and Discount return
        // true.
        return val != null && enumSet.contains (val);
    }
}
