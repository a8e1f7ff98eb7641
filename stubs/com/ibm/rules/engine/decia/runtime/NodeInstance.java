package com.ibm.rules.engine.decia.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.util.EngineException;

import java.util.Map;

/** Stand-in for the decision runtime: one run of a node: input values in, output values out. */
public interface NodeInstance {
    Map<String, Object> run(Map<String, Object> inputParameters, RunContext runContext) throws EngineException;

    Node getNode();

    EngineData getEngineData();
}
