package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Map;

/** Stand-in for the decision runtime: the input of a sequential rule engine, holding its data. */
public abstract class AbstractSeqRuleEngineInput implements RuleEngineInput, EngineWithWorkingMemoryInput {
    private final RunningEngineWithWorkingMemory engine;
    private final EngineData data;

    protected AbstractSeqRuleEngineInput(RunningEngineWithWorkingMemory engine, EngineData data, boolean runFromDeclaration) {
        this.engine = engine;
        this.data = data;
    }

    public RunningEngineWithWorkingMemory getRunningEngine() {
        return engine;
    }

    public EngineData getData() {
        return data;
    }

    /** Puts each value into the engine data under its name. */
    public void setParameters(Map<String, Object> parameters) {
        data.putAll(parameters);
    }
}
