package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

/**
 * The implementation of {@link DeciaEngineInput} for the "Apply loyalty policies"
 * decision engine.
 */
public class DeciaInput extends AbstractDeciaEngineInput {

  /**
   * The disposeData flag is true when the engine created the data itself and false when the caller
   * supplied it.
   */
  public DeciaInput(RunningEngine engine, EngineData data, boolean disposeData) {
    super(engine, data, disposeData);
  }
}
