package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the decision runtime: the objects a rule engine works on,. */
public class StandardWorkingMemory extends ArrayList<Object> {
    private int level = 1;

    public static StandardWorkingMemory createWorkingMemory(Collection<Object> objects, EqualityUsageService equality) {
        StandardWorkingMemory memory = new StandardWorkingMemory();
        if (objects != null) {
            memory.addAll(objects);
        }
        return memory;
    }

    public Collection<Object> getWorkingMemory() {
        return this;
    }

    /** Leaves the level entered for a run. */
    public void decLevel() {
        level--;
    }
}
