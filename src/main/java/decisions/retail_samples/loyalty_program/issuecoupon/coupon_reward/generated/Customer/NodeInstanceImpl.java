/*
 * Runs the Customer node once per call to run. Each run builds fresh EngineData from the inputs
 * and tells the engine's observers the node started. It then calls the empty initialAction hook,
 * copies customer into a new output map and reports the end, so the customer passes through
 * unchanged.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
	
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;
	
	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		// Both casts throw ClassCastException unless the caller passes this package's EngineData
		// and an AbstractDeciaEngine.
		this.engineData = (EngineData)engineData;
		this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
		// The name must equal the one NodeImpl reports, or the lookup will not find this node.
		this.node = this.deciaEngine.getDefinition().getNode("Customer");
		
	}
	
	public Map<String, Object> run(Map<String, Object> inputParameters, RunContext runContext) throws EngineException {
		// Replaces the data passed to the constructor, so getEngineData returns the data of the
		// latest run.
		this.engineData = new EngineData(runContext, this.deciaEngine);
		engineData.putAll(inputParameters);
		
		final Map<String, Object> outputParameters = new HashMap<String, Object>();
		((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
		// nodeEnded sits in finally, so observers see the end even when the hook or get throws,
		// but a throw from nodeStarted skips it.
		try {
			initialAction();
			// Read after initialAction, so the caller receives whatever value customer holds once
			// the hook has run.
			outputParameters.put("customer", engineData.get("customer"));
			
		}
		finally {
			((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData);
		}
		
		return outputParameters;
	}
	
	protected void initialAction() {
	}
	
	public Node getNode() {
		return node;
	}
	
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
	
}
