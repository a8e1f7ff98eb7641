/*
 * Runs the "Order amount" decision once per call. It makes a fresh rule engine input, loads the
 * incoming parameters into it, clears `orderAmount`, executes the rule engine and returns only
 * `orderAmount`. The constructor resolves the node by name and creates the rule engine from that
 * node's definition, so one engine serves every run of this instance. Observer start and end
 * notifications wrap each run.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
    private EngineData engineData;
    private AbstractDeciaEngine deciaEngine;
    private Node node;
    private RuleEngine ruleEngine ;

    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        this.engineData = (EngineData)engineData;
        this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
        // The name must match the one set in `NodeImpl`; the node's definition then supplies the
        // engine created below.
        this.node = this.deciaEngine.getDefinition().getNode("Order amount");
        EngineDefinition ruleEngineDefinition = ((AbstractNode)this.node).getDefinition();
        this.ruleEngine = ruleEngineDefinition.createEngine(this.deciaEngine.getServices());
    }

    protected void initialAction() {
        // Runs after `setParameters`, so it overwrites any `orderAmount` that arrived with the
        // input parameters. The value returned then comes from the rules alone.
        engineData.put("orderAmount", null);
    }

    @Override
    public Map<String, Object> run(Map<String, Object> inputParams, RunContext runContext) throws EngineException {
        RuleEngineInput ruleEngineInput = (RuleEngineInput)this.ruleEngine.createInput(runContext);
        // Replaces the constructor's data with the input's own data object, so `initialAction` and
        // the observers act on the data the engine will run against.
        this.engineData = (EngineData)ruleEngineInput.getData();
        ruleEngineInput.setParameters(inputParams);
        Map<String, Object> outputParams = new HashMap<String, Object>();
        ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);
        // The finally block reports `nodeEnded` even when `initialAction` or `execute` throws, so
        // every `nodeStarted` is paired with a `nodeEnded`.
        try {
            initialAction();

            EngineOutput ruleEngineOutput = this.ruleEngine.execute(ruleEngineInput);
            // Only `orderAmount` is copied out; the `order` list is not part of this node's
            // result.
            outputParams.put("orderAmount", ruleEngineOutput.getData().get("orderAmount"));
            return outputParams;
        } finally {
            ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
        }
    }

    public Node getNode() {
        return node;
    }

    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return engineData;
    }
}
