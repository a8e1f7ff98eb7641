package com.ibm.rules.engine.service.internal;

import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.EngineServices;

/** Stand-in for the decision runtime: the services given to an engine or a definition. */
public class EngineServicesImpl implements EngineServices {
    private final EngineService[] services;

    public EngineServicesImpl(EngineService[] services) {
        this.services = services == null ? new EngineService[0] : services;
    }

    public EngineService[] getAllServices() {
        return services;
    }

    public <T> T getService(Class<T> type) {
        for (EngineService service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }
}
