package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;

/**
 * The implementation of {@link DeciaEngine} for the "Apply loyalty policies" engine.
 */
public class DecisionEngine extends AbstractDeciaEngine {

  /** Create the engine from the engine definition and the engine services. */
  public DecisionEngine(DecisionEngineDefinition definition, EngineService... services) {
    // Same operation name as the one registered in the service provider.
    super("ApplyLoyaltyPolicies-apply-loyalty-policies", definition, services);
  }

  /** The actual data class for engine input/output. */
  protected EngineDataClass engineData;

  /** Creates and returns an input for the engine. */
  @Override
  public AbstractDeciaEngineInput createInput() {
    // The engine creates and owns this data, so it is marked for disposal.
    return new DeciaInput(this, new EngineDataClass(null, this), true);
  }

  /** Creates and returns an input for the engine, with the supplied data class. */
  @Override
  public DeciaInput createInput(EngineData engineData) {
    // Caller-supplied data is not marked for disposal, because the caller still owns it.
    return new DeciaInput(this, engineData, false);
  }

  /** Creates and returns an input for the engine with a run context for the service calls. */
  @Override
  public DeciaInput createInput(RunContext runContext) {
    return new DeciaInput(this, new EngineDataClass(runContext, this), true);
  }

  /* (non-Javadoc)
   * @see com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine#runNodes(com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput)
   */
  @Override
  public void runNodes(DeciaEngineInput input) {
    runDecisionNodes(input);
  }

  /* (non-Javadoc)
   * @see com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine#createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl)
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    // Service-runtime exceptions are rethrown unchanged; any other exception is wrapped, so
    // callers only ever see EngineServiceRuntimeException.
    try {
      EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }

  /** Runs the decision nodes for the engine. */
  private void runDecisionNodes(DeciaEngineInput input) {
    // The order is dependency order: the inputs come first, then the amount, the offer type and
    // offer, the discounted price and final price, and lastly the updated customer. Reordering can
    // run a node before the values it reads exist.
    runNode("Order", input);
    runNode("Customer", input);
    runNode("Order amount", input);
    runNode("Best offer type", input);
    runNode("Best offer", input);
    runNode("Discounted price", input);
    runNode("Final price", input);
    runNode("Updated customer", input);
  }
}
