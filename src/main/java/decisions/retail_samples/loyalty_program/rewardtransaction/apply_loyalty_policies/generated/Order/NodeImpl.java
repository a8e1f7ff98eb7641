/*
 * Describes the Order input-data node to the decision engine. It takes in the single parameter
 * "order" and passes the same parameter out under the label "Order". The constructor fills the
 * fields from the init methods, and `createNodeInstance` builds the per-run object that copies the
 * list through. Unlike the Order amount node, no engine definition is assigned, so `getDefinition`
 * returns null.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order;

import com.ibm.rules.engine.decia.runtime.HitPolicy;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.NodeKind;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeImpl extends AbstractNode {
    /**
     * Static, so each constructor call reassigns it and all instances share one value.
     */
    private static NodeKind _kind;
    private static HitPolicy _hitPolicy;
    private String _name;
    private String _comments;
    private EngineDefinition _definition;
    private Map<String, String> nodeInputNamesMap;
    private String[] nodeInputParameters;
    private String[] nodeOutputParameters;
    private Map<String, String> nodeOutputNamesMap;

    public NodeKind getKind() {
        return _kind;
    }

    public HitPolicy getHitPolicy() {
        return _hitPolicy;
    }

    public String getName() {
        return _name;
    }

    public String getComments() {
        return _comments;
    }

    public void setComments(String comments) {
        _comments = comments;
    }

    public NodeImpl(EngineService[] engineServices) {
        // Marks this as an input node. Its `NodeInstanceImpl` runs no rules and only forwards what
        // it receives.
        _kind = NodeKind.InputData;
        _hitPolicy = HitPolicy.sequence;
        _name = "Order";
        nodeInputParameters = initInputParameters();
        nodeOutputParameters = initOutputParameters();
        nodeInputNamesMap = initInputNamesMap();
        nodeOutputNamesMap = initOutputNamesMap();
    }

    public EngineDefinition getDefinition() {
        // Returns null for this node because the constructor never sets `_definition`. Callers
        // needing a rule engine definition cannot get one from here.
        return _definition;
    }

    public List<String> getInputParameters() {
        // `Arrays.asList` gives a fixed-size view backed by the array, not a copy.
        return Arrays.asList(nodeInputParameters);
    }

    public Map<String, String> getInputNamesMap() {
        return nodeInputNamesMap;
    }

    public List<String> getOutputParameters() {
        return Arrays.asList(nodeOutputParameters);
    }

    public Map<String, String> getOutputNamesMap() {
        return nodeOutputNamesMap;
    }

    public String[] initInputParameters() {
        return new String[] {
                "order"
        };
    }

    public Map<String, String> initInputNamesMap() {
        Map<String, String> namesMap = new HashMap<String, String>();
        namesMap.put("order", "Order");
        return namesMap;
    }

    public String[] initOutputParameters() {
        // Has the same name as the input, so the output "order" carries the very value the node
        // received.
        return new String[] {
                "order"
        };
    }

    public Map<String, String> initOutputNamesMap() {
        Map<String, String> namesMap = new HashMap<String, String>();
        namesMap.put("order", "Order");
        return namesMap;
    }

    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        return new NodeInstanceImpl(engineData, deciaEngine);
    }
}
