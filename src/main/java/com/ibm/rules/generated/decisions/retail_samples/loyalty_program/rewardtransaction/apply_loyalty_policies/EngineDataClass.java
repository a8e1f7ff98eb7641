/*
 * Holds the eight values of one Apply loyalty policies run. order and customer are marked IN.
 * orderAmount, bestOfferType, bestOffer and discountedPrice are marked INOUT. finalPrice and
 * updatedCustomer are marked OUT. get and put route each name through parameterIndex to its public
 * field, and addAllVars and the static signature list the names in that same order, from slot 0 to
 * slot 7. reset nulls all eight. The static copy method gives a customer whose offers list is its
 * own.
 */
package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of the Apply loyalty policies decision, shared by its nodes by name.
 */
public class EngineDataClass extends AbstractEngineData {

	public static final EngineSignature __signature;

	/**
	 * Both inputs start as null. Nothing in this class fills them; they change only through put or
	 * by direct assignment.
	 */
	public List<Item> order = null;
	public Customer customer = null;
	/**
	 * These four slots are marked INOUT in the signature, so each one is both a value given to the
	 * run and a value reported from it.
	 */
	public Double orderAmount = null;
	public OfferType bestOfferType = null;
	public Offer bestOffer = null;
	public Double discountedPrice = null;
	/**
	 * finalPrice and updatedCustomer are the two slots marked OUT.
	 */
	public Double finalPrice = null;
	public Customer updatedCustomer = null;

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

	/**
	 * A copy of the customer with its own offers list, so offers added to the copy leave the
	 * original customer's list unchanged. A null customer gives null.
	 */
	public static Customer copy_decisions_retail_loyalty_program_data_Customer(Customer customer) {
		if (customer == null) {
			return null;
		}
		// A new ArrayList with the same Offer references. If the customer has 3 offers, the copy
		// starts with the same 3, and adding a fourth through addTo_offers on the copy leaves the
		// original list at 3. A null list stays null.
		List<Offer> offers = customer.getOffers() == null ? null : new ArrayList<Offer>(customer.getOffers());
		// Name, status, totalAmount and walletAmount are carried over unchanged.
		return new Customer(customer.getName(), offers, customer.getStatus(), customer.getTotalAmount(),
				customer.getWalletAmount());
	}

	protected static int parameterIndex(String parameterName) {
		if (parameterName == null) {
			return -1;
		}
		// For example, "discountedPrice" gives 5 and "updatedCustomer" gives 7. Any name not
		// listed here, such as "finalprice" in lower case, gives -1.
		switch (parameterName) {
			case "order":
				return 0;
			case "customer":
				return 1;
			case "orderAmount":
				return 2;
			case "bestOfferType":
				return 3;
			case "bestOffer":
				return 4;
			case "discountedPrice":
				return 5;
			case "finalPrice":
				return 6;
			case "updatedCustomer":
				return 7;
			default:
				return -1;
		}
	}

	@Override
	public ArrayList<String> getAllVars() {
		// The capacity of 8 matches the eight names that addAllVars adds.
		ArrayList<String> us = new ArrayList<>(8);
		addAllVars(us);
		return us;
	}

	@Override
	public void update() {
	}

	@Override
	public void reset() {
		// Every slot goes back to null, including the INOUT ones, so nothing set before the reset
		// can be read through get afterwards.
		this.order = null;
		this.customer = null;
		this.orderAmount = null;
		this.bestOfferType = null;
		this.bestOffer = null;
		this.discountedPrice = null;
		this.finalPrice = null;
		this.updatedCustomer = null;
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
				return orderAmount;
			case 3:
				return bestOfferType;
			case 4:
				return bestOffer;
			case 5:
				return discountedPrice;
			case 6:
				return finalPrice;
			case 7:
				return updatedCustomer;
			default:
				return wrongRulesetParameter(parameterName);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void put(String parameterName, Object object) {
		switch (parameterIndex(parameterName)) {
			case 0:
				// The unchecked cast checks only that the object is a List, not what type its
				// elements are.
				order = (List<Item>) object;
				return;
			case 1:
				customer = (Customer) object;
				return;
			case 2:
				// orderAmount, discountedPrice and finalPrice each need a Double. Another Number
				// type, such as an Integer, fails the cast.
				orderAmount = (Double) object;
				return;
			case 3:
				// A value that is not an OfferType throws ClassCastException before anything is
				// stored.
				bestOfferType = (OfferType) object;
				return;
			case 4:
				bestOffer = (Offer) object;
				return;
			case 5:
				discountedPrice = (Double) object;
				return;
			case 6:
				finalPrice = (Double) object;
				return;
			case 7:
				updatedCustomer = (Customer) object;
				return;
			default:
				wrongRulesetParameter(parameterName);
				return;
		}
	}

	protected static void addAllVars(final ArrayList<String> us) {
		us.add("order");
		us.add("customer");
		us.add("orderAmount");
		us.add("bestOfferType");
		us.add("bestOffer");
		us.add("discountedPrice");
		us.add("finalPrice");
		us.add("updatedCustomer");
	}

	static {
		// Eight entries, placed at the index that parameterIndex returns for each name.
		EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[8];
		parameters[0] = new EngineSignatureImpl.ParameterImpl("order",
		"java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.IN, null, null, 0);
		parameters[1] = new EngineSignatureImpl.ParameterImpl("customer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.IN, null, null, 0);
		parameters[2] = new EngineSignatureImpl.ParameterImpl("orderAmount",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		parameters[3] = new EngineSignatureImpl.ParameterImpl("bestOfferType",
		"decisions.retail.loyalty_program.data.OfferType", InoutModifier.INOUT, null, null, 0);
		parameters[4] = new EngineSignatureImpl.ParameterImpl("bestOffer",
		"decisions.retail.loyalty_program.data.Offer", InoutModifier.INOUT, null, null, 0);
		parameters[5] = new EngineSignatureImpl.ParameterImpl("discountedPrice",
		"java.lang.Double", InoutModifier.INOUT, null, null, 0);
		parameters[6] = new EngineSignatureImpl.ParameterImpl("finalPrice",
		"java.lang.Double", InoutModifier.OUT, null, null, 0);
		parameters[7] = new EngineSignatureImpl.ParameterImpl("updatedCustomer",
		"decisions.retail.loyalty_program.data.Customer", InoutModifier.OUT, null, null, 0);
		__signature = new EngineSignatureImpl(parameters);
	}
}
