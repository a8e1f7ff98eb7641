/*
 * Describes a graph node named Customer, of kind InputData with a sequence hit policy, whose
 * single input and single output parameter are both customer, mapped to the display name Customer.
 * createNodeInstance hands each run a NodeInstanceImpl, which does the actual work. The parameter
 * arrays and name maps are built once per node by the init methods during field initialization.
 */
package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer;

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
	 * Static, so shared by every instance.
	 */
	private static NodeKind _kind = NodeKind.InputData;
	
	private static HitPolicy _hitPolicy = HitPolicy.sequence;
    
   @Override
   public NodeKind getKind() {
	   return _kind;
   }
   
   @Override
   public HitPolicy getHitPolicy() {
	   return _hitPolicy;
   }
   
   private String _name = "Customer";
   
   @Override
   public String   getName() {
       return _name; 
   }

   private String _comments;
   
   public String getComments()
   {
 	  return _comments;
   }
   
   public void setComments(String comments)
   {
 	  _comments = comments;
   }
   
	private EngineDefinition _definition;
   
	    @Override
	    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData data,DeciaEngine deciaEngine){
	        return new NodeInstanceImpl(data, deciaEngine);
	    }
	
	    /**
	     * Field initializers run in this order before the constructor body; the init methods are
	     * public and overridable, so a subclass override runs before its own fields are set.
	     */
	    private String[] nodeInputParameters = initInputParameters() ;
		private String[] nodeOutputParameters = initOutputParameters();
		
		private Map<String, String> nodeInputNamesMap = initInputNamesMap();
		private Map<String, String> nodeOutputNamesMap = initOutputNamesMap();
	
		/**
		 * The services are not used.
		 */
		public NodeImpl(EngineService[] services){
		}
		
	    @Override
		public EngineDefinition getDefinition(){
			return _definition;
		}

		/**
		 * Arrays.asList gives a fixed-size view over the same array on each call, so set changes
		 * the node's parameters and add throws UnsupportedOperationException.
		 */
		@Override
		public List<String> getInputParameters(){
			return Arrays.asList(nodeInputParameters);
		}

		/**
		 * The map itself is returned, so changes made by callers persist in the node.
		 */
		@Override
		public Map<String, String> getInputNamesMap(){
			return nodeInputNamesMap;
		}

		@Override
		public Map<String, String> getOutputNamesMap(){
			return nodeOutputNamesMap;
		}

		@Override
		public List<String> getOutputParameters(){
			return Arrays.asList(nodeOutputParameters);
		}

	
		public String[] initInputParameters(){
			String[] list = new String[1];
			list[0] = "customer";
			return list;
		}
		
		public Map<String, String> initInputNamesMap(){
			Map<String, String> map = new HashMap<>(); 
			map.put("customer", "Customer");
			return map;
		}
	
		public String[] initOutputParameters(){
			String[] list = new String[1];
			list[0] = "customer";
			return list;
		}
		
		public Map<String, String> initOutputNamesMap(){
			Map<String, String> map = new HashMap<>(); 
			map.put("customer", "Customer");
			return map;
		}
	
}
