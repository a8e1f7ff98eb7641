package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;

/** Stand-in for the decision runtime: the output of a sequential rule engine. */
public abstract class AbstractSeqRuleEngineOutput implements RuleEngineOutput {
}
