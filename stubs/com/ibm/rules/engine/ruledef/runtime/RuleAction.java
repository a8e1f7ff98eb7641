package com.ibm.rules.engine.ruledef.runtime;

/** Stand-in for the decision runtime: one action of a rule. */
public interface RuleAction {
}
