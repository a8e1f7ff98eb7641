/*
 * Defines the two-rule sequential engine for the best-offer choice and builds engines from it. The
 * rule array is built once, when the class loads: each rule first gets its properties and then one
 * action. Every instance indexes those shared rules by name, wraps them in a rule-group factory
 * and a list, and creates its service handler last. createEngine passes the definition and the
 * given services to SEQEngine, and passes an empty service array when none is given.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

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

public class SEQEngineDefinition extends AbstractEngineDefinition implements
		RuleEngineDefinition, EngineServiceHandlerFactory {

	/**
	 * Keyed by rule name and filled in the constructor, so a second rule with the same name would
	 * replace the first.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();

	/**
	 * The index of each rule and of each of its actions is the one SEQEngine reads.
	 */
	public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

	/**
	 * Must run after both rule slots are filled, because it reads rules[0] and rules[1]. Each rule
	 * gets one action built with an empty string and index 0, and the new objects are not kept
	 * here.
	 */
	private static void createRuleActions0(
			Rule<RuleProperties>[] rules) {
		new FastRuleAction(rules[0],"", 0);
		new FastRuleAction(rules[1],"", 0);
	}

	@SuppressWarnings("unchecked")
	public RuleEngine createEngine(
			com.ibm.rules.engine.service.EngineService[] services) {
		return new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.SEQEngine(
				this, services);
	}

	public RuleEngine createEngine() {
		// Passes an empty service array, so SEQEngine receives no services.
		return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
	}

	public Rule getRule(String name) {
		return rules.get(name);
	}

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		return decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.EngineData.__signature;
	}

	private List<Rule> rulesList;

	/**
	 * Runs once, from the static initializer of rulesArray, so every instance shares the same
	 * RuleImpl objects. The order matters because both rules must exist before createRuleActions0
	 * indexes them.
	 */
	static RuleImpl<RuleProperties>[] createRules() {

		RuleImpl[] rules = new RuleImpl[2];
		createRules_0(rules);
		createRules_1(rules);
		createRuleActions0(rules);
		return rules;
	}

	public final EngineServiceHandler serviceHandler;

	/**
	 * Initializes the services for this definition and then wraps them in a handler. An
	 * EngineServiceRuntimeException is rethrown as it is, and any other exception is wrapped in
	 * one, so callers see a single exception type.
	 */
	public EngineServiceHandler createServiceHandler(
			EngineServicesImpl engineServicesImpl) {
		try {
			// Force initialization of services
			EngineServiceHandlerImpl.initServicesInDefinition(
					engineServicesImpl, this);
			EngineServiceHandler result = new EngineServiceHandlerImpl(
					engineServicesImpl);
			return result;
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException(
					"Impossible to create engine services: ", e);
		}

	}

	private RuleGroupFactory _ruleGroupFactory;

	/**
	 * The handler is created only after the rules map, the group factory and the list are set up.
	 */
	public SEQEngineDefinition(
			EngineService[] engineServices) {

		// use the given engineServices
		super(true, engineServices);
		for (Rule rule : rulesArray) {
			rules.put(rule.getName(), rule);
		}

		_ruleGroupFactory = new DefaultRuleGroupFactory(
				decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.SEQEngineDefinition.rulesArray,
				getClass());
		// A fixed-size view of the shared static array, so add or remove on the list returned by
		// getRules throws UnsupportedOperationException.
		rulesList = Arrays.asList((Rule[]) rulesArray);
		serviceHandler = createServiceHandler(this);
	}

	public List<Rule> getRules() {
		return rulesList;
	}

	/**
	 * Fills slot 0, and the last constructor argument, 0, matches that slot. The business name and
	 * the execution names differ only in spaces versus underscores: "Discount or Wallet offer"
	 * against "Discount_or_Wallet_offer".
	 */
	private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Discount or Wallet offer";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Discount_or_Wallet_offer";
		rule_properties.ruleExecutionShortName = "Discount_or_Wallet_offer";
		rule_properties.status = "new";

		rules[0] = new RuleImpl<RuleProperties>("Discount or Wallet offer",
				rule_properties, "", 0, 0);
	}

	/**
	 * Fills slot 1 with the "Coupon" rule, whose business name and execution names are the same
	 * string. Its last argument is 1, and it sits in the same "Best offer" package as slot 0.
	 */
	private static void createRules_1(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Coupon";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Coupon";
		rule_properties.ruleExecutionShortName = "Coupon";
		rule_properties.status = "new";

		rules[1] = new RuleImpl<RuleProperties>("Coupon",
				rule_properties, "", 0, 1);
	}

}
