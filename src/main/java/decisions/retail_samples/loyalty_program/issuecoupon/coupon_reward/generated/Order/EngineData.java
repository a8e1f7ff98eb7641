/*
 * Holds the single ruleset parameter order, a list of Item, that a node run reads and writes. put
 * and get reach it by name, and getAllVars lists that name. reset clears it, and the static
 * signature declares it in-out with its element type spelled out for the engine.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Order;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Item;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class EngineData extends AbstractEngineData {
	
	/**
	 * Built once at class load and shared by all instances, so it must match the one name put and
	 * get accept.
	 */
	public static final EngineSignature __signature = initSignature();
	public List<Item> order = null;
	
	@Override
	public EngineSignature getSignature() {
		return __signature;
	}
	
	public EngineData(RunContext context, EngineServices services) {
		super(context, services);
	}
	
	public EngineData(EngineServices services) {
		this(null, services);
	}
	
	public Object get(String name) {
		if ("order".equals(name)) return order;
		// Any name but order, null included, goes to the inherited wrongRulesetParameter, whose
		// result is returned unchanged.
		return wrongRulesetParameter(name);
		
	}
	
	public ArrayList<String> getAllVars() {		
		// Capacity one fits the single name getAllVars0 adds.
		java.util.ArrayList<String> all = new java.util.ArrayList<String>(1);
		getAllVars0(all);		
		return all;		
	}
	
	public void update() {
	}
	
	public void reset() { 
		order = null;
		allowUpdate = true;
		
	}
	
	protected static void getAllVars0(java.util.ArrayList<String> all) {
		all.add("order");
	}
	
	@SuppressWarnings("unchecked")
	public void put(String name, Object contextObject) {
		if ("order".equals(name)) {
			// The cast only checks that the value is a List, because element types are erased. A
			// list holding non-Item objects is accepted here and fails later where an element is
			// used as an Item, while null passes and clears the field.
			order = (List<Item>) contextObject;
			return;
		}
		
		wrongRulesetParameter(name);
		
	}
	
	private static EngineSignature initSignature() {
		final EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
		
		// The type is given as text including its generic element type, which the runtime List
		// alone does not carry.
		params[0] = new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0);
		
		return new EngineSignatureImpl(params);
	}
	
	
}
