package com.ibm.rules.engine.runtime;

/** Stand-in for the decision runtime: the engine API version that this stand-in offers. */
public final class EngineAPIVersion {
    public static final String VERSION = "3.1.0";

    private EngineAPIVersion() {
    }
}
