package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Discount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.util.EngineException;

import decisions.retail.loyalty_program.data.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the "Discount" decision node: the rate is set from the customer's status, with no rule
 * engine in between.
 */
public class NodeInstanceImpl implements NodeInstance {
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine deciaEngine) {
		// The casts need this package's EngineData and an AbstractDeciaEngine; any other type
		// throws ClassCastException.
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		// The lookup name must match the name set in NodeImpl, otherwise node is null.
		node = (((AbstractDeciaEngine) deciaEngine).getDefinition())
				.getNode("Discount");
	}

	/**
	 * Sets the discount rate from the customer's status: Bronze 0.1, Silver 0.15, Gold 0.2,
	 * Platinum 0.25. With no customer or no status, discount stays null.
	 */
	protected void finalAction() {
		// A null customer is treated like a missing status, so no NullPointerException is thrown.
		Status status = engineData.customer == null ? null : engineData.customer.getStatus();
		if (status == null) {
			return;
		}
		// A status other than these four matches no case and leaves discount null.
		switch (status) {
			case Bronze:
				engineData.discount = 0.1;
				break;
			case Silver:
				engineData.discount = 0.15;
				break;
			case Gold:
				engineData.discount = 0.2;
				break;
			case Platinum:
				engineData.discount = 0.25;
				break;
		}
	}

	/**
	 * Clears the output before the rate is computed, so finalAction's early return leaves null.
	 */
	protected void initialAction() {
		engineData.put("discount", null);
	}

	public Map<String, Object> run(Map<String, Object> inputParams,
			RunContext runContext) throws EngineException {
		// A fresh EngineData is built on each run, replacing the one passed to the constructor, so
		// values from an earlier run do not carry over.
		engineData = new EngineData(runContext, deciaEngine);
		engineData.putAll(inputParams);

		Map<String, Object> outputParams = new HashMap<String, Object>();
		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine,
				node, engineData);
		// nodeEnded is in finally so observers get a matching end event even when a step throws.
		try {
			initialAction();

			finalAction();

			// Either a Double rate, such as 0.15 for a Silver customer, or null when no rate
			// applies.
			outputParams.put("discount", engineData.get("discount"));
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
