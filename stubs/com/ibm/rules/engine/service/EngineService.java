package com.ibm.rules.engine.service;

/** Stand-in for the decision runtime: a service that an engine may be given. */
public interface EngineService {
}
