/*
 * Iterates working memory for the rule engine, passing the engine data, parent collection and
 * index unchanged to the base iterator.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {
    public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData runtimeData, Collection<Object> parentNodeValue, int index) {
        super(runtimeData, parentNodeValue, index);
    }

    /**
     * Always returns false, whatever the engine and index.
     */
    public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int i) {
        return false;
    }
}
