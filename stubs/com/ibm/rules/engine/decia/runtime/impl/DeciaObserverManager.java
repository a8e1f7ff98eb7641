package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.EngineData;

/** Stand-in for the decision runtime: tells observers when a node starts and ends. */
public interface DeciaObserverManager {
    void nodeStarted(DeciaEngine engine, Node node, EngineData data);

    void nodeEnded(DeciaEngine engine, Node node, EngineData data);
}
