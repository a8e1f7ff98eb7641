/*
 * Defines the wallet-reward engine: its signature, taken from EngineDataClass, and a map of five
 * decision nodes keyed by name that the constructor fills. createEngine builds a DecisionEngine
 * bound to this definition, and DecisionEngine.runAllNodes then runs the nodes under those same
 * names. Every node receives the services array that getAllServices returns when the definition is
 * built.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineServiceHandlerImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {
    
    @Override
    public EngineSignature getSignature() {
        return EngineDataClass.__signature;
    }
    
    public DecisionEngineDefinition(EngineService[] rulesetServices) {
        super(rulesetServices);
        // Nodes are built after the superclass constructor has run, because createNodes asks
        // getAllServices for the services that each node receives.
        createNodes();
    }

    @Override
    public DecisionEngine createEngine(EngineService... rulesetServices) {
        return new DecisionEngine(this, rulesetServices);
    }
    
    @Override
    public DecisionEngine createEngine() {
        // The no-argument form passes an empty service array rather than null.
        return createEngine(new EngineService[0]);
    }
    
    private void createNodes(){
      EngineService[] services = getAllServices();
      // nodesMap is inherited; a new HashMap replaces whatever it held before the nodes are added.
      nodesMap = new HashMap<String, Node>();
      addNodes(services);
    }
    
    private void addNodes(EngineService[] services){
      // All five keys are distinct, so each put adds a new entry. Insertion order does not matter
      // here, because DecisionEngine fixes the run order.
      Node node = null;
      
      node = nodesMap.put("Purchase", new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Purchase.NodeImpl(services));
      // Lookups are by exact string, so this key must stay spelled as DecisionEngine's runNode
      // call spells it.
      node = nodesMap.put("Wallet multipler", new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.NodeImpl(services));
      node = nodesMap.put("Customer", new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Customer.NodeImpl(services));
      node = nodesMap.put("Eligible amount", new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount.NodeImpl(services));
      node = nodesMap.put("Wallet reward", new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020reward.NodeImpl(services));
    }


    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services) 
    {
      try {
        // Same pattern as DecisionEngine.createServiceHandler, except that the services are set up
        // against the definition instead of an engine.
        EngineServiceHandlerImpl.initServicesInDefinition(services, this);
        return new EngineServiceHandlerImpl(services);
      } catch (EngineServiceRuntimeException ivserr) {
        // Service exceptions pass through as they are; any other exception is wrapped below.
        throw ivserr;
      } catch (Exception e) {
        throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);	  
      }
    }
    
    
}
