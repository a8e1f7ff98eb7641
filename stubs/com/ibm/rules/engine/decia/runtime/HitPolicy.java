package com.ibm.rules.engine.decia.runtime;

/** Stand-in for the decision runtime: how a decision node fires its rules. */
public enum HitPolicy {
    sequence, first
}
