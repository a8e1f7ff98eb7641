/*
 * Holds the two values of one Customer upgrade run, customer and customerUpgrade, as public fields
 * that get and put reach by name. parameterIndex turns a name into a slot number. addAllVars and
 * the signature built in the static block list the names in that same order. reset clears both
 * slots and sets the inherited allowUpdate flag back to true. The static copy method returns a
 * customer whose offers list is separate from the one it was given.
 */
package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;

import java.util.ArrayList;

/**
 * The values of the Customer upgrade decision, shared by its nodes by name.
 */
public class EngineDataClass extends AbstractEngineData {

	/**
	 * Assigned once in the static block when the class loads, so every instance returns this same
	 * object from getSignature.
	 */
	public static final EngineSignature __signature;

	public Customer customer = null;
	public Customer customerUpgrade = null;

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	public EngineDataClass(EngineServices services) {
		// Passes a null RunContext to the two-argument constructor.
		this(null, services);
	}

	public EngineDataClass(RunContext context, EngineServices services) {
		super(context, services);
	}

	/**
	 * A new Customer with the same field values. The offers list is a new list holding the same
	 * offers, so adding to or removing from one list leaves the other alone; a null list stays
	 * null. A null customer gives null.
	 */
	public static Customer copy_decisions_retail_loyalty_program_data_Customer(Customer customer) {
		if (customer == null) {
			return null;
		}
		// Name, status and both amounts are passed to the new Customer as they are, so the copy's
		// status is the same Status reference as the original's.
		return new Customer(customer.getName(),
				customer.getOffers() == null ? null : new ArrayList<>(customer.getOffers()),
				customer.getStatus(),
				customer.getTotalAmount(),
				customer.getWalletAmount());
	}

	/**
	 * Names match exactly and by case: "customerUpgrade" gives 1, but "CustomerUpgrade" gives -1.
	 * Null is checked first because a switch on a null String throws NullPointerException.
	 */
	protected static int parameterIndex(String parameterName) {
		if (parameterName == null) {
			return -1;
		}
		switch (parameterName) {
			case "customer":
				return 0;
			case "customerUpgrade":
				return 1;
			default:
				return -1;
		}
	}

	@Override
	public ArrayList<String> getAllVars() {
		// The capacity of 2 matches the two names that addAllVars adds.
		ArrayList<String> us = new ArrayList<>(2);
		addAllVars(us);
		return us;
	}

	@Override
	public void update() {
	}

	@Override
	public void reset() {
		// After a reset, get returns null for both names until put assigns them again.
		this.customer = null;
		this.customerUpgrade = null;
		allowUpdate = true;
	}

	@Override
	public Object get(String parameterName) {
		switch (parameterIndex(parameterName)) {
			case 0:
				return customer;
			case 1:
				return customerUpgrade;
			default:
				return wrongRulesetParameter(parameterName);
		}
	}

	@Override
	public void put(String parameterName, Object object) {
		switch (parameterIndex(parameterName)) {
			case 0:
				// A value of another type fails the cast with ClassCastException before the field
				// changes. A null passes the cast and is stored.
				customer = (Customer) object;
				return;
			case 1:
				customerUpgrade = (Customer) object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	protected static void addAllVars(final ArrayList<String> us) {
		us.add("customer");
		us.add("customerUpgrade");
	}

	static {
		// Slot 0 is customer, marked IN, and slot 1 is customerUpgrade, marked OUT; this is the
		// same order that parameterIndex uses.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[2];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.IN, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("customerUpgrade",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.OUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
