package decisions.retail_samples.loyalty_program.getdiscount.discount.generated.Discount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the Discount decision node: its inputs customer and order, and its output discount.
 */
public class EngineData extends AbstractEngineData {
	
	/**
	 * Assigned once in the static block at the end of the class, before any instance can be
	 * created.
	 */
	public static final EngineSignature __signature;

	public Customer customer = null;
	public List<Item> order = null;
	/**
	 * The discount rate, a fraction of the order amount (0.15 for 15%); null when no rate applies.
	 */
	public Double discount = null;

	/**
	 * Get the engine signature
 	 */
	@Override
	public EngineSignature getSignature(){
		return __signature;
	}
	
	/**
	 * Engine data constructor
	 * @param context the run context, may be null
	 * @param services the engine services
	 */
	public EngineData(RunContext context, EngineServices services) {
		super(context, services);
	}
	
	/**
	 * Maps a parameter name to its index, or -1 when the name is unknown or null.
	 */
	protected static int parameterIndex(String parameterName) {
		// A switch on a null String throws NullPointerException, so null is mapped to -1 first and
		// falls to the default branch.
		if (parameterName == null) {
			return -1;
		}
		// The indices must match the cases in get and put.
		switch (parameterName) {
			case "customer":
				return 0 ;
			case "order":
				return 1 ;
			case "discount":
				return 2 ;
			default:
				return -1;
		}
	}
	
	
	@Override
	public ArrayList<String> getAllVars(){
		// The capacity of 3 matches the three names that addAllVars adds.
		ArrayList<String> us = new ArrayList<>(3);
		addAllVars(us);
		return us;
	}
	/**
	  * Update function. Do nothing by default.
	  */
	@Override
	public void update() {
	}
	/**
	 * Reset engine data local variables
	 */
	@Override 	 
	public void reset() {
		this.customer = null;
		this.order = null;
		this.discount = null;
		// Clears the output discount as well as both inputs, so a reset instance reports no rate.
		allowUpdate = true;
	}
	/**
	 * Get the value of a parameter by its name.
	 * @param parameterName the parameter name
	 * @return the parameter value
	 */
	@Override
	public Object get(String parameterName) {
		switch (parameterIndex(parameterName)) {
			case 0:{
				return customer;
			}
			case 1:{
				return order;
			}
			case 2:{
				return discount;
			}
			// An unknown or null name is refused by wrongRulesetParameter.
			default : return wrongRulesetParameter(parameterName);
		}
	}
	/**
	 * Set the value of a parameter by its name.
	 * @param parameterName the parameter name
	 * @param object the new value
	 */
	@Override
	public void put(String parameterName, Object object) {
		switch (parameterIndex(parameterName)) {
			case 0:
				customer = (Customer)object;
				return;
			case 1:
				// Unchecked: items of the wrong type only fail when they are read.
				order = (List<Item>)object;
				return;
			case 2:
				// The cast accepts only a Double or null. An Integer 1 or a Float 0.1f throws
				// ClassCastException.
				discount = (Double)object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	/**
	 * The order here follows parameterIndex: customer 0, order 1, discount 2.
	 */
	protected static void addAllVars(final ArrayList<String> us) {
		us.add("customer");
		us.add("order");
		us.add("discount");
	}
	
	static {
		// Each index follows parameterIndex. All three parameters are INOUT, the output discount
		// included.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[3];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("order",
		"java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0);
		parameters[2] = new EngineSignatureImpl.ParameterImpl("discount",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
