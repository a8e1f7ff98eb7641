package com.ibm.rules.engine.runtime;

import java.util.Map;

/** Stand-in for the decision runtime: what an engine runs on. */
public interface EngineInput {
    EngineData getData();

    void setParameters(Map<String, Object> parameters);
}
