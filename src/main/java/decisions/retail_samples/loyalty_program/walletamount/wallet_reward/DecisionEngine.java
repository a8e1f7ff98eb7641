/*
 * Engine for the wallet-reward decision: it creates inputs around an EngineDataClass, runs five
 * decision nodes by name in a fixed order and builds the service handler. It looks the nodes up
 * through DecisionEngineDefinition, which registers them under the same names.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {
    protected EngineDataClass engineData;
    
    public DecisionEngine(DecisionEngineDefinition rsDef, EngineService... rulesetServices) {
        super("WalletReward-wallet-reward", rsDef, rulesetServices);
    }
    
    @Override
    public AbstractDeciaEngineInput createInput() {
        // Creates its own data with no run context and marks it as owned; the RunContext overload
        // differs only in passing the context through.
        return new DeciaInput(this, new EngineDataClass(null, this), true);
    }
    
    @Override
    public DeciaInput createInput(EngineData data) {
      // Wraps data supplied by the caller without taking ownership of it.
      return new DeciaInput(this, data, false);
    }
    
    @Override
    public DeciaInput createInput(RunContext runContext) {
      return new DeciaInput(this, new EngineDataClass(runContext, this), true);
    }
    
    @Override
    public void runNodes(DeciaEngineInput input)
    {
      runAllNodes(input);
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services) 
    {
      try {
        // Services are set up against this engine before the handler is built around them;
        // DecisionEngineDefinition does the same step against the definition.
        EngineServiceHandlerImpl.initServicesInEngine(services, this);
        return new EngineServiceHandlerImpl(services);
      } catch (EngineServiceRuntimeException ivserr) {
        // Rethrows a service exception unchanged, so only other exceptions are wrapped with the
        // "Impossible to create engine services" message.
        throw ivserr;
      } catch (Exception e) {
        throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);	  
      }
    }
    
    private void runAllNodes(DeciaEngineInput input)
    {
    	// Runs Purchase and then Customer, an input-data node, before the two intermediate nodes,
    	// and Wallet reward last. Each name must match a key in DecisionEngineDefinition's node
    	// map exactly, including the spelling "Wallet multipler".
    	runNode("Purchase", input);
    	runNode("Customer", input);
    	runNode("Eligible amount", input);
    	runNode("Wallet multipler", input);
    	runNode("Wallet reward", input);
    }
    
}
