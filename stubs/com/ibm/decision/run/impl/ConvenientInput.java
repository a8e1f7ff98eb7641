package com.ibm.decision.run.impl;

import java.util.Map;

/** Stand-in for the decision runtime: a decision's input, readable and writable by name. */
public interface ConvenientInput {
    void set(Map<String, Object> data);

    Map<String, Object> asMap();

    void initExample();
}
