package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;

/** Stand-in for the decision runtime: an engine whose notes reach the observers of its run context. */
public interface RuleEngineObserverManager extends EngineObserverManager {
    void initRunContextAsObservable(RunContext runContext);

    void exceptionAutomaticallyHandledInCondition(RunningEngine engine, Exception e);
}
