/*
 * Registers the "CouponReward-coupon-reward" decision operation, backed by Coupon_reward, with the
 * decision runtime. It then checks that the running engine and API versions agree with the version
 * this provider was built for.
 */
package decisions.retail_samples.loyalty_program.issuecoupon;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

public class CouponReward$002dcoupon$002drewardServiceProvider extends AbstractDecisionProvider {
	public static final String VERSION = "3.1.0";

	public CouponReward$002dcoupon$002drewardServiceProvider() {
		super(1);
		registerDecisionOperation("CouponReward-coupon-reward", Coupon_reward.class);
		// The check runs after registration, during construction, so a mismatch reported by
		// checkRuntimeAndApiVersion stops the provider from being created.
		checkVersion();
	}

	private void checkVersion() {
		String runtimeVersion = EngineRuntimeVersionImpl.getInstance().getVersion();
		String generatedFrom = VERSION;
		String apiVersion = EngineAPIVersion.VERSION;
		checkRuntimeAndApiVersion(runtimeVersion, generatedFrom, apiVersion);
	}
}
