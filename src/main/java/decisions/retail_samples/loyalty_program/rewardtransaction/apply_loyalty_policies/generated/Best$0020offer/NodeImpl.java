/*
 * Describes the Best offer decision node: its kind, its first-hit policy, the rule definition it
 * runs, and which parameters go in and come out, with a display label for each. The constructor
 * builds all of this once per instance, and createNodeInstance hands out a NodeInstanceImpl for
 * each run. The node takes order, customer, bestOfferType and orderAmount, and returns only
 * bestOffer.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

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
    * Static yet assigned in every constructor call, so they are null until the first NodeImpl
    * exists and are shared by all instances.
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
      return this._name;
   }

   public String getComments() {
      return this._comments;
   }

   public void setComments(String comments) {
      this._comments = comments;
   }

   /**
    * The name set here must match the name NodeInstanceImpl looks up in the engine definition. The
    * parameter arrays and label maps are built after the definition and kept for the object's
    * life.
    */
   public NodeImpl(EngineService[] services) {
      _kind = NodeKind.Decision;
      _hitPolicy = HitPolicy.first;
      this._name = "Best offer";
      this._definition = new SEQEngineDefinition(services);
      this.nodeInputParameters = this.initInputParameters();
      this.nodeOutputParameters = this.initOutputParameters();
      this.nodeInputNamesMap = this.initInputNamesMap();
      this.nodeOutputNamesMap = this.initOutputNamesMap();
   }

   public EngineDefinition getDefinition() {
      return this._definition;
   }

   /**
    * Arrays.asList gives a fixed-size view over the stored array: add or remove throws, and set
    * writes into the node's own array.
    */
   public List<String> getInputParameters() {
      return Arrays.asList(this.nodeInputParameters);
   }

   public String[] initInputParameters() {
      return new String[]{"order", "customer", "bestOfferType", "orderAmount"};
   }

   public Map<String, String> initOutputNamesMap() {
      // Maps each parameter key to the label shown for it.
      Map<String, String> _outNamesMap = new HashMap();
      _outNamesMap.put("bestOffer", "Best offer");
      return _outNamesMap;
   }

   public String[] initOutputParameters() {
      return new String[]{"bestOffer"};
   }

   /**
    * Returns the stored map itself, so a caller's changes affect this node.
    */
   public Map<String, String> getInputNamesMap() {
      return this.nodeInputNamesMap;
   }

   /**
    * Each call builds a fresh instance bound to the given data and engine.
    */
   public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
      return new NodeInstanceImpl(engineData, deciaEngine);
   }

   public Map<String, String> initInputNamesMap() {
      Map<String, String> _inNamesMap = new HashMap();
      _inNamesMap.put("order", "Order");
      _inNamesMap.put("customer", "Customer");
      _inNamesMap.put("bestOfferType", "Best offer type");
      _inNamesMap.put("orderAmount", "Order amount");
      return _inNamesMap;
   }

   public Map<String, String> getOutputNamesMap() {
      return this.nodeOutputNamesMap;
   }

   public List<String> getOutputParameters() {
      return Arrays.asList(this.nodeOutputParameters);
   }
}
