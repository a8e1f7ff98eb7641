/*
 * Carries the result of one sequential engine run: the engine data it ran on, how many rule
 * instances fired, and the working memory left afterwards. The stop state is fixed, so isStopped
 * always reports false and getStopMessage always gives "stop".
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends
		AbstractSeqRuleEngineOutput {

	private EngineData _engineData;
	private StandardWorkingMemory objects;
	private int _firedRuleCount;

	@Override
	public int getExecutedRuleInstanceCount() {
		return _firedRuleCount;
	}

	public String getStopMessage() {
		return "stop";
	}

	public boolean isStopped() {
		return false;
	}

	public SeqEngineOutputImpl(EngineData engineData) {
		this._engineData = engineData;
	}

	@Override
	public EngineData getData() {
		return _engineData;
	}

	public void setFiredRuleCount(int firedRuleCount) {
		this._firedRuleCount = firedRuleCount;
	}

	public Collection<Object> getWorkingMemory() {
		// setWorkingMemory must be called first, because objects starts null and this call reads
		// straight through it.
		return objects.getWorkingMemory();
	}

	public void setWorkingMemory(StandardWorkingMemory workingMemory) {
		this.objects = workingMemory;
	}

}
