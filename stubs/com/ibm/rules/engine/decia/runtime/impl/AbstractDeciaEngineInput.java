package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

import java.util.Map;

/** Stand-in for the decision runtime: the input of a decision engine, holding its data. */
public abstract class AbstractDeciaEngineInput implements DeciaEngineInput {
    private final EngineData data;

    protected AbstractDeciaEngineInput(RunningEngine runningEngine, EngineData data, boolean ownData) {
        this.data = data;
    }

    public EngineData getData() {
        return data;
    }

    public void setParameters(Map<String, Object> parameters) {
        data.putAll(parameters);
    }
}
