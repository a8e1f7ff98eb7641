/*
 * Holds the three parameters of the Coupon reward decision (customer, order and couponReward) as
 * public fields, plus a First aggregate slot, and lets the engine read and write them by name. get
 * and put turn a name into a field index through $smallStrSwitch$2 and send any unknown name to
 * wrongRulesetParameter. The static signature declares all three parameters as INOUT, and
 * SEQEngineDefinition.getSignature returns it too. reset clears the three parameter fields and
 * re-enables updates but leaves __deciaAggregateVar as it is.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.aggregate.First;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData {
    public static final EngineSignature __signature;
    public Coupon couponReward = null;
    public List<Item> order = null;
    public Customer customer = null;
    /**
     * NodeInstanceImpl.initialAction sets this to a fresh First before each run, and finalAction
     * reads it to produce couponReward; until the first run it is null.
     */
    public First<Coupon> __deciaAggregateVar;

    public EngineSignature getSignature() {
        return __signature;
    }

    public EngineData(RunContext context, EngineServices services) {
        super(context, services);
    }

    public EngineData(EngineServices services) {
        this(null, services);
    }

    /**
     * Maps a parameter name to a field index: 0 for couponReward, 1 for customer, 2 for order, and
     * -1 for null or any other name. The hashCode switch picks a candidate and the equals check
     * rejects a different string that shares its hash; for example "order" gives 2 and "Order"
     * gives -1.
     */
    protected static int $smallStrSwitch$2(String name) {
        int index = -1;

        if (name != null) {
            switch (name.hashCode()) {
            case 1671552757:
                if ("couponReward".equals(name))
                    index = 0;
                break;

            case 606175198:
                if ("customer".equals(name))
                    index = 1;
                break;

            case 106006350:
                if ("order".equals(name))
                    index = 2;
                break;
            }
        }

        return index;
    }

    public Object get(String name) {
        Object value;

        // Index -1 falls to default, so a null or unrecognised name goes to wrongRulesetParameter
        // and whatever it returns becomes the result.
        switch ($smallStrSwitch$2(name)) {
        case 0:
            value = this.couponReward;
            break;

        case 1:
            value = this.customer;
            break;

        case 2:
            value = this.order;
            break;

        default:
            value = this.wrongRulesetParameter(name);
        }

        return value;
    }

    /**
     * The names are added as couponReward, order, customer, which differs from both the index
     * order and the signature order; callers get this order as is.
     */
    protected static void getAllVars1(ArrayList<String> vars) {
        vars.add("couponReward");
        vars.add("order");
        vars.add("customer");
    }

    public ArrayList<String> getAllVars() {
        // Capacity 3 matches the three names that getAllVars1 adds.
        ArrayList<String> vars = new ArrayList(3);
        getAllVars1(vars);
        return vars;
    }

    public void update() {
    }

    public void reset() {
        this.order = null;
        this.customer = null;
        this.couponReward = null;
        // Re-enables updates after the fields are cleared; the flag is inherited from the base
        // class.
        super.allowUpdate = true;
    }

    /**
     * Casts without checking, so a value of the wrong type for a known name throws
     * ClassCastException, while null is stored as is; the List cast does not check element types.
     */
    public void put(String name, Object value) {
        switch ($smallStrSwitch$2(name)) {
        case 0:
            this.couponReward = (Coupon) value;
            break;

        case 1:
            this.customer = (Customer) value;
            break;

        case 2:
            this.order = (List) value;
            break;

        default:
            this.wrongRulesetParameter(name);
        }

    }

    static {
        // Declared order is customer, couponReward, order, and each parameter is INOUT, so it can
        // be both supplied and returned.
        EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[] { new EngineSignatureImpl.ParameterImpl("customer", "decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0), new EngineSignatureImpl.ParameterImpl("couponReward", "decisions.retail.loyalty_program.data.Coupon", InoutModifier.INOUT, null, null, 0), new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0) };
        __signature = new EngineSignatureImpl(parameters);
    }
}
