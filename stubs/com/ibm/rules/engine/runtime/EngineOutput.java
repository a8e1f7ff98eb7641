package com.ibm.rules.engine.runtime;

/** Stand-in for the decision runtime: what an engine run gives back. */
public interface EngineOutput {
    EngineData getData();
}
