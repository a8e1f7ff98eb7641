/*
 * Runtime engine for the "CouponReward-coupon-reward" decision. It creates inputs around
 * EngineDataClass data and sets up its service handler. It runs the graph's nodes by name in a
 * fixed order: Order, then Customer, then Coupon reward. The node objects come from the
 * DecisionEngineDefinition passed to the constructor; runNode finds them by the string keys used
 * there, so the names in both files must match exactly.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {
	protected EngineDataClass engineData;
	public DecisionEngine(DecisionEngineDefinition __definition, EngineService... __engineServiceConfigurations) {
		super("CouponReward-coupon-reward", __definition, __engineServiceConfigurations);

	}


  /**
   * Both the no-argument and RunContext variants create new data and mark the input as its owner.
   * The no-argument one passes a null context.
   */
  public AbstractDeciaEngineInput createInput() {
    return new DeciaInput(this, new EngineDataClass(null, this), true);
  }


	/**
	 * Wraps data the caller supplies, so the input is marked as not owning it.
	 */
	public DeciaInput createInput(EngineData __data) {
		return new DeciaInput(this, __data, false);
	}


	public DeciaInput createInput(RunContext __runContext) {
		return new DeciaInput(this, new EngineDataClass(__runContext, this), true);
	}


	public void runNodes(DeciaEngineInput engineInput) {
		runNodes_0(engineInput);

	}


	/**
	 * A service exception is rethrown unchanged so it is not wrapped twice. Any other exception is
	 * wrapped with this message and its cause.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
		EngineServiceHandlerImpl.initServicesInEngine(services, this);
		return new EngineServiceHandlerImpl(services);
		} catch(EngineServiceRuntimeException seex) {
			throw seex;
		} catch(Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ",  ex);
		}
	}


	/**
	 * Input nodes run first, so Order and Customer are loaded before the Coupon reward node reads
	 * them.
	 */
	private void runNodes_0(final DeciaEngineInput engineData) {
    /*Order*/runNode("Order", engineData);	
    /*Customer*/runNode("Customer", engineData);	
    /*Coupon reward*/runNode("Coupon reward", engineData);	
	}

}
