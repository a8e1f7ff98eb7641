package com.ibm.rules.engine.service.internal;

/** Stand-in for the decision runtime: a failure to set up engine services. */
public class EngineServiceRuntimeException extends RuntimeException {
    public EngineServiceRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
