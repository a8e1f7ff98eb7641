package com.ibm.rules.engine.runtime.internal;

/** Stand-in for the decision runtime: whether an engine is running. */
public enum EngineState {
    ONGOING, STOPPED
}
