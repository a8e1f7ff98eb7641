/*
 * Engine input for the coupon-reward decision. It passes the running engine, the engine data and
 * the data-ownership flag straight to its superclass.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

public class DeciaInput extends AbstractDeciaEngineInput {

    /**
     * DecisionEngine passes true for isDataOwner when it created the data itself and false when
     * the caller supplied it.
     */
    public DeciaInput(RunningEngine runningEngine, EngineData engineData, boolean isDataOwner) {
        super(runningEngine,engineData, isDataOwner);
    }

}
