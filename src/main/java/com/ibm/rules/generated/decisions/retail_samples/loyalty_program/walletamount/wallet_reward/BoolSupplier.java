package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward;

/**
 * A rule condition, evaluated under automatic exception handling.
 */
@FunctionalInterface
public interface BoolSupplier {
	/**
	 * May throw any exception, checked or not; callers decide whether to absorb it.
	 */
	boolean get() throws Exception;
}
