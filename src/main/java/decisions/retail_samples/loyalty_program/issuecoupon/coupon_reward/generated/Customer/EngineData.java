/*
 * Holds the single ruleset parameter customer, typed as Customer, that a node run reads and
 * writes. Values go in and out by name through put and get, and getAllVars lists the name. reset
 * clears the value, and the static signature declares the same parameter as in-out for the engine.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class EngineData extends AbstractEngineData {
	
	/**
	 * Built once when the class loads and shared by all instances, so it must name exactly the
	 * parameter that put and get accept.
	 */
	public static final EngineSignature __signature = initSignature();
	public Customer customer = null;
	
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
		if ("customer".equals(name)) return customer;
		// Any other name, null included, is handed to the inherited wrongRulesetParameter, and its
		// result is returned as is.
		return wrongRulesetParameter(name);
		
	}
	
	public ArrayList<String> getAllVars() {		
		// Capacity one matches the single name that getAllVars2 adds.
		java.util.ArrayList<String> all = new java.util.ArrayList<String>(1);
		getAllVars2(all);		
		return all;		
	}
	
	protected static void getAllVars2(java.util.ArrayList<String> all) {
		all.add("customer");
	}
	
	public void update() {
	}
	
	public void reset() { 
		customer = null;
		allowUpdate = true;
		
	}
	
	public void put(String name, Object contextObject) {
		if ("customer".equals(name)) {
			// The cast throws ClassCastException for a value that is not a Customer, while null
			// passes and clears the field.
			customer = (Customer) contextObject;
			return;
		}
		
		wrongRulesetParameter(name);
		
	}
	
	private static EngineSignature initSignature() {
		final EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
		
		params[0] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		
		return new EngineSignatureImpl(params);
	}
	
	
}
