package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade;

/**
 * Automatic exception handling: which exceptions a rule condition absorbs instead of failing.
 */
public class aeh {

	/**
	 * A soft exception is a null dereference, thrown directly or as the cause of another one.
	 */
	public static boolean hasSoftException(Throwable e) {
		// Walks the whole cause chain. A null argument gives false, and any exception with no null
		// dereference in its chain is not soft.
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof NullPointerException) {
				return true;
			}
		}
		return false;
	}
}
