/*
 * Runs the wallet-reward decision by copying a purchase amount and a customer into the engine's
 * data object, executing the engine and returning the walletReward field of its output. Both
 * static run methods wrap their arguments in an Input and build a new Wallet_reward, and so a new
 * engine, on every call. The instance run method uses the engine made in the constructor.
 */
package decisions.retail_samples.loyalty_program.walletamount;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineDataClass;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.DecisionEngineDefinition;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.Input;

public class Wallet_reward implements Decision {
    private final Engine engine;
    /**
     * The definition is static and shared, so its nodes are built once when the class loads; each
     * constructor call only creates a new engine from it.
     */
    static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);
    
    public Wallet_reward() {
        engine = definition.createEngine();
    }

    public static Customer run(RunContext context, Double purchase, Customer customer) {
        Input input = new Input();
        input.purchase = purchase;
        input.customer = customer;
        return new Wallet_reward().run(input, context);
    }
    public static Customer run(Double purchase, Customer customer) {
        Input input = new Input();
        input.purchase = purchase;
        input.customer = customer;
        // Passes a null context, so DecisionEngine.createInput(RunContext) builds its
        // EngineDataClass with a null run context.
        return new Wallet_reward().run(input, null);
    }

    public Customer run(Input input, RunContext context) {
        EngineInput rulesetInput = engine.createInput(context);
        // The cast holds because DecisionEngine.createInput(RunContext) always wraps an
        // EngineDataClass.
        EngineDataClass data = ((EngineDataClass)rulesetInput.getData());
        
        data.purchase = input.purchase;
        data.customer = input.customer;
        EngineOutput output = engine.execute(rulesetInput);
        // The result is whatever the nodes left in walletReward; it is null if no node set it.
        return ((EngineDataClass)output.getData()).walletReward;
    }
}
