/*
 * Runs one pass of the Best offer node: it builds a rule engine from the node's definition, hands
 * it the inputs, executes it and returns the chosen offer in a one-entry map. Observers are told
 * when the node starts and ends. Around execution, initialAction gives the data a fresh First
 * aggregate and clears bestOffer, and finalAction moves the aggregate's result into bestOffer.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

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


import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
   private EngineData engineData;
   private AbstractDeciaEngine deciaEngine;
   private Node node;
   private RuleEngine ruleEngine;

   /**
    * Looks the node up by the name "Best offer", which must equal NodeImpl's name, and creates its
    * rule engine once.
    */
   public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
      this.engineData = (EngineData)engineData;
      this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
      this.node = this.deciaEngine.getDefinition().getNode("Best offer");
      this.ruleEngine = ((AbstractNode)this.node).getDefinition().createEngine(this.deciaEngine.getServices());
   }

   /**
    * Yields null when the aggregate holds no result, so no matching offer leaves bestOffer null.
    */
   protected void finalAction() {
      this.engineData.bestOffer = this.engineData.__deciaAggregateVar.getOptionalResult().orElse(null);
   }

   protected void initialAction() {
      this.engineData.__deciaAggregateVar = new First();
      this.engineData.put("bestOffer", null);
   }

   public Map<String, Object> run(Map<String, Object> inputs, RunContext runContext) throws EngineException {
      Map<String, Object> result = null;
      RuleEngineInput ruleEngineInput = (RuleEngineInput)((Engine)this.ruleEngine).createInput(runContext);
      // The new input's data object replaces the one given to the constructor, so initialAction
      // and finalAction work on this run's data.
      this.engineData = (EngineData)ruleEngineInput.getData();
      ruleEngineInput.setParameters(inputs);
      ruleEngineInput.setExecutionController(DeciaEngineExecutionControllerFactory.createDeciaTaskController(1));
      result = new HashMap();
      ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);

      // nodeEnded sits in finally, so it fires even when execution throws; the exception then
      // propagates and no map is returned.
      try {
         // Runs after the parameters are set, so bestOffer starts each execution as null.
         this.initialAction();
         EngineOutput ruleEngineOutput = this.ruleEngine.execute(ruleEngineInput);
         this.finalAction();
         result.put("bestOffer", ruleEngineOutput.getData().get("bestOffer"));
      } finally {
         ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
      }

      return result;
   }

   public Node getNode() {
      return this.node;
   }

   public com.ibm.rules.engine.runtime.EngineData getEngineData() {
      return this.engineData;
   }
}
