package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Offer;

import java.util.ArrayList;

/**
 * EngineData generated class for the "Updated customer" node.
 */
public class EngineData extends AbstractEngineData {

	/**
	 * Assigned once in the static block below. Its parameter order matches the indices from
	 * parameterIndex.
	 */
	public static final EngineSignature __signature;

	public Customer customer = null;
	public Offer bestOffer = null;
	public Double discountedPrice = null;
	public Customer updatedCustomer = null;

	/**
	 * Get the engine signature
 	 */
	@Override
	public EngineSignature getSignature(){
		return __signature;
	}
	
	/**
	 * Engine data constructor
	 * @param services the engine services
	 */
	public EngineData(EngineServices services) {
		this(null, services);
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
		// Needed because a switch on a null String throws NullPointerException.
		if (parameterName == null) {
			return -1;
		}
		// The indices 0 to 3 must stay in step with get, put, addAllVars and the signature order.
		switch (parameterName) {
			case "customer":
				return 0 ;
			case "bestOffer":
				return 1 ;
			case "discountedPrice":
				return 2 ;
			case "updatedCustomer":
				return 3 ;
			default:
				return -1;
		}
	}
	
	
	@Override
	public ArrayList<String> getAllVars(){
		// Capacity 4 matches the four parameters added by addAllVars.
		ArrayList<String> us = new ArrayList<>(4);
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
		this.bestOffer = null;
		this.discountedPrice = null;
		this.updatedCustomer = null;
		// Updates are allowed again after the values are cleared.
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
				return bestOffer;
			}
			case 2:{
				return discountedPrice;
			}
			case 3:{
				return updatedCustomer;
			}
			// Unknown or null names go to wrongRulesetParameter, and its result is returned.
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
				// Null is accepted for every parameter. A value of the wrong type throws
				// ClassCastException: put("discountedPrice", 5) fails because 5 is boxed as
				// Integer, not Double.
				customer = (Customer)object;
				return;
			case 1:
				bestOffer = (Offer)object;
				return;
			case 2:
				discountedPrice = (Double)object;
				return;
			case 3:
				updatedCustomer = (Customer)object;
				return;
			default:
				// The result is ignored and no field changes.
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	protected static void addAllVars(final ArrayList<String> us) {
		us.add("customer");
		us.add("bestOffer");
		us.add("discountedPrice");
		us.add("updatedCustomer");
	}
	
	static {
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[4];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("bestOffer",
		"decisions.retail.loyalty_program.data.Offer", InoutModifier.INOUT, null, null, 0);
		parameters[2] = new EngineSignatureImpl.ParameterImpl("discountedPrice",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		parameters[3] = new EngineSignatureImpl.ParameterImpl("updatedCustomer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
