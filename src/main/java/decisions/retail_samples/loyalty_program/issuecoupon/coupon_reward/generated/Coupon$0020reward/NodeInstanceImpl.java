/*
 * Runs the "Coupon reward" node once per call to run. It builds a rule engine input, loads the
 * caller's parameters, executes the node's rules and returns the chosen coupon under the key
 * couponReward. initialAction resets the First aggregate and couponReward before execution, and
 * finalAction copies the aggregate's result, if any, into couponReward afterwards. The engine's
 * observer is told when the node starts and, through finally, when it ends, even if execution
 * throws.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.aggregate.First;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;

import decisions.retail.loyalty_program.data.Coupon;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
    private EngineData engineData;
    private AbstractDeciaEngine deciaEngine;
    private Node node;
    private RuleEngine ruleEngine;

    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        this.engineData = (EngineData) engineData;
        this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
        this.node = this.deciaEngine.getDefinition().getNode("Coupon reward");
        // The rule engine is created once per instance from the node's definition, and every run
        // reuses it.
        this.ruleEngine = ((AbstractNode) this.node).getDefinition().createEngine(this.deciaEngine.getServices());
    }

    protected void finalAction() {
        // If no rule supplied a result, the optional is empty and couponReward becomes null.
        this.engineData.couponReward = this.engineData.__deciaAggregateVar.getOptionalResult().orElse(null);
    }

    protected void initialAction() {
        this.engineData.__deciaAggregateVar = new First();
        // Clears any coupon left from an earlier run, so a run in which no rule fires does not
        // return a stale value.
        this.engineData.put("couponReward", null);
    }

    public Map<String, Object> run(Map<String, Object> parameters, RunContext context) throws EngineException {
        RuleEngineInput ruleEngineInput = (RuleEngineInput) (((Engine) this.ruleEngine)).createInput(context);
        // Replaces the data passed to the constructor with the data owned by this input, so
        // initialAction and finalAction work on the same object the rules see.
        this.engineData = (EngineData) ruleEngineInput.getData();
        ruleEngineInput.setParameters(parameters);
        ruleEngineInput.setExecutionController(DeciaEngineExecutionControllerFactory.createDeciaTaskController(1));
        HashMap deciaNodeOutputParameters = new HashMap();
        ((DeciaObserverManager) this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);

        try {
            this.initialAction();
            EngineOutput ruleEngineOutput = this.ruleEngine.execute(ruleEngineInput);
            this.finalAction();
            // The returned coupon is read by name from the output's data, after finalAction has
            // written the aggregate's result into couponReward.
            deciaNodeOutputParameters.put("couponReward", ruleEngineOutput.getData().get("couponReward"));
        } finally {
            ((DeciaObserverManager) this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
        }

        // The map holds only couponReward; the inputs are not passed back.
        return deciaNodeOutputParameters;
    }

    public Node getNode() {
        return this.node;
    }

    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return this.engineData;
    }
}
