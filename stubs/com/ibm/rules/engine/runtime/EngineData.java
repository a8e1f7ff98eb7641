package com.ibm.rules.engine.runtime;

import com.ibm.decision.run.RunContext;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for the decision runtime: the named values that an engine reads and writes. */
public interface EngineData {
    Object get(String name);

    void put(String name, Object value);

    void putAll(Map<String, Object> values);

    void reset();

    void update();

    ArrayList<String> getAllVars();

    EngineSignature getSignature();

    RunContext getRunContext();
}
