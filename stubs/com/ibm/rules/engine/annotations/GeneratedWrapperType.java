package com.ibm.rules.engine.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the decision runtime: marks a generated input or output wrapper. */
@Retention(RetentionPolicy.RUNTIME)
public @interface GeneratedWrapperType {
}
