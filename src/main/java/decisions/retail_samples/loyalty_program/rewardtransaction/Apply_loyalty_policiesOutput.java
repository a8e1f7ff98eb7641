/*
 * Holds the two results that Apply_loyalty_policies.run copies out of the engine data.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction;

import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.retail.loyalty_program.data.Customer;

@GeneratedWrapperType
public class Apply_loyalty_policiesOutput {

  public Customer updatedCustomer;

  public Double finalPrice;
}
