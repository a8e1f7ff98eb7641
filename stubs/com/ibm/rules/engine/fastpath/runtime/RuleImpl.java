package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the decision runtime: a rule with its properties and its actions in order. */
public class RuleImpl<P> implements Rule<P> {
    private final String name;
    private final P properties;
    private final List<RuleAction> actions = new ArrayList<RuleAction>();

    public RuleImpl(String name, P properties, String packageName, int priority, int index) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public P getProperties() {
        return properties;
    }

    public List<RuleAction> getRuleActions() {
        return actions;
    }

    /** Adds the action at its index among the rule's actions. */
    void setRuleAction(int actionIndex, RuleAction action) {
        actions.add(actionIndex, action);
    }
}
