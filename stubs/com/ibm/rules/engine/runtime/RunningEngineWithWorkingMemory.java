package com.ibm.rules.engine.runtime;

/** Stand-in for the decision runtime: a running engine with a working memory. */
public interface RunningEngineWithWorkingMemory extends RunningEngine {
}
