/*
 * Defines the rule set behind the Coupon reward node: three rules named "10 pc off on Tech items",
 * "5 pc off on Cosmetics" and "Discount on Product of the week", with their actions. The rule
 * array is built once, at class load, by fillRules and then createRuleActions. Each definition
 * instance then indexes those rules by name, wraps them in a rule group factory and a fixed list,
 * and creates its service handler. createEngine returns a SEQEngine bound to this definition, and
 * getSignature reuses the parameter signature declared in EngineData.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {
    private RuleGroupFactory _ruleGroupFactory;
    /**
     * Keyed by rule name; getRule reads from here and returns null for an unknown name.
     */
    public Map<String, Rule> rules = new HashMap();
    /**
     * Built once when the class loads and shared by every instance, so all definitions hold the
     * same rule objects.
     */
    public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
    private List<Rule> rulesList;
    public final EngineServiceHandler serviceHandler;

    public RuleGroupFactory getRuleGroupFactory() {
        return this._ruleGroupFactory;
    }

    public EngineSignature getSignature() {
        return EngineData.__signature;
    }

    public SEQEngineDefinition(EngineService[] services) {
        super(true, services);

        for(int i = 0; i < rulesArray.length; ++i) {
            Rule previous = null;
            Rule rule = rulesArray[i];
            if (rule == null || rule instanceof Rule) {
                Rule<RuleProperties> typedRule = rule;
                // A later rule with the same name would replace an earlier one in this map, while
                // rulesList would still hold both.
                previous = this.rules.put(typedRule.getName(), typedRule);
            }
        }

        // Gets the shared array itself together with this class.
        this._ruleGroupFactory = new DefaultRuleGroupFactory(rulesArray, this.getClass());
        // Fixed-size view over the shared static array, which getRules returns unchanged.
        this.rulesList = Arrays.asList(rulesArray);
        // Runs last in the constructor, after the rule map, group factory and list are set, and
        // passes this definition as the services argument.
        this.serviceHandler = this.createServiceHandler(this);
    }

    static RuleImpl<RuleProperties>[] createRules() {
        // Size 3 must match slots 0 to 2 filled below; fillRules has to run first because
        // createRuleActions attaches actions to the rule objects it creates.
        RuleImpl<RuleProperties>[] ruleImpls = new RuleImpl[3];
        fillRules(ruleImpls);
        createRuleActions(ruleImpls);
        return ruleImpls;
    }

    private static void createRuleActions(Rule<RuleProperties>[] rules) {
        new FastRuleAction(rules[0], "", 0);
        new FastRuleAction(rules[1], "", 0);
        // Rule 2 has four actions, labelled "1" to "4". Rules 0 and 1 have one each. The last
        // argument is the action's index within its rule, as read by getRuleActions().get(i).
        new FastRuleAction(rules[2], "1", 0);
        new FastRuleAction(rules[2], "2", 1);
        new FastRuleAction(rules[2], "3", 2);
        new FastRuleAction(rules[2], "4", 3);
    }

    public RuleEngine createEngine(EngineService[] services) {
        return new SEQEngine(this, services);
    }

    public RuleEngine createEngine() {
        // Passes an empty service array, not null.
        return this.createEngine(new EngineService[0]);
    }

    public Rule getRule(String name) {
        return this.rules.get(name);
    }

    /**
     * An EngineServiceRuntimeException is rethrown unchanged, and any other exception is wrapped
     * in one with a fixed message, so callers only ever see that one type.
     */
    public EngineServiceHandler createServiceHandler(final EngineServicesImpl services) {
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(services, this);
            return new EngineServiceHandlerImpl(services);
        } catch (EngineServiceRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }

    private static void fillRules(RuleImpl<RuleProperties>[] rules) {
        // Each rule gets its own properties object; only the third rule has a non-empty dt value,
        // which equals its business name.
        RuleProperties techProperties = new RuleProperties();
        techProperties.ilog$002erules$002ebusiness_name = "10 pc off on Tech items";
        techProperties.ilog$002erules$002edt = "";
        techProperties.ilog$002erules$002epackage_name = "Coupon reward";
        techProperties.packageExecutionName = "";
        techProperties.ruleExecutionName = "$49$0_pc_off_on_Tech_items";
        techProperties.ruleExecutionShortName = "$49$0_pc_off_on_Tech_items";
        techProperties.status = "new";
        // The last constructor argument equals the rule's slot in the array here: 0, 1 and 2.
        rules[0] = new RuleImpl("10 pc off on Tech items", techProperties, "", 0, 0);
        RuleProperties cosmeticsProperties = new RuleProperties();
        cosmeticsProperties.ilog$002erules$002ebusiness_name = "5 pc off on Cosmetics";
        cosmeticsProperties.ilog$002erules$002edt = "";
        cosmeticsProperties.ilog$002erules$002epackage_name = "Coupon reward";
        cosmeticsProperties.packageExecutionName = "";
        cosmeticsProperties.ruleExecutionName = "$53$_pc_off_on_Cosmetics";
        cosmeticsProperties.ruleExecutionShortName = "$53$_pc_off_on_Cosmetics";
        cosmeticsProperties.status = "new";
        rules[1] = new RuleImpl("5 pc off on Cosmetics", cosmeticsProperties, "", 0, 1);
        RuleProperties weeklyProperties = new RuleProperties();
        weeklyProperties.ilog$002erules$002ebusiness_name = "Discount on Product of the week";
        weeklyProperties.ilog$002erules$002edt = "Discount on Product of the week";
        weeklyProperties.ilog$002erules$002epackage_name = "Coupon reward";
        weeklyProperties.packageExecutionName = "";
        weeklyProperties.ruleExecutionName = "Discount_on_Product_of_the_week";
        weeklyProperties.ruleExecutionShortName = "Discount_on_Product_of_the_week";
        weeklyProperties.status = "new";
        rules[2] = new RuleImpl("Discount on Product of the week", weeklyProperties, "", 0, 2);
    }

    public List<Rule> getRules() {
        // Returns the same list for every call, backed by the shared rule array.
        return this.rulesList;
    }
}
