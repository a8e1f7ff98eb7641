/*
 * Runs the one rule that sets the discounted price. execute walks the working memory one tuple at
 * a time and calls callRules for each tuple. The rule reads the order amount and best offer from
 * the shared engineData and writes discountedPrice. Condition tests go through aehProjF, so a soft
 * exception is logged through exceptionLogger and counts as false, while other exceptions go to
 * handleExceptionRaisedInCondition. Each firing is wrapped in ruleExecutionStarted and
 * ruleExecutionEnded and counted in ruleCounter, which execute returns as the fired-rule count.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.AEHTuple;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.BoolSupplier;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.aeh;

import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine
{

  /**
   * Logger used only by exceptionLogger, and only at Level.FINE, so these messages appear only
   * when that level is enabled for this name.
   */
  private static final Logger LOGGER =
    Logger.getLogger ("com.ibm.rules.engine.aeh.Discounted price."+ SEQEngine.class.getSimpleName());
    

  public SEQEngine ( RuleEngineDefinition engineDefinition, EngineService[] services) {
    super (engineDefinition, services);
  }

  /**
   * Evaluates the supplier and keeps both the result and any exception, instead of throwing. ret
   * stays false when the supplier throws, so a failed test returns (false, exception). Only soft
   * exceptions are logged, but every exception is stored in the tuple.
   */
  public AEHTuple aehEval (BoolSupplier supplier) throws Exception
  {
    boolean ret = false;
    Exception e = null;
    try {
      ret = supplier.get();
    } catch (Exception ex) {
      if(aeh.hasSoftException(ex)){
        exceptionLogger(ex);
      }
      e = ex;
    }
    return new AEHTuple(ret,e);
  }


  public final void rule_Compute$0020order$0020amount$0020after$0020discount() {
    // Any exception escaping the condition code below lands in the outer catches: an
    // EngineException is rethrown unchanged, and anything else is reported as a condition error at
    // the current location.
    try {
      Double orderAmount = null;
      boolean hasOrderAmount=false;
      //Get the value...
      try {
        orderAmount=engineData.orderAmount;
        hasOrderAmount=true;
      } catch (Exception e) { if(aeh.hasSoftException(e)){ hasOrderAmount=false; exceptionLogger(e); } }
      // A missing or null order amount fires nothing, and discountedPrice keeps whatever value it
      // already had.
      if(!(hasOrderAmount && orderAmount!=null)) return;

      // Condition: the best offer exists and is a discount
      this.notifyBeforeStatementExecution(39);
      // The && short-circuits, so getType() is called only when bestOffer is non-null. A soft
      // exception in either test makes the whole condition false.
      boolean isDiscountOffer = aehProjF(() -> engineData.bestOffer != null)
          && aehProjF(() -> engineData.bestOffer.getType().equals(OfferType.Discount));
      this.notifyAfterStatementExecution(39);

      if(!(isDiscountOffer)) {
        // Else part: no offer or not a discount, the price stays the order amount
        if (aehProjF(() -> engineData.bestOffer == null)
            || aehProjF(() -> !engineData.bestOffer.getType().equals(OfferType.Discount))) {
          // getRuleInstance can return null. In that case currentRule is set to null and the
          // action is skipped without counting a firing.
          RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], orderAmount);
          this.currentRule = ruleInstance;
          if (ruleInstance != null) {
            // Action index 1 of rule 0 is the else action, which copies the order amount. Index 0
            // is the discount action used in the other branch.
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
            AbstractEngineData ed = engineData;
            this.ruleExecutionStarted(this, ruleInstance);
            try {
              // The counter is incremented before the action runs, so a firing whose action throws
              // is still counted in the output's fired-rule count.
              ruleCounter++;
              try {
                // The push and the pop in the finally keep the execution-object stack balanced
                // even when the assignment or the updates throw.
                ed.pushExecutionObject(ruleInstance);
                this.notifyBeforeStatementExecution(41);
                engineData.discountedPrice = engineData.orderAmount;
                this.notifyAfterStatementExecution(41);
                this.updateData();
                this.updateGenerators();
              } finally {
                ed.popExecutionObject();
              }
            } catch (Exception e) {
              // Failures inside the action are reported as action errors, apart from condition
              // errors. The outer finally still closes the rule execution.
              this.handleExceptionRaisedInAction(e, this.getLocation());
            } finally {
              this.ruleExecutionEnded(this, ruleInstance);
            }
          }
        }
      } else
        {
          RuleInstanceImpl ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], orderAmount);
          this.currentRule = ruleInstance;
          if (ruleInstance != null) {
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
            AbstractEngineData ed = engineData;
            this.ruleExecutionStarted(this, ruleInstance);
            try {
              ruleCounter++;
              try {
                ed.pushExecutionObject(ruleInstance);
                this.notifyBeforeStatementExecution(40);
                // Subtracts the offer value from the order amount. For example, an order amount of
                // 100.0 and an offer value of 15 give a discountedPrice of 85.0.
                engineData.discountedPrice = engineData.orderAmount - engineData.bestOffer.getValue();
                this.notifyAfterStatementExecution(40);
                this.updateData();
                this.updateGenerators();
              } finally {
                ed.popExecutionObject();
              }
            } catch (Exception e) {
              this.handleExceptionRaisedInAction(e, this.getLocation());
            } finally {
              this.ruleExecutionEnded(this, ruleInstance);
            }
          }
        }
    } catch (EngineException e) {
      throw e;
    } catch (Exception e) {
      this.handleExceptionRaisedInCondition(e, this.getLocation());
    }
  }
        

  /**
   * Reports an automatically handled condition exception to the engine and then logs it at FINE.
   * The location message is included when it is available. Any failure while reporting is
   * swallowed, so logging can never interrupt rule evaluation.
   */
  private void exceptionLogger(Exception e){
    try {
      this.exceptionAutomaticallyHandledInCondition(this, e);
      if (LOGGER.isLoggable (Level.FINE) && this.getLocation() != null) {
        LOGGER.log (Level.FINE, "AEH_LOG: " + e.toString() + ": " + this.getLocation().getMessage());
      } else {
        LOGGER.log (Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
      }
    }catch (Exception e2){}
  }

  /* Called by execute once per working memory tuple */
  public void callRules() {
  	// One rule per tuple: each tuple runs the discount rule exactly once.
  	rule_Compute$0020order$0020amount$0020after$0020discount();
  }

  public boolean aehProjF (BoolSupplier supplier) throws Exception
  {
    // A soft exception is logged and makes the projection false; any other is passed on.
    try {return supplier.get();} catch (Exception e) { if(aeh.hasSoftException(e)) exceptionLogger(e); else throw e; return false; }
  }


   


                                          @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServicesImpl) {
    // An EngineServiceRuntimeException is rethrown as is, so it is not wrapped twice. Any other
    // failure during setup is wrapped in one.
    try {
      EngineServiceHandlerImpl.initServicesInEngine(engineServicesImpl, this);
      return new EngineServiceHandlerImpl(engineServicesImpl);
    } catch(EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception ex) { 
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }
  
  

       @Override
  public RuleEngineOutput execute(RuleEngineInput ruleEngineInput) {
    // Fixes the order of a run: priorExecute, then the tuple loop, then executionEnded in the
    // finally, then the output is built, then afterExecute. If the loop throws, the finally still
    // runs, but no output is built.
    priorExecute(ruleEngineInput);
    final EngineData      ed              = engineData;
    // The input must be an EngineWithWorkingMemoryInput that holds a StandardWorkingMemory; any
    // other input fails these casts.
    final StandardWorkingMemory           wm              = (StandardWorkingMemory)         ((EngineWithWorkingMemoryInput)ruleEngineInput).getWorkingMemory();
    setWorkingMemory(wm);
           this._controller = ruleEngineInput.getExecutionController();
                     final wmIterImpl_0 wmit = new wmIterImpl_0(ruleEngineInput.getData(),wm,0);
    RunningEngine      prevEngine = null;
    try {
      // The previous engine is saved and restored in the finally, so an enclosing engine gets its
      // own reference back after this run, even on failure.
      prevEngine = ed.engine;
      ed.engine = this;
      {
        Object[] tuple;
          tuple = wmit.next(this);
          // The loop ends when the iterator returns null or when the stop flag is set, which can
          // happen partway through the tuples.
          while (!this.stop && tuple != null) {
                      callRules();
                      
            tuple = wmit.next(this);
          }
      }
    } finally {
      ed.engine = prevEngine;
      // The run-context depth is decremented only when beforeEngineDepth is not below zero.
      if (beforeEngineDepth > -1) {
        ((RunContextImpl) ed.getRunContext()).decrementEngineDepth();
      }
      this.executionEnded(this, ruleEngineInput);
    }
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(ed);
    // ruleCounter is not reset in this method, so the count covers every firing made over all
    // tuples.
    output.setFiredRuleCount(ruleCounter);
    wm.decLevel();
    output.setWorkingMemory(wm);
    afterExecute(ruleEngineInput); 
    return output;
  }

  
}
