/*
 * Carries the decision's two inputs, an order given as a list of items and a customer, and
 * converts them to and from a map keyed "order" and "customer". initExample fills both fields with
 * placeholder data built by the createExampleOf methods. In that data the customer holds one
 * coupon offer, and every numeric field is 1.5.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies;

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

  public List<Item> order;

  public Customer customer;

  @Override
  public String toString() {
    return "order = " + order + ", " +
      "customer = " + customer;
  }

  @Override
  public void initExample() {
    // Wraps the single example item in an ArrayList, so the example order can still be changed
    // afterwards.
    order = new ArrayList<Item>(Collections.singletonList(createExampleOfItem0()));
    customer = createExampleOfCustomer1();
  }

  public Item createExampleOfItem0() {
    Item retour = new Item();
    retour.setName("<name>");
    // Parses "1.5" into the Double 1.5; every example amount and price uses this same value.
    retour.setPrice(Double.valueOf("1.5"));
    return retour;
  }

  @Override
  public Map<String, Object> asMap() {
    // Builds a new map on each call, but the map holds the same list and customer objects as the
    // fields, not copies.
    Map<String, Object> retour = new HashMap<String, Object>();
    retour.put("order", order);
    retour.put("customer", customer);
    return retour;
  }

  @Override
  public void set(Map<String, Object> map) {
    // Only keys present in the map overwrite a field; a field whose key is absent keeps its
    // earlier value.
    if (map.containsKey("order")) {
      // The cast is unchecked, so a list holding non-Item elements is not caught here and only
      // fails later, when an element is used as an Item.
      order = (List<Item>) map.get("order");
    }
    if (map.containsKey("customer")) {
      // A value that is not a Customer throws ClassCastException here.
      customer = (Customer) map.get("customer");
    }
  }

  public Customer createExampleOfCustomer1() {
    Customer retour = new Customer();
    retour.setName("<name>");
    // The example customer gets one offer, which in turn holds one example coupon.
    retour.setOffers(new ArrayList<Offer>(Collections.singletonList(createExampleOfOffer2())));
    retour.setStatus(Status.Bronze);
    retour.setTotalAmount(Double.valueOf("1.5"));
    retour.setWalletAmount(Double.valueOf("1.5"));
    return retour;
  }

  public Offer createExampleOfOffer2() {
    Offer retour = new Offer();
    retour.setCoupon(createExampleOfCoupon3());
    retour.setDescription("<description>");
    retour.setType(OfferType.Coupon);
    retour.setValue(Double.valueOf("1.5"));
    return retour;
  }

  public Coupon createExampleOfCoupon3() {
    Coupon retour = new Coupon();
    retour.setAmount(Double.valueOf("1.5"));
    retour.setDescription("<description>");
    retour.setLabel("<label>");
    // Sets the example coupon as non-monetary, while its amount is still set to 1.5.
    retour.setMonetary(false);
    return retour;
  }
}
