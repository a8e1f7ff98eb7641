/*
 * Engine input for the discount decision; ownData tells the base class whether the data was
 * created for this input or supplied by the caller.
 */
package decisions.retail_samples.loyalty_program.getdiscount.discount;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

public class DeciaInput
  extends AbstractDeciaEngineInput
{
  public DeciaInput(RunningEngine runningEngine, EngineData engineData, boolean ownData)
  {
    super(runningEngine, engineData, ownData);
  }
}
