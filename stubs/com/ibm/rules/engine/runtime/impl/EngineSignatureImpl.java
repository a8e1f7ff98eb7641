package com.ibm.rules.engine.runtime.impl;

import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the decision runtime: a signature made of a fixed array of parameters. */
public class EngineSignatureImpl implements EngineSignature {
    private final List<Parameter> parameters;

    public EngineSignatureImpl(Parameter[] parameters) {
        this.parameters = Arrays.asList(parameters);
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /** A named, typed parameter. */
    public static class ParameterImpl implements Parameter {
        private final String name;
        private final String typeName;
        private final InoutModifier modifier;

        public ParameterImpl(String name, String typeName, InoutModifier modifier, String label, String comment, int flags) {
            this.name = name;
            this.typeName = typeName;
            this.modifier = modifier;
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public InoutModifier getModifier() {
            return modifier;
        }
    }
}
