/*
 * Four customer tiers; ordinals follow declaration order, Bronze 0 to Platinum 3.
 */
package decisions.retail.loyalty_program.data;

public enum Status {
    Bronze, Silver, Gold, Platinum
}
