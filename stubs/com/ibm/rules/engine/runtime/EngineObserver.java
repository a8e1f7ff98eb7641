package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.decia.runtime.Node;

/** Stand-in for the decision runtime: told of notes and of the nodes that a decision runs. */
public interface EngineObserver {
    default void note(RunningEngine engine, String message) {
    }

    default void nodeStarted(RunningEngine engine, Node node, EngineData data) {
    }

    default void nodeEnded(RunningEngine engine, Node node, EngineData data) {
    }
}
