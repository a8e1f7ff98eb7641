/*
 * Runs the "Best offer type" node once for each call to run. It builds a rule-engine input from
 * the caller's run context, loads the node parameters and clears the output. It then executes the
 * rules and returns the resulting bestOfferType in a new map. The rule engine is created once in
 * the constructor and reused for every run, while the engine data is replaced by each run's input
 * data.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
  
  private AbstractDeciaEngine deciaEngine;
  private EngineData engineData;
  private Node node;
  private RuleEngine ruleEngine;
 
  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    // The cast needs data of this package's EngineData type, or a ClassCastException is thrown.
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    this.node = this.deciaEngine.getDefinition().getNode("Best offer type");
    EngineDefinition engineDefinition = ((AbstractNode)this.node).getDefinition();
    this.ruleEngine = (RuleEngine) engineDefinition.createEngine(this.deciaEngine.getServices());
  }
  
  protected void initialAction() {
     // The output is cleared before each execution so that no value from the caller is returned
     // when no rule sets it.
     engineData.put("bestOfferType",null);	
  }
  
  public Map<String,Object> run(Map<String,Object> nodeParameterValues, RunContext runContext) throws EngineException {
    Map<String,Object> outputValues;
    RuleEngineInput inputEngine = (RuleEngineInput) ruleEngine.createInput(runContext);
    // Replaces the data given to the constructor, so getEngineData reports the data of the latest
    // run.
    engineData = (EngineData)inputEngine.getData();
    inputEngine.setParameters(nodeParameterValues);
    outputValues = new HashMap<String,Object>();
    
    this.deciaEngine.nodeStarted(this.deciaEngine,node,engineData);
    
    try {
      // Must follow setParameters: a bestOfferType entry in nodeParameterValues is stored first,
      // then reset to null here before the rules fire.
      this.initialAction();
      outputValues.put("bestOfferType", ruleEngine.execute(inputEngine).getData().get("bestOfferType"));
    } finally {    
      // Placed in finally so nodeEnded pairs with nodeStarted even when execution throws; the
      // exception still propagates to the caller.
      this.deciaEngine.nodeEnded(this.deciaEngine,node,engineData);
    }		
    return outputValues;
  } 
  
  public Node getNode() {
    return this.node;
  }  
  
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return this.engineData;
  } 
  
}
