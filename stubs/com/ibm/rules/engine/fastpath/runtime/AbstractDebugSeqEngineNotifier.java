package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineObserver;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;

/**
 * Stand-in for the decision runtime: the base of a sequential rule engine. It keeps the rule and statement being run,
 * turns a failing rule into an EngineException, and passes notes to the observers of the run context.
 */
public abstract class AbstractDebugSeqEngineNotifier implements RuleEngine, RunningEngineWithWorkingMemory, RuleEngineObserverManager {
    protected final EngineServicesImpl engineServices;

    /** Observers of the engine's statements and evaluations, copied from the run context. */
    protected final AbstractObservable delegate = new AbstractObservable();
    protected final Class<EngineObserver> statementObserverClass = EngineObserver.class;
    protected final Class<EngineObserver> evaluationObserverClass = EngineObserver.class;

    protected RuleInstanceImpl currentRule;

    private int locationIndex = -1;
    private RunContext runContext;

    protected AbstractDebugSeqEngineNotifier(RuleEngineDefinition definition, EngineService[] services) {
        this.engineServices = new EngineServicesImpl(services);
    }

    public abstract RuleEngineInput createRuleEngineInput(RunContext runContext);

    public RuleEngineInput createInput(RunContext runContext) {
        return createRuleEngineInput(runContext);
    }

    public EngineOutput execute(EngineInput input) {
        return execute((RuleEngineInput) input);
    }

    public <T> T getService(Class<T> type) {
        return engineServices.getService(type);
    }

    public void notifyBeforeStatementExecution(int index) {
        locationIndex = index;
    }

    public void notifyAfterStatementExecution(int index) {
    }

    public int setLocationIndex(int index) {
        locationIndex = index;
        return index;
    }

    public void unsetLocationIndex() {
        locationIndex = -1;
    }

    public boolean notifyEvaluation(int index, boolean value) {
        return value;
    }

    public Object notifyVariableAssignment(Object value, int index) {
        return value;
    }

    /** Where the engine is: the rule being run and the statement index. */
    public Location getLocation() {
        return new Location(currentRule == null ? null : currentRule.getRule().getName(), locationIndex);
    }

    public void handleExceptionRaisedInAction(Exception e, Location location) {
        throw new EngineException("Error in the action of " + location.getMessage(), e);
    }

    public void handleExceptionRaisedInCondition(Exception e, Location location) {
        throw new EngineException("Error in the condition of " + location.getMessage(), e);
    }

    public void exceptionAutomaticallyHandledInCondition(RunningEngine engine, Exception e) {
    }

    public void ruleExecutionStarted(RunningEngine engine, RuleInstanceImpl ruleInstance) {
    }

    public void ruleExecutionEnded(RunningEngine engine, RuleInstanceImpl ruleInstance) {
    }

    public void initRunContextAsObservable(RunContext runContext) {
        this.runContext = runContext;
    }

    public void executionStarted(RunningEngine engine, EngineInput input) {
    }

    public void executionEnded(RunningEngine engine, EngineInput input) {
    }

    public void engineStopped(RunningEngine engine, String message) {
    }

    public void note(RunningEngine engine, String message) {
        if (runContext instanceof AbstractObservable) {
            for (EngineObserver observer : ((AbstractObservable) runContext).getObservers(EngineObserver.class)) {
                observer.note(engine, message);
            }
        }
    }

    public void objectInserted(RunningEngine engine, Object object) {
    }

    public void objectRetracted(RunningEngine engine, Object object) {
    }

    public void allObjectsRetracted(RunningEngine engine) {
    }

    /** A rule name and statement index. */
    public static final class Location {
        private final String ruleName;
        private final int index;

        Location(String ruleName, int index) {
            this.ruleName = ruleName;
            this.index = index;
        }

        public String getMessage() {
            return "rule '" + ruleName + "' at statement " + index;
        }
    }
}
