package com.ibm.decision.run;

/** Stand-in for the decision runtime: the context that a decision runs in. */
public interface RunContext {
}
