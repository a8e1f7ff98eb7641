package com.ibm.rules.engine.ruledef.runtime;

import java.util.List;

/** Stand-in for the decision runtime: a named rule with its actions. */
public interface Rule<P> {
    String getName();

    List<RuleAction> getRuleActions();
}
