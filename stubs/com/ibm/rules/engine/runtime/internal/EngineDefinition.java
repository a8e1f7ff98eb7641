package com.ibm.rules.engine.runtime.internal;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;

/** Stand-in for the decision runtime: what engines are created from. */
public interface EngineDefinition {
    <T extends Engine> T createEngine(EngineService... services);

    Engine createEngine();

    EngineSignature getSignature();
}
