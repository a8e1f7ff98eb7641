/*
 * Runs the "Final price" node without a rule engine. Each run builds fresh EngineData from the run
 * context, loads the caller's parameters, clears finalPrice, copies discountedPrice into it and
 * returns it as the only output. Observers are notified when the node starts and when it ends,
 * even if the run fails.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Final$0020price;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the Final price node: the price after the best offer's discount is what the customer pays.
 */
public class NodeInstanceImpl implements NodeInstance {
    private EngineData engineData;
    private AbstractDeciaEngine deciaEngine;
    private Node node;

    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        // Replaced at the start of every run, so this value only serves getEngineData before the
        // first run.
        this.engineData = (EngineData)engineData;
        this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
        this.node = this.deciaEngine.getDefinition().getNode("Final price");
    }

    protected void initialAction() {
        // Cleared first, so a finalPrice supplied by the caller is never returned as is.
        engineData.put("finalPrice", null);
    }

    protected void finalAction() {
        // A straight copy with no arithmetic: a discountedPrice of 90.0 yields a finalPrice of
        // 90.0, and a missing or null discountedPrice yields null. It must run after
        // initialAction, which would otherwise erase the copied value.
        engineData.finalPrice = engineData.discountedPrice;
    }

    @Override
    public Map<String, Object> run(Map<String, Object> inputParams, RunContext runContext) throws EngineException {
        // The decision engine is passed as the services for the new data.
        this.engineData = new EngineData(runContext, this.deciaEngine);
        engineData.putAll(inputParams);
        Map<String, Object> outputParams = new HashMap<String, Object>();
        ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, engineData);
        try {
            initialAction();
            finalAction();

            // Read back through get rather than the field, which returns the value finalAction
            // wrote.
            outputParams.put("finalPrice", engineData.get("finalPrice"));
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
