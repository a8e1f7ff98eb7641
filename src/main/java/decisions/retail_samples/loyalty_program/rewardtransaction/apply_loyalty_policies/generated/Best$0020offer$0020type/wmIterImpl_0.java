/*
 * Iterates over a working-memory collection for the engine by passing the engine data, the
 * collection and the int unchanged to the library iterator. Its assignability check rejects every
 * object.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

	public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData,
			Collection<Object> collection, int i) {
		super(engineData, collection, i);
	}

	@Override
	public boolean checkAssignable(
			RunningEngineWithWorkingMemory engine, int obj) {
		return false;
	}

}
