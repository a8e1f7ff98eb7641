package decisions.retail_samples.loyalty_program.getdiscount;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount.EngineDataClass;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail_samples.loyalty_program.getdiscount.discount.DecisionEngineDefinition;
import decisions.retail_samples.loyalty_program.getdiscount.discount.Input;

import java.util.List;

/**
 * Entry point for the discount decision: returns the discount rate of an order, as a fraction of
 * the order amount (0.15 for 15%), or null when the customer has no status.
 */
public class Discount implements Decision {
    private final Engine engine;
    /**
     * Built once when the class loads, with no services. All Discount instances share it.
     */
    static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);

    /**
     * Each instance gets its own engine from the shared static definition, so instances do not
     * share engine state.
     */
    public Discount() {
        engine = definition.createEngine();
    }

    /**
     * Each static call builds a new Discount, and with it a new engine.
     */
    public static Double run(RunContext context, Customer customer, List<Item> order) {
        Input input = new Input();
        input.customer = customer;
        input.order = order;
        return new Discount().run(input, context);
    }

    public static Double run(Customer customer, List<Item> order) {
        Input input = new Input();
        input.customer = customer;
        input.order = order;
        // Without a caller context, a null RunContext is handed to the engine.
        return new Discount().run(input, null);
    }

    public Double run(Input input, RunContext context) {
        // The engine data is created from the context. A null context gives data without one.
        EngineInput rulesetInput = engine.createInput(context);
        EngineDataClass data = ((EngineDataClass)rulesetInput.getData());

        // The customer and the order list are shared with the caller, not copied.
        data.customer = input.customer;
        data.order = input.order;
        EngineOutput output = engine.execute(rulesetInput);
        // The result is read from the output's data after execution.
        return ((EngineDataClass)output.getData()).discount;
    }
}
