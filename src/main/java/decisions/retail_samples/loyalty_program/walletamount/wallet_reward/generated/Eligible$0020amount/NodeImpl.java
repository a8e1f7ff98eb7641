/*
 * Describes the "Eligible amount" decision node: a Decision kind with a sequence hit policy, one
 * input "purchase" and one output "eligibleAmount", each paired with a display label. The
 * constructor sets all of this and builds a SEQEngineDefinition from the given services.
 * createNodeInstance wraps engine data in a NodeInstanceImpl, which runs the rules through that
 * definition.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount;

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

	@Override
	public NodeKind getKind() {
		return _kind;
	}

	@Override
	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}

	@Override
	public String getName() {
		return _name;
	}

	private String _name;
	private String _comments;

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		_comments = comments;
	}

	/**
	 * _kind and _hitPolicy are static, so each construction reassigns values that all instances
	 * share.
	 */
	public NodeImpl(EngineService[] engineServices) {
		super();
		_kind = NodeKind.Decision;
		_hitPolicy = HitPolicy.sequence;
		// NodeInstanceImpl finds this node by this exact name, so the two strings must match.
		_name = "Eligible amount";
		// getDefinition returns this definition, and NodeInstanceImpl calls createEngine on it.
		_definition = new SEQEngineDefinition(engineServices);
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	private EngineDefinition _definition;
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	private Map<String, String> nodeInputNamesMap;
	private String[] nodeInputParameters;
	private String[] nodeOutputParameters;
	private Map<String, String> nodeOutputNamesMap;

	@Override
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine engine) {
		// Makes a new instance on each call, bound to the given data and engine.
		return new NodeInstanceImpl(data, engine);
	}

	@Override
	public EngineDefinition getDefinition() {
		return _definition;
	}

	@Override
	public List<String> getInputParameters() {
		// Arrays.asList returns a fixed-size view backed by the array. Callers cannot add or
		// remove names, and set writes through to nodeInputParameters.
		return Arrays.asList(nodeInputParameters);
	}

	public String[] initInputParameters() {
		return new String[]{
			"purchase"
		};
	}

	public Map<String, String> initInputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		// Maps the variable name used in EngineData to its display label.
		map.put("purchase", "Purchase");
		return map;
	}

	@Override
	public Map<String, String> getInputNamesMap() {
		// Returns the stored map itself, not a copy, so changes made by a caller affect the node.
		return nodeInputNamesMap;
	}

	@Override
	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}

	public String[] initOutputParameters() {
		return new String[]{
			"eligibleAmount"
		};
	}

	public Map<String, String> initOutputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("eligibleAmount", "Eligible amount");
		return map;
	}

	@Override
	public Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}

}
