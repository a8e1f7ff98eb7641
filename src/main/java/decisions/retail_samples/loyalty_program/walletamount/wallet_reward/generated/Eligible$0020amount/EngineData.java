/*
 * Holds the two Double values of the decision node, purchase and eligibleAmount, and lets the
 * engine runtime read and write them by name. A name becomes an index through variableIndex, and
 * get and put then switch on that index. An unknown or null name goes to wrongRulesetParameter.
 * The static signature declares both values as INOUT Double parameters. reset clears both values
 * and re-enables updates.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

public class EngineData extends AbstractEngineData {

	public EngineData(EngineServices services) {
		// Passes a null RunContext to the two-argument constructor.
		this(null, services);
	}

	/**
	 * Built once when the class loads, so every instance returns the same signature object.
	 */
	public static final EngineSignature __signature = initSignature();

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	// variables
	public Double eligibleAmount = null;
	/**
	 * Starts null, and reset sets it back to null.
	 */
	public Double purchase = null;

	/**
	 * Returns 0 for "eligibleAmount", 1 for "purchase", and -1 for null or any other name. The
	 * hashCode switch picks the likely name, and equals rejects a different string that has the
	 * same hash.
	 */
	protected static int variableIndex(String variableName) {
		int index = -1;
		if (variableName != null) {
			switch (variableName.hashCode()) {
			case -420644593:
				if (variableName.equals("eligibleAmount"))
					index = 0;
				break;
			case 1743324417:
				if (variableName.equals("purchase"))
					index = 1;
				break;
			}
		}
		return index;
	}

	@Override
	public Object get(String variableName) {
		Object result = null;
		switch (variableIndex(variableName)) {
		case 0:
			result = eligibleAmount;
			break;
		case 1:
			result = purchase;
			break;
		default:
			// For an unknown name, get returns whatever wrongRulesetParameter returns.
			result = super.wrongRulesetParameter(variableName);
			break;
		}
		return result;
	}

	@Override
	public void put(String variableName, Object value) {
		switch (variableIndex(variableName)) {
		case 0:
			// The value must be a Double or null, or the cast throws ClassCastException.
			eligibleAmount = (Double) value;
			break;
		case 1:
			purchase = (Double) value;
			break;
		default:
			super.wrongRulesetParameter(variableName);
			break;
		}
	}

	public java.util.ArrayList<String> getAllVars() {
		// The initial capacity of 2 matches the two names that addAllVarNames adds.
		java.util.ArrayList<String> allVars = new java.util.ArrayList<String>(2);
		addAllVarNames(allVars);
		return allVars;
	}

	protected static void addAllVarNames(java.util.ArrayList<String> allVarNames) {
		allVarNames.add("eligibleAmount");
		allVarNames.add("purchase");
	}

	@Override
	public void update() {
	}

	@Override
	public void reset() {
		purchase = null;
		eligibleAmount = null;
		super.allowUpdate = true;
	}

	private static EngineSignature initSignature() {
		// The signature lists purchase before eligibleAmount, which is the reverse of the order
		// used by variableIndex.
		EngineSignatureImpl.ParameterImpl __purchase = new EngineSignatureImpl.ParameterImpl("purchase", "java.lang.Double",
		                                                                                    InoutModifier.INOUT, null,
		                                                                                    null, 0);
		EngineSignatureImpl.ParameterImpl __eligibleAmount = new EngineSignatureImpl.ParameterImpl("eligibleAmount",
		                                                                                           "java.lang.Double",
		                                                                                           InoutModifier.INOUT, null,
		                                                                                           null, 0);
		return new EngineSignatureImpl(new EngineSignature.Parameter[]{
			__purchase,
			__eligibleAmount
		});
	}

	public EngineData(RunContext runContext, EngineServices services) {
		super(runContext, services);
	}

}
