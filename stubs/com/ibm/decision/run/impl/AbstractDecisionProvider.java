package com.ibm.decision.run.impl;

import com.ibm.decision.run.Decision;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the decision runtime: a provider that registers decision operations by name. */
public abstract class AbstractDecisionProvider {
    private final Map<String, Class<? extends Decision>> operations;

    protected AbstractDecisionProvider(int operationCount) {
        operations = new LinkedHashMap<String, Class<? extends Decision>>(operationCount);
    }

    protected void registerDecisionOperation(String name, Class<? extends Decision> decisionClass) {
        operations.put(name, decisionClass);
    }

    /** The registered operations: the decision class of each operation name, for the host. */
    public Map<String, Class<? extends Decision>> getDecisionOperations() {
        return Collections.unmodifiableMap(operations);
    }

    /** Fails when the code was generated for a newer runtime than the one running it. */
    protected void checkRuntimeAndApiVersion(String runtimeVersion, String generatedVersion, String apiVersion) {
        if (compareVersions(generatedVersion, runtimeVersion) > 0) {
            throw new IllegalStateException("Decision generated for runtime " + generatedVersion
                    + " cannot run on runtime " + runtimeVersion + " (API " + apiVersion + ")");
        }
    }

    private static int compareVersions(String left, String right) {
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
