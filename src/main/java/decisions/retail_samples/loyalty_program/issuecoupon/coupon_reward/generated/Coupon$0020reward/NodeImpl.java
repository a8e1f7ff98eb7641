/*
 * Describes the "Coupon reward" decision node: its Decision kind, first-hit policy and name, which
 * parameters flow in (order, customer) and out (couponReward), and maps from those names to
 * display labels. The constructor builds a SEQEngineDefinition from the given services and fills
 * the parameter arrays and label maps once; the getters then return them. createNodeInstance hands
 * the engine data and running engine to a new NodeInstanceImpl, which finds this node by the same
 * name.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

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
     * Assigned in the constructor rather than when the class loads, so it stays null until the
     * first NodeImpl is built.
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

    public void setComments(String value) {
        this._comments = value;
    }

    public NodeImpl(EngineService[] services) {
        super();
        _kind = NodeKind.Decision;
        _hitPolicy = HitPolicy.first;
        // NodeInstanceImpl looks the node up by this exact string, so the two must stay in step.
        _name = "Coupon reward";
        // Each node gets its own definition, and NodeInstanceImpl later asks that definition to
        // create the rule engine.
        _definition = new SEQEngineDefinition(services);
        nodeInputParameters = initInputParameters();
        nodeOutputParameters = initOutputParameters();
        nodeInputNamesMap = initInputNamesMap();
        nodeOutputNamesMap = initOutputNamesMap();
    }

    public EngineDefinition getDefinition() {
        return _definition;
    }

    public List<String> getInputParameters() {
        // Arrays.asList returns a fixed-size view backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(nodeInputParameters);
    }

    public String[] initInputParameters() {
        return new String[] { "order", "customer" };
    }

    /**
     * The only output, couponReward, gets the label "Coupon reward".
     */
    public Map<String, String> initOutputNamesMap() {
        Map namesMap = new HashMap();
        String previous = (String) namesMap.put("couponReward", "Coupon reward");
        return namesMap;
    }

    public String[] initOutputParameters() {
        return new String[] { "couponReward" };
    }

    public Map<String, String> getInputNamesMap() {
        return nodeInputNamesMap;
    }

    /**
     * Each call builds a separate instance bound to the given engine data and engine.
     */
    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        return new NodeInstanceImpl(engineData, deciaEngine);
    }

    public Map<String, String> initInputNamesMap() {
        Map namesMap = new HashMap();
        namesMap.put("order", "Order");
        namesMap.put("customer", "Customer");
        return namesMap;
    }

    public Map<String, String> getOutputNamesMap() {
        return nodeOutputNamesMap;
    }

    /**
     * Fixed-size view over the array, so its one entry, couponReward, cannot be added to or
     * removed.
     */
    public List<String> getOutputParameters() {
        return Arrays.asList(nodeOutputParameters);
    }
}
