/*
 * Defines the rule set behind the "Best offer type" node: four named rules with their property
 * records, seven actions attached to them, and the factory that creates the SEQEngine running
 * them. The rule table is built once when the class loads and shared by every instance. Each
 * instance indexes that table by name, wraps it in a rule group factory and a list, and builds its
 * own service handler. The engine signature is the one declared by this package's EngineData.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type;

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
	 * Keyed by rule name and filled in the constructor; a second rule with the same name would
	 * replace the first.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();

	/**
	 * The index of each rule and of each of its actions is the one SEQEngine reads.
	 */
	public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

	/**
	 * The numbers count up from 0 within each rule: rule 0 gets 0 and 1, rules 1 and 2 get 0 each,
	 * and rule 3 gets 0 to 2, seven actions in all. It reads rules[0] to rules[3], so it must run
	 * after every createRules_ helper has filled its slot.
	 */
	private static void createRuleActions0(
			Rule<RuleProperties>[] rules) {
		new FastRuleAction(rules[0],"", 0);
		new FastRuleAction(rules[0],"", 1);
		new FastRuleAction(rules[1],"", 0);
		new FastRuleAction(rules[2],"", 0);
		new FastRuleAction(rules[3],"", 0);
		new FastRuleAction(rules[3],"", 1);
		new FastRuleAction(rules[3],"", 2);
	}

	@SuppressWarnings("unchecked")
	public RuleEngine createEngine(
			com.ibm.rules.engine.service.EngineService[] services) {
		return new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.SEQEngine(
				this, services);
	}

	public RuleEngine createEngine() {
		// Same as createEngine with an empty services array.
		return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
	}

	public Rule getRule(String name) {
		return rules.get(name);
	}

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		return decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.EngineData.__signature;
	}

	private List<Rule> rulesList;

	static RuleImpl<RuleProperties>[] createRules() {

		// Four slots, one filled by each createRules_ helper; actions are attached only once all
		// four exist.
		RuleImpl[] rules = new RuleImpl[4];
		createRules_0(rules);
		createRules_1(rules);
		createRules_2(rules);
		createRules_3(rules);
		createRuleActions0(rules);
		return rules;
	}

	public final EngineServiceHandler serviceHandler;

	/**
	 * An EngineServiceRuntimeException from initialization is rethrown unchanged, and any other
	 * Exception is wrapped in one, so callers see a single exception type for these failures.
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

	public SEQEngineDefinition(
			EngineService[] engineServices) {

		// use the given engineServices
		super(true, engineServices);
		// Runs per instance over the shared static array, so each definition has its own map but
		// the same Rule objects.
		for (Rule rule : rulesArray) {
			rules.put(rule.getName(), rule);
		}

		_ruleGroupFactory = new DefaultRuleGroupFactory(
				decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.SEQEngineDefinition.rulesArray,
				getClass());
		// The cast lets Arrays.asList produce a List<Rule>; the list is a fixed-size view over the
		// shared rulesArray.
		rulesList = Arrays.asList((Rule[]) rulesArray);
		// Created last, once the map, group factory and list are set, because the handler
		// initialization receives this definition.
		serviceHandler = createServiceHandler(this);
	}

	public List<Rule> getRules() {
		return rulesList;
	}

	private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Coupon for small transactions";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer type";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Coupon_for_small_transactions";
		rule_properties.ruleExecutionShortName = "Coupon_for_small_transactions";
		rule_properties.status = "new";

		// The last constructor argument matches the slot the rule fills, here 0; createRules_1 to
		// createRules_3 follow the same pattern with 1 to 3.
		rules[0] = new RuleImpl<RuleProperties>("Coupon for small transactions",
				rule_properties, "", 0, 0);
	}

	private static void createRules_1(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Limit number of coupons";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer type";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Limit_number_of_coupons";
		rule_properties.ruleExecutionShortName = "Limit_number_of_coupons";
		rule_properties.status = "new";

		rules[1] = new RuleImpl<RuleProperties>("Limit number of coupons",
				rule_properties, "", 0, 1);
	}

	private static void createRules_2(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Discount into wallet for small transactions";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer type";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Discount_into_wallet_for_small_transactions";
		rule_properties.ruleExecutionShortName = "Discount_into_wallet_for_small_transactions";
		rule_properties.status = "new";

		rules[2] = new RuleImpl<RuleProperties>("Discount into wallet for small transactions",
				rule_properties, "", 0, 2);
	}

	private static void createRules_3(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Print";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Best offer type";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Print";
		rule_properties.ruleExecutionShortName = "Print";
		rule_properties.status = "new";

		rules[3] = new RuleImpl<RuleProperties>("Print",
				rule_properties, "", 0, 3);
	}

}
