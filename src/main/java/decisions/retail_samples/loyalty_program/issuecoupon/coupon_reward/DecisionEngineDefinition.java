/*
 * Static description of the coupon-reward decision graph: its signature, its three nodes and its
 * service handler. The constructor hands the services to the superclass and then builds the node
 * map. The map holds a NodeImpl under each of the names "Order", "Coupon reward" and "Customer",
 * and DecisionEngine looks nodes up by these names at run time. createEngine creates a new
 * DecisionEngine tied to this definition on each call; Coupon_reward builds one definition
 * statically and calls createEngine once per instance.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineServiceHandlerImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {

	
	/**
	 * Comes from the generated EngineDataClass, so the definition and the run data describe the
	 * same parameters.
	 */
	public EngineSignature getSignature() {
		return EngineDataClass.__signature;
	}
	public DecisionEngineDefinition(EngineService[] engineServices) {
		super(engineServices);
		// createNodes runs after the superclass constructor has taken the services, so
		// getAllServices is called on a fully built base.
		createNodes();
	}


	public DecisionEngine createEngine(EngineService... engineServices) {
		return new DecisionEngine(this, engineServices);
	}


	/**
	 * An empty array rather than null, so the varargs call always gets a non-null array.
	 */
	public DecisionEngine createEngine() {
		return createEngine(new EngineService[0]);
	}


	private void createNodes() {
		EngineService[] engineServices = getAllServices();
		// Replaces any existing map, so calling this again would discard the earlier nodes instead
		// of adding duplicates.
		nodesMap = new HashMap<String, Node>();
		createNodes_0(engineServices);
	}


	/**
	 * The order in which nodes are added has no effect on execution: HashMap keeps no order, and
	 * the run order is set in DecisionEngine.runNodes_0.
	 */
	private void createNodes_0(EngineService[] engineServices) {
		Node node = null;
		node = new decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Order.NodeImpl(engineServices);
		nodesMap.put("Order", node);
		node = new decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward.NodeImpl(engineServices);
		nodesMap.put("Coupon reward", node);
		node = new decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Customer.NodeImpl(engineServices);
		nodesMap.put("Customer", node);
	}


	/**
	 * Same pattern as the engine's handler, but services are initialised at definition level
	 * rather than engine level.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInDefinition(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch(EngineServiceRuntimeException seex) {
			throw seex;
		} catch(Exception ex) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ",  ex);
		}
	}

}
