package com.ibm.rules.engine.runtime;

import java.util.Collection;

/** Stand-in for the decision runtime: an input that carries a working memory. */
public interface EngineWithWorkingMemoryInput extends EngineInput {
    Collection<Object> getWorkingMemory();
}
