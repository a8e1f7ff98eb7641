package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

/** Stand-in for the decision runtime: a running rule engine with a working memory. */
public interface RunningRuleEngineWithWorkingMemory extends RunningEngineWithWorkingMemory {
}
