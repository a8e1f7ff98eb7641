package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Input holder for the decision; the map key "customer" must match the field.
 */
@GeneratedWrapperType
public class Input implements ConvenientInput {
    /**
     * A present key with a null value clears customer, and a null map throws NullPointerException.
     */
    public void set(Map<String,Object> data) {
        // Only a present key is applied, so a missing key leaves the field unchanged. A value of
        // the wrong type throws ClassCastException.
        if (data.containsKey("customer")) customer = (Customer)data.get("customer");
    }       
    
    /**
     * Each call builds a new map, so changing it leaves this input untouched, though the Customer
     * inside is the same object.
     */
    public Map<String, Object> asMap() {
    	HashMap<String,Object> result = new HashMap<String,Object>();
    	// The key is always written, even when the value is null.
    	result.put("customer", customer);
    	return result;
    }
    
    /**
     * Every example builder creates new objects on each call, so examples never share an offer or
     * coupon. The values are 1.5 and placeholder strings.
     */
    public Offer createExampleOfOffer1() {
       Offer result = new Offer();
       result.setCoupon(createExampleOfCoupon2());
       result.setDescription("<description>");
       result.setType(OfferType.Coupon);
       result.setValue(1.5);
       return result;
    }
    
    /**
     * Builds the full example graph: customer, then one offer, then its coupon.
     */
    public Customer createExampleOfCustomer0() {
       Customer result = new Customer();
       result.setName("<name>");
       // Wrapped in an ArrayList so the customer gets a mutable list of offers.
       result.setOffers(new ArrayList<Offer>(Collections.singleton(createExampleOfOffer1())));
       result.setStatus(Status.Bronze);
       result.setTotalAmount(1.5);
       result.setWalletAmount(1.5);
       return result;
    }
    
    public Coupon createExampleOfCoupon2() {
       Coupon result = new Coupon();
       result.setAmount(1.5);
       result.setDescription("<description>");
       result.setLabel("<label>");
       result.setMonetary(false);
       return result;
    }

    /**
     * Read directly by Customer_upgrade.run, and by name "customer" in set and asMap.
     */
    public Customer customer;

	@Override
	public void initExample() {
		// Replaces any customer already set.
		customer = createExampleOfCustomer0();
	}

    @Override
    public String toString() {
        // The customer is shown through Customer.toString; a null customer prints as "customer =
        // null".
        StringBuilder sb = new StringBuilder();
		sb.append("customer = ").append(customer);
        return sb.toString();
    }
}
