package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward;

/**
 * The result of a guarded condition: its value, and the exception it raised, if any.
 */
public class AEHTuple {
	public final boolean value;
	public final Exception exception;

	/**
	 * Both fields are final, so a result cannot change after it is built.
	 */
	public AEHTuple(boolean value, Exception exception) {
		this.value = value;
		this.exception = exception;
	}
}
