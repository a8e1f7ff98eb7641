/*
 * Defines the rule set behind the "Wallet multipler" node: one rule, "Apply reward table", built
 * once in a static array together with twelve FastRuleAction objects created for it. Each
 * definition indexes that rule by name, gives the array to a DefaultRuleGroupFactory, keeps a list
 * view of it and creates its service handler. createEngine then builds a SEQEngine from this
 * definition and the given services. The signature comes from the EngineData class in the same
 * package, so the engine's parameters are walletMultipler, eligibleAmount and customer.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements
		RuleEngineDefinition, EngineServiceHandlerFactory {

	public Map<String, Rule> rules = new HashMap<String, Rule>();

	/**
	 * Built when the class loads, so every SEQEngineDefinition shares the same Rule objects.
	 */
	public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

	/**
	 * Creates twelve FastRuleAction objects numbered 0 to 11, each given rules[0] and an empty
	 * string; this method keeps no reference to them.
	 */
	private static void createRuleActions0(
			Rule<RuleProperties>[] rules) {
		new FastRuleAction(rules[0],"", 0);
		new FastRuleAction(rules[0],"", 1);
		new FastRuleAction(rules[0],"", 2);
		new FastRuleAction(rules[0],"", 3);
		new FastRuleAction(rules[0],"", 4);
		new FastRuleAction(rules[0],"", 5);
		new FastRuleAction(rules[0],"", 6);
		new FastRuleAction(rules[0],"", 7);
		new FastRuleAction(rules[0],"", 8);
		new FastRuleAction(rules[0],"", 9);
		new FastRuleAction(rules[0],"", 10);
		new FastRuleAction(rules[0],"", 11);
	}

	@SuppressWarnings("unchecked")
	public RuleEngine createEngine(
			com.ibm.rules.engine.service.EngineService[] services) {
		return new decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.SEQEngine(
				this, services);
	}

	/**
	 * Passes an empty service array, so the engine gets no extra services beyond what SEQEngine
	 * adds itself.
	 */
	public RuleEngine createEngine() {
		return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
	}

	/**
	 * Looks up by the rule's name, "Apply reward table"; any other name, including the execution
	 * name, gives null.
	 */
	public Rule getRule(String name) {
		return rules.get(name);
	}

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		return decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.EngineData.__signature;
	}

	private List<Rule> rulesList;

	/**
	 * createRules_0 must run before createRuleActions0, because the actions read rules[0]; in the
	 * other order every action would get null.
	 */
	static RuleImpl<RuleProperties>[] createRules() {

		RuleImpl[] rules = new RuleImpl[1];
		createRules_0(rules);
		createRuleActions0(rules);
		return rules;
	}

	public final EngineServiceHandler serviceHandler;

	/**
	 * Services are initialized against this definition before the handler wraps them; an
	 * EngineServiceRuntimeException is passed on unchanged, and any other exception is wrapped in
	 * one with the message "Impossible to create engine services: ".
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
		// Keys are rule names, so a second rule with the same name would replace the first; the
		// array has only one rule.
		for (Rule rule : rulesArray) {
			rules.put(rule.getName(), rule);
		}

		_ruleGroupFactory = new DefaultRuleGroupFactory(
				decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.SEQEngineDefinition.rulesArray,
				getClass());
		rulesList = Arrays.asList((Rule[]) rulesArray);
		// Runs last, after the rule map, group factory and list are set, and passes this
		// definition as the EngineServicesImpl argument; serviceHandler is final, so this is its
		// only assignment.
		serviceHandler = createServiceHandler(this);
	}

	public List<Rule> getRules() {
		return rulesList;
	}

	private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
		// Only business_name and package_name carry the display names; the execution names swap
		// spaces for underscores.
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Apply reward table";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Wallet multipler";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Apply_reward_table";
		rule_properties.ruleExecutionShortName = "Apply_reward_table";
		rule_properties.status = "new";

		// The name given here, "Apply reward table", is the key getRule expects, not the execution name
		// "Apply_reward_table".
		rules[0] = new RuleImpl<RuleProperties>("Apply reward table",
				rule_properties, "", 0, 0);
	}

}
