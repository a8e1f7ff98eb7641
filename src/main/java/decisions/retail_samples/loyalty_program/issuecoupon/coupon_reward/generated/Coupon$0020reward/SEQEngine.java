/*
 * Evaluates a retail loyalty decision for each working-memory entry and collects coupons for a
 * customer's order. execute walks the working memory and, for each entry, callRules runs three
 * rules in a fixed order: a Tech-items count rule, a Cosmetics count rule, and a
 * product-of-the-week rule that chains four status subrules (Bronze, Silver, Gold, Platinum). Each
 * rule that fires builds a Coupon, adds it to the shared engineData.__deciaAggregateVar, and
 * copies that aggregate's boxed result into engineData.couponReward. Condition failures go through
 * the aeh soft-exception check and exceptionLogger, while action failures go to
 * handleExceptionRaisedInAction. ruleCounter, incremented on each firing, becomes the output's
 * fired-rule count.
 */
package decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.AEHTuple;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.BoolSupplier;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.aeh;
import com.ibm.rules.generated.util.aggregate.Count_Object;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Status;
import decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.issuecoupon.coupon_reward.generated.Coupon$0020reward.fastpath.SeqEngineOutputImpl;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Declares only multi_6_0_ and LOGGER as fields. The order, customer, aggregate and couponReward
 * it works on are all reached through the inherited engineData, so every rule method reads and
 * writes that one shared object.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

    /**
     * Cleared by the product-of-the-week rule just before the status chain runs, and set true by
     * any status subrule whose condition holds. After the chain it therefore tells whether a tier
     * matched; a null or unmatched status leaves it false.
     */
    protected boolean multi_6_0_;
    
    // AEH
    private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Coupon reward.SEQEngine");
    
    public SEQEngine(RuleEngineDefinition ruleEngineDef, EngineService[] services) {
        super(ruleEngineDef, services);
    }
    
    /**
     * Runs the supplier and packs the boolean and any exception into an AEHTuple instead of
     * throwing. Every exception is captured, soft or not, but only soft ones are also reported
     * through exceptionLogger. When bs throws, result stays false, so a supplier that fails on a
     * null field yields a tuple of false and that exception.
     */
    public AEHTuple aehEval(BoolSupplier bs) throws Exception {
        boolean result = false;
        Exception exc = null;
        try {
            result = bs.get();
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                exceptionLogger(e);
            }
            exc = e;
        }
        return new AEHTuple(result, exc);
    }
    
    /**
     * Fires the product-of-the-week discount for the current customer. It needs a non-null
     * engineData.customer, then hands that customer to the subrule chain entered at multi_6_0__3,
     * which tests the tiers from Bronze up to Platinum.
     */
    public final void rule_Discount$0020on$0020Product$0020of$0020the$0020week() {
        try {
            Customer customer = null;
            
            // Condition 1: (customer : Customer)
            
            boolean fires = true;
            
            boolean hasCustomer = false;
            try {
                // A soft exception here is logged and treated as no customer. Any other exception
                // is swallowed without logging and leaves hasCustomer false.
                customer = engineData.customer;
                hasCustomer = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    hasCustomer = false;
                    exceptionLogger(e);
                }
            }
            // A null customer is rejected only by this explicit check.
            hasCustomer = hasCustomer && customer != null;
            fires = fires && hasCustomer;

            if (fires) {
                // Fire rule Discount on Product of the week
                multi_6_0_ = false;
                // The reset on the line above makes multi_6_0_ reflect only this run. multi_6_0__3
                // first calls multi_6_0__2, which calls multi_6_0__1, which calls multi_6_0__0.
                // The tiers are therefore tested Bronze, Silver, Gold, Platinum, each firing
                // independently on its own status test.
                multi_6_0__3(customer);
            }
        } catch (EngineException e) {
            // Engine exceptions pass through untouched. Any other exception escaping the condition
            // or the subrule chain outside its action handling, such as one from getRuleInstance,
            // is handed to handleExceptionRaisedInCondition with the current location.
            throw e;
        } catch (Exception e) {
            handleExceptionRaisedInCondition(e, this.getLocation());
        }
    }
    
    /**
     * Reports an automatically handled condition exception to the inherited handler, then logs it
     * at FINE. The message carries the location text only when FINE is enabled and getLocation()
     * is non-null; otherwise it uses a fixed text, which the Logger drops unless FINE is enabled.
     * Any exception while reporting or logging is discarded, so a logging failure never turns a
     * handled condition into a failed rule.
     */
    private void exceptionLogger(Exception exc) {
        try {
            exceptionAutomaticallyHandledInCondition(this, exc);
            if (LOGGER.isLoggable(Level.FINE) && getLocation() != null)
                LOGGER.log(Level.FINE, "AEH_LOG: " + exc.toString() + ": " + this.getLocation().getMessage());
            else
                LOGGER.log(Level.FINE, "AEH_LOG: " + exc.toString() + ": " + "EXCEPTION HANDLING");
        } catch (Exception ignored) {
            ;
        }
        
    }
    
    /**
     * Bronze tier, the first subrule actually evaluated, because each of the other three tiers
     * calls down to it before testing its own status. For a Bronze customer it adds a 10%
     * product-of-the-week coupon using action 0.
     */
    public void multi_6_0__0(Customer customer) {
        // Fire subrule Apply Bronze rule
        // Condition 1: $0020(this.customer.status equals? Status.Bronze R)
        
        boolean fires = false;
        boolean statusMatches = false;
        try {
            // The test reads engineData.customer, not the parameter. A null status throws here;
            // whatever the exception, statusMatches stays false, and only a soft one is logged.
            statusMatches = engineData.customer.getStatus().equals(Status.Bronze);
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                statusMatches = false;
                exceptionLogger(e);
            }
        }
        // fires starts false, so the OR gives exactly the status test.
        fires = fires || statusMatches;
        if (fires) {
            
        // Fire subrule
        multi_6_0_ = true ;
        RuleInstanceImpl ruleInstance = null ;
        // All four tiers share rule definition rulesArray[2] and differ only in which of its
        // actions they attach: Bronze 0, Silver 1, Gold 2, Platinum 3. The customer parameter is
        // used only to build this rule instance.
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[2] , customer);
        this.currentRule = ruleInstance ;
        // When getRuleInstance returns null, the action, the ruleCounter increment and the start
        // and end notifications are all skipped, although multi_6_0_ has already been set true.
        if (ruleInstance != null) {
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2].getRuleActions().get(0));
            final EngineData data = engineData;
            ruleExecutionStarted(this, ruleInstance) ;
            try {
                // Counted before the action runs, so a rule whose action then throws is still
                // included in the fired-rule count.
                ruleCounter++;
                try {
                    // The execution object pushed here is popped in the inner finally, which keeps
                    // the stack balanced even if the action throws.
                    data.pushExecutionObject(ruleInstance);
            
            // Action:
            notifyBeforeStatementExecution(3);
            
            Coupon coupon = null;
                
            notifyBeforeStatementExecution(3);
            coupon = new Coupon(0.1 , "10% off on the product of the week" , "POW 10" , false);
            notifyAfterStatementExecution(3);
            notifyBeforeStatementExecution(3);
            
            if (coupon != null) {
                notifyBeforeStatementExecution(3);
                // The aggregate is shared by all rules, so this coupon joins any added earlier by
                // the Tech or Cosmetics rule for the same entry.
                engineData.__deciaAggregateVar.add(coupon);
                notifyAfterStatementExecution(3);
            }
            notifyAfterStatementExecution(3);
            notifyAfterStatementExecution(3);
            
            notifyBeforeStatementExecution(4);
            // Runs after the coupon is in the aggregate and while the rule instance is still on
            // the execution stack.
            updateData();
            updateGenerators();
            notifyAfterStatementExecution(4);
                } finally {
                    data.popExecutionObject();
                }
                // Reached only when the action completed without throwing. An exception skips this
                // copy and goes straight to handleExceptionRaisedInAction, leaving couponReward at
                // its previous value.
                data.couponReward = data.__deciaAggregateVar.getBoxedResult();
            } catch (Exception e) {
            	handleExceptionRaisedInAction(e, this.getLocation());
                }
            finally {
                // Runs whether the action succeeded or failed, pairing every ruleExecutionStarted
                // call made for this instance.
                ruleExecutionEnded(this, ruleInstance) ;
            }
            
        }
        }
    
    }
    
    /**
     * Called once per working-memory entry by execute. Order matters for couponReward: any Tech
     * coupon is added first, then any Cosmetics coupon, then any tier coupon, and couponReward is
     * recomputed after each of them.
     */
    public  void callRules() {
        // Rules to be fired in seq
        rule_10$0020pc$0020off$0020on$0020Tech$0020items();
        rule_5$0020pc$0020off$0020on$0020Cosmetics();
        rule_Discount$0020on$0020Product$0020of$0020the$0020week();
    }
    
    /**
     * Platinum tier and the entry point of the status chain. It first runs multi_6_0__2, and
     * through it the Silver and Bronze checks, before testing for Platinum. A Platinum customer
     * therefore passes three failing checks and then gets the 25% coupon through action 3.
     */
    public void multi_6_0__3(Customer customer) {
        // Fire subrule Apply Platinum rule
        
        
        multi_6_0__2(customer);

        // Condition 1: $0020(this.customer.status equals? Status.Platinum R)
        
        boolean fires = false;
        boolean statusMatches = false;
        try {
            statusMatches = engineData.customer.getStatus().equals(Status.Platinum);
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                statusMatches = false;
                exceptionLogger(e);
            }
        }
        fires = fires || statusMatches;
        if (fires) {
            
        // Fire subrule
        multi_6_0_ = true ;
        RuleInstanceImpl ruleInstance = null ;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[2] , customer);
        this.currentRule = ruleInstance ;
        if (ruleInstance != null) {
            // Action index 3 is Platinum's slot in the shared rulesArray[2] definition; the coupon
            // built below must stay consistent with it.
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2].getRuleActions().get(3));
            final EngineData data = engineData;
            ruleExecutionStarted(this, ruleInstance) ;
            try {
                ruleCounter++;
                try {
                    data.pushExecutionObject(ruleInstance);
            
            // Action:
            notifyBeforeStatementExecution(5);
            
            Coupon coupon = null;
                
            notifyBeforeStatementExecution(5);
            coupon = new Coupon(0.25 , "25% off on the product of the week" , "POW 25" , false);
            notifyAfterStatementExecution(5);
            notifyBeforeStatementExecution(5);
            
            if (coupon != null) {
                notifyBeforeStatementExecution(5);
                engineData.__deciaAggregateVar.add(coupon);
                notifyAfterStatementExecution(5);
            }
            notifyAfterStatementExecution(5);
            notifyAfterStatementExecution(5);
            
            notifyBeforeStatementExecution(6);
            updateData();
            updateGenerators();
            notifyAfterStatementExecution(6);
                } finally {
                    data.popExecutionObject();
                }
                // Recomputed from the aggregate after any additions by the lower tiers and item
                // rules earlier in this same callRules pass.
                data.couponReward = data.__deciaAggregateVar.getBoxedResult();
            } catch (Exception e) {
            	handleExceptionRaisedInAction(e, this.getLocation());
                }
            finally {
                ruleExecutionEnded(this, ruleInstance) ;
            }
            
        }
        }
    
    }
    
    /**
     * Like aehEval, but a soft exception, which is logged, simply yields false. Any other is passed on.
     */
    public boolean aehProjF(BoolSupplier bs) throws Exception {
        try {
            return bs.get();
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                exceptionLogger(e);
            } else throw e;
            
            // Reached only for a soft exception, because any other one was rethrown just above.
            return false;
        }
    }
    
    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
        // Registers this engine with the services before wrapping them in a handler, so a handler
        // is returned only once that initialization succeeds.
        try {
          EngineServiceHandlerImpl.initServicesInEngine(services, this);
          return new EngineServiceHandlerImpl(services);
        } catch (EngineServiceRuntimeException e) {
          // Service runtime exceptions keep their own type and message. Every other exception is
          // wrapped into one with a fixed prefix and the original as its cause.
          throw e;
        } catch (Exception e) {
          throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }
    
    /**
     * Silver tier: runs the Bronze check through multi_6_0__0 first, then tests for Silver, and on
     * a match adds the 15% coupon through action 1.
     */
    public void multi_6_0__1(Customer customer) {
        // Fire subrule Apply Silver rule
        multi_6_0__0(customer);

        // Condition 1: $0020(this.customer.status equals? Status.Silver R)
        
        boolean fires = false;
        boolean statusMatches = false;
        try {
            statusMatches = engineData.customer.getStatus().equals(Status.Silver);
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                statusMatches = false;
                exceptionLogger(e);
            }
        }
        fires = fires || statusMatches;
        if (fires) {
            
        // Fire subrule
        multi_6_0_ = true ;
        RuleInstanceImpl ruleInstance = null ;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[2] , customer);
        this.currentRule = ruleInstance ;
        if (ruleInstance != null) {
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2].getRuleActions().get(1));
            final EngineData data = engineData;
            ruleExecutionStarted(this, ruleInstance) ;
            try {
                ruleCounter++;
                try {
                    data.pushExecutionObject(ruleInstance);
            
            // Action:
            notifyBeforeStatementExecution(7);
            
            Coupon coupon = null;
                
            notifyBeforeStatementExecution(7);
            coupon = new Coupon(0.15 , "15% off on the product of the week" , "POW 15" , false);
            notifyAfterStatementExecution(7);
            notifyBeforeStatementExecution(7);
            
            if (coupon != null) {
                notifyBeforeStatementExecution(7);
                engineData.__deciaAggregateVar.add(coupon);
                notifyAfterStatementExecution(7);
            }
            notifyAfterStatementExecution(7);
            notifyAfterStatementExecution(7);
            
            notifyBeforeStatementExecution(8);
            updateData();
            updateGenerators();
            notifyAfterStatementExecution(8);
                } finally {
                    data.popExecutionObject();
                }
                data.couponReward = data.__deciaAggregateVar.getBoxedResult();
            } catch (Exception e) {
            	handleExceptionRaisedInAction(e, this.getLocation());
                }
            finally {
                ruleExecutionEnded(this, ruleInstance) ;
            }
            
        }
        }
    
    }
    
    /**
     * Gold tier: runs Silver, and through it Bronze, first, then on a Gold status adds the 20%
     * coupon through action 2.
     */
    public void multi_6_0__2(Customer customer) {
        // Fire subrule Apply Gold rule
        multi_6_0__1(customer);

        // Condition 1: $0020(this.customer.status equals? Status.Gold R)
        
        boolean fires = false;
        boolean statusMatches = false;
        try {
            statusMatches = engineData.customer.getStatus().equals(Status.Gold);
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                statusMatches = false;
                exceptionLogger(e);
            }
        }
        fires = fires || statusMatches;
        if (fires) {
            
        // Fire subrule
        multi_6_0_ = true ;
        RuleInstanceImpl ruleInstance = null ;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[2] , customer);
        this.currentRule = ruleInstance ;
        if (ruleInstance != null) {
            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2].getRuleActions().get(2));
            final EngineData data = engineData;
            ruleExecutionStarted(this, ruleInstance) ;
            try {
                ruleCounter++;
                try {
                    data.pushExecutionObject(ruleInstance);
            
            // Action:
            notifyBeforeStatementExecution(9);
            
            Coupon coupon = null;
                
            notifyBeforeStatementExecution(9);
            coupon = new Coupon(0.2 , "20% off on the product of the week" , "POW 20" , false);
            notifyAfterStatementExecution(9);
            notifyBeforeStatementExecution(9);
            
            if (coupon != null) {
                notifyBeforeStatementExecution(9);
                engineData.__deciaAggregateVar.add(coupon);
                notifyAfterStatementExecution(9);
            }
            notifyAfterStatementExecution(9);
            notifyAfterStatementExecution(9);
            
            notifyBeforeStatementExecution(10);
            updateData();
            updateGenerators();
            notifyAfterStatementExecution(10);
                } finally {
                    data.popExecutionObject();
                }
                data.couponReward = data.__deciaAggregateVar.getBoxedResult();
            } catch (Exception e) {
            	handleExceptionRaisedInAction(e, this.getLocation());
                }
            finally {
                ruleExecutionEnded(this, ruleInstance) ;
            }
            
        }
        }
    
    }
    
    /**
     * Iterates over the engine's working memory and calls the rules for each entry.
     * @param in The execution input.
     * @return SeqEngineOutput.
     */ 
    @Override
    public RuleEngineOutput execute(RuleEngineInput in) {
    // priorExecute runs before anything else, and afterExecute runs only after the output is
    // built. The input must be an EngineWithWorkingMemoryInput holding a StandardWorkingMemory;
    // otherwise the casts below throw ClassCastException before the loop starts.
    priorExecute(in);
    EngineWithWorkingMemoryInput wmInput = (EngineWithWorkingMemoryInput)in;
    StandardWorkingMemory _workingMemory = (StandardWorkingMemory) wmInput.getWorkingMemory();
    setWorkingMemory(_workingMemory);
        
    _controller = in.getExecutionController();
    // Each call to next yields one working-memory entry as an Object array, or null when none are
    // left. The entry itself is not passed to callRules, whose rules read engineData.
    WorkingMemoryIterator workingMemoryIterator = new wmIterImpl_0(in.getData(), _workingMemory, 0);
    
    AbstractEngineData thisEngineData = engineData;
    RunningEngine previousEngine = null;
    try {
      // The engine currently recorded in engineData is saved and replaced by this one, and the
      // finally block puts it back. A run nested inside another engine therefore leaves the outer
      // engine recorded again afterwards.
      previousEngine = thisEngineData.engine;
      thisEngineData.engine = this;
      Object[] workingMemoryEntry = null;
      workingMemoryEntry = workingMemoryIterator.next(this);
      // stop is checked only between entries, so once it is set, the three rules for the current
      // entry still finish. With an empty working memory, the first next returns null and no rule
      // runs.
      while (!stop && null != workingMemoryEntry) {    
      
	callRules();   
       
	workingMemoryEntry = workingMemoryIterator.next(this);
      }
    } finally {
      // These restore steps run even if a rule lets an EngineException out of the loop; in that
      // case no output is built below.
      thisEngineData.engine = previousEngine;
      // The engine depth is decremented only when beforeEngineDepth is not -1.
      if (beforeEngineDepth > -1) {
      ((RunContextImpl)thisEngineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, in);
      }
     
    // The output is built around the engineData the rules wrote into, and ruleCounter becomes its
    // fired-rule count.
    SeqEngineOutputImpl result = new SeqEngineOutputImpl(engineData);
    result.setFiredRuleCount(ruleCounter);
    // The working memory's level is decremented before the memory is attached to the output.
    _workingMemory.decLevel();
    result.setWorkingMemory(_workingMemory);
    afterExecute(in);
    return result;
  }
    
    /**
     * Gives a 10% Technology coupon when at least one order item has "Tech" in its name. For an
     * order of "Tech mouse", "tech cable" and a null entry, only the first matches because indexOf
     * is case-sensitive, so the count is 1 and the rule fires. An empty or null order gives a
     * count of 0 and no coupon.
     */
    public final void rule_10$0020pc$0020off$0020on$0020Tech$0020items() {
        // Rule 10 pc off on Tech items
        // Condition 1a: count of the order items whose name contains "Tech"
        try {
        
        boolean fires = true;
                final Count_Object techItems = new Count_Object();
                
                Item item = null;
                
                notifyBeforeStatementExecution(0);
                List order = null;
                notifyAfterStatementExecution(0);
                try {
                    // order starts null, so any exception here, soft or not, leaves it null and
                    // the loop is skipped.
                    order = engineData.order;} catch (Exception e) {
                    if (aeh.hasSoftException(e)) {
                        order = null;
                        exceptionLogger(e);
                    }
                }
                if (order != null)
                for (Iterator itemIterator = order.iterator();
                       itemIterator.hasNext();
                    ) { 
                    // The list is raw, so an element that is not an Item throws ClassCastException
                    // here. That is outside the inner try blocks, so it reaches the outer
                    // handleExceptionRaisedInCondition and ends this rule for the entry.
                    item = (Item) itemIterator.next();
                    
                    // null entries are skipped
                    if (item != null) {
                        boolean nameMatches = false;
                                        try {
                                            // An item whose name is null throws here and is simply
                                            // not counted.
                                            nameMatches = item.getName().indexOf("Tech") >= 0;
                                        } catch (Exception e) {
                                            if (aeh.hasSoftException(e)) {
                                                nameMatches = false;
                                                exceptionLogger(e);
                                            }
                                        }
                    if (nameMatches) {
                                    try {
                                        // A failure while adding leaves this item out of the
                                        // count; only a soft one is logged.
                                        techItems.add(item);
                                    } catch (Exception e) {
                                        if (aeh.hasSoftException(e)) {
                                            exceptionLogger(e);
                                        }
                                    }
                    }
                    }
                }
    
         
        // Condition 1: count > 0
        int techCount = techItems.getResult();
         // Always true here, since no earlier condition can clear fires.
         if (fires) {
                
                boolean countPositive = false;
                        try {
                            notifyBeforeStatementExecution(1);
                            // The comparison result is passed through notifyEvaluation together
                            // with location index 1, and the value it returns decides whether the
                            // rule fires.
                            countPositive = notifyEvaluation(setLocationIndex(1), techCount > 0);
                            notifyAfterStatementExecution(1);
                        } catch (Exception e) {
                            if (aeh.hasSoftException(e)) {
                                countPositive = false;
                                exceptionLogger(e);
                            }
                        }
                        fires = fires && countPositive;
            }
            if (fires) {
                
            // Fire rule
            RuleInstanceImpl ruleInstance = null ;
            // The instance is built from rulesArray[0] and the count. One Technology coupon is
            // added however many items matched, so three Tech items still give a single coupon per
            // entry.
            ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], techCount);
            this.currentRule = ruleInstance ;
            if (ruleInstance != null) {
                ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
                final EngineData data = engineData;
                ruleExecutionStarted(this, ruleInstance) ;
                try {
                    ruleCounter++;
                    try {
                    data.pushExecutionObject(ruleInstance);
                
                // Action:
                notifyBeforeStatementExecution(2);
                
                Coupon coupon = null;
                    
                notifyBeforeStatementExecution(2);
                coupon = new Coupon(0.1 , "10% off on Technology products" , "Technology 10" , false);
                notifyAfterStatementExecution(2);
                notifyBeforeStatementExecution(2);
                
                if (coupon != null) {
                    notifyBeforeStatementExecution(2);
                    engineData.__deciaAggregateVar.add(coupon);
                    notifyAfterStatementExecution(2);
                }
                notifyAfterStatementExecution(2);
                notifyAfterStatementExecution(2);
                
                // Unlike the status subrules, the item rules call updateData and updateGenerators
                // without statement notifications around them.
                updateData();
                updateGenerators();
                    
                    } finally {
                        data.popExecutionObject();
                    }
                    data.couponReward = data.__deciaAggregateVar.getBoxedResult();
                } catch (Exception e) {
                handleExceptionRaisedInAction(e, this.getLocation());
                    }
                finally {
                    ruleExecutionEnded(this, ruleInstance) ;
                }
                
            }
            }
            
            } catch (EngineException e) {
                    // As in the product-of-the-week rule, engine exceptions are rethrown and all
                    // others are passed to handleExceptionRaisedInCondition.
                    throw e;
                } catch (Exception e) {
                    handleExceptionRaisedInCondition(e, this.getLocation());
                }
    }
    
    /**
     * Same structure as the Tech rule, but it matches "Cosmetics" and fires rulesArray[1] with a
     * 5% coupon. A name such as "Cosmetic kit" does not contain "Cosmetics" and is not counted,
     * while "Cosmetics bundle" is.
     */
    public final void rule_5$0020pc$0020off$0020on$0020Cosmetics() {
        // Rule 5 pc off on Cosmetics
        // Condition 1a: count of the order items whose name contains "Cosmetics"
        try {
        
        boolean fires = true;
                final Count_Object cosmeticsItems = new Count_Object();
                
                Item item = null;
                
                notifyBeforeStatementExecution(11);
                List order = null;
                notifyAfterStatementExecution(11);
                try {
                    order = engineData.order;} catch (Exception e) {
                    if (aeh.hasSoftException(e)) {
                        order = null;
                        exceptionLogger(e);
                    }
                }
                if (order != null)
                for (Iterator itemIterator = order.iterator();
                       itemIterator.hasNext();
                    ) { 
                    item = (Item) itemIterator.next();
                    
                    // null entries are skipped
                    if (item != null) {
                        boolean nameMatches = false;
                                        try {
                                            nameMatches = item.getName().indexOf("Cosmetics") >= 0;
                                        } catch (Exception e) {
                                            if (aeh.hasSoftException(e)) {
                                                nameMatches = false;
                                                exceptionLogger(e);
                                            }
                                        }
                    if (nameMatches) {
                                    try {
                                        cosmeticsItems.add(item);
                                    } catch (Exception e) {
                                        if (aeh.hasSoftException(e)) {
                                            exceptionLogger(e);
                                        }
                                    }
                    }
                    }
                }
    
         
        // Condition 1: count > 0
        int cosmeticsCount = cosmeticsItems.getResult();
         if (fires) {
                
                boolean countPositive = false;
                        try {
                            notifyBeforeStatementExecution(12);
                            // Statement and location index 12 belong to this rule's count test, as
                            // 1 does for the Tech rule. A count of 0 leaves fires false and skips
                            // the action.
                            countPositive = notifyEvaluation(setLocationIndex(12), cosmeticsCount > 0);
                            notifyAfterStatementExecution(12);
                        } catch (Exception e) {
                            if (aeh.hasSoftException(e)) {
                                countPositive = false;
                                exceptionLogger(e);
                            }
                        }
                        fires = fires && countPositive;
            }
            if (fires) {
                
            // Fire rule
            RuleInstanceImpl ruleInstance = null ;
            ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[1], cosmeticsCount);
            this.currentRule = ruleInstance ;
            if (ruleInstance != null) {
                ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
                final EngineData data = engineData;
                ruleExecutionStarted(this, ruleInstance) ;
                try {
                    ruleCounter++;
                    try {
                    data.pushExecutionObject(ruleInstance);
                
                // Action:
                notifyBeforeStatementExecution(13);
                
                Coupon coupon = null;
                    
                notifyBeforeStatementExecution(13);
                // The coupon goes into the same aggregate the Tech coupon uses, so both rules can
                // add to it for a single working-memory entry.
                coupon = new Coupon(0.05 , "5% off on cosmetics" , "Cosmetics 5" , false);
                notifyAfterStatementExecution(13);
                notifyBeforeStatementExecution(13);
                
                if (coupon != null) {
                    notifyBeforeStatementExecution(13);
                    engineData.__deciaAggregateVar.add(coupon);
                    notifyAfterStatementExecution(13);
                }
                notifyAfterStatementExecution(13);
                notifyAfterStatementExecution(13);
                
                updateData();
                updateGenerators();
                    
                    } finally {
                        data.popExecutionObject();
                    }
                    data.couponReward = data.__deciaAggregateVar.getBoxedResult();
                } catch (Exception e) {
                handleExceptionRaisedInAction(e, this.getLocation());
                    }
                finally {
                    ruleExecutionEnded(this, ruleInstance) ;
                }
                
            }
            }
            
            } catch (EngineException e) {
                    throw e;
                } catch (Exception e) {
                    handleExceptionRaisedInCondition(e, this.getLocation());
                }
    }
}
