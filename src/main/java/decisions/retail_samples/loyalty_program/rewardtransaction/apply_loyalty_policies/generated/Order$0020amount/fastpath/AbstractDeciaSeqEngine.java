/*
 * Runs one sequential rule execution at a time, using a stop flag to gate insert, retract and
 * retractAll. A caller must call priorExecute first. It clears the flag, raises the run context's
 * engine depth, copies observers, and captures the engine data, working memory and execution
 * controller. afterExecute sets the flag again. Along the way, getRuleInstance wraps a rule with
 * its arguments and asks the captured controller whether to halt before returning the instance.
 * Working-memory changes and stops are reported through the notification methods inherited from
 * the debug notifier.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.runtime.internal.EngineState;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.RuleProperties;

import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends
		AbstractDebugSeqEngineNotifier implements SequentialEngine,
		RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

	protected EngineData engineData;

	public RuleEngineDefinition _definition;

	protected Collection<Object> wm;

	protected ExecutionController _controller;

	/**
	 * True whenever no execution is in progress. The constructor, afterExecute and stop set it,
	 * priorExecute clears it, and getRuleInstance overwrites it with the controller's answer.
	 */
	protected boolean stop;

	public RuleEngineDefinition getDefinition() {
		return _definition;
	}

	public AbstractDeciaSeqEngine(
			RuleEngineDefinition definition,
			EngineService[] services) {
		super(definition, services);
		// Must be assigned before the next line, which reads it back through getDefinition to
		// build the full rule group.
		this._definition = definition;
		group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		stop = true;
		// engineServices is inherited from the superclass constructor. A failure while creating
		// services aborts construction with an EngineServiceRuntimeException.
		serviceHandler = createServiceHandler(engineServices);
	}

	protected RuleGroup group;

	protected String stopMessage;

	/**
	 * Before the first priorExecute and after afterExecute this reports STOPPED, since both leave
	 * the flag true.
	 */
	public com.ibm.rules.engine.runtime.internal.EngineState getState() {
		if (!isEngineStopped()) {
			return EngineState.ONGOING;
		} else {
			return EngineState.STOPPED;
		}
	}

	/**
	 * Engine depth of the run context before this execution raised it, or -1 when the input
	 * carries no run context.
	 */
	public int beforeEngineDepth;

	public void priorExecute(RuleEngineInput input) {
		stop = false;
		// initialize dependant service for the current engine
		EngineServiceHandler.initDependantServices(this);
		beforeEngineDepth = -1;
		// The casts below require the run context to be a RunContextImpl that is also an
		// AbstractObservable; any other type throws ClassCastException.
		if (input.getData().getRunContext() != null) {
			beforeEngineDepth = ((RunContextImpl) input
					.getData().getRunContext()).getEngineDepth();
			((RunContextImpl) input.getData().getRunContext())
					.incrementEngineDepth();
			// Statement and evaluation observers registered on the run context are handed to the
			// delegate, so events from this engine reach those same listeners.
			delegate.setObservers(
					((AbstractObservable) input
							.getData().getRunContext()).getObservers(statementObserverClass),
					statementObserverClass);
			delegate.setObservers(
					((AbstractObservable) input
							.getData().getRunContext()).getObservers(evaluationObserverClass),
					evaluationObserverClass);
		}
		// Runs even when the run context is null, unlike the depth and observer steps above.
		initRunContextAsObservable(input.getData()
				.getRunContext());
		// Observers hear that execution started before engineData, the working memory and the
		// controller are taken from the input.
		executionStarted(this, input);
		engineData = (EngineData) input.getData();
		setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input)
				.getWorkingMemory());
		_controller = input.getExecutionController();
	}

	public boolean isOver() {
		return false;
	}

	public void afterExecute(RuleEngineInput input) {
		stop = true;
	}

	protected int ruleCounter;

	/**
	 * Clears the rule counter and resets dependant services; the stop flag, working memory and
	 * captured data stay as they were.
	 */
	public void reset() {
		ruleCounter = 0;
		EngineServiceHandler.resetDependantServices(this);
	}

	public String getStopMessage() {
		return stopMessage;
	}

	public void updateGeneratorsElement(Object generatedFrom) {
	}

	/**
	 * The no-argument form lets the input build fresh engine data with runFromDeclaration true.
	 * The overload taking engine data passes runFromDeclaration false.
	 */
	public RuleEngineInput createRuleEngineInput() {
		return new SeqEngineInputImpl(this);
	}

	/**
	 * If no execution is running, throws IllegalStateException without notifying anyone. Otherwise
	 * it records the message, notifies observers, and always ends by throwing StopException.
	 */
	public void stop(String message) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		stop = true;
		this.stopMessage = message;
		engineStopped(this, message);
		throw new StopException(message);
	}

	public void note(String message) {
		note(this, message);
	}

	/**
	 * With no controller every instance is returned. When the controller decides to halt, this
	 * leaves stop true, stores the controller's message and returns null, so callers must check
	 * for null.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(
			Rule<RuleProperties> rule, Object[] arguments) {
		RuleInstanceImpl ruleInstance = new RuleInstanceImpl(rule,
				engineData, arguments);

		if (_controller != null) {
			// isOver always passes false here.
			stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller)
					.stopExecution(ruleInstance, isOver());
			if (stop) {
				stopMessage = _controller.getStopMessage(ruleInstance);
				return null;
			}
		}

		return ruleInstance;
	}

	public RuleEngineInput createRuleEngineInput(
			com.ibm.rules.engine.runtime.EngineData engineData) {
		return new SeqEngineInputImpl(this,
				(EngineData) engineData, false);
	}

	public RuleEngineInput createRuleEngineInput(RunContext runContext) {
		return new SeqEngineInputImpl(this, runContext);
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

	public Collection<Object> getWorkingMemory() {
		return wm;
	}

	public void updateGenerator(Object generatedFrom) {
	}

	public void updateGenerators() {
	}

	public void updateData() {
	}

	/**
	 * Like retract and retractAll, this is allowed only while an execution is running; otherwise
	 * it throws IllegalStateException.
	 */
	public void insert(Object object) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		this.getWorkingMemory().add(object);
		objectInserted(this, object);
	}

	public void update(Object object) {
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(
			Rule<RuleProperties> rule, Object object) {
		return getRuleInstance(rule, new Object[] { object });
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(
			Rule<RuleProperties> rule, Object o1, Object o2) {
		return getRuleInstance(rule, new Object[] { o1, o2 });
	}

	public void setWorkingMemory(Collection<Object> collection) {
		this.wm = collection;
	}

	public boolean isEngineStopped() {
		return stop;
	}

	public void retract(Object object) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		this.getWorkingMemory().remove(object);
		objectRetracted(this, object);
	}

	public void retractAll() {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		Collection workingMemory = getWorkingMemory();
		// A null working memory is tolerated here, but observers are still told that all objects
		// were retracted.
		if (workingMemory != null)
			workingMemory.clear();
		allObjectsRetracted(this);
	}

	public RunningEngineWithWorkingMemory getEngine() {
		return this;
	}

	/**
	 * This engine runs in one pass only: first-rule execution always throws, and stepOneRule
	 * returns null.
	 */
	public RuleEngineOutput executeFirstRule(
			RuleEngineInput ruleEngineInput) {
		throw new IllegalStateException(
				"GBREP2005E: does not work on this kind of engine");
	}

	public RuleEngineOutput stepOneRule() {
		return null;
	}

	public final EngineServiceHandler serviceHandler;

	/**
	 * An EngineServiceRuntimeException passes through unchanged; any other exception is wrapped in
	 * one.
	 */
	public EngineServiceHandler createServiceHandler(
			EngineServicesImpl engineServicesImpl) {

		try {
			// Force initialization of services
			EngineServiceHandlerImpl.initServicesInEngine(
					engineServicesImpl, this);
			return new EngineServiceHandlerImpl(
					engineServicesImpl);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException(
					"Impossible to create engine services: ", e);
		}
	}

}
