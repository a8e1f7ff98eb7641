package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;

/** Stand-in for the decision runtime: controllers that limit how many rule instances a decision task fires. */
public final class DeciaEngineExecutionControllerFactory {
    private DeciaEngineExecutionControllerFactory() {
    }

    /** Lets the given number of rule instances fire, then stops the engine. */
    public static ExecutionController createDeciaTaskController(int maxRuleInstances) {
        return new DeciaController(maxRuleInstances);
    }

    /** Counts the rule instances about to fire and stops past the limit. */
    public static class DeciaController implements ExecutionController {
        private final int maxRuleInstances;
        private int fired;

        public DeciaController(int maxRuleInstances) {
            this.maxRuleInstances = maxRuleInstances;
        }

        public boolean stopExecution(Object ruleInstance, boolean isOver) {
            if (isOver || fired >= maxRuleInstances) {
                return true;
            }
            fired++;
            return false;
        }

        public String getStopMessage(Object ruleInstance) {
            return "Decision task stopped after " + maxRuleInstances + " rule instance(s)";
        }
    }
}
