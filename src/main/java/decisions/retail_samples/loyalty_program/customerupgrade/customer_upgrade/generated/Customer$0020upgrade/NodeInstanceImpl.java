/*
 * Runs the "Customer upgrade" rules for one node execution. The constructor finds the node by name
 * in the engine's definition and creates a rule engine from that node's definition. run feeds the
 * node's parameter map into a fresh rule input, clears the output, executes, and returns the
 * single customerUpgrade value. The engine is told when the node starts and ends, and the end
 * notice is sent even when execution throws.
 */
package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade;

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
    // The cast requires this package's EngineData; any other EngineData type fails with
    // ClassCastException.
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    this.node = this.deciaEngine.getDefinition().getNode("Customer upgrade");
    EngineDefinition engineDefinition = ((AbstractNode)this.node).getDefinition();
    this.ruleEngine = (RuleEngine) engineDefinition.createEngine(this.deciaEngine.getServices());
  }
  
  protected void initialAction() {
     // The output is cleared before each execution so a value left from a previous run cannot be
     // returned when the rules do not fire.
     engineData.put("customerUpgrade",null);	
  }
  
  public Map<String,Object> run(Map<String,Object> nodeParameterValues, RunContext runContext) throws EngineException {
    Map<String,Object> outputValues;
    RuleEngineInput inputEngine = (RuleEngineInput) ruleEngine.createInput(runContext);
    // The field is replaced by the new input's data, so getEngineData returns the most recent
    // run's data, not the data given to the constructor.
    engineData = (EngineData)inputEngine.getData();
    inputEngine.setParameters(nodeParameterValues);
    outputValues = new HashMap<String,Object>();
    
    this.deciaEngine.nodeStarted(this.deciaEngine,node,engineData);
    
    try {
      // initialAction must run after setParameters, or a customerUpgrade passed in would
      // overwrite the reset.
      this.initialAction();
      // Example: parameters {customer: c} give {customerUpgrade: x}, where x is whatever the rules
      // left in customerUpgrade, or null if no rule set it.
      outputValues.put("customerUpgrade", ruleEngine.execute(inputEngine).getData().get("customerUpgrade"));
    } finally {    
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
