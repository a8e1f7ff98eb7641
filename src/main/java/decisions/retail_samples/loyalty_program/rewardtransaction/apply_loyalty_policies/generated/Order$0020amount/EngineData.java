/*
 * Holds the two ruleset parameters of the "Order amount" decision, the item list `order` and the
 * Double `orderAmount`, and lets the engine reach them by name. `get` and `put` send each name
 * through `nameIndex` to pick a field. `reset` clears both fields. `getSignature` exposes one
 * shared two-parameter signature whose array positions match the indexes `nameIndex` returns.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

public class EngineData extends AbstractEngineData {

  public java.lang.Double orderAmount = null;

  public java.util.List<decisions.retail.loyalty_program.data.Item> order = null;

  public EngineData(RunContext context, EngineServices services) {
    super(context, services);
  }

  public EngineData(EngineServices services) {
    this(null, services);
  }

  @Override
  public EngineSignature getSignature() {
    return __signature;
  }

  /**
   * Maps a parameter name to its slot: "order" is 0 and "orderAmount" is 1, the same positions
   * used in `initSignature`. Null and any other name give -1.
   */
  protected static int nameIndex(String name) {
  if (name == null) {
    return -1;
  }
  switch (name) {
    case "orderAmount":
      return 1;
    case "order":
      return 0;
    default:
      return -1;
    }
  }
  public Object get(String name) {
    Object result;
    // An index of -1 falls to the default branch, so a null or unknown name is passed to
    // `wrongRulesetParameter` and whatever that returns becomes the result.
    switch (nameIndex(name)) {
      case 1:
        result = orderAmount;
        break;
      case 0:
        result = order;
        break;
      default:
        result = wrongRulesetParameter(name);
        break;
    }
    return result;
  }
  public void put(String name, Object value) {
    switch (nameIndex(name)) {
      case 1:
        // A value that is not a Double throws ClassCastException here. Null is accepted.
        this.orderAmount = (java.lang.Double)value;
        break;
      case 0:
        // Only the raw List type is checked at runtime because element types are erased, so a list
        // holding other objects is stored without error.
        this.order = (java.util.List<decisions.retail.loyalty_program.data.Item>)value;
        break;
      default:
        wrongRulesetParameter(name);
        break;
    }
  }
  protected static void collectAllVars(java.util.ArrayList<String> allVars) {
    allVars.add("orderAmount");
    allVars.add("order");
  }

  public void reset() {
    orderAmount = null;
    order = null;
    // Besides clearing both parameters, sets the inherited `allowUpdate` flag back to true.
    allowUpdate = true;
  }

  public void update() {
  }

  public java.util.ArrayList<String> getAllVars() {
    // get all variables corresponding to this dataclass
    java.util.ArrayList<String> allVars = new java.util.ArrayList<String>(2);
    collectAllVars(allVars);
    return allVars;
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[2];
    parameters[0] = new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0);
    parameters[1] = new EngineSignatureImpl.ParameterImpl("orderAmount", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(parameters);
  }
  /**
   * Built once at class load and returned to every instance by `getSignature`. Both parameters are
   * INOUT.
   */
  public static final EngineSignature __signature = initSignature();

}
