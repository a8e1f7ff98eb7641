/*
 * Runs the Order input node. Each call wraps the incoming parameters in a new EngineData, reports
 * start and end to the engine's observers, and returns the "order" value as it came in. No rule
 * engine is created or executed. `initialAction` and `finalAction` are empty hooks, called in that
 * order between the notifications.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order;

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
        this.engineData = (EngineData)engineData;
        this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
        // This must match the name "Order" set in `NodeImpl` for the lookup to find this node.
        this.node = this.deciaEngine.getDefinition().getNode("Order");
    }

    protected void initialAction() {
    }

    protected void finalAction() {
    }

    @Override
    public Map<String, Object> run(Map<String, Object> inputParams, RunContext runContext) throws EngineException {
        // A fresh data object is made on each run, so values from an earlier run do not carry
        // over. The decision engine is passed in as its EngineServices.
        this.engineData = new EngineData(runContext, this.deciaEngine);
        engineData.putAll(inputParams);
        Map<String, Object> outputParams = new HashMap<String, Object>();
        ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, engineData);
        // The finally block reports `nodeEnded` even if building the output throws, so start and
        // end notifications always come in pairs.
        try {
            initialAction();
            finalAction();

            // If `inputParams` had no "order" entry, this returns the null the new data object's
            // field starts with.
            outputParams.put("order", engineData.get("order"));
            return outputParams;
        } finally {
            ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, engineData);
        }
    }

    public Node getNode() {
        return node;
    }

    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return engineData;
    }
}
