/*
 * Registers one decision operation with the decision runtime and, on construction, checks the
 * engine runtime and API versions against the version string this provider declares.
 */
package decisions.retail_samples.loyalty_program.walletamount;

import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.rules.engine.runtime.EngineAPIVersion;
import com.ibm.rules.engine.runtime.impl.EngineRuntimeVersionImpl;

public class WalletReward$002dwallet$002drewardServiceProvider extends AbstractDecisionProvider {
    public static final String VERSION = "3.1.0";

    public WalletReward$002dwallet$002drewardServiceProvider() {
      super(1);
      // Binds the operation name "WalletReward-wallet-reward" to Wallet_reward; DecisionEngine
      // gives its engine the same name.
      registerDecisionOperation("WalletReward-wallet-reward",Wallet_reward.class);
      checkVersion();
    }
    
    private void checkVersion() {
      String runtimeVersion = EngineRuntimeVersionImpl.getInstance().getVersion();
      String apiVersion = EngineAPIVersion.VERSION;
      checkRuntimeAndApiVersion(runtimeVersion, VERSION, apiVersion);
    }
}
