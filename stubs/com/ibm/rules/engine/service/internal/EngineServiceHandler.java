package com.ibm.rules.engine.service.internal;

/** Stand-in for the decision runtime: binds services to an engine; the services here need no per-run set-up. */
public class EngineServiceHandler {
    public EngineServiceHandler(EngineServicesImpl services) {
    }

    public static void initDependantServices(Object engine) {
    }

    public static void resetDependantServices(Object engine) {
    }
}
