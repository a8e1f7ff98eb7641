package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

/** Stand-in for the decision runtime: a rule engine definition that holds its own services. */
public abstract class AbstractEngineDefinition extends EngineServicesImpl implements EngineDefinition {
    protected AbstractEngineDefinition(boolean useGivenServices, EngineService[] services) {
        super(services);
    }
}
