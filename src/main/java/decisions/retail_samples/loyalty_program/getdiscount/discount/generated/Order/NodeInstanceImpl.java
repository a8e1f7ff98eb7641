/*
 * Executes the "Order" input node for one run. run creates fresh EngineData from the run context,
 * loads the caller's input map into it, and reports start and end to the engine's observer. It
 * then returns the current "order" value as the only output. Because initialAction and finalAction
 * are empty, the order list comes out as the same object that went in.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Order;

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

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine deciaEngine) {
		// Both casts assume the engine and data come from this generated package; other
		// implementations throw ClassCastException here.
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		// The lookup string must equal the key under which the definition registered this node.
		node = (((AbstractDeciaEngine) deciaEngine).getDefinition())
				.getNode("Order");
	}

	protected void finalAction() {

	}

	protected void initialAction() {

	}

	public Map<String, Object> run(Map<String, Object> inputParams,
			RunContext runContext) throws EngineException {
		// Each run discards the data passed to the constructor and starts from fresh EngineData,
		// so values from an earlier run do not carry over.
		engineData = new EngineData(runContext, deciaEngine);
		engineData.putAll(inputParams);

		Map<String, Object> outputParams = new HashMap<String, Object>();
		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine,
				node, engineData);
		try {
			initialAction();

			finalAction();

			// If "order" was absent from inputParams, the output holds "order" mapped to null
			// rather than leaving the key out.
			outputParams.put("order", engineData.get("order"));
		} finally {
			((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine,
					node, engineData);
		}

		return outputParams;
	}

	public Node getNode() {
		return node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
}
