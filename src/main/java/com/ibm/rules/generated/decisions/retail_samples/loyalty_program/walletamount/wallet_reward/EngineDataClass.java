/*
 * Holds the five values of one Wallet reward run. purchase and customer are marked IN,
 * eligibleAmount and walletMultipler are marked INOUT, and walletReward, a Customer, is marked
 * OUT. get and put route each name through parameterIndex to a public field. addAllVars and the
 * signature built once in the static block follow the same order, from 0 to 4. reset sets every
 * slot to null and allowUpdate back to true.
 */
package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;

import java.util.ArrayList;

/**
 * The values of the Wallet reward decision, shared by its nodes by name.
 */
public class EngineDataClass extends AbstractEngineData {

	public static final EngineSignature __signature;

	/**
	 * purchase is a boxed Double, so it is null, not 0.0, until put assigns it.
	 */
	public Double purchase = null;
	public Customer customer = null;
	public Double eligibleAmount = null;
	/**
	 * This field name is also the lookup key used by parameterIndex and addAllVars. Renaming it in
	 * one place and not the others would make that name unknown to get and put.
	 */
	public Double walletMultipler = null;
	public Customer walletReward = null;

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	/**
	 * Passes a null RunContext to the two-argument constructor.
	 */
	public EngineDataClass(EngineServices services) {
		this(null, services);
	}

	public EngineDataClass(RunContext context, EngineServices services) {
		super(context, services);
	}

	protected static int parameterIndex(String parameterName) {
		if (parameterName == null) {
			return -1;
		}
		// "walletMultipler" gives 3 and "walletReward" gives 4. Names are matched by exact,
		// case-sensitive equality.
		switch (parameterName) {
			case "purchase":
				return 0;
			case "customer":
				return 1;
			case "eligibleAmount":
				return 2;
			case "walletMultipler":
				return 3;
			case "walletReward":
				return 4;
			default:
				return -1;
		}
	}

	@Override
	public ArrayList<String> getAllVars() {
		// The capacity of 5 matches the five names that addAllVars adds.
		ArrayList<String> us = new ArrayList<>(5);
		addAllVars(us);
		return us;
	}

	@Override
	public void update() {
	}

	@Override
	public void reset() {
		// After reset, get returns null for every name until put assigns it again.
		this.purchase = null;
		this.customer = null;
		this.eligibleAmount = null;
		this.walletMultipler = null;
		this.walletReward = null;
		allowUpdate = true;
	}

	@Override
	public Object get(String parameterName) {
		switch (parameterIndex(parameterName)) {
			case 0:
				return purchase;
			case 1:
				return customer;
			case 2:
				return eligibleAmount;
			case 3:
				return walletMultipler;
			case 4:
				return walletReward;
			default:
				return wrongRulesetParameter(parameterName);
		}
	}

	@Override
	public void put(String parameterName, Object object) {
		switch (parameterIndex(parameterName)) {
			case 0:
				// The three Double slots need real Double objects. An Integer or Float fails the
				// cast, and null is stored as is.
				purchase = (Double) object;
				return;
			case 1:
				customer = (Customer) object;
				return;
			case 2:
				eligibleAmount = (Double) object;
				return;
			case 3:
				walletMultipler = (Double) object;
				return;
			case 4:
				// walletReward holds a Customer, not a number, so passing a Double here throws
				// ClassCastException.
				walletReward = (Customer) object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	protected static void addAllVars(final ArrayList<String> us) {
		us.add("purchase");
		us.add("customer");
		us.add("eligibleAmount");
		us.add("walletMultipler");
		us.add("walletReward");
	}

	static {
		// Five entries, placed at the index that parameterIndex returns for each name;
		// walletReward is last and the only one marked OUT.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[5];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("purchase",
		"java.lang.Double", InoutModifier.IN, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.IN, null, null, 0);
		parameters[2] = new EngineSignatureImpl.ParameterImpl("eligibleAmount",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		parameters[3] = new EngineSignatureImpl.ParameterImpl("walletMultipler",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		parameters[4] = new EngineSignatureImpl.ParameterImpl("walletReward",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.OUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
