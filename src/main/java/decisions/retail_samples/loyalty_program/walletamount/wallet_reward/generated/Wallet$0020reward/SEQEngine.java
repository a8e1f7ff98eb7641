/*
 * Executes the single rule of the "Wallet reward" node over engine data. execute binds the working
 * memory and controller, points the engine data at this engine, and runs callRules once for each
 * tuple the iterator yields until it returns null or stop is set. The rule reads eligibleAmount
 * and walletMultipler and, when both are non-null, builds walletReward from the customer with its
 * wallet amount raised by the rounded product. aehEval and aehProjF turn soft exceptions from
 * conditions into logged false results.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020reward;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.AEHTuple;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.BoolSupplier;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.walletamount.wallet_reward.aeh;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020reward.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020reward.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * SEQEngine, the class that executes the engine rules.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {
	
	/**
	 * The logger name includes the node name; every message below is written at FINE level.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Wallet reward.SEQEngine");

	public SEQEngine(final RuleEngineDefinition engineDefinition, EngineService[] services) {
		super(engineDefinition, services);
	}
	
	/**
	 * Evaluates a condition and captures any exception raised by it.
	 */
	public AEHTuple aehEval(BoolSupplier bs) throws Exception {
		// When the condition throws, result stays false and the exception is returned in the tuple
		// instead of propagating.
		boolean result = false;
		Exception error = null;
		try {
			result = bs.get();
		} catch (Exception e) {
			// Only soft exceptions are logged here; every exception, soft or not, is still
			// returned in the tuple.
			if (aeh.hasSoftException(e)) {
				exceptionLogger(e);
			}
			error = e;
		}
		return new AEHTuple(result, error);
	}
	
	private void exceptionLogger(Exception e) {
		try {
			exceptionAutomaticallyHandledInCondition(this,e);
			// With FINE enabled and a known location the message carries the location text;
			// otherwise a generic text is used, and that call is dropped by the logger unless FINE
			// is enabled.
			if (LOGGER.isLoggable(Level.FINE) && getLocation() != null) {				
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
			} else {				
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
			}
		} catch (Exception exc) {
			// Failures while logging are ignored.
		}
	}
  
  public final void rule_Apply$0020reward() {
    try {
      try {
        // Read eligibleAmount; soft exceptions are logged and skip the rule.
        Double eligibleAmount = null;
        // The flag separates a failed read from a read that returned null; a non-soft exception
        // also leaves it false but without logging, so the rule is skipped silently.
        boolean hasEligibleAmount = false;
        try {
          eligibleAmount = engineData.eligibleAmount;
          hasEligibleAmount = true;
        } catch (Exception e1) {
          if (aeh.hasSoftException(e1)) {
            hasEligibleAmount = false;
            exceptionLogger(e1);
          }   
        }
        if (hasEligibleAmount) {
          if (eligibleAmount != null) {
            // Read walletMultipler; soft exceptions are logged and skip the rule.
            Double walletMultipler = null;
            boolean hasWalletMultipler = false;
            try {
              walletMultipler = engineData.walletMultipler;
              hasWalletMultipler = true;
            } catch (Exception e1) {
              if (aeh.hasSoftException(e1)) {
                hasWalletMultipler = false;
                exceptionLogger(e1);
              }   
            }
            if (hasWalletMultipler) {
              if (walletMultipler != null) {
                RuleInstanceImpl currentRule = null;
                // The rule instance is looked up from the first rule definition and both bound
                // values; when it comes back null the whole action block is skipped.
                currentRule = getRuleInstance(SEQEngineDefinition.rulesArray[0], eligibleAmount, walletMultipler);
                this.currentRule = currentRule;
                              
                //Generate the rule action.
                if (currentRule != null) {
                  currentRule.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
                  
                  AbstractEngineData current = engineData;
                  ruleExecutionStarted(this, currentRule);
                  try {
                    // ruleCounter counts fired rules and becomes the fired rule count of the
                    // output built in execute.
                    ruleCounter++;	            
                    try {
                      // The rule instance is pushed as the current execution object and popped in
                      // the finally block, so the stack stays balanced even when a statement
                      // throws.
                      current.pushExecutionObject(currentRule);
                      this.notifyBeforeStatementExecution(27); 
                      // Copies name, offers, status and total amount from customer with a wallet
                      // amount of 0.0; a null customer makes this throw, and the exception goes to
                      // handleExceptionRaisedInAction.
                      engineData.walletReward = new Customer(engineData.customer.getName(), engineData.customer.getOffers(), engineData.customer.getStatus(), engineData.customer.getTotalAmount(), 0.0);
                      
                      this.notifyAfterStatementExecution(27);
                      Customer walletReward = engineData.walletReward;
                      
                      if (walletReward == null) {
                        walletReward = new Customer(null, null, null, 0.0, 0.0);
                        engineData.walletReward = walletReward;
                      }
                      this.notifyBeforeStatementExecution(28);
                      // Example: eligibleAmount 100.0, walletMultipler 0.5 and a customer wallet
                      // of 20.0 give the product 50.0, which is rounded with the held argument and
                      // added, so the reward wallet becomes 70.0 when rounding leaves 50.0
                      // unchanged.
                      walletReward.setWalletAmount(engineData.customer.getWalletAmount() + com.ibm.rules.runtime.Math.round(engineData.eligibleAmount*engineData.walletMultipler,SEQEnginePureFunctionArgHolder0.$pureFunctionArg$0));
                      
                      this.notifyAfterStatementExecution(28);
                      this.notifyBeforeStatementExecution(29); 
                      // The note reports the rounded product, not the new wallet total, so in the
                      // example above it shows the rounded 50.0 rather than 70.0.
                      note("Wallet reward is: " + com.ibm.rules.runtime.Math.round(Double.valueOf(engineData.eligibleAmount.doubleValue()*engineData.walletMultipler.doubleValue()),SEQEnginePureFunctionArgHolder0.$pureFunctionArg$0));
                      
                      this.notifyAfterStatementExecution(29);
                      updateData();
                      updateGenerators();
                    } finally {
                      current.popExecutionObject();
                    }
                  } catch (Exception e) {
                    handleExceptionRaisedInAction(e, getLocation());
                  } finally {
                    ruleExecutionEnded(this, currentRule);
                  }
                }
              }
            }
          }
        }
      } catch (EngineException e) {
        // Engine exceptions pass straight through; any other exception from the condition part
        // goes to handleExceptionRaisedInCondition with the current location.
        throw e;
      } catch (Exception e) {
        handleExceptionRaisedInCondition(e, getLocation());
      }
    } catch (Throwable undeclared) {
      // Propagates checked engine exceptions without declaring them.
      throw rethrow(undeclared);
    }
  }
  
  public void callRules() {
    rule_Apply$0020reward();
  }
  
  static Long getPureFunctionArg() {
    return SEQEnginePureFunctionArgHolder0.$pureFunctionArg$0;
  }

  public boolean aehProjF(BoolSupplier bs) throws Exception {	
	boolean res = false;
	try {		
		res = bs.get();
	} catch (Exception e) {
		if (aeh.hasSoftException(e)) {
			exceptionLogger(e);
		} else throw e;
		// A soft exception makes the projection false; any other is passed on.
		res = false;
	}	

	return res;
	}


  public EngineServiceHandler createServiceHandler(EngineServicesImpl services){
  	try {
    // Bind the services to this engine, then wrap them in a handler.
  	EngineServiceHandlerImpl.initServicesInEngine(services,this);
    // Any failure other than an EngineServiceRuntimeException is wrapped in one, so callers see a
    // single exception type.
    return new EngineServiceHandlerImpl(services);
  	} catch (EngineServiceRuntimeException e) {	
  		throw e;
    } catch (Exception e) {    
    	throw new EngineServiceRuntimeException("Impossible to create engine services: ",e);
    }
  }


  public RuleEngineOutput execute(final RuleEngineInput criteria) {
    priorExecute(criteria);
    StandardWorkingMemory wm = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)criteria).getWorkingMemory();
    setWorkingMemory(wm);
    _controller = criteria.getExecutionController();
	WorkingMemoryIterator wmIterator = new wmIterImpl_0(criteria.getData(),wm,0);
  
    AbstractEngineData engineData = this.engineData;
    RunningEngine previousEngine = null;
  
	try {
		// The previous engine is saved and restored in the finally block, so after a nested
		// execution on the same data it points at the outer engine again.
		previousEngine = engineData.engine;
		engineData.engine = this;
		Object[] next = wmIterator.next(this);
		// stop is checked before each call, so once it is set no further tuple is processed; if
		// the first next returns null, no rule runs at all.
		while (!stop && next != null) {
			callRules();
			next = wmIterator.next(this);
		}
	} finally {
		engineData.engine = previousEngine;
		if (beforeEngineDepth > -1){
			((RunContextImpl)engineData.getRunContext()).decrementEngineDepth();
		}	
		executionEnded(this, criteria);
	}

    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);

    // Set the number of rules fired during this execution
    output.setFiredRuleCount(ruleCounter);

    // Lowers the working memory level once the output exists; the same working memory is then
    // attached to the output.
    wm.decLevel();
  
    output.setWorkingMemory(wm);
        
	afterExecute(criteria);
	
    return output;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
