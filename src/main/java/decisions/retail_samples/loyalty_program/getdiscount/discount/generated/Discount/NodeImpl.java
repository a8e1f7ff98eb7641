/*
 * Unlike the Customer node, this one sets its kind and hit policy in a static block, and its name,
 * parameter arrays and name maps in the constructor, so each object is complete before any getter
 * runs. The input map pairs each input parameter with a node name (customer with Customer, order
 * with Order), while the output map pairs discount with this node's own name. createNodeInstance
 * turns this fixed metadata into a NodeInstanceImpl for one run.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Discount;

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

/**
 * Decision node named "Discount" that reads customer and order and produces discount. It runs no
 * rule engine: NodeInstanceImpl computes the rate itself, so getDefinition returns null.
 */
public class NodeImpl extends AbstractNode {

  private String _name;
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;
  /**
   * Never assigned: this node has no rule engine definition.
   */
  private EngineDefinition _definition;
  
  private String[] nodeInputParameters;
  private Map<String,String> nodeInputNamesMap;
  private String[] nodeOutputParameters;
  private Map<String,String> nodeOutputNamesMap;
	  
  static {
	_kind = NodeKind.Decision;
	_hitPolicy = HitPolicy.sequence;
  }    
	  
  @Override 
  public NodeKind getKind() {
    return _kind;
  }
  
  @Override 
  public HitPolicy getHitPolicy() {
    return _hitPolicy;
  }
  
  public String getName() {
    return _name;
  }
  
  /**
   * Sets _name first; the init methods do not read it or each other's results, so their order here
   * does not matter. The engine services are not kept.
   */
  public NodeImpl(EngineService[] engineServices) { 
	super();
	this._name = "Discount";
	this.nodeInputParameters = initInputParameters();
	this.nodeOutputParameters = initOutputParameters();
	this.nodeInputNamesMap = initInputNamesMap();
	this.nodeOutputNamesMap = initOutputNamesMap();
  }
  
  @Override
  public EngineDefinition getDefinition() {
    return _definition;
  }
  
  public List<String> getInputParameters() {
   return Arrays.asList(nodeInputParameters);
  }

  public String[] initInputParameters() {   
    // This local array shadows the field of the same name, and the constructor stores the returned
    // array in that field. The order here is the order that getInputParameters reports.
    String[] nodeInputParameters = new String[2];
	nodeInputParameters[0] = "customer";		
	nodeInputParameters[1] = "order";		
    return nodeInputParameters;
  }
  
	
  public Map<String,String> initOutputNamesMap(){
    Map<String,String> nodeOutputNamesMap = new HashMap<String,String>();	
	 // discount is the only output; the key has to equal the string NodeInstanceImpl uses when it
	 // fills its result map.
	 nodeOutputNamesMap.put("discount","Discount");	
    return nodeOutputNamesMap;
  }		  
  
  public String[] initOutputParameters(){
    String[] nodeOutputParameters = new String[1];
	nodeOutputParameters[0] = "discount";
	return nodeOutputParameters;
  }
  
  public Map<String,String> getInputNamesMap() {
    return nodeInputNamesMap;
  }
  
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine deciaEngine) {
    return new NodeInstanceImpl(data,deciaEngine);
  }
  
  public Map<String,String> initInputNamesMap(){
    Map<String,String> nodeInputNamesMap = new HashMap<String,String>();	
	 nodeInputNamesMap.put("customer","Customer");	
	 // Here "Order" is a node name, as "Customer" is above, while the key order is the parameter;
	 // each key also has to appear in initInputParameters.
	 nodeInputNamesMap.put("order","Order");	
    return nodeInputNamesMap;
  }
	
  public  Map<String,String> getOutputNamesMap() {
    return nodeOutputNamesMap;
  }
  
  public List<String> getOutputParameters(){
    return Arrays.asList(nodeOutputParameters);
  } 
 }
