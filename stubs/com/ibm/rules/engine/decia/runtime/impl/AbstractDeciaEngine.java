package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineObserver;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the decision runtime: runs a decision's nodes, passing values between them by name through the decision's data. */
public abstract class AbstractDeciaEngine implements Engine, DeciaEngine, DeciaObserverManager, EngineServiceHandlerFactory {
    private final String name;
    private final AbstractDeciaEngineDefinition definition;
    private final EngineService[] services;
    private final EngineServicesImpl engineServices;

    protected final EngineServiceHandler serviceHandler;

    protected AbstractDeciaEngine(String name, AbstractDeciaEngineDefinition definition, EngineService... services) {
        this.name = name;
        this.definition = definition;
        this.services = services;
        this.engineServices = new EngineServicesImpl(services);
        this.serviceHandler = createServiceHandler(engineServices);
    }

    public AbstractDeciaEngineDefinition getDefinition() {
        return definition;
    }

    public EngineService[] getServices() {
        return services;
    }

    public <T> T getService(Class<T> type) {
        return engineServices.getService(type);
    }

    public abstract AbstractDeciaEngineInput createInput();

    public abstract AbstractDeciaEngineInput createInput(EngineData data);

    public abstract AbstractDeciaEngineInput createInput(RunContext runContext);

    public abstract void runNodes(DeciaEngineInput input);

    public EngineOutput execute(EngineInput input) {
        runNodes((DeciaEngineInput) input);
        final EngineData data = input.getData();
        return new EngineOutput() {
            public EngineData getData() {
                return data;
            }
        };
    }

    /** Runs one node on the values of its inputs, and stores the values it returns. */
    public void runNode(String nodeName, DeciaEngineInput input) {
        Node node = definition.getNode(nodeName);
        if (node == null) {
            throw new EngineException("No node named '" + nodeName + "' in " + name);
        }
        EngineData data = input.getData();
        // A node instance makes its own data when it runs, so it is given none here.
        NodeInstance instance = node.createNodeInstance(null, this);
        Map<String, Object> inputValues = new HashMap<String, Object>();
        for (String parameter : node.getInputParameters()) {
            inputValues.put(parameter, data.get(parameter));
        }
        Map<String, Object> outputValues = instance.run(inputValues, data.getRunContext());
        for (Map.Entry<String, Object> output : outputValues.entrySet()) {
            data.put(output.getKey(), output.getValue());
        }
    }

    public void nodeStarted(DeciaEngine engine, Node node, EngineData data) {
        for (EngineObserver observer : observers(data)) {
            observer.nodeStarted(engine, node, data);
        }
    }

    public void nodeEnded(DeciaEngine engine, Node node, EngineData data) {
        for (EngineObserver observer : observers(data)) {
            observer.nodeEnded(engine, node, data);
        }
    }

    private static Iterable<EngineObserver> observers(EngineData data) {
        RunContext runContext = data.getRunContext();
        if (runContext instanceof AbstractObservable) {
            return ((AbstractObservable) runContext).getObservers(EngineObserver.class);
        }
        return java.util.Collections.emptyList();
    }
}
