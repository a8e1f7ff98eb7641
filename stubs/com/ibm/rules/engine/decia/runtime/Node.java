package com.ibm.rules.engine.decia.runtime;

import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.EngineData;

import java.util.List;
import java.util.Map;

/** Stand-in for the decision runtime: a named node of a decision, with the values it reads and writes. */
public interface Node {
    String getName();

    NodeKind getKind();

    HitPolicy getHitPolicy();

    List<String> getInputParameters();

    List<String> getOutputParameters();

    Map<String, String> getInputNamesMap();

    Map<String, String> getOutputNamesMap();

    NodeInstance createNodeInstance(EngineData data, DeciaEngine engine);
}
