/*
 * Describes the Order node to the engine as an input-data node with sequence hit policy. Its only
 * input and only output are both the parameter order, each mapped to the name Order. The
 * constructor builds the parameter arrays and name maps once, the getters hand them out, and
 * createNodeInstance makes the object that runs the node on engine data.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Order;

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

@SuppressWarnings("unused")
public class NodeImpl extends AbstractNode {
	
	/**
	 * Static and shared, so every instance reports the same kind and hit policy.
	 */
	private static NodeKind _kind = NodeKind.InputData;
	private static HitPolicy _hitPolicy = HitPolicy.sequence;
	private String _name = "Order";
	private String _comments = null;
	private java.util.Map<String, String> nodeInputNamesMap;
	private String[] nodeInputParameters;
	private java.util.Map<String, String> nodeOutputNamesMap;
	private String[] nodeOutputParameters;
	private EngineDefinition _definition;
	
	public NodeImpl(EngineService[] servicesUsed) {
		// Each init method returns a new array or map per call, so separate nodes never share
		// these containers.
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
		
	}
	
	public NodeKind getKind() {
		return NodeImpl._kind;
	}
	
	public String getName() {
		return _name;
	}
	
	public EngineDefinition getDefinition() {
		return _definition;
	}
	
	public List<String> getInputParameters() {
		// The list is a fixed-size view backed by the stored array: set changes the array, while
		// add or remove throw UnsupportedOperationException.
		return Arrays.asList(nodeInputParameters);
		
	}
	
	public java.util.Map<String, String> getInputNamesMap() {
		// The live map is returned, so changes a caller makes stay with this node.
		return nodeInputNamesMap;
	}
	
	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}
	
	public java.util.Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}
	
	public HitPolicy getHitPolicy() {
		return NodeImpl._hitPolicy;
	}
	
	public String getComments() {
		return _comments;
	}
	
	public void setComments(String comments) {
		_comments = comments;
	}
	
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine engine) {
		// The instance casts its arguments, so data that is not this package's EngineData, or an
		// engine that is not an AbstractDeciaEngine, fails with ClassCastException.
		return new NodeInstanceImpl(engineData, engine);
	}
	
	public String[] initInputParameters() {
		String[] inputParams = new String[1];
		int idx = 0;
		// With idx at 0 and length one, this single post-increment fills the array, and a second
		// parameter would need a larger array.
		inputParams[idx++] = "order";
		return inputParams;
	}
	
	public String[] initOutputParameters() {
		String[] outputParams = new String[1];
		int idx = 0;
		outputParams[idx++] = "order";
		return outputParams;
	}
	
	public Map<String, String> initInputNamesMap() {
		java.util.Map<String, String> inputNamesMap = new HashMap<String, String>();
		// Maps parameter name to node name, the same Order string NodeInstanceImpl passes to
		// getNode.
		inputNamesMap.put("order", "Order");
		return inputNamesMap;
	}
	
	public Map<String, String> initOutputNamesMap() {
		java.util.Map<String, String> outputNamesMap = new HashMap<String, String>();
		outputNamesMap.put("order", "Order");
		return outputNamesMap;
	}
}
