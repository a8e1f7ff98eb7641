package com.ibm.decision.run;

/** Stand-in for the decision runtime: marks a class that runs one decision. */
public interface Decision {
}
