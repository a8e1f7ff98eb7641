package com.ibm.rules.engine.decia.runtime.internal;

import com.ibm.rules.engine.runtime.RunningEngine;

/** Stand-in for the decision runtime: an engine that runs decision nodes. */
public interface DeciaEngine extends RunningEngine {
}
