package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.runtime.EngineOutput;

/** Stand-in for the decision runtime: the output of a rule engine. */
public interface RuleEngineOutput extends EngineOutput {
    int getExecutedRuleInstanceCount();
}
