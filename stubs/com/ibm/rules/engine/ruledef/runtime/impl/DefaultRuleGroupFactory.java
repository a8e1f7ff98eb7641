package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the decision runtime: makes the group of all the rules of a definition. */
public class DefaultRuleGroupFactory<P> implements RuleGroupFactory {
    private final List<Rule> rules;

    public DefaultRuleGroupFactory(Rule[] rules, Class<?> definitionClass) {
        this.rules = Arrays.asList(rules);
    }

    public RuleGroup createFullRuleGroup() {
        return () -> rules;
    }
}
