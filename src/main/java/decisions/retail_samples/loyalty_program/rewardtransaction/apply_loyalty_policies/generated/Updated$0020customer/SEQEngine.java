/*
 * Applies loyalty policies to one customer by running six rules in a fixed order over shared
 * engine data: customer, bestOffer, discountedPrice and updatedCustomer. execute installs this
 * engine on the engine data and calls callRules once for each object the working-memory iterator
 * yields. Each rule reads its engine-data fields and tests its condition. If the rule matches, it
 * gets a rule instance from SEQEngineDefinition.rulesArray and runs its action between start and
 * end notifications. Soft exceptions raised while reading fields or testing conditions are logged
 * and count as no match. EngineException is rethrown, and any other exception goes to the
 * condition or action handler. The order matters: the copy rule fills updatedCustomer first, the
 * offer and amount rules then change it, and the status rule runs last.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.aeh;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail.loyalty_program.data.Status;
import decisions.retail_samples.loyalty_program.customerupgrade.Customer_upgrade;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.fastpath.SeqEngineOutputImpl;
import decisions.retail_samples.loyalty_program.walletamount.Wallet_reward;

import ilog.rules.brl.IlrCollectionUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Uses state inherited from the superclass: engineData, ruleCounter, currentRule, stop and
 * _controller. Every rule method reads or writes these fields.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

    /**
     * The logger name contains a literal space before "customer". All messages are logged at FINE.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Updated customer.SEQEngine");

    /**
     * Has no state of its own; the rule definition and custom services go straight to the
     * superclass.
     */
    public SEQEngine(RuleEngineDefinition definition, EngineService[] customServices) {
        super(definition, customServices);
    }

    /**
     * Reports a soft exception to listeners through exceptionAutomaticallyHandledInCondition, then
     * logs it. The location message is used only when FINE is enabled and a location exists.
     * Otherwise the generic text is logged at FINE, which the logger drops when FINE is off.
     */
    private void exceptionLogger(Exception e) {
        try {
            this.exceptionAutomaticallyHandledInCondition(this, e);
            if (LOGGER.isLoggable(Level.FINE) && this.getLocation() != null) {
                LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + this.getLocation().getMessage());
            } else {
                LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Has no condition: the rule instance is built from an empty object array, so the action runs
     * whenever getRuleInstance returns non-null. It is called last in callRules, so
     * Customer_upgrade sees the totals and wallet amounts set by the earlier rules.
     */
    public final void rule_Update$0020customer$0020status() {
        try {
            RuleInstanceImpl ruleInstance = null;
            // Index 5 ties this method to the sixth entry of rulesArray. Each rule method
            // hard-codes its own index, so reordering the definition array would attach actions to
            // the wrong rule.
            ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[5], new Object[] {});
            // currentRule is assigned before the null check, so a null instance also clears it.
            currentRule = ruleInstance;
            if (ruleInstance != null) {
                ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[5].getRuleActions().get(0));
                AbstractEngineData engineData = this.engineData;
                // ruleExecutionEnded sits in a finally block, so listeners always get an end after
                // this start, even when the action throws.
                this.ruleExecutionStarted(this, ruleInstance);
                try {
                    // The counter goes up before the action runs, so a rule whose action throws
                    // still counts as fired in the count that execute reports.
                    ruleCounter++;
                    try {
                        // The push is matched by the pop in the inner finally, so the
                        // execution-object stack is balanced before handleExceptionRaisedInAction
                        // sees the exception.
                        engineData.pushExecutionObject(ruleInstance);
                        this.notifyBeforeStatementExecution(19);
                        // updatedCustomer is replaced by whatever Customer_upgrade returns for the
                        // current updatedCustomer and the shared run context.
                        this.engineData.updatedCustomer = Customer_upgrade.run(((AbstractEngineData) this.getEngineData()).getRunContext(), this.engineData.updatedCustomer);
                        this.notifyAfterStatementExecution(19);
                        // updateData and updateGenerators follow only actions that assign an
                        // engineData field. Actions that only change the customer object, such as
                        // adding an offer, skip them.
                        this.updateData();
                        this.updateGenerators();
                    } finally {
                        engineData.popExecutionObject();
                    }
                } catch (Exception ex) {
                    this.handleExceptionRaisedInAction(ex, getLocation());
                } finally {
                    this.ruleExecutionEnded(this, ruleInstance);
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

    /**
     * Matches whenever engineData.customer is non-null. It sets updatedCustomer to the result of
     * EngineDataClass.copy_decisions_retail_loyalty_program_data_Customer. It runs first in
     * callRules, so the later rules work on updatedCustomer rather than on customer.
     */
    public final void rule_Copy$0020customer$0020information() {
        try {
            RuleInstanceImpl ruleInstance = null;
            Customer customer = null;
            boolean hasCustomer = false;
            try {
                customer = this.engineData.customer;
                hasCustomer = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    customer = null;
                    exceptionLogger(e);
                }
            }
            hasCustomer = hasCustomer && customer != null;
            if (hasCustomer) {
                // The instance is bound to the customer object that matched.
                ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
                currentRule = ruleInstance;
                if (ruleInstance != null) {
                    ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
                    AbstractEngineData engineData = this.engineData;
                    this.ruleExecutionStarted(this, ruleInstance);
                    try {
                        ruleCounter++;
                        try {
                            engineData.pushExecutionObject(ruleInstance);
                            this.notifyBeforeStatementExecution(23);
                            // The action reads the field again instead of using the local customer
                            // bound by the condition.
                            this.engineData.updatedCustomer = EngineDataClass.copy_decisions_retail_loyalty_program_data_Customer(this.engineData.customer);
                            this.notifyAfterStatementExecution(23);
                            this.updateData();
                            this.updateGenerators();
                        } finally {
                            engineData.popExecutionObject();
                        }
                    } catch (Exception ex) {
                        this.handleExceptionRaisedInAction(ex, getLocation());
                    } finally {
                        this.ruleExecutionEnded(this, ruleInstance);
                    }
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

    /**
     * Matches when bestOffer is non-null and its type equals OfferType.Coupon. The action adds
     * bestOffer to updatedCustomer's offers and notes its value.
     */
    public final void rule_Add$0020Coupon() {
        try {
            RuleInstanceImpl ruleInstance = null;
            Offer offer = null;
            boolean hasBestOffer = false;
            try {
                // bestOffer is read twice, into offer and bestOffer. Both reads must succeed and
                // be non-null, and both values are bound to the rule instance.
                offer = this.engineData.bestOffer;
                hasBestOffer = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    offer = null;
                    exceptionLogger(e);
                }
            }
            // A failed read leaves hasBestOffer false. Whether or not the exception was soft, the rule
            // is skipped; only soft exceptions are logged.
            hasBestOffer = hasBestOffer && offer != null;
            if (hasBestOffer) {
                Offer bestOffer = null;
                hasBestOffer = false;
                try {
                    bestOffer = this.engineData.bestOffer;
                    hasBestOffer = true;
                } catch (Exception e) {
                    if (aeh.hasSoftException(e)) {
                        bestOffer = null;
                        exceptionLogger(e);
                    }
                }
                hasBestOffer = hasBestOffer && bestOffer != null;
                if (hasBestOffer) {
                    boolean fires = false;
                    try {
                        this.notifyBeforeStatementExecution(28);
                        // fires takes the value notifyEvaluation returns for the comparison, and
                        // setLocationIndex(28) sets the location that getLocation later reports. A
                        // null type makes equals throw. Whether the exception is soft or not,
                        // fires stays false, and the after-notification is skipped.
                        fires = this.notifyEvaluation(this.setLocationIndex(28), offer.getType().equals(OfferType.Coupon));
                        this.notifyAfterStatementExecution(28);
                    } catch (Exception e) {
                        if (aeh.hasSoftException(e)) {
                            fires = false;
                            exceptionLogger(e);
                        }
                    }
                    if (fires) {
                        // Coupon, Wallet and Discount are tested by equality against a single
                        // type, so at most one of the three offer rules fires in a pass.
                        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[1], offer, bestOffer);
                        currentRule = ruleInstance;
                        if (ruleInstance != null) {
                            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[1].getRuleActions().get(0));
                            AbstractEngineData engineData = this.engineData;
                            this.ruleExecutionStarted(this, ruleInstance);
                            try {
                                ruleCounter++;
                                try {
                                    engineData.pushExecutionObject(ruleInstance);
                                    Customer updatedCustomer = this.engineData.updatedCustomer;
                                    // If the copy rule did not fire, for example because customer
                                    // was null, a blank Customer with null fields and zero amounts
                                    // is created and stored so the action has a target.
                                    if (updatedCustomer == null) {
                                        updatedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = updatedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(29);
                                    // The offer added is the one currently in the field, not the
                                    // local bound at match time.
                                    updatedCustomer.addTo_offers(this.engineData.bestOffer);
                                    this.notifyAfterStatementExecution(29);
                                    this.notifyBeforeStatementExecution(30);
                                    this.note("Offer is Coupon: " + this.engineData.bestOffer.getValue());
                                    this.notifyAfterStatementExecution(30);
                                } finally {
                                    engineData.popExecutionObject();
                                }
                            } catch (Exception ex) {
                                this.handleExceptionRaisedInAction(ex, getLocation());
                            } finally {
                                this.ruleExecutionEnded(this, ruleInstance);
                            }
                        }
                    }
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

    /**
     * Services are initialised on this engine before the handler wraps them.
     * EngineServiceRuntimeException passes through unchanged, and any other failure is wrapped in
     * one with the "Impossible to create engine services" message.
     */
    @Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
        try {
            EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }

    @Override
	public RuleEngineOutput execute(RuleEngineInput ruleEngineInput) {
        // priorExecute runs before anything else, and afterExecute runs only after the output is
        // built.
        priorExecute(ruleEngineInput);
        RuleEngineInput engineInput = ruleEngineInput;
        // The input must be an EngineWithWorkingMemoryInput whose working memory is a
        // StandardWorkingMemory; otherwise the casts throw ClassCastException.
        StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) engineInput).getWorkingMemory();
        this.setWorkingMemory(workingMemory);
        _controller = engineInput.getExecutionController();
        WorkingMemoryIterator workingMemoryIterator = new wmIterImpl_0(engineInput.getData(), workingMemory, 0);
        AbstractEngineData engineData = this.engineData;
        RunningEngine existingEngine = null;
        try {
            // The previous engineData.engine is saved and restored in the finally block, so
            // whatever engine was set before this call gets its slot back.
            existingEngine = engineData.engine;
            engineData.engine = this;
            // callRules runs once for each non-null object the iterator returns, until stop is
            // set. The object is not passed to the rules, which read only engine-data fields. If
            // the first next returns null, no rule runs at all.
            Object[] currentObject = workingMemoryIterator.next(this);
            while (!stop && currentObject != null) {
                this.callRules();
                currentObject = workingMemoryIterator.next(this);
            }
        } finally  {
            engineData.engine = existingEngine;
            // The run-context engine depth is decremented only when beforeEngineDepth is above -1.
            if(this.beforeEngineDepth > -1) {
                ((RunContextImpl) engineData.getRunContext()).decrementEngineDepth();
            }
            // executionEnded is reached even when a rule throws. The output, decLevel and
            // afterExecute below are reached only on normal completion.
            this.executionEnded(this, ruleEngineInput);
        }
        // The fired count covers every rule action started during this run, including actions that
        // threw.
        SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
        output.setFiredRuleCount(ruleCounter);
        workingMemory.decLevel();
        output.setWorkingMemory(workingMemory);
        afterExecute(ruleEngineInput);
        return output;
    }

    // Evaluates the supplier and keeps any exception it raised; soft exceptions are logged.
    public AEHTuple aehEval(BoolSupplier condition) throws Exception {
        boolean result = false;
        Exception exception = null;
        try {
            result = condition.get();
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                exceptionLogger(e);
            }
            // The exception is kept whether it is soft or not. When the supplier throws, the tuple
            // holds false with that exception; otherwise it holds the result with a null
            // exception.
            exception = e;
        }
        return new AEHTuple(result, exception);
    }

    /**
     * The order is significant. The copy runs first so the offer rules change updatedCustomer.
     * Wallet discount runs before the totals rule, whose Wallet_reward result then sets the wallet
     * amount. The status upgrade runs last.
     */
    public void callRules() {
        rule_Copy$0020customer$0020information();
        rule_Add$0020Coupon();
        rule_Add$0020Wallet$0020discount();
        rule_Add$0020Discount$0020offer();
        rule_Update$0020customers$0020total$0020amount$0020and$0020wallet();
        rule_Update$0020customer$0020status();
    }

    // Evaluates the supplier; a soft exception is logged and counts as false, any other is passed on.
    public boolean aehProjF(BoolSupplier condition) throws Exception {
        try {
            return condition.get();
        } catch (Exception e) {
            if (aeh.hasSoftException(e)) {
                exceptionLogger(e);
            } else throw e;
            // Reached only for soft exceptions, because the else branch rethrows every other
            // exception.
            return false;
        }
    }

    /**
     * Needs a non-null discountedPrice and then picks one of two actions of rulesArray[4]. Action
     * 0 runs when bestOffer is a Discount or Wallet offer. Action 1 runs when bestOffer is null or
     * another type. Both set the total to customer's total plus discountedPrice, run Wallet_reward
     * and copy its wallet amount. Only action 1 also notes the order amount. For example, a total
     * of 100.0 and a discountedPrice of 25.5 give 125.5.
     */
    public final void rule_Update$0020customers$0020total$0020amount$0020and$0020wallet() {
        try {
            RuleInstanceImpl ruleInstance = null;
            Double discountedPrice = null;
            boolean hasDiscountedPrice = false;
            try {
                discountedPrice = this.engineData.discountedPrice;
                hasDiscountedPrice = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    discountedPrice = null;
                    exceptionLogger(e);
                }
            }
            // discountedPrice is a Double, so a null field skips the rule, just as a failed read
            // does.
            hasDiscountedPrice = hasDiscountedPrice && discountedPrice != null;
            if (hasDiscountedPrice) {
                boolean fires = false;
                // The same statement index brackets the whole positive test.
                this.notifyBeforeStatementExecution(11);
                // aehProjF turns a soft exception into false. A non-null bestOffer whose type cannot
                // be read fails this test and also fails the negated test below, so neither branch
                // fires for it.
                if (aehProjF(() -> engineData.bestOffer != null) && aehProjF(() -> IlrCollectionUtil.isIn(new OfferType[] { OfferType.Discount, OfferType.Wallet }, engineData.bestOffer.getType())))
                    fires = true;
                this.notifyAfterStatementExecution(11);
                // The negated test is evaluated only when the positive test did not set fires. If
                // the positive test passes, control goes to the else branch and action 0.
                if (!fires) {
                    ruleInstance = null;
                    fires = false;
                    // A null bestOffer short-circuits the disjunction to true without reading a
                    // type. A non-soft exception from either supplier leaves aehProjF and is
                    // handled by the outer catch as a condition failure.
                    if ((aehProjF(() -> engineData.bestOffer == null) || aehProjF(() -> ! IlrCollectionUtil.isIn(new OfferType[] { OfferType.Discount, OfferType.Wallet }, engineData.bestOffer.getType()))))
                        fires = true;
                    if (fires) {
                        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[4], discountedPrice);
                        currentRule = ruleInstance;
                        if (ruleInstance != null) {
                            // Action index 1 belongs to the negated branch. The positive branch
                            // below uses index 0.
                            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[4].getRuleActions().get(1));
                            AbstractEngineData engineData = this.engineData;
                            this.ruleExecutionStarted(this, ruleInstance);
                            try {
                                ruleCounter++;
                                try {
                                    engineData.pushExecutionObject(ruleInstance);
                                    Customer updatedCustomer = this.engineData.updatedCustomer;
                                    if (updatedCustomer == null) {
                                        updatedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = updatedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(15);
                                    // The action reads engineData.customer directly. If it is
                                    // null, the call throws and the exception goes to
                                    // handleExceptionRaisedInAction, leaving the rest of the
                                    // action undone.
                                    updatedCustomer.setTotalAmount(this.engineData.customer.getTotalAmount() + this.engineData.discountedPrice);
                                    this.notifyAfterStatementExecution(15);
                                    this.notifyBeforeStatementExecution(16);
                                    this.note("Order amount: " + this.engineData.updatedCustomer.getTotalAmount());
                                    this.notifyAfterStatementExecution(16);
                                    this.notifyBeforeStatementExecution(17);
                                    // Wallet_reward receives discountedPrice and the updated
                                    // customer. Its result passes through
                                    // notifyVariableAssignment, is cast to Customer, and is used
                                    // only for its wallet amount.
                                    final Customer rewardedCustomer = (Customer) this.notifyVariableAssignment(Wallet_reward.run(((AbstractEngineData) this.getEngineData()).getRunContext(), this.engineData.discountedPrice, this.engineData.updatedCustomer), 17);
                                    this.notifyAfterStatementExecution(17);
                                    // updatedCustomer is read again after Wallet_reward and gets
                                    // the same blank-customer fallback as at the start of the
                                    // action.
                                    Customer reloadedCustomer = this.engineData.updatedCustomer;
                                    if (reloadedCustomer == null) {
                                        reloadedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = reloadedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(18);
                                    // The wallet amount is replaced, not added to. A null result
                                    // from Wallet_reward makes this call throw into the action
                                    // handler.
                                    reloadedCustomer.setWalletAmount(rewardedCustomer.getWalletAmount());
                                    this.notifyAfterStatementExecution(18);
                                } finally {
                                    engineData.popExecutionObject();
                                }
                            } catch (Exception ex) {
                                this.handleExceptionRaisedInAction(ex, getLocation());
                            } finally {
                                this.ruleExecutionEnded(this, ruleInstance);
                            }
                        }
                    }
                } else {
                    // Action 0 matches action 1 statement for statement but has no note. Its
                    // statements carry indices 12 to 14.
                    ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[4], discountedPrice);
                    currentRule = ruleInstance;
                    if (ruleInstance != null) {
                        ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[4].getRuleActions().get(0));
                        AbstractEngineData engineData = this.engineData;
                        this.ruleExecutionStarted(this, ruleInstance);
                        try {
                            ruleCounter++;
                            try {
                                engineData.pushExecutionObject(ruleInstance);
                                Customer updatedCustomer = this.engineData.updatedCustomer;
                                if (updatedCustomer == null) {
                                    updatedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                    this.engineData.updatedCustomer = updatedCustomer;
                                }
                                this.notifyBeforeStatementExecution(12);
                                updatedCustomer.setTotalAmount(this.engineData.customer.getTotalAmount() + this.engineData.discountedPrice);
                                this.notifyAfterStatementExecution(12);
                                this.notifyBeforeStatementExecution(13);
                                final Customer rewardedCustomer = (Customer) this.notifyVariableAssignment(Wallet_reward.run(((AbstractEngineData) this.getEngineData()).getRunContext(), this.engineData.discountedPrice, this.engineData.updatedCustomer), 13);
                                this.notifyAfterStatementExecution(13);
                                Customer reloadedCustomer = this.engineData.updatedCustomer;
                                if (reloadedCustomer == null) {
                                    reloadedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                    this.engineData.updatedCustomer = reloadedCustomer;
                                }
                                this.notifyBeforeStatementExecution(14);
                                reloadedCustomer.setWalletAmount(rewardedCustomer.getWalletAmount());
                                this.notifyAfterStatementExecution(14);
                            } finally {
                                engineData.popExecutionObject();
                            }
                        } catch (Exception ex) {
                            this.handleExceptionRaisedInAction(ex, getLocation());
                        } finally {
                            this.ruleExecutionEnded(this, ruleInstance);
                        }
                    }
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

    /**
     * Matches when bestOffer is non-null and its type equals OfferType.Discount, using
     * rulesArray[3]. The action adds bestOffer to updatedCustomer's offers and notes its value.
     */
    public final void rule_Add$0020Discount$0020offer() {
        try {
            RuleInstanceImpl ruleInstance = null;
            Offer offer = null;
            boolean hasBestOffer = false;
            try {
                offer = this.engineData.bestOffer;
                hasBestOffer = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    offer = null;
                    exceptionLogger(e);
                }
            }
            hasBestOffer = hasBestOffer && offer != null;
            if (hasBestOffer) {
                Offer bestOffer = null;
                hasBestOffer = false;
                try {
                    bestOffer = this.engineData.bestOffer;
                    hasBestOffer = true;
                } catch (Exception e) {
                    if (aeh.hasSoftException(e)) {
                        bestOffer = null;
                        exceptionLogger(e);
                    }
                }
                hasBestOffer = hasBestOffer && bestOffer != null;
                if (hasBestOffer) {
                    boolean fires = false;
                    try {
                        this.notifyBeforeStatementExecution(20);
                        // As in the coupon rule, a null type or any exception here leaves fires
                        // false; only soft exceptions are logged.
                        fires = this.notifyEvaluation(this.setLocationIndex(20), offer.getType().equals(OfferType.Discount));
                        this.notifyAfterStatementExecution(20);
                    } catch (Exception e) {
                        if (aeh.hasSoftException(e)) {
                            fires = false;
                            exceptionLogger(e);
                        }
                    }
                    if (fires) {
                        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[3], offer, bestOffer);
                        currentRule = ruleInstance;
                        if (ruleInstance != null) {
                            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[3].getRuleActions().get(0));
                            AbstractEngineData engineData = this.engineData;
                            this.ruleExecutionStarted(this, ruleInstance);
                            try {
                                ruleCounter++;
                                try {
                                    engineData.pushExecutionObject(ruleInstance);
                                    Customer updatedCustomer = this.engineData.updatedCustomer;
                                    if (updatedCustomer == null) {
                                        updatedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = updatedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(21);
                                    // The offer added is the current field value, read again after
                                    // the match.
                                    updatedCustomer.addTo_offers(this.engineData.bestOffer);
                                    this.notifyAfterStatementExecution(21);
                                    this.notifyBeforeStatementExecution(22);
                                    this.note("Offer is Discount: " + this.engineData.bestOffer.getValue());
                                    this.notifyAfterStatementExecution(22);
                                } finally {
                                    engineData.popExecutionObject();
                                }
                            } catch (Exception ex) {
                                this.handleExceptionRaisedInAction(ex, getLocation());
                            } finally {
                                this.ruleExecutionEnded(this, ruleInstance);
                            }
                        }
                    }
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

    /**
     * Matches when bestOffer is non-null and its type equals OfferType.Wallet, using
     * rulesArray[2]. The action adds the offer value to updatedCustomer's wallet amount, notes it,
     * and adds the offer to the customer's offers. For example, a wallet of 10.0 and an offer
     * value of 5.0 give 15.0.
     */
    public final void rule_Add$0020Wallet$0020discount() {
        try {
            RuleInstanceImpl ruleInstance = null;
            Offer offer = null;
            boolean hasBestOffer = false;
            try {
                offer = this.engineData.bestOffer;
                hasBestOffer = true;
            } catch (Exception e) {
                if (aeh.hasSoftException(e)) {
                    offer = null;
                    exceptionLogger(e);
                }
            }
            hasBestOffer = hasBestOffer && offer != null;
            if (hasBestOffer) {
                Offer bestOffer = null;
                hasBestOffer = false;
                try {
                    bestOffer = this.engineData.bestOffer;
                    hasBestOffer = true;
                } catch (Exception e) {
                    if (aeh.hasSoftException(e)) {
                        bestOffer = null;
                        exceptionLogger(e);
                    }
                }
                hasBestOffer = hasBestOffer && bestOffer != null;
                if (hasBestOffer) {
                    boolean fires = false;
                    try {
                        this.notifyBeforeStatementExecution(24);
                        // As in the other offer rules, a failed comparison leaves fires false;
                        // only soft exceptions are logged.
                        fires = this.notifyEvaluation(this.setLocationIndex(24), offer.getType().equals(OfferType.Wallet));
                        this.notifyAfterStatementExecution(24);
                    } catch (Exception e) {
                        if (aeh.hasSoftException(e)) {
                            fires = false;
                            exceptionLogger(e);
                        }
                    }
                    if (fires) {
                        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[2], offer, bestOffer);
                        currentRule = ruleInstance;
                        if (ruleInstance != null) {
                            ruleInstance.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[2].getRuleActions().get(0));
                            AbstractEngineData engineData = this.engineData;
                            this.ruleExecutionStarted(this, ruleInstance);
                            try {
                                ruleCounter++;
                                try {
                                    engineData.pushExecutionObject(ruleInstance);
                                    Customer updatedCustomer = this.engineData.updatedCustomer;
                                    if (updatedCustomer == null) {
                                        updatedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = updatedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(25);
                                    // The current wallet amount is read through the field after
                                    // the null guard, so a blank customer starts from 0.0.
                                    updatedCustomer.setWalletAmount(this.engineData.updatedCustomer.getWalletAmount() + this.engineData.bestOffer.getValue());
                                    this.notifyAfterStatementExecution(25);
                                    this.notifyBeforeStatementExecution(26);
                                    this.note("Adding discount to the wallet: " + this.engineData.bestOffer.getValue());
                                    this.notifyAfterStatementExecution(26);
                                    // The field is read again and guarded before the second
                                    // statement, the same pattern the amount rule uses after
                                    // Wallet_reward.
                                    Customer reloadedCustomer = this.engineData.updatedCustomer;
                                    if (reloadedCustomer == null) {
                                        reloadedCustomer = new Customer(null, null, null, 0.0, 0.0);
                                        this.engineData.updatedCustomer = reloadedCustomer;
                                    }
                                    this.notifyBeforeStatementExecution(27);
                                    // The offer is added after the wallet update, so an exception
                                    // at the wallet step leaves the offer unadded.
                                    reloadedCustomer.addTo_offers(this.engineData.bestOffer);
                                    this.notifyAfterStatementExecution(27);
                                } finally {
                                    engineData.popExecutionObject();
                                }
                            } catch (Exception ex) {
                                this.handleExceptionRaisedInAction(ex, getLocation());
                            } finally {
                                this.ruleExecutionEnded(this, ruleInstance);
                            }
                        }
                    }
                }
            }
        } catch (EngineException e) {
            throw e;
        } catch (Exception e) {
            this.handleExceptionRaisedInCondition(e, getLocation());
        }
    }

}
