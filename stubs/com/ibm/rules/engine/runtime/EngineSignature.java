package com.ibm.rules.engine.runtime;

import java.util.List;

/** Stand-in for the decision runtime: the parameters of an engine. */
public interface EngineSignature {
    List<Parameter> getParameters();

    /** One parameter of a signature. */
    interface Parameter {
        String getName();

        String getTypeName();

        InoutModifier getModifier();
    }
}
