/*
 * Describes the one-rule discount package and creates engines for it. A static initializer builds
 * rulesArray once: createRules_0 fills slot 0 with the rule and its properties, and then
 * createRuleActions0 attaches two actions to that rule. The constructor indexes the rules by name,
 * wraps them in a group factory and a list, and then builds the service handler. createEngine
 * returns a SEQEngine that reads the same static rulesArray, always by index 0.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price;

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

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory
{

  /** This variable stores the rule group factory */
  private RuleGroupFactory _ruleGroupFactory;
  /**
   * Rules keyed by name, filled in the constructor and read by getRule. A duplicate name would
   * replace the earlier entry.
   */
  public Map<String, Rule> rules = new HashMap<String, Rule>();

  /**
   * Built once when the class loads and shared by every definition and engine. SEQEngine reads
   * slot 0 directly, so the discount rule must stay at index 0.
   */
  public static final RuleImpl<RuleProperties> [] rulesArray = createRules();
   private List<Rule> rulesList;
  
  /**
   * This method returns the rule group factory.
   * @see com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition#getRuleGroupFactory()
   */
  public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
  }

  public EngineSignature getSignature() {
  	return EngineData.__signature;
  }

  public SEQEngineDefinition( EngineService[] services) {
    super(true, services);
       for( int i = 0; i < rulesArray.length; i++)
    {
      Rule r = null;
      Rule aRule = rulesArray[i];
      if (aRule == null || aRule instanceof Rule)
      {
        r = aRule;
        r = rules.put(r.getName(), r);
      }
    }
      

    _ruleGroupFactory = new DefaultRuleGroupFactory<>(rulesArray, getClass());
	// Arrays.asList gives a fixed-size view backed by rulesArray. getRules returns that view, not
	// a copy.
	rulesList = Arrays.asList(rulesArray);
         
    // Assigned last, after the rule map, group factory and list are in place.
    serviceHandler = createServiceHandler( this);
  }


  /**
   * The third arguments 0 and 1 match the indexes that SEQEngine reads through getRuleActions():
   * get(0) for the discount branch and get(1) for the branch that copies the order amount.
   */
  private static void createRuleActions0( Rule<RuleProperties> [] rules) {
    new FastRuleAction<>(rules[0], "", 0);
    new FastRuleAction<>(rules[0], "", 1);
  }

  public RuleEngine createEngine( EngineService[] services) {
    return new SEQEngine ( this, services);
  }

  public RuleEngine createEngine() {
    // Passes an empty array rather than null when the caller supplies no services.
    return createEngine(new EngineService[0]);
  }
  
  public Rule getRule(String rule) {
  	return rules.get(rule);
  }

  /**
   * createRules_0 must run before createRuleActions0, because the actions are built on rules[0]
   * and need that slot already filled.
   */
  static RuleImpl<RuleProperties> [] createRules() {
    RuleImpl<RuleProperties> [] rulesArray = new RuleImpl [1];
    createRules_0(rulesArray);
      createRuleActions0(rulesArray);
    return rulesArray;
  }

                                          public final EngineServiceHandler serviceHandler;
  
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(engineServicesImpl, this);
      return new EngineServiceHandlerImpl(engineServicesImpl);
    } catch(EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception ex) { 
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }


private static void createRules_0( RuleImpl<RuleProperties> [] rulesArray) {
    RuleProperties properties_0 = new RuleProperties();
    properties_0.ilog$002erules$002ebusiness_name = "Compute order amount after discount";
    properties_0.ilog$002erules$002edt = "";
    properties_0.ilog$002erules$002epackage_name = "Discounted price";
    properties_0.packageExecutionName = "";
        properties_0.ruleExecutionName = "Compute_order_amount_after_discount";
    properties_0.ruleExecutionShortName = "Compute_order_amount_after_discount";
    properties_0.status = "new";
    // The rule's name is the key the constructor uses in the rules map, so getRule finds it under
    // this exact text.
    RuleImpl<RuleProperties> rule_0 = new RuleImpl<RuleProperties>("Compute order amount after discount", properties_0,"",0,0);
    rulesArray [0] = rule_0;
}
  public List<Rule> getRules() {
	return rulesList;
  }
}
