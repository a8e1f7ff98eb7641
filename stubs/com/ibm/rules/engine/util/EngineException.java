package com.ibm.rules.engine.util;

/** Stand-in for the decision runtime: an error raised while an engine runs. */
public class EngineException extends RuntimeException {
    public EngineException(String message) {
        super(message);
    }

    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
