package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;

import java.util.ArrayList;

/**
 * EngineData generated class
 */
public class EngineData extends AbstractEngineData {
	
	/**
	 * Assigned once in the static block at the end of the class.
	 */
	public static final EngineSignature __signature;

	/**
	 * The output: a copy of customer that the rules give the new status and wallet amount.
	 */
	public Customer customerUpgrade = null;
	public Customer customer = null;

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
		// A switch on a null String throws NullPointerException, hence the explicit check.
		if (parameterName == null) {
			return -1;
		}
		switch (parameterName) {
			// These indices (customer 0, customerUpgrade 1) are used only by get and put here.
			// They do not follow the signature array or addAllVars, which list customerUpgrade
			// first.
			case "customerUpgrade":
				return 1 ;
			case "customer":
				return 0 ;
			default:
				return -1;
		}
	}
	
	
	@Override
	public ArrayList<String> getAllVars(){
		// Capacity 2 matches the two names addAllVars adds.
		ArrayList<String> us = new ArrayList<>(2);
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
		// Clears both parameters and sets allowUpdate back to true.
		this.customerUpgrade = null;
		this.customer = null;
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
				return customerUpgrade;
			}
			// An unknown or null name returns whatever wrongRulesetParameter returns.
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
				// A non-Customer value throws ClassCastException; null is accepted.
				customer = (Customer)object;
				return;
			case 1:
				customerUpgrade = (Customer)object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	/**
	 * Order here is customerUpgrade, then customer, the same as the signature.
	 */
	protected static void addAllVars(final ArrayList<String> us) {
		us.add("customerUpgrade");
		us.add("customer");
	}
	
	static {
		// Both parameters are declared INOUT, with customerUpgrade at position 0 and customer at
		// 1.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[2];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("customerUpgrade",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
