package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;

import java.util.List;

/** Stand-in for the decision runtime: the definition of a rule engine: its rules. */
public interface RuleEngineDefinition extends EngineDefinition {
    RuleGroupFactory getRuleGroupFactory();

    List<Rule> getRules();

    Rule getRule(String name);
}
