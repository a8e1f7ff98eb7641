/*
 * Runs the discount decision as engine GetDiscount-discount: each input wraps an EngineDataClass,
 * and runNodes executes the Order, Customer and Discount nodes from the definition in a fixed
 * sequence against that input. Services are initialised into the engine when its handler is
 * created.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {

    public DecisionEngine(DecisionEngineDefinition rsDef, EngineService... rulesetServices) {
        super("GetDiscount-discount", rsDef, rulesetServices);
    }
    
    @Override
    public AbstractDeciaEngineInput createInput() {
        // Fresh data without a run context, marked as owned by the input.
        return new DeciaInput(this, new EngineDataClass(null, this), true);
    }
    
    @Override
    public DeciaInput createInput(EngineData data) {
      // The caller's data is used as given and marked not owned.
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
        // Uses initServicesInEngine, where the definition uses initServicesInDefinition;
        // EngineServiceRuntimeException is rethrown unchanged and any other exception is wrapped
        // with its cause.
        EngineServiceHandlerImpl.initServicesInEngine(services, this);
        return new EngineServiceHandlerImpl(services);
      } catch (EngineServiceRuntimeException ivserr) {
        throw ivserr;
      } catch (Exception e) {
        throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);	  
      }
    }
    
    /**
     * Each name must be a key in the definition's node map.
     */
    private void runAllNodes(DeciaEngineInput input)
    {
    	// The two input nodes run first, so the Discount node reads the customer and order they
    	// passed on.
    	runNode("Order", input);
    	runNode("Customer", input);
    	runNode("Discount", input);
    }
    
}
