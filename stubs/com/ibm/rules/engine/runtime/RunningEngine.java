package com.ibm.rules.engine.runtime;

import com.ibm.rules.engine.service.EngineServices;

/** Stand-in for the decision runtime: an engine that is able to run, and that serves its services. */
public interface RunningEngine extends EngineServices {
}
