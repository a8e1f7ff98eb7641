/*
 * Supplies the input for one run of the sequential engine: engine data, execution controller and a
 * working memory. Each constructor fills in defaults. A null EngineData is replaced by a new one
 * built from the engine, and a RunContext is wrapped in a new EngineData. The working memory is
 * always a StandardWorkingMemory built with the engine's EqualityUsageService.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends
		AbstractSeqRuleEngineInput {

	private StandardWorkingMemory objects;

	/**
	 * Null unless setExecutionController is called; the engine then runs without a controller.
	 */
	private ExecutionController _controller;

	public ExecutionController getExecutionController() {
		return _controller;
	}

	public void setExecutionController(ExecutionController controller) {
		this._controller = controller;
	}


	public SeqEngineInputImpl(
			RunningEngineWithWorkingMemory engine,
			EngineData data, boolean runFromDeclaration) {
		// A null data argument is replaced by new EngineData(engine), so the superclass never
		// receives null.
		super(engine, data == null ? new EngineData(
				engine)
				: data, runFromDeclaration);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
		// Starts with fresh engine data and runFromDeclaration true.
		this(engine, null, true);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine,
			RunContext runContext) {
		this(engine, new EngineData(runContext,
				engine), true);
	}

	/**
	 * Created on first request, empty because null is passed as the initial collection; later
	 * calls return the same object.
	 */
	public Collection<Object> getWorkingMemory() {
		if (objects == null) {
			// The running engine must be usable as EngineServices, or this cast throws
			// ClassCastException.
			objects = StandardWorkingMemory.createWorkingMemory(null,
					((EngineServices) getRunningEngine())
							.getService(EqualityUsageService.class));
		}
		return objects;
	}

	/**
	 * Wraps the given collection in a new StandardWorkingMemory on every call, replacing any
	 * memory built earlier.
	 */
	public void setWorkingMemory(Collection<Object> workingMemory) {
		this.objects = StandardWorkingMemory
				.createWorkingMemory(workingMemory,
						((EngineServices) getRunningEngine())
								.getService(EqualityUsageService.class));
	}

}
