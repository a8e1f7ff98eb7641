/*
 * Runs the "Apply loyalty policies" decision on an order and a customer, and returns the updated
 * customer and the final price. The static run methods wrap their arguments in an Input and call
 * the instance run. That method copies the inputs into the engine data, executes the engine, and
 * reads the two results back. The engine definition is built once for the class and shared, while
 * each instance creates its own engine from it.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineDataClass;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.DecisionEngineDefinition;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.Input;

import java.util.List;

public class Apply_loyalty_policies implements Decision {

  /**
   * Built once when the class loads, with no definition-level services; every engine comes from
   * this shared definition.
   */
  static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);

  private final Engine engine = definition.createEngine();

  public static Apply_loyalty_policiesOutput run(RunContext context, List<Item> order, Customer customer) {
    Input input = new Input();
    input.order = order;
    input.customer = customer;
    // A new instance is created per call, so each call also gets a fresh engine from the shared
    // definition.
    return new Apply_loyalty_policies().run(input, context);
  }

  public static Apply_loyalty_policiesOutput run(List<Item> order, Customer customer) {
    Input input = new Input();
    input.order = order;
    input.customer = customer;
    // A null context reaches createInput(RunContext), which builds the engine data with a null run
    // context, the same data the no-argument createInput builds.
    return new Apply_loyalty_policies().run(input, null);
  }

  public Apply_loyalty_policiesOutput run(Input input, RunContext context) {
    EngineInput engineInput = engine.createInput(context);
    EngineData engineData = engineInput.getData();
    EngineDataClass engineDataCast = (EngineDataClass) engineData;
    engineDataCast.order = input.order;
    engineDataCast.customer = input.customer;
    // Execution returns the engine data holding the computed values, so it is re-read and cast
    // again rather than reusing the earlier reference.
    engineData = engine.execute(engineInput).getData();
    engineDataCast = (EngineDataClass) engineData;
    // Only updatedCustomer and finalPrice are copied out; other values in the engine data are
    // dropped.
    Apply_loyalty_policiesOutput output = new Apply_loyalty_policiesOutput();
    output.updatedCustomer = engineDataCast.updatedCustomer;
    output.finalPrice = engineDataCast.finalPrice;
    return output;
  }
}
