package com.ibm.rules.engine.ruledef.runtime.internal;

/** Stand-in for the decision runtime: decides when a rule engine stops. */
public interface ExecutionController {
    String getStopMessage(Object ruleInstance);
}
