/*
 * Runs the Order node once per call to run. Each run builds fresh EngineData from the inputs and
 * signals the node start to the engine's observers. It then calls the empty initialAction and
 * finalAction hooks in that order, copies order into a new output map and signals the end, so the
 * list passes through unchanged.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Order;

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
		// Both casts throw ClassCastException unless the arguments are this package's EngineData
		// and an AbstractDeciaEngine.
		this.engineData = (EngineData)engineData;
		this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
		// Must match the name NodeImpl reports, or this node is not found.
		this.node = this.deciaEngine.getDefinition().getNode("Order");
		
	}
	
	public Map<String, Object> run(Map<String, Object> inputParameters, RunContext runContext) throws EngineException {
		// Discards the constructor's data, so getEngineData reflects only the latest run.
		this.engineData = new EngineData(runContext, this.deciaEngine);
		engineData.putAll(inputParameters);
		
		final Map<String, Object> outputParameters = new HashMap<String, Object>();
		((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
		// The finally reports the end even when a hook or get throws, but a throw from nodeStarted
		// skips it.
		try {
			initialAction();
			finalAction();
			// Read after both hooks, so the output carries whatever value order holds once
			// finalAction has run.
			outputParameters.put("order", engineData.get("order"));
			
		}
		finally {
			((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData);
		}
		
		return outputParameters;
	}
	
	protected void initialAction() {
	}
	
	protected void finalAction() {
	}
	
	public Node getNode() {
		return node;
	}
	
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
	
}
