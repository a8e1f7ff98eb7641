/*
 * Plain holder for the coupon-reward decision's two inputs, order and customer. It converts them
 * to and from a map keyed "order" and "customer". asMap always writes both keys, so passing its
 * result to set restores both fields. initExample fills the fields with a sample object graph of
 * placeholder text and 1.5 for every number. The chain runs from one item in the order to a Bronze
 * customer with one Coupon-type offer, and that offer holds one non-monetary coupon.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward;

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

@GeneratedWrapperType
public class Input implements ConvenientInput {


    /**
     * This attribute holds the value of 'Input/order'.
     */
    public List<Item> order;

    /**
     * This attribute holds the value of 'Input/customer'.
     */
    public Customer customer;


    public Input() {
        super();
    }

    /**
     * Builds one sample order line for initExample.
     */
    public Item createExampleOfItem0() {
        Item res = new Item();
        res.setName("<name>");
        res.setPrice(1.5);
        return res;
    }

    /**
     * Only keys that are present change a field. A key mapped to null sets the field to null, and
     * a missing key leaves the current value.
     */
    public void set(Map<String, Object> inMap) {
        if (inMap.containsKey("order"))
            this.order = (List) inMap.get("order");
        if (inMap.containsKey("customer"))
            this.customer = (Customer) inMap.get("customer");
    }

    /**
     * Builds the customer's sample offer, with a nested sample coupon and type Coupon.
     */
    public Offer createExampleOfOffer2() {
        Offer res = new Offer();
        res.setCoupon(createExampleOfCoupon3());
        res.setDescription("<description>");
        res.setType(OfferType.Coupon);
        res.setValue(1.5);
        return res;
    }

    public Coupon createExampleOfCoupon3() {
        Coupon res = new Coupon();
        res.setAmount(1.5);
        res.setDescription("<description>");
        res.setLabel("<label>");
        res.setMonetary(false);
        return res;
    }

    /**
     * 'Input' in Map.
     */
    public Map<String, Object> asMap() {
        // Null fields are stored as null values, not left out, so the map always has exactly two
        // keys.
        Map<String, Object> outputMap = new HashMap<String, Object>();
        outputMap.put("order", order);
        outputMap.put("customer", customer);
        return outputMap;
    }

    public void initExample() {
        // Copying into an ArrayList makes the sample order modifiable; singletonList alone is
        // immutable.
        this.order = new ArrayList(Collections.singletonList(createExampleOfItem0()));
        this.customer = createExampleOfCustomer1();
    }

    public String toString() {
        // Uses the list's and customer's own toString; a null field prints as "null".
        return new StringBuilder()
            .append("order = ").append(order).append(", ")
            .append("customer = ").append(customer)
            .toString();
    }

    /**
     * The sample customer has one offer from createExampleOfOffer2, and its name, status and
     * amounts are placeholders.
     */
    public Customer createExampleOfCustomer1() {
        Customer res = new Customer();
        res.setName("<name>");
        res.setOffers(new ArrayList(Collections.singletonList(createExampleOfOffer2())));
        res.setStatus(Status.Bronze);
        res.setTotalAmount(1.5);
        res.setWalletAmount(1.5);
        return res;
    }

}
