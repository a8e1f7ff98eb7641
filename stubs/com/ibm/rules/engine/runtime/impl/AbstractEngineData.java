package com.ibm.rules.engine.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.service.EngineServices;
import com.ibm.rules.engine.util.EngineException;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/** Stand-in for the decision runtime: engine data with a run context, a current engine and an execution-object stack. */
public abstract class AbstractEngineData implements EngineData {
    /** The engine that currently runs on this data. */
    public RunningEngine engine;

    protected boolean allowUpdate = true;

    private final RunContext runContext;
    private final Deque<Object> executionObjects = new ArrayDeque<Object>();

    protected AbstractEngineData(RunContext runContext, EngineServices services) {
        this.runContext = runContext;
        if (services instanceof RunningEngine) {
            this.engine = (RunningEngine) services;
        }
    }

    public RunContext getRunContext() {
        return runContext;
    }

    public void putAll(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void pushExecutionObject(Object executionObject) {
        executionObjects.push(executionObject);
    }

    public Object popExecutionObject() {
        return executionObjects.pop();
    }

    /** Refuses a parameter name that this data does not hold. */
    protected Object wrongRulesetParameter(String name) {
        throw new EngineException("Unknown parameter '" + name + "' for " + getClass().getName());
    }
}
