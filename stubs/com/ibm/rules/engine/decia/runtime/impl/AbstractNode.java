package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;

/** Stand-in for the decision runtime: a node, with the definition of the rule engine it runs (none for an input node). */
public abstract class AbstractNode implements Node {
    public abstract EngineDefinition getDefinition();
}
