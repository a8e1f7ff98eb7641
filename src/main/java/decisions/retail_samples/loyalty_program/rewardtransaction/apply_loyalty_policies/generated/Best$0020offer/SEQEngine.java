/*
 * Runs the "Best offer" rule task of a loyalty decision as a sequential rule engine. execute pulls
 * tuples from a working-memory iterator, and for each tuple callRules runs the discount-or-wallet
 * rule and then the coupon rule. Each rule first checks that the engineData fields it needs are
 * non-null, then tests bestOfferType. When the test passes, the rule computes a discount rate or a
 * coupon, builds an Offer, adds it to the shared __deciaAggregateVar and copies the aggregate's
 * boxed result into bestOffer. Exceptions raised while evaluating a condition are sorted by
 * aeh.hasSoftException: soft ones are logged through exceptionLogger and make the condition read
 * false.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.AEHTuple;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.BoolSupplier;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.aeh;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail_samples.loyalty_program.getdiscount.Discount;
import decisions.retail_samples.loyalty_program.issuecoupon.Coupon_reward;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.fastpath.SeqEngineOutputImpl;

import ilog.rules.brl.IlrCollectionUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

    public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
        super(definition, services);
    }

    /**
     * The logger is only consulted at FINE level, and only from exceptionLogger.
     */
    private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Best offer.SEQEngine");

    /**
     * Catches any Exception from the condition and returns it inside the tuple with a false fired
     * flag, so the caller decides whether to rethrow; soft exceptions are also logged first, while
     * Errors propagate directly.
     */
    public AEHTuple aehEval(BoolSupplier condition) throws Exception {
        boolean ruleFired = false;
        Exception exceptionToThrow = null;
        try {
          ruleFired = condition.get();
        } catch(Exception e) {
           if (aeh.hasSoftException(e)) {
               exceptionLogger(e);
           }
           exceptionToThrow = e;
        }
        return new AEHTuple(ruleFired, exceptionToThrow);
    }
    
    /**
     * Unlike aehEval, a soft exception is swallowed and the test reads false, so a failing condition
     * simply does not match. Any other exception is passed on.
     */
    public boolean aehProjF(BoolSupplier condition) throws Exception {
        boolean test = false;
        try {
            test = condition.get();
        } catch(Exception e) {
            if (aeh.hasSoftException(e)) {
                exceptionLogger(e);
            } else throw e;
        }
        return test;
    }
    
    /**
     * Reports the handled exception to listeners, then logs it with the current location message,
     * or a fixed text when no location is set; any exception raised while doing this is dropped,
     * so reporting never replaces the original failure.
     */
    private void exceptionLogger(Exception e) {
        try {
            this.exceptionAutomaticallyHandledInCondition(this, e);
            if (LOGGER.isLoggable(Level.FINE)) {
                if (getLocation() != null) {
                    LOGGER.log(Level.FINE, "AEH_LOG: "+e.toString() + ": " + getLocation().getMessage());
                } else {
                    LOGGER.log(Level.FINE, "AEH_LOG: "+e.toString() + ": EXCEPTION HANDLING");
                }
            }
        } catch(Exception toIgnore) {
            // do nothing
        }
    }
    
    /**
     * The two offer-type tests exclude each other (Discount or Wallet against Coupon), so for an
     * unchanged bestOfferType at most one of the two rules matches a given tuple.
     */
    public void callRules() {
        rule_Discount$0020or$0020Wallet$0020offer();
        rule_Coupon();
    }
    
    /**
     * Supplies the second argument of each round call in the discount rule; the value is read from
     * a separate holder class, and the same accessor serves both the note and the Offer so the two
     * agree.
     */
    static Long $getPureFunctionArg$0() {
        return SEQEnginePureFunctionArgHolder0.$pureFunctionArg$0;
    }
    
    static Long $getPureFunctionArg$1() {
        return SEQEnginePureFunctionArgHolder0.$pureFunctionArg$1;
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
        // Services are initialised against this engine before the handler wraps them; an
        // EngineServiceRuntimeException passes through unchanged and any other failure is wrapped
        // in one, so callers only ever see that type.
        try {
          EngineServiceHandlerImpl.initServicesInEngine(services, this);
          return new EngineServiceHandlerImpl(services);
        } catch(EngineServiceRuntimeException e) {
          throw e;
        } catch(Exception e) {
          throw new EngineServiceRuntimeException("Impossible to create engine services: " , e);
        }
    }

    /**
     * Coupon rule: fires when bestOfferType is Coupon and bestOfferType, order and customer are
     * all set, then adds a coupon Offer to the aggregate.
     */
    public final void rule_Coupon() {
        try {
            try {
                // rule condition
                boolean fire = true;
                // check that 'bestOfferType' is not null
                OfferType notNullBestOfferType = null;
                try {
                    // Because of the short-circuit, once fire is false the later fields are not
                    // read and their locals stay null; any exception here also forces fire to
                    // false, but only soft ones are logged.
                    fire = fire && (notNullBestOfferType = engineData.bestOfferType)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'bestOfferType' is not null
                OfferType notNullBestOfferType_0 = null;
                try {
                    // bestOfferType is read a second time into its own variable; both copies go
                    // into the bindings below.
                    fire = fire && (notNullBestOfferType_0 = engineData.bestOfferType)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'order' is not null
                List notNullOrder = null;
                try {
                    fire = fire && (notNullOrder = engineData.order)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'customer' is not null
                Customer notNullCustomer = null;
                try {
                    fire = fire && (notNullCustomer = engineData.customer)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // The type test runs only when every null check passed, so notNullBestOfferType is
                // non-null here.
                if (fire) {
                    // fire is cleared before the test, so if the test throws, the rule stays
                    // unfired whatever the exception kind; only soft exceptions are logged.
                    fire = false;
                    try {
                        notifyBeforeStatementExecution(35);
                        // 35 is the statement index also passed to the before and after
                        // notifications around this test.
                        fire = notifyEvaluation(setLocationIndex(35), notNullBestOfferType.equals(OfferType.Coupon));
                        notifyAfterStatementExecution(35);
                    } catch(Exception e) {
                        if (aeh.hasSoftException(e)) {
                            fire = false;
                            exceptionLogger(e);
                        }
                    }
                }
                if (fire) {
                    // rule firing
                    RuleInstanceImpl ruleInstance = null;
                    // The bindings follow the order of the null checks above.
                    Object[] bindings= {notNullBestOfferType,notNullBestOfferType_0,notNullOrder,notNullCustomer};
                    // rulesArray[1] holds the coupon rule; if getRuleInstance returns null, the
                    // action is skipped entirely.
                    ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[1], bindings);
                    currentRule = ruleInstance;
                    if (ruleInstance!=null) {
                        ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
                        // The action reads order and customer through aEngineData and writes
                        // bestOffer back through it.
                        EngineData aEngineData = engineData;
                        this.ruleExecutionStarted(this, ruleInstance);
                        try {
                            // Counted before the action runs, so a rule whose action throws still
                            // adds to the fired-rule count that execute reports.
                            ruleCounter++;
                            try {
                                // Paired with popExecutionObject in the finally below, so the
                                // execution stack stays balanced even when the action throws.
                                engineData.pushExecutionObject(ruleInstance);
                                // compute the coupon for the order
                                Coupon aVar = null;
                                notifyBeforeStatementExecution(36);
                                // If Coupon_reward.run returns null, aVar.getDescription() below
                                // throws, and that exception reaches
                                // handleExceptionRaisedInAction.
                                aVar = (Coupon)notifyVariableAssignment(Coupon_reward.run(aEngineData.order, aEngineData.customer), 36);
                                notifyAfterStatementExecution(36);
                                // assert Offer(aVar, aVar.getDescription(), bestOfferType, 0)
                                notifyBeforeStatementExecution(37);
                                // start of assert
                                Offer offer = null;
                                notifyBeforeStatementExecution(37);
                                // The coupon offer carries the coupon itself, its description, the
                                // current offer type and a value of 0.
                                offer = new Offer(aVar, aVar.getDescription(), engineData.bestOfferType, 0);
                                notifyAfterStatementExecution(37);
                                notifyBeforeStatementExecution(37);
                                if (offer != null) {
                                    notifyBeforeStatementExecution(37);
                                    // aggregate assert
                                    engineData.__deciaAggregateVar.add(offer);
                                    notifyAfterStatementExecution(37);
                                }
                                // end of assert
                                notifyAfterStatementExecution(37);
                                notifyAfterStatementExecution(37);
                                updateData();
                                updateGenerators();
                            } finally {
                                engineData.popExecutionObject();
                            } // exec context
                            // Runs only when the action completed without throwing; both rules add
                            // to the same aggregate, so bestOffer reflects every offer asserted so
                            // far in this run.
                            aEngineData.bestOffer = engineData.__deciaAggregateVar.getBoxedResult();
                        } catch(Exception e) {
                          // Action failures go to handleExceptionRaisedInAction, and
                          // ruleExecutionEnded is always reported after ruleExecutionStarted.
                          handleExceptionRaisedInAction(e, getLocation());
                        } finally {
                          this.ruleExecutionEnded(this, ruleInstance);
                        }
                    }
                }
            } catch(EngineException e) {
                // Engine exceptions propagate unchanged; any other exception escaping the
                // condition or firing code is handed to handleExceptionRaisedInCondition.
                throw e; 
            } catch( Exception e ) {
                handleExceptionRaisedInCondition(e, getLocation());
            }
        } catch(Throwable thrown) {
            // Lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Discount-or-wallet rule: fires when bestOfferType is Discount or Wallet and bestOfferType,
     * orderAmount, customer and order are all set, then notes and asserts a discount Offer.
     */
    public final void rule_Discount$0020or$0020Wallet$0020offer() {
        try {
            try {
                // rule condition
                boolean fire = true;
                // check that 'bestOfferType' is not null
                OfferType notNullBestOfferType = null;
                try {
                    fire = fire && (notNullBestOfferType = engineData.bestOfferType)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'orderAmount' is not null
                Double notNullOrderAmount = null;
                try {
                    // orderAmount is checked here because the action multiplies it by the discount
                    // rate.
                    fire = fire && (notNullOrderAmount = engineData.orderAmount)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'bestOfferType' is not null
                OfferType notNullBestOfferType_0 = null;
                try {
                    fire = fire && (notNullBestOfferType_0 = engineData.bestOfferType)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'customer' is not null
                Customer notNullCustomer = null;
                try {
                    fire = fire && (notNullCustomer = engineData.customer)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                // check that 'order' is not null
                List notNullOrder = null;
                try {
                    fire = fire && (notNullOrder = engineData.order)!=null;
                } catch(Exception e) {
                    fire = false;
                    if (aeh.hasSoftException(e)) {
                        exceptionLogger(e);
                    }
                }
                if (fire) {
                    fire = false;
                    try {
                        notifyBeforeStatementExecution(31);
                        // isIn matches notNullBestOfferType against the two listed constants, so
                        // Coupon or any other type leaves fire false.
                        fire = notifyEvaluation(setLocationIndex(31), IlrCollectionUtil.isIn(new OfferType[]{OfferType.Discount,OfferType.Wallet},notNullBestOfferType));
                        notifyAfterStatementExecution(31);
                    } catch(Exception e) {
                        if (aeh.hasSoftException(e)) {
                            fire = false;
                            exceptionLogger(e);
                        }
                    }
                }
                if (fire) {
                    // rule firing
                    RuleInstanceImpl ruleInstance = null;
                    Object[] bindings= {notNullBestOfferType,notNullOrderAmount,notNullBestOfferType_0,notNullCustomer,notNullOrder};
                    // rulesArray[0] holds this rule, matching its first position in callRules.
                    ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], bindings);
                    currentRule = ruleInstance;
                    if (ruleInstance!=null) {
                        ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
                        EngineData aEngineData = engineData;
                        this.ruleExecutionStarted(this, ruleInstance);
                        try {
                            ruleCounter++;
                            try {
                                engineData.pushExecutionObject(ruleInstance);
                                // compute the discount rate for the order
                                Double aVar = null;
                                notifyBeforeStatementExecution(32);
                                // Discount.run returns a rate that is then scaled; for example, a
                                // rate of 0.15 on an orderAmount of 200.0 gives aVar*100 = 15.0
                                // and orderAmount*aVar = 30.0, each then passed to round.
                                aVar = (Double)notifyVariableAssignment(Discount.run(aEngineData.customer, aEngineData.order), 32);
                                notifyAfterStatementExecution(32);
                                // note "Discount is: " +round(aVar * 100) +"% or " +round(orderAmount*aVar)
                                notifyBeforeStatementExecution(33);
                                // The note repeats the same two rounded expressions used in the
                                // Offer below, so the logged text and the asserted offer show the
                                // same figures.
                                this.note("Discount is: " +com.ibm.rules.runtime.Math.round(Double.valueOf(aVar.doubleValue() * 100), $getPureFunctionArg$0()) +"% or " +com.ibm.rules.runtime.Math.round(Double.valueOf(aEngineData.orderAmount.doubleValue() * aVar.doubleValue()), $getPureFunctionArg$1()));
                                notifyAfterStatementExecution(33);
                                // assert Offer(null, "Discount on this order (" +round(aVar * 100) +"%)", bestOfferType, round(orderAmount*aVar))
                                notifyBeforeStatementExecution(34);
                                // start of assert
                                Offer offer = null;
                                notifyBeforeStatementExecution(34);
                                // The discount offer has no coupon, a description holding the
                                // rounded percentage and, as its value, the rounded amount
                                // converted to a double.
                                offer = new Offer(null, "Discount on this order (" +com.ibm.rules.runtime.Math.round(Double.valueOf(aVar.doubleValue() * 100), $getPureFunctionArg$0()) +"%)", engineData.bestOfferType, com.ibm.rules.runtime.Math.round(Double.valueOf(aEngineData.orderAmount.doubleValue() * aVar.doubleValue()), $getPureFunctionArg$1()).doubleValue());
                                notifyAfterStatementExecution(34);
                                notifyBeforeStatementExecution(34);
                                if (offer != null) {
                                    notifyBeforeStatementExecution(34);
                                    // aggregate assert
                                    engineData.__deciaAggregateVar.add(offer);
                                    notifyAfterStatementExecution(34);
                                }
                                // end of assert
                                notifyAfterStatementExecution(34);
                                notifyAfterStatementExecution(34);
                                updateData();
                                updateGenerators();
                            } finally {
                                engineData.popExecutionObject();
                            } // exec context
                            // Same as in the coupon rule: bestOffer is refreshed only after a
                            // completed action.
                            aEngineData.bestOffer = engineData.__deciaAggregateVar.getBoxedResult();
                        } catch(Exception e) {
                          handleExceptionRaisedInAction(e, getLocation());
                        } finally {
                          this.ruleExecutionEnded(this, ruleInstance);
                        }
                    }
                }
            } catch(EngineException e) {
                throw e; 
            } catch( Exception e ) {
                handleExceptionRaisedInCondition(e, getLocation());
            }
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public RuleEngineOutput execute(RuleEngineInput engineInput) {
        // priorExecute runs before the working memory and controller are installed, and
        // afterExecute runs last, after the output is built.
        priorExecute(engineInput);    
        StandardWorkingMemory wm = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)engineInput).getWorkingMemory();
        setWorkingMemory( wm );
        this._controller = engineInput.getExecutionController();
        // create iterator
        WorkingMemoryIterator wmIterator = new wmIterImpl_0(engineInput.getData(), wm, 0);
        AbstractEngineData aEngineData = engineData;
        RunningEngine previousEngine = null;
        try {
            // The previous engine is saved and restored in the finally, so a nested run hands
            // engineData back to the outer engine.
            previousEngine = aEngineData.engine;
            aEngineData.engine = this;
            Object[] tuple = null;
            // Each tuple triggers one full callRules pass; the loop ends when the iterator returns
            // null or stop is set, and on empty input no rule runs and the count stays 0.
            tuple = wmIterator.next(this);
            // main loop
            while (!stop && tuple!= null) {
                // call rules
                callRules();
                tuple = wmIterator.next(this);
            }
        } finally {
            aEngineData.engine = previousEngine;
            // The run-context depth is decremented only when beforeEngineDepth is not negative.
            if (beforeEngineDepth > -1) {
                ((RunContextImpl)aEngineData.getRunContext()).decrementEngineDepth();
            }
            // executionEnded is reported even when a rule throws out of the loop, but in that case
            // no output is built.
            this.executionEnded(this, engineInput);
        }
        // create output
        SeqEngineOutputImpl engineOutput = new SeqEngineOutputImpl(engineData);
        // The fired-rule count is the ruleCounter value accumulated across every tuple.
        engineOutput.setFiredRuleCount(this.ruleCounter);
        // reduce level
        wm.decLevel();
        engineOutput.setWorkingMemory(wm);
        afterExecute(engineInput);
        return engineOutput;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no check; callers write throw rethrow(...),
        // which lets the compiler treat the call as ending the method while checked exceptions
        // pass through undeclared.
        throw (T) thrown;
    }

}
