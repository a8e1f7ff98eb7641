/*
 * Entry point for the coupon-reward decision: it takes an order and a customer and returns the
 * Coupon the engine puts in couponReward. The static run methods wrap their arguments in an Input
 * and delegate to the instance run. That method copies the fields into the engine's
 * EngineDataClass, executes the engine and reads the result back. The engine definition is built
 * once in a static initializer and shared, while each Coupon_reward instance creates its own
 * engine from it.
 */
package decisions.retail_samples.loyalty_program.issuecoupon;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineDataClass;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.DecisionEngineDefinition;
import decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.Input;

import java.util.List;

public class Coupon_reward implements Decision {

    /**
     * Set only by the static initializer below, before any constructor can read it.
     */
    static final EngineDefinition definition;
    /**
     * One engine per instance, and each static run builds a new instance, so those calls never
     * share an engine.
     */
    private final Engine engine;

    public static Coupon run(RunContext context, List<Item> order, Customer customer) {
        Input input = new Input();
        input.order = order;
        input.customer = customer;
        return new Coupon_reward().run(input, context);
    }
    
    public static Coupon run(List<Item> order, Customer customer) {
        Input input = new Input();
        input.order = order;
        input.customer = customer;
        // Passing a null context gives an EngineDataClass built without a run context.
        return new Coupon_reward().run(input, null);
    }
    
    public Coupon run(Input input, RunContext context) {
        // With the DecisionEngine from this definition, this creates EngineDataClass data owned by
        // the input.
        EngineInput engineInput = this.engine.createInput(context);
        EngineDataClass data = (EngineDataClass) engineInput.getData();
        data.order = input.order;
        data.customer = input.customer;

        // The coupon is read from the data returned by execute, not from the data set up before
        // the call.
        EngineDataClass result = (EngineDataClass) engine.execute(engineInput).getData();
        return result.couponReward;
    }
    
    static {
        definition = new DecisionEngineDefinition(new EngineService[0]);
    }
    
    public Coupon_reward() {
        this.engine = definition.createEngine();
    }
}
