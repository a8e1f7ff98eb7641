package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.getdiscount.discount;

import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

/**
 * Service handler of this decision. The decision declares no services, so there is nothing to
 * bind into its engines or definitions.
 */
public class EngineServiceHandlerImpl extends EngineServiceHandler {

	public EngineServiceHandlerImpl(EngineServicesImpl services) {
		super(services);
	}

	/**
	 * Left empty, so the engine passes through unchanged.
	 */
	public static void initServicesInEngine(EngineServicesImpl services, Object engine) {
	}

	public static void initServicesInDefinition(EngineServicesImpl services, Object definition) {
	}
}
