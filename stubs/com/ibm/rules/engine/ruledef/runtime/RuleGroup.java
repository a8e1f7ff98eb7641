package com.ibm.rules.engine.ruledef.runtime;

import java.util.List;

/** Stand-in for the decision runtime: a group of rules. */
public interface RuleGroup {
    List<Rule> getRules();
}
