package com.ibm.rules.engine.runtime;

/** Stand-in for the decision runtime: the direction of an engine parameter. */
public enum InoutModifier {
    IN, OUT, INOUT
}
