package decisions.retail_samples.loyalty_program.customerupgrade;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.EngineDataClass;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.DecisionEngineDefinition;
import decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.Input;

/**
 * Decision for the customer upgrade operation: it loads the input customer into engine data,
 * executes the engine and returns only customerUpgrade.
 */
public class Customer_upgrade implements Decision {
    private final Engine engine;
    /**
     * One definition is built per class load with no services, and engines made by createEngine()
     * also get an empty service array.
     */
    static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);
    
    /**
     * Each instance gets its own engine from the shared static definition, so instances do not
     * share engine state.
     */
    public Customer_upgrade() {
        engine = definition.createEngine();
    }

    /**
     * Convenience entry point: wraps the customer in an Input and runs it on a fresh
     * Customer_upgrade, so each call pays for a new engine.
     */
    public static Customer run(RunContext context, Customer customer) {
        Input input = new Input();
        input.customer = customer;
        return new Customer_upgrade().run(input, context);
    }
    /**
     * Same as the two-argument form, but without a run context.
     */
    public static Customer run(Customer customer) {
        Input input = new Input();
        input.customer = customer;
        // Without a caller context, a null RunContext is handed to the engine.
        return new Customer_upgrade().run(input, null);
    }

    /**
     * createInput builds fresh engine data on every call, so fields set by an earlier run on this
     * instance do not carry over.
     */
    public Customer run(Input input, RunContext context) {
        EngineInput rulesetInput = engine.createInput(context);
        // The cast holds because the engine from DecisionEngineDefinition creates its input data
        // as EngineDataClass.
        EngineDataClass data = ((EngineDataClass)rulesetInput.getData());
        
        // The customer object itself is shared, not copied; the rules copy it before changing
        // anything.
        data.customer = input.customer;
        EngineOutput output = engine.execute(rulesetInput);
        // Only the customerUpgrade value is returned; it is null when no customer was given.
        return ((EngineDataClass)output.getData()).customerUpgrade;
    }
}
