package decisions.retail_samples.loyalty_program.getdiscount.discount;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Input holder for the decision; the map keys "customer" and "order" must match the fields.
 */
@GeneratedWrapperType
public class Input implements ConvenientInput {

    public Customer customer;
    public List<Item> order;

    public void set(Map<String, Object> data) {
        // Only keys that are present are applied, so missing keys leave the fields unchanged. A
        // value of the wrong type throws ClassCastException; items of the wrong type in the order
        // list only fail later, when they are read.
        if (data.containsKey("customer")) customer = (Customer) data.get("customer");
        if (data.containsKey("order")) order = (List<Item>) data.get("order");
    }

    /**
     * Writes the same keys that set reads, so passing this map to set restores both fields.
     */
    public Map<String, Object> asMap() {
        // Both keys are always written, even when the value is null.
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("customer", customer);
        result.put("order", order);
        return result;
    }

    /**
     * Builds a new customer on each call, with one Coupon offer from createExampleOfOffer1, so
     * callers can change the result without affecting later examples.
     */
    public Customer createExampleOfCustomer0() {
        Customer result = new Customer();
        result.setName("<name>");
        // Wrapped in an ArrayList so the customer gets a mutable list of offers.
        result.setOffers(new ArrayList<Offer>(Collections.singleton(createExampleOfOffer1())));
        // With the Discount node, this Bronze status gives a discount rate of 0.1.
        result.setStatus(Status.Bronze);
        result.setTotalAmount(1.5);
        result.setWalletAmount(1.5);
        return result;
    }

    public Offer createExampleOfOffer1() {
        Offer result = new Offer();
        result.setCoupon(createExampleOfCoupon2());
        result.setDescription("<description>");
        result.setType(OfferType.Coupon);
        result.setValue(1.5);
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

    public Item createExampleOfItem3() {
        Item result = new Item();
        result.setName("<name>");
        result.setPrice(1.5);
        return result;
    }

    /**
     * Replaces both fields with new example objects every time it is called.
     */
    @Override
    public void initExample() {
        customer = createExampleOfCustomer0();
        // Wrapped in an ArrayList so the order is a mutable list.
        order = new ArrayList<Item>(Collections.singletonList(createExampleOfItem3()));
    }

    /**
     * Null fields print as "null", for example "customer = null, order = null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("customer = ").append(customer).append(", ");
        sb.append("order = ").append(order);
        return sb.toString();
    }
}
