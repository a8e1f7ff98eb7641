package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

/**
 * Holds constant arguments as boxed Long values, created once when the class loads.
 */
class SEQEnginePureFunctionArgHolder0 {
	/**
	 * Number of decimals of the rounded discount percentage: a whole percent.
	 */
	final static Long $pureFunctionArg$0 = 0l;
	
	/**
	 * Number of decimals of the rounded discount amount, a sum of money: cents.
	 */
	final static Long $pureFunctionArg$1 = 2l;
	
}
