package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.RunningEngine;

/** Stand-in for the decision runtime: the events that an engine reports while it runs. */
public interface EngineObserverManager {
    void executionStarted(RunningEngine engine, EngineInput input);

    void executionEnded(RunningEngine engine, EngineInput input);

    void engineStopped(RunningEngine engine, String message);

    void note(RunningEngine engine, String message);

    void objectInserted(RunningEngine engine, Object object);

    void objectRetracted(RunningEngine engine, Object object);

    void allObjectsRetracted(RunningEngine engine);
}
