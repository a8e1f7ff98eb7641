package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

import java.util.Map;

/** Stand-in for the decision runtime: a decision's nodes by name, shared by the engines created from it. */
public abstract class AbstractDeciaEngineDefinition extends EngineServicesImpl implements EngineDefinition, EngineServiceHandlerFactory {
    public Map<String, Node> nodesMap;

    protected final EngineServiceHandler serviceHandler;

    protected AbstractDeciaEngineDefinition(EngineService[] services) {
        super(services);
        this.serviceHandler = createServiceHandler(this);
    }

    public Node getNode(String name) {
        return nodesMap.get(name);
    }
}
