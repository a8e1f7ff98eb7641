package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.service.EngineService;

/** Stand-in for the decision runtime: a service that says whether working memory compares objects by equality. */
public interface EqualityUsageService extends EngineService {
}
