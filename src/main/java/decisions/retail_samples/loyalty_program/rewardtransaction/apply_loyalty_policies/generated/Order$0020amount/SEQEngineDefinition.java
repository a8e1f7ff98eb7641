/*
 * Holds the one-rule table for the Sum rule and makes SEQEngine instances that run against it. The
 * static rulesArray is built once when the class loads: createRules first fills slot 0 with a
 * RuleImpl carrying its properties, then creates the rule's action. Each instance indexes those
 * rules by name, wraps the array as a list, builds a rule group factory over it and sets up its
 * service handler.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {
	private RuleGroupFactory _ruleGroupFactory;

	/**
	 * Instance map from rule name to rule, filled in the constructor and read by getRule; an
	 * unknown name yields null.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();
	/**
	 * Static and shared by every definition; SEQEngine reads slot 0 and its first action directly.
	 */
	public final static RuleImpl<RuleProperties>[] rulesArray = createRules();

	private List<Rule> rulesList;
	public final com.ibm.rules.engine.service.internal.EngineServiceHandler serviceHandler;
	@Override
	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	@Override
	public EngineSignature getSignature() {
		return EngineData.__signature;
	}

	public SEQEngineDefinition(EngineService[] servicesHandlers) {		super(true, servicesHandlers);
		for (int idx = 0; idx < rulesArray.length; idx++) {
			Rule rule = null;
			if (rulesArray[idx] == null || (rulesArray[idx] instanceof Rule)) {
				rule = rulesArray[idx];
				rules.put(rule.getName(), rule);
			}
		}
		_ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());
		// A fixed-size list view over the static array, returned by getRules.
		rulesList = Arrays.asList(rulesArray);
		// Created last, after the rule tables, passing this definition as the services object.
		serviceHandler = createServiceHandler(this);
	}

	private static void createRuleActions0(Rule<RuleProperties>[] rulesArray) {
		// The action is built for rule 0 and not kept here; SEQEngine later fetches it as that
		// rule's first action.
		new FastRuleAction<RuleProperties>(rulesArray[0], "", 0);
	}

	@Override
	public RuleEngine createEngine(EngineService[] servicesHandlers) {
		return new SEQEngine(this, servicesHandlers);
	}

	@Override
	public RuleEngine createEngine() {
		// Same as the other overload, with an empty service array.
		return this.createEngine(new EngineService[] { });
	}

	@Override
	public Rule getRule(String name) {
		return rules.get(name);
	}

	static RuleImpl<RuleProperties>[] createRules() {
		RuleImpl<RuleProperties>[] rulesArray = new RuleImpl[1];
		// Rules come first because building the action needs rulesArray[0] to be filled.
		createRules_0(rulesArray);
		createRuleActions0(rulesArray);
		return rulesArray;
	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
		try {
			// Mirrors SEQEngine.createServiceHandler but initialises services for the definition
			// instead of the engine.
			EngineServiceHandlerImpl.initServicesInDefinition(servicesImpl, this);
			return new EngineServiceHandlerImpl(servicesImpl);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	private static void createRules_0(RuleImpl<RuleProperties>[] rulesArray) {

		RuleProperties properties = new RuleProperties();
		properties.ilog$002erules$002ebusiness_name = "Sum";
		properties.ilog$002erules$002edt = "";
		// Package name "Order amount" matches the name that SEQEngine's logger uses.
		properties.ilog$002erules$002epackage_name = "Order amount";
		properties.packageExecutionName = "";
		properties.ruleExecutionName = "Sum";
		properties.ruleExecutionShortName = "Sum";
		properties.status = "new";

		// The name "Sum" is the key under which the constructor stores this rule in the rules map.
		RuleImpl<RuleProperties> rule_0 = new RuleImpl<RuleProperties>("Sum", properties, "", 0 , 0);
		rulesArray[0] = rule_0;

	}

	@Override
	public List<Rule> getRules() {
		return rulesList;
	}
}
