package com.ibm.rules.engine.service.internal;

/** Stand-in for the decision runtime: creates the service handler of an engine or a definition. */
public interface EngineServiceHandlerFactory {
    EngineServiceHandler createServiceHandler(EngineServicesImpl services);
}
