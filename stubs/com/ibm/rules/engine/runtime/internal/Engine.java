package com.ibm.rules.engine.runtime.internal;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;

/** Stand-in for the decision runtime: an engine that creates inputs and runs them. */
public interface Engine {
    EngineInput createInput(RunContext runContext);

    EngineOutput execute(EngineInput input);
}
