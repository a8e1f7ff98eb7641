package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.runtime.internal.Engine;

/** Stand-in for the decision runtime: an engine that runs rules. */
public interface RuleEngine extends Engine {
    RuleEngineOutput execute(RuleEngineInput input);
}
