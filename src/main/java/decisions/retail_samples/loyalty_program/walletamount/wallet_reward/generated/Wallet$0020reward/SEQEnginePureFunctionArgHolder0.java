/*
 * Holds a shared boxed Long zero, created once at class load.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020reward;

class SEQEnginePureFunctionArgHolder0 {
	final static Long $pureFunctionArg$0 = 0l;
	
}
