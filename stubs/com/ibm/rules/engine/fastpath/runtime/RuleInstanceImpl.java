package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.runtime.EngineData;

/** Stand-in for the decision runtime: a rule about to fire on some objects, with the action it runs. */
public class RuleInstanceImpl<P> {
    private final Rule<P> rule;
    private FastRuleAction ruleAction;

    public RuleInstanceImpl(Rule<P> rule, EngineData data, Object[] objects) {
        this.rule = rule;
    }

    public Rule<P> getRule() {
        return rule;
    }

    public void setRuleAction(FastRuleAction ruleAction) {
        this.ruleAction = ruleAction;
    }

    @Override
    public String toString() {
        return ruleAction != null ? ruleAction.toString() : rule.getName();
    }
}
