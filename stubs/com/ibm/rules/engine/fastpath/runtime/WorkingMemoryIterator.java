package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

/**
 * Stand-in for the decision runtime: hands a task's rules the tuples they run on. The decision tasks bind no
 * working-memory object, so a run gets one empty tuple, then null.
 */
public abstract class WorkingMemoryIterator {
    private boolean done;

    public WorkingMemoryIterator(EngineData data, Collection<Object> workingMemory, int index) {
    }

    /** Whether the working-memory object at this index may be bound. */
    public abstract boolean checkAssignable(RunningEngineWithWorkingMemory engine, int index);

    public Object[] next(RunningEngineWithWorkingMemory engine) {
        if (done) {
            return null;
        }
        done = true;
        return new Object[0];
    }
}
