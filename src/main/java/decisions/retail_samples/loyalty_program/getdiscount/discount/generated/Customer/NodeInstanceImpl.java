/*
 * Runs the Customer input node for one call. It builds fresh data from the inputs, tells observers
 * when the node starts and ends, and passes the customer value through unchanged as the only
 * output.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance{
    private Node node;
    private EngineData engineData;
    private AbstractDeciaEngine deciaEngine;
    
    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine){
        this.engineData = (EngineData) engineData;
        this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
        // Looks the node up by the name "Customer", which has to equal the name that NodeImpl
        // reports.
        this.node = this.deciaEngine.getDefinition().getNode("Customer");
    }

    @Override
    public Map<String,Object> run(Map<String,Object> inputParameters, RunContext runContext) throws EngineException{
        // Each run replaces the EngineData given to the constructor with a new one, so no values
        // from an earlier run carry over; getEngineData then returns this latest object.
        engineData = new EngineData(runContext, deciaEngine);
        engineData.putAll(inputParameters);
        
        Map<String, Object> outputParameters = new HashMap<>();
        
        deciaEngine.nodeStarted(deciaEngine,node,engineData);
        try {
            initialAction();
            outputParameters.put("customer", engineData.get("customer"));
        } finally {
            deciaEngine.nodeEnded(deciaEngine,node,engineData);
        }
        return outputParameters;
    }
    
    
    /**
     * Empty: an input node computes nothing, so its output equals its input.
     */
    protected void initialAction(){
    }

    public Node getNode(){
        return node;
    }

    public com.ibm.rules.engine.runtime.EngineData getEngineData(){
        return engineData;
    }
}
