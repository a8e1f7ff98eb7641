package com.ibm.rules.engine.runtime.aggregate;

import java.util.Optional;

/** Stand-in for the decision runtime: an aggregate that keeps the first value added. */
public class First<T> {
    private T result;
    private boolean hasResult;

    @SuppressWarnings("unchecked")
    public void add(Object value) {
        if (!hasResult) {
            result = (T) value;
            hasResult = true;
        }
    }

    public T getBoxedResult() {
        return result;
    }

    public Optional<T> getOptionalResult() {
        return Optional.ofNullable(result);
    }
}
