/*
 * Iterates the working-memory tuples that SEQEngine.execute feeds to the rule. It is built with
 * zero working-memory variables, and checkAssignable returns false for every type.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

  public wmIterImpl_0 (com.ibm.rules.engine.runtime.EngineData engineData, Collection<Object> pos , int nbOfVarsInWM) {
    super(engineData,pos,nbOfVarsInWM);
  }
	@Override	public boolean checkAssignable(RunningEngineWithWorkingMemory engine,int type){
	    return false;
	}
	

}
