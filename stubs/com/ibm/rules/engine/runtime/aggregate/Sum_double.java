package com.ibm.rules.engine.runtime.aggregate;

/** Stand-in for the decision runtime: an aggregate that sums doubles. */
public class Sum_double {
    private double sum;

    public void add(double value) {
        sum += value;
    }

    public double getResult() {
        return sum;
    }
}
