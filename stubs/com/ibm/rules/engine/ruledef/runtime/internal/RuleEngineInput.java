package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.runtime.EngineInput;

import java.util.Collection;

/** Stand-in for the decision runtime: the input of a rule engine, with its execution controller. */
public interface RuleEngineInput extends EngineInput {
    ExecutionController getExecutionController();

    void setExecutionController(ExecutionController controller);

    Collection<Object> getWorkingMemory();
}
