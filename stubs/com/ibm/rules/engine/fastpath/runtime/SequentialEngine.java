package com.ibm.rules.engine.fastpath.runtime;

/** Stand-in for the decision runtime: a rule engine that runs its rules in sequence. */
public interface SequentialEngine {
}
