package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

/** Stand-in for the decision runtime: action number i of a rule; creating it adds it to the rule. */
public class FastRuleAction<P> implements RuleAction {
    private final Rule<P> rule;
    private final int index;

    public FastRuleAction(Rule<P> rule, String name, int index) {
        this.rule = rule;
        this.index = index;
        ((RuleImpl<P>) rule).setRuleAction(index, this);
    }

    @Override
    public String toString() {
        return rule.getName() + " action " + index;
    }
}
