/*
 * Describes the "Order amount" decision node to the decision engine: its kind, its hit policy, its
 * name, the engine definition that computes it, and which parameters it reads and writes. The
 * constructor fills every field once by calling the init methods, and the getters then hand those
 * values out. `createNodeInstance` makes the per-run object that executes the node. That object
 * looks this node up again by the same name.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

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
        _kind = NodeKind.Decision;
        _hitPolicy = HitPolicy.sequence;
        _name = "Order amount";
        // The engine definition built from the given services. `NodeInstanceImpl` later asks it to
        // create the rule engine that computes `orderAmount`.
        _definition = new SEQEngineDefinition(engineServices);
        nodeInputParameters = initInputParameters();
        nodeOutputParameters = initOutputParameters();
        // Each names map links a parameter name to a label. Here "order" maps to "Order", the same
        // string the Order node uses as its name, and "orderAmount" maps to "Order amount", this
        // node's own name.
        nodeInputNamesMap = initInputNamesMap();
        nodeOutputNamesMap = initOutputNamesMap();
    }

    public EngineDefinition getDefinition() {
        return _definition;
    }

    public List<String> getInputParameters() {
        // `Arrays.asList` wraps the array without copying, so the returned list is fixed-size and
        // backed by `nodeInputParameters`.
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

    /**
     * The node reads only "order", and `initOutputParameters` names only "orderAmount" as its
     * result.
     */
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
        return new String[] {
                "orderAmount"
        };
    }

    public Map<String, String> initOutputNamesMap() {
        Map<String, String> namesMap = new HashMap<String, String>();
        namesMap.put("orderAmount", "Order amount");
        return namesMap;
    }

    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        return new NodeInstanceImpl(engineData, deciaEngine);
    }
}
