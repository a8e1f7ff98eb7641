/*
 * Builds the discount decision's node map once at construction and creates DecisionEngine
 * instances bound to this definition. The signature comes from EngineDataClass, services reach the
 * nodes through getAllServices, and the service handler initialises services into the definition
 * rather than into an engine.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount.EngineServiceHandlerImpl;

import java.util.HashMap;

/**
 * Holds the node graph and the signature for the discount decision; every engine created from it
 * shares these nodes.
 */
public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {
    
    @Override
    public EngineSignature getSignature() {
        // The same static signature object is returned by every definition.
        return EngineDataClass.__signature;
    }
    
    public DecisionEngineDefinition(EngineService[] rulesetServices) {
        // createNodes must follow the super call, since it reads getAllServices and fills the
        // inherited nodesMap.
        super(rulesetServices);
        createNodes();
    }

    @Override
    public DecisionEngine createEngine(EngineService... rulesetServices) {
        return new DecisionEngine(this, rulesetServices);
    }
    
    @Override
    public DecisionEngine createEngine() {
        // No extra services for the engine; the definition's own services were already given to
        // the nodes.
        return createEngine(new EngineService[0]);
    }
    
    private void createNodes(){
      EngineService[] services = getAllServices();
      // A fresh map, replacing any map the superclass set.
      nodesMap = new HashMap<String, Node>();
      // Each node receives the same services array.
      addNodes(services);
    }
    
    private void addNodes(EngineService[] services){
      // Keys must match the names passed to runNode in DecisionEngine and the names each node
      // instance looks itself up by.
      nodesMap.put("Order", new decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Order.NodeImpl(services));
      nodesMap.put("Customer", new decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Customer.NodeImpl(services));
      nodesMap.put("Discount", new decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Discount.NodeImpl(services));
    }


    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services) 
    {
      try {
        // EngineServiceRuntimeException is rethrown unchanged; any other exception is wrapped with
        // its cause.
        EngineServiceHandlerImpl.initServicesInDefinition(services, this);
        return new EngineServiceHandlerImpl(services);
      } catch (EngineServiceRuntimeException ivserr) {
        throw ivserr;
      } catch (Exception e) {
        throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);	  
      }
    }
    
    
}
