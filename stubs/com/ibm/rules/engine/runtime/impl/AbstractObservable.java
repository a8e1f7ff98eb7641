package com.ibm.rules.engine.runtime.impl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the decision runtime: holds observers and hands out those of a given type. */
public class AbstractObservable {
    private final List<Object> observers = new ArrayList<Object>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }

    public <T> List<T> getObservers(Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Object observer : observers) {
            if (type.isInstance(observer)) {
                result.add(type.cast(observer));
            }
        }
        return result;
    }

    /** Replaces the observers of the given type. */
    public <T> void setObservers(List<T> newObservers, Class<T> type) {
        observers.removeIf(type::isInstance);
        observers.addAll(newObservers);
    }
}
