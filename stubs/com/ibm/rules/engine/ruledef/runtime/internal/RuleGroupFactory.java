package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.ruledef.runtime.RuleGroup;

/** Stand-in for the decision runtime: makes rule groups. */
public interface RuleGroupFactory {
    RuleGroup createFullRuleGroup();
}
