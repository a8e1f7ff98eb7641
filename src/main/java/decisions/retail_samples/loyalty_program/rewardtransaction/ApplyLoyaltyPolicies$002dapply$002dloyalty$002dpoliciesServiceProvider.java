/*
 * Registers the single decision operation "ApplyLoyaltyPolicies-apply-loyalty-policies", backed by
 * Apply_loyalty_policies, and then checks the running engine's version against this provider's
 * version and the engine API version.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

public class ApplyLoyaltyPolicies$002dapply$002dloyalty$002dpoliciesServiceProvider extends AbstractDecisionProvider {
    
    public static final String VERSION = "3.1.0";
    
    public ApplyLoyaltyPolicies$002dapply$002dloyalty$002dpoliciesServiceProvider() {
        super(1);
        registerDecisionOperation("ApplyLoyaltyPolicies-apply-loyalty-policies", Apply_loyalty_policies.class);
        
        // Runs after registration, so the operation is already registered when the three versions
        // are compared.
        checkVersion();
    }
    
    private void checkVersion() {
        final String factoryVersion    = EngineRuntimeVersionImpl.getInstance().getVersion();
        final String codeGraphVersion  = EngineAPIVersion.VERSION;
        final String providerVersion   = VERSION;
        // Passes the runtime, provider and API versions to the inherited check; what it does on a
        // mismatch is decided there.
        checkRuntimeAndApiVersion(factoryVersion, providerVersion, codeGraphVersion);
    }
}
