/*
 * Holds the one ruleset parameter, "order" (a list of Item), for a single engine run, and gives it
 * out by name through get and put. A static signature describes the parameter as in-out. Any name
 * other than "order" goes to wrongRulesetParameter. reset clears the list and sets allowUpdate
 * back to true.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Order;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Item;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData {
	
	
	/**
	 * Built once when the class loads, so every EngineData instance returns the same signature
	 * object.
	 */
	public static final EngineSignature __signature = initSignature();

	public EngineSignature getSignature() {return __signature;}

	public EngineData(RunContext runContext, EngineServices engineServices) {
		super(runContext, engineServices);
		}
	public EngineData(EngineServices engineServices) {
		this(null, engineServices);
		}

	public List<Item> order = null;

	public Object get(String name) {
		// The match is exact and case-sensitive: "Order" or null take the wrong-parameter path.
		if (!"order".equals(name)) return wrongRulesetParameter(name);
		return order;

	}

	public ArrayList<String> getAllVars() {
		ArrayList<String> res= new ArrayList<String>(1);
		getAllVars2(res);
		return res;
		}
	protected static void getAllVars2(ArrayList<String> res) {
		res.add("order");
		}

	public void update() {
	}

	/**
	 * Returns the data to its just-constructed state, so one instance can be reused for another
	 * run.
	 */
	public void reset() {
		order = null;
		allowUpdate = true;
	}

	public void put(String name, Object value) {
		if (!"order".equals(name)) {	wrongRulesetParameter(name); return; }
		// Only the List part of the cast is checked at run time: a non-List value throws
		// ClassCastException, but a list holding other element types is stored as is.
		order = (List<Item>) value;
	}

	private static EngineSignature initSignature() {
		EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
		// The name must stay "order" to match get, put and getAllVars; INOUT marks the list as
		// both read and returned by the ruleset.
		params[0]= new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null,null,0);
		return new EngineSignatureImpl(params);
	}
}
