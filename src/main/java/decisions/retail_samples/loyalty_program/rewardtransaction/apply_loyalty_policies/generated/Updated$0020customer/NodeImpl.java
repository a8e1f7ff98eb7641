/*
 * Describes the decision node that takes customer, bestOffer and discountedPrice and yields
 * updatedCustomer, and builds the per-run objects that execute it. The constructor sets the node
 * name, creates a sequential engine definition from the given services, and fills the parameter
 * arrays and display-name maps once; the getters then return those. createNodeInstance pairs
 * engine data with a running decision engine in a NodeInstanceImpl, whose run method performs the
 * execution.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer;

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
 * Decision node named "Updated customer" that reads customer, bestOffer, discountedPrice and produces updatedCustomer.
 */
public class NodeImpl extends AbstractNode {

  private String _name;
  /**
   * Kind and hit policy are static and set once in the static block, so every instance reports a
   * Decision node with sequence hit policy.
   */
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;
  private String _comments;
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
  
  public String getComments() {
    return _comments;
  }
  
  public void setComments(String comment){
    _comments = comment;
  }
  
  public NodeImpl(EngineService[] engineServices) { 
	super();
	// NodeInstanceImpl looks the node up with getNode using this exact string, so the two must
	// stay equal.
	this._name = "Updated customer";
	// Each node object builds its own definition, and every definition indexes the same static
	// rule array.
	this._definition = new SEQEngineDefinition(engineServices);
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
   // The list is a fixed-size view over the array: add or remove throws
   // UnsupportedOperationException, and set writes through to this node's array.
   return Arrays.asList(nodeInputParameters);
  }

  public String[] initInputParameters() {   
    String[] nodeInputParameters = new String[3];
	nodeInputParameters[0] = "customer";		
	nodeInputParameters[1] = "bestOffer";		
	nodeInputParameters[2] = "discountedPrice";		
    return nodeInputParameters;
  }
  
	
  public Map<String,String> initOutputNamesMap(){
    Map<String,String> nodeOutputNamesMap = new HashMap<String,String>();	
	 // Keys are parameter names and values are display labels; the single output is labelled with
	 // the node's own name.
	 nodeOutputNamesMap.put("updatedCustomer","Updated customer");	
    return nodeOutputNamesMap;
  }		  
  
  public String[] initOutputParameters(){
    String[] nodeOutputParameters = new String[1];
	nodeOutputParameters[0] = "updatedCustomer";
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
	 // Each key is one of the three names set in initInputParameters.
	 nodeInputNamesMap.put("customer","Customer");	
	 nodeInputNamesMap.put("bestOffer","Best offer");	
	 nodeInputNamesMap.put("discountedPrice","Discounted price");	
    return nodeInputNamesMap;
  }
	
  public  Map<String,String> getOutputNamesMap() {
    return nodeOutputNamesMap;
  }
  
  public List<String> getOutputParameters(){
    return Arrays.asList(nodeOutputParameters);
  } 
 }
