/*
 * Three offer kinds held in Offer.type; ordinals run Coupon 0 to Wallet 2.
 */
package decisions.retail.loyalty_program.data;

public enum OfferType {
    Coupon, Discount, Wallet
}
