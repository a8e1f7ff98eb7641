package com.ibm.rules.engine.runtime.impl;

/** Stand-in for the decision runtime: thrown to leave an engine that was stopped. */
public class StopException extends RuntimeException {
    public StopException(String message) {
        super(message);
    }
}
