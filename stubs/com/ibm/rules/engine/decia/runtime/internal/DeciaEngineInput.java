package com.ibm.rules.engine.decia.runtime.internal;

import com.ibm.rules.engine.runtime.EngineInput;

/** Stand-in for the decision runtime: the input of a decision engine. */
public interface DeciaEngineInput extends EngineInput {
}
