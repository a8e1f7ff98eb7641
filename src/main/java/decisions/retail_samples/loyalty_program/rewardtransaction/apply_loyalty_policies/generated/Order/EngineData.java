/*
 * Holds the single `order` item-list parameter of the Order input node and lets the engine reach
 * it by name. `get` and `put` accept only the exact name "order" and send any other name, null
 * included, to `wrongRulesetParameter`. `reset` clears the list, and `getSignature` returns one
 * shared single-parameter signature.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

public class EngineData extends AbstractEngineData {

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

  public Object get(String name) {
    Object result;
    // Calling `equals` on the literal keeps a null name from throwing; null simply fails the
    // match.
    if ("order".equals(name)) {
      result = order;
    } else {
      result = wrongRulesetParameter(name);
    }
    return result;
  }
  public void put(String name, Object value) {
    if ("order".equals(name)) {
      // Only the raw List type is checked at runtime. A value that is not a List throws
      // ClassCastException, while a list of other element types is stored as is.
      this.order = (java.util.List<decisions.retail.loyalty_program.data.Item>)value;
    } else {
      wrongRulesetParameter(name);
    }
  }
  protected static void collectAllVars(java.util.ArrayList<String> allVars) {
    allVars.add("order");
  }

  public void reset() {
    order = null;
    allowUpdate = true;
  }

  public void update() {
  }

  public java.util.ArrayList<String> getAllVars() {
    // get all variables corresponding to this dataclass
    java.util.ArrayList<String> allVars = new java.util.ArrayList<String>(1);
    collectAllVars(allVars);
    return allVars;
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[1];
    parameters[0] = new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(parameters);
  }
  /**
   * Created once at class load and shared by all instances. The `order` parameter is INOUT.
   */
  public static final EngineSignature __signature = initSignature();

}
