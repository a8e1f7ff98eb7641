package com.ibm.rules.engine.decia.runtime;

/** Stand-in for the decision runtime: the kinds of decision node. */
public enum NodeKind {
    InputData, Decision
}
