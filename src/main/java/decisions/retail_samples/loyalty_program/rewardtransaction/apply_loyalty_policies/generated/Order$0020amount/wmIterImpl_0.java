/*
 * Working-memory iterator that SEQEngine.execute builds over the engine data and the working
 * memory, starting at the index it is given. checkAssignable returns false for every engine and
 * type id.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {
	public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData, Collection<Object> in, int index) {
		super(engineData, in, index);
	}

	@Override
	public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int typeIdInt) {
		return false;

	}

}
