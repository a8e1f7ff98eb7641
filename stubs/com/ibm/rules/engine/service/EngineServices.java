package com.ibm.rules.engine.service;

/** Stand-in for the decision runtime: looks services up by type. */
public interface EngineServices {
    <T> T getService(Class<T> type);
}
