package com.ibm.rules.engine.runtime.impl;

/** Stand-in for the decision runtime: the runtime version of this stand-in. */
public final class EngineRuntimeVersionImpl {
    private static final EngineRuntimeVersionImpl INSTANCE = new EngineRuntimeVersionImpl();

    public static EngineRuntimeVersionImpl getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "3.1.0";
    }
}
