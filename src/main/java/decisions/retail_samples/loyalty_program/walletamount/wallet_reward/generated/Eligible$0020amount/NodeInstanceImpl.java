/*
 * Runs one evaluation of the "Eligible amount" node. The constructor finds the node by name in the
 * decision engine's definition and creates a rule engine from the node's definition. run creates a
 * fresh input, uses its data, sets the given parameters, clears eligibleAmount, executes the rules
 * and returns a map that holds only eligibleAmount. nodeStarted and nodeEnded surround the
 * execution.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

	private RuleEngine ruleEngine;

	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		// The data must be this package's EngineData and the engine an AbstractDeciaEngine, or
		// these casts throw ClassCastException.
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		this.node = this.deciaEngine.getDefinition().getNode("Eligible amount");

		this.ruleEngine = ((AbstractNode) node).getDefinition().createEngine(this.deciaEngine.getServices());
	}

	@Override
	public Map<String, Object> run(Map<String, Object> inputParameterValues, RunContext runContext) throws EngineException {

		RuleEngineInput input = (RuleEngineInput) ruleEngine.createInput(runContext);
		// Replaces the data given to the constructor, so after run getEngineData returns the
		// input's data.
		engineData = (EngineData) input.getData();
		input.setParameters(inputParameterValues);

		Map<String, Object> map = new HashMap<String, Object>();
		deciaEngine.nodeStarted(deciaEngine, node, engineData);
		try {
			// Sets eligibleAmount to null first, so it stays null when no rule action assigns it,
			// for example when purchase is null.
			initialAction();
			map.put("eligibleAmount",
			        ((EngineOutput) ruleEngine.execute(input)).getData().get("eligibleAmount"));
		} finally {
			// Runs in finally, so nodeEnded is reported even when execute throws.
			deciaEngine.nodeEnded(deciaEngine, node, engineData);
		}
		return map;
	}

	public Node getNode() {
		return node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

	protected void initialAction() {
		engineData.put("eligibleAmount", null);
	}

}
