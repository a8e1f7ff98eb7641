/*
 * Holds the three values of one Discount run: order and customer, both marked IN, and discount,
 * marked OUT. get and put route each name through parameterIndex to a public field. reset sets all
 * three to null and sets allowUpdate back to true, and the signature is built once in the static
 * block.
 */
package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount;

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
 * The values of the Discount decision, shared by its nodes by name.
 */
public class EngineDataClass extends AbstractEngineData {

	public static final EngineSignature __signature;

	public List<Item> order = null;
	public Customer customer = null;
	public Double discount = null;

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	public EngineDataClass(RunContext context, EngineServices services) {
		super(context, services);
	}

	/**
	 * For example, "discount" gives 2, so get returns the discount field. Any unknown name or null
	 * gives -1, and that falls to wrongRulesetParameter in both get and put.
	 */
	protected static int parameterIndex(String parameterName) {
		if (parameterName == null) {
			return -1;
		}
		switch (parameterName) {
			case "order":
				return 0;
			case "customer":
				return 1;
			case "discount":
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public ArrayList<String> getAllVars() {
		// The capacity of 3 matches the three names that addAllVars adds, in slot order.
		ArrayList<String> us = new ArrayList<>(3);
		addAllVars(us);
		return us;
	}

	@Override
	public void update() {
	}

	@Override
	public void reset() {
		this.order = null;
		this.customer = null;
		this.discount = null;
		allowUpdate = true;
	}

	@Override
	public Object get(String parameterName) {
		switch (parameterIndex(parameterName)) {
			case 0:
				return order;
			case 1:
				return customer;
			case 2:
				return discount;
			default:
				return wrongRulesetParameter(parameterName);
		}
	}

	@Override
	public void put(String parameterName, Object object) {
		switch (parameterIndex(parameterName)) {
			case 0:
				// At run time this cast only checks that the object is a List. The element type is
				// not checked, so a list of non-Item values is stored here and fails only when one
				// of its elements is later used as an Item.
				order = (List<Item>) object;
				return;
			case 1:
				customer = (Customer) object;
				return;
			case 2:
				// The cast does not convert between boxed types, so an Integer such as 5 throws
				// ClassCastException here instead of becoming 5.0.
				discount = (Double) object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	protected static void addAllVars(final ArrayList<String> us) {
		us.add("order");
		us.add("customer");
		us.add("discount");
	}

	static {
		// The order of this array follows parameterIndex: order, customer, discount.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[3];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("order",
		"java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.IN, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.IN, null, null, 0);
		parameters[2] = new EngineSignatureImpl.ParameterImpl("discount",
		"java.lang.Double", InoutModifier.OUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
