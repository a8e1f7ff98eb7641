/*
 * Describes the "Order" input-data node of a decision graph: its kind, hit policy, name, and the
 * parameters it reads and writes. The constructor fills the parameter arrays and name maps once
 * through the init methods, and the getters then return those same objects. Both the input and the
 * output side hold the single parameter "order", mapped to the node name "Order", so the node
 * passes data through rather than computing it. For each run, createNodeInstance creates a
 * NodeInstanceImpl bound to the given engine data and engine.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Order;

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
	 * The kind and hit policy are static, so every NodeImpl shares them, and each constructor call
	 * overwrites them with the same values.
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
		return NodeImpl._kind;
	}

	public HitPolicy getHitPolicy() {
		return NodeImpl._hitPolicy;
	}

	public String getName() {
		return this._name;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		this._comments = comments;
	}

	/**
	 * The engineServices argument is not used here. The init calls must run before any getter, or
	 * the getters would return null.
	 */
	public NodeImpl(EngineService[] engineServices) {
		NodeImpl._kind = NodeKind.InputData;
		NodeImpl._hitPolicy = HitPolicy.sequence;
		this._name = "Order";
		this.nodeInputParameters = this.initInputParameters();
		this.nodeOutputParameters = this.initOutputParameters();
		this.nodeInputNamesMap = this.initInputNamesMap();
		this.nodeOutputNamesMap = this.initOutputNamesMap();
	}

	public EngineDefinition getDefinition() {
		return _definition;
	}

	public List<String> getInputParameters() {
		// Arrays.asList gives a fixed-size view backed by the node's own array: set calls change
		// the node's parameters, and add or remove calls throw UnsupportedOperationException.
		return Arrays.asList(this.nodeInputParameters);
	}

	public String[] initInputParameters() {
		final String[] _inputs = new String[1];
		_inputs[0] = "order";
		return _inputs;
	}

	public Map<String, String> initOutputNamesMap() {
		final Map<String, String> _outputs = new HashMap<String, String>();
		_outputs.put("order", "Order");
		return _outputs;
	}

	/**
	 * A new NodeInstanceImpl is created on every call, so per-run state is never shared between
	 * runs.
	 */
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData _engineData,
			DeciaEngine _deciaEngine) {
		return new NodeInstanceImpl(_engineData, _deciaEngine);
	}

	public String[] initOutputParameters() {
		final String[] _outputs = new String[1];
		_outputs[0] = "order";
		return _outputs;
	}

	public Map<String, String> getInputNamesMap() {
		return this.nodeInputNamesMap;
	}

	/**
	 * The key is the parameter name and the value is the node it belongs to. Here both maps send
	 * "order" to this node, "Order".
	 */
	public Map<String, String> initInputNamesMap() {
		final Map<String, String> _inputs = new HashMap<String, String>();
		_inputs.put("order", "Order");
		return _inputs;
	}

	public Map<String, String> getOutputNamesMap() {
		return this.nodeOutputNamesMap;
	}

	public List<String> getOutputParameters() {
		return Arrays.asList(this.nodeOutputParameters);
	}
}
