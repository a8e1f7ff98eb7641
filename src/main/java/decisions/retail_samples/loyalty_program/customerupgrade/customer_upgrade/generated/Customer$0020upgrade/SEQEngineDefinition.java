/*
 * Defines the rule set of the "Customer upgrade" node. The three rules "Copy customer
 * information", "Upgrade table" and "Bonus table" are built once, with their actions, in a static
 * array. Each instance adds a name-to-rule map, a list view, a rule group factory and a service
 * handler. createEngine returns a new SEQEngine bound to this definition, and getSignature exposes
 * the node-level parameters customerUpgrade and customer.
 */
package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements
		RuleEngineDefinition, EngineServiceHandlerFactory {

	/**
	 * Keyed by rule name; getRule returns null for an unknown name.
	 */
	public Map<String, Rule> rules = new HashMap<String, Rule>();

	/**
	 * Built once when the class loads, so every definition and every engine made from any
	 * definition share the same rule objects. SEQEngine reads index 0 as "Copy customer
	 * information", 1 as "Upgrade table" and 2 as "Bonus table".
	 */
	public static final RuleImpl<RuleProperties>[] rulesArray = createRules();

	/**
	 * The last argument is the action's position in its own rule, the j that SEQEngine passes to
	 * getRuleActions().get(j).
	 */
	private static void createRuleActions0(
			Rule<RuleProperties>[] rules) {
		// None of these action objects is kept in a variable. Rule 0 gets one action whose second
		// argument is empty, the upgrade table gets four numbered "1" to "4", and the bonus table
		// gets six numbered "1" to "6".
		new FastRuleAction(rules[0],"", 0);
		// Upgrade table rows: Bronze, Silver, Gold, Platinum.
		new FastRuleAction(rules[1],"1", 0);
		new FastRuleAction(rules[1],"2", 1);
		new FastRuleAction(rules[1],"3", 2);
		new FastRuleAction(rules[1],"4", 3);
		// Bonus table rows: Bronze to Silver, Gold, Platinum; Silver to Gold, Platinum; Gold to
		// Platinum.
		new FastRuleAction(rules[2],"1", 0);
		new FastRuleAction(rules[2],"2", 1);
		new FastRuleAction(rules[2],"3", 2);
		new FastRuleAction(rules[2],"4", 3);
		new FastRuleAction(rules[2],"5", 4);
		new FastRuleAction(rules[2],"6", 5);
	}

	@SuppressWarnings("unchecked")
	public RuleEngine createEngine(
			com.ibm.rules.engine.service.EngineService[] services) {
		// Every call builds a new SEQEngine over this same definition and the given services;
		// createEngine() passes an empty array.
		return new decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade.SEQEngine(
				this, services);
	}

	public RuleEngine createEngine() {
		return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
	}

	public Rule getRule(String name) {
		// The lookup is by rule name: for example, "Upgrade table" gives rulesArray[1].
		return rules.get(name);
	}

	public RuleGroupFactory getRuleGroupFactory() {
		return _ruleGroupFactory;
	}

	public EngineSignature getSignature() {
		// This is the node-level signature, in which customerUpgrade and customer are both INOUT,
		// not the decision-level EngineDataClass signature.
		return decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade.EngineData.__signature;
	}

	private List<Rule> rulesList;

	static RuleImpl<RuleProperties>[] createRules() {

		// createRules_0 must fill the slots before createRuleActions0 reads them.
		RuleImpl[] rules = new RuleImpl[3];
		createRules_0(rules);
		createRuleActions0(rules);
		return rules;
	}

	/**
	 * Assigned last in the constructor, once the rule map, the factory and the list exist, by
	 * calling createServiceHandler with this definition itself.
	 */
	public final EngineServiceHandler serviceHandler;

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
			// Any other failure during service setup is wrapped with a fixed message; the runtime
			// exception type caught above passes through unwrapped.
			throw new EngineServiceRuntimeException(
					"Impossible to create engine services: ", e);
		}

	}

	private RuleGroupFactory _ruleGroupFactory;

	public SEQEngineDefinition(
			EngineService[] engineServices) {

		// use the given engineServices
		super(true, engineServices);
		// Each instance registers the shared rules in its own map. Because the three names differ,
		// the map ends with three entries; a repeated name would keep only the last rule.
		for (Rule rule : rulesArray) {
			rules.put(rule.getName(), rule);
		}

		// The factory receives the static array, so it holds the same rule objects as the map and
		// the list, plus this class.
		_ruleGroupFactory = new DefaultRuleGroupFactory(
				decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade.SEQEngineDefinition.rulesArray,
				getClass());
		// Arrays.asList over the static array gives a fixed-size list, and set on it would change
		// the shared array that every definition sees.
		rulesList = Arrays.asList((Rule[]) rulesArray);
		serviceHandler = createServiceHandler(this);
	}

	public List<Rule> getRules() {
		return rulesList;
	}

	/**
	 * Each rule gets its own RuleProperties object and its array slot as the last RuleImpl
	 * argument, so rules[i] carries index i.
	 */
	private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
		RuleProperties rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Copy customer information";
		rule_properties.ilog$002erules$002edt = "";
		rule_properties.ilog$002erules$002epackage_name = "Customer upgrade";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Copy_customer_information";
		rule_properties.ruleExecutionShortName = "Copy_customer_information";
		rule_properties.status = "new";
		// The first constructor argument is the name used as the key in the rules map and by
		// getRule.
		rules[0] = new RuleImpl<RuleProperties>("Copy customer information",
				rule_properties, "", 0, 0);

		// The two tables carry their own name as the decision table property.
		rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Upgrade table";
		rule_properties.ilog$002erules$002edt = "Upgrade table";
		rule_properties.ilog$002erules$002epackage_name = "Customer upgrade";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Upgrade_table";
		rule_properties.ruleExecutionShortName = "Upgrade_table";
		rule_properties.status = "new";
		rules[1] = new RuleImpl<RuleProperties>("Upgrade table",
				rule_properties, "", 0, 1);

		rule_properties = new RuleProperties();
		rule_properties.ilog$002erules$002ebusiness_name = "Bonus table";
		rule_properties.ilog$002erules$002edt = "Bonus table";
		rule_properties.ilog$002erules$002epackage_name = "Customer upgrade";
		rule_properties.packageExecutionName = "";
		rule_properties.ruleExecutionName = "Bonus_table";
		rule_properties.ruleExecutionShortName = "Bonus_table";
		rule_properties.status = "new";
		rules[2] = new RuleImpl<RuleProperties>("Bonus table",
				rule_properties, "", 0, 2);
	}

}
