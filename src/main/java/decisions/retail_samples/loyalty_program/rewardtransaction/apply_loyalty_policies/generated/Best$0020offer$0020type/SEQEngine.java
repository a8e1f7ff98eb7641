/*
 * Picks a best offer type for an order and reports it, as one sequential rule pass per
 * working-memory tuple. execute installs this engine on the shared engineData and pulls tuples
 * from an iterator. For each tuple it calls callRules, which runs four rules in a fixed order.
 * Each rule reads or writes engineData.bestOfferType, so the order matters: the first rule sets
 * Coupon or Discount from the order amount, the next two may move it to Discount or Wallet, and
 * the print rule notes the final value. Conditions that throw an exception judged soft by aeh are
 * logged and count as false.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;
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
import com.ibm.rules.generated.util.aggregate.Count_Object;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.fastpath.SeqEngineOutputImpl;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the loyalty rules as plain method calls rather than through a matching network. engineData,
 * ruleCounter, currentRule, stop and the notify and handle helpers are not declared here, so they
 * come from the superclass. Rule definitions come from SEQEngineDefinition.rulesArray by fixed
 * index: 0 is the small-order rule, 1 the coupon limit, 2 the wallet rule and 3 the print rule.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {
        
    /** 
    This boolean indicates if at least one rule has been triggered (i.e. had its action executed) for a multi-modified set.
    */
    protected boolean multiRuleFired;
    
    /**
     * Passes the definition and services to the superclass unchanged; there is no other setup.
     */
    public SEQEngine( RuleEngineDefinition definition, EngineService engineServices[] )
    {
        super( definition, engineServices );
    }    
            
    
    /**
     * Services are first bound to this engine, then wrapped in a handler, so a failure in either
     * step aborts creation.
     */
    public EngineServiceHandler createServiceHandler(EngineServicesImpl services)
    {
        try {
            EngineServiceHandlerImpl.initServicesInEngine(services, this);
            return new EngineServiceHandlerImpl(services);
        }
        catch (EngineServiceRuntimeException e) {
            // Rethrown as is, so an EngineServiceRuntimeException is not wrapped a second time.
            throw e;
        }
        catch (Exception e) {
            // Any other failure, checked or not, is wrapped with a fixed message and the original
            // exception as its cause.
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }
    
    
    
    /**
    * Execution engine
    */
    public RuleEngineOutput execute(final RuleEngineInput input)
    {
        // Runs before the working memory is read, so any setup done by priorExecute is in place
        // for the loop.
        priorExecute(input);
        
        // The input must be an EngineWithWorkingMemoryInput holding a StandardWorkingMemory; any
        // other input fails here with a ClassCastException before any rule runs.
        StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory();
        setWorkingMemory(wm);
     
        _controller = input.getExecutionController();
        // The iterator starts at position 0 over the input data and this working memory, and
        // yields one parameter array per tuple.
        WorkingMemoryIterator iterator = new wmIterImpl_0(input.getData(), wm, 0);
        AbstractEngineData dataImpl = engineData;
        RunningEngine oldEngine = null;
        try
        {    
            // The engine already on engineData is saved so that the finally block can restore it,
            // which allows an engine to run inside another.
            oldEngine = dataImpl.engine;
            dataImpl.engine = this;
            Object parameters[];
            // Each non-null array from the iterator triggers one full callRules pass; the array
            // itself is not passed on, because the rules read engineData directly. A null array or
            // the stop flag ends the loop. With three tuples and stop never set, the four rules
            // run three times.
            for (parameters = iterator.next(this); !stop && parameters != null; parameters = iterator.next(this))
                callRules();
        }
        finally
        {
            // Restored even when a rule throws, so the shared engineData never keeps pointing at a
            // finished engine.
            dataImpl.engine = oldEngine;
            // The run depth is decremented only when the superclass recorded a depth; -1 means
            // none was recorded.
            if(super.beforeEngineDepth > -1){
                ((RunContextImpl)dataImpl.getRunContext()).decrementEngineDepth();
            }
            
            // Runs in the finally block, so listeners see the end of execution on both normal and
            // failing runs.
            executionEnded(this, input);
            
        }
        // The output wraps the same engineData the rules wrote to, so bestOfferType as left by the
        // last pass is what callers read.
        SeqEngineOutputImpl output = new SeqEngineOutputImpl(engineData);
        // ruleCounter counts every action that started, including ones whose action threw.
        output.setFiredRuleCount(ruleCounter);
        // Lowers the working-memory level before the output exposes the memory; this runs only on
        // normal completion, not when the try block throws.
        wm.decLevel();
        output.setWorkingMemory(wm);
     
        afterExecute(input);
        return output;
    }
        
        
     
    /**
     * The logger name is fixed and includes the rule set name with its spaces; exceptionLogger
     * writes to it at FINE level.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Best offer type.SEQEngine");
    /**
    * Multi-modified set
    */

    
    public void multi_13_0__0( OfferType rwOfferType ) 
    {

        // Checks whether the current best type is Coupon and, if so, fires action 0 of
        // rulesArray[3], the note for Coupon. It is the first link of a chain that multi_13_0__2
        // starts.
        boolean isCoupon=false;
        try {
                 // If bestOfferType is null, equals throws here. A soft exception then leaves isCoupon
                 // false, but a hard one also leaves isCoupon false, silently. The caller rule_Print
                 // checks for null first, so this only matters for direct calls.
                 isCoupon= engineData.bestOfferType.equals(OfferType.Coupon);
                }   
        catch (Exception e) 
                {
                    if (aeh.hasSoftException(e)){ 
                        isCoupon = false;
                        exceptionLogger(e);
                            }
                }

        if (isCoupon) {
            // Set before the rule instance is fetched, so the flag reads true even if
            // getRuleInstance returns null and no action runs.
            multiRuleFired = true;
            RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[3], rwOfferType );
            currentRule = r;
            if( r != null) {
                // Actions 0, 1 and 2 of rulesArray[3] are the Coupon, Discount and Wallet notes;
                // each multi method must use its own index.
                RuleAction action = SEQEngineDefinition.rulesArray[3].getRuleActions().get( 0 );
                r.setRuleAction( (FastRuleAction) action);

                AbstractEngineData dataImpl = engineData;
                ruleExecutionStarted (this, r );
                try
                {
                    // The counter goes up before the action runs, so an action that throws is
                    // still counted as fired.
                    ruleCounter++;
                    try{
                        // Every push is paired with a pop in the finally block, so the
                        // execution-object stack stays balanced even when note throws.
                        dataImpl.pushExecutionObject(r);
                        notifyBeforeStatementExecution(10);
                        note("Offer type is: " + "Coupon");
                        notifyAfterStatementExecution(10);
                    }
                    finally{ 
                        dataImpl.popExecutionObject();
                    }
                }
                catch (Exception e) {
                    // An action failure goes to the engine's action handler instead of
                    // propagating, so the remaining checks in the chain still run.
                    handleExceptionRaisedInAction(e, getLocation());
                }
                finally {
                    ruleExecutionEnded (this, r);
                }
            }
        }
    }
        
    /**
    * Multi-modified set
    */

    
    public void multi_13_0__1( OfferType rwOfferType ) 
    {
        // The Coupon check runs first, so the notes are tried in the order Coupon, Discount,
        // Wallet for each call of the chain.
        multi_13_0__0(rwOfferType);

        boolean isDiscount=false;
        try {
                  // Reads bestOfferType afresh; the Coupon note does not change it, so this sees
                  // the same value the Coupon check saw.
                  isDiscount= engineData.bestOfferType.equals(OfferType.Discount);
                }   
        catch (Exception e) 
                {
                    if (aeh.hasSoftException(e)){ 
                        isDiscount = false;
                        exceptionLogger(e);
                            }
                }

        if (isDiscount) {
            multiRuleFired = true;
            RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[3], rwOfferType );
            currentRule = r;
            if( r != null) {
                // Action 1 of rulesArray[3] is the Discount note.
                RuleAction action = SEQEngineDefinition.rulesArray[3].getRuleActions().get( 1 );
                r.setRuleAction( (FastRuleAction) action);

                AbstractEngineData dataImpl = engineData;
                ruleExecutionStarted (this, r );
                try
                {
                    ruleCounter++;
                    try{
                        dataImpl.pushExecutionObject(r);
                        // Statement index 0 identifies this note's statement to the before and
                        // after listeners.
                        notifyBeforeStatementExecution(0);
                        note("Offer type is: " + "Discount");
                        notifyAfterStatementExecution(0);
                    }
                    finally{ 
                        dataImpl.popExecutionObject();
                    }
                }
                catch (Exception e) {
                    handleExceptionRaisedInAction(e, getLocation());
                }
                finally {
                    ruleExecutionEnded (this, r);
                }
            }
        }
    }
        
    /**
    * Multi-modified set
    */

    
    public void multi_13_0__2( OfferType rwOfferType ) 
    {
        // Calls the Coupon and Discount checks first, so one call to this method tests all three
        // types.
        multi_13_0__1(rwOfferType);

        boolean isWallet=false;
        try {
                  isWallet= engineData.bestOfferType.equals(OfferType.Wallet);
                }   
        catch (Exception e) 
                {
                    if (aeh.hasSoftException(e)){ 
                        isWallet = false;
                        exceptionLogger(e);
                            }
                }

        if (isWallet) {
            multiRuleFired = true;
            RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[3], rwOfferType );
            currentRule = r;
            if( r != null) {
                // Action 2 of rulesArray[3] is the Wallet note.
                RuleAction action = SEQEngineDefinition.rulesArray[3].getRuleActions().get( 2 );
                r.setRuleAction( (FastRuleAction) action);

                AbstractEngineData dataImpl = engineData;
                ruleExecutionStarted (this, r );
                try
                {
                    ruleCounter++;
                    try{
                        dataImpl.pushExecutionObject(r);
                        notifyBeforeStatementExecution(1);
                        note("Offer type is: " + "Wallet");
                        notifyAfterStatementExecution(1);
                    }
                    finally{ 
                        dataImpl.popExecutionObject();
                    }
                }
                catch (Exception e) {
                    handleExceptionRaisedInAction(e, getLocation());
                }
                finally {
                    ruleExecutionEnded (this, r);
                }
            }
        }
    }
        
    /**
     * The order is required: the limit and wallet rules read the type the first rule sets, and the
     * print rule must see the final value. Example: amount 200 with three coupon offers gives
     * Coupon, then Discount, then Wallet, and the print rule notes Wallet.
     */
    public void callRules(){
            rule_Coupon$0020for$0020small$0020transactions();
            rule_Limit$0020number$0020of$0020coupons();
            rule_Discount$0020into$0020wallet$0020for$0020small$0020transactions();
            rule_Print();
    }

    
    /**
    * Rule
    */

    
    public final void rule_Coupon$0020for$0020small$0020transactions() 
    {
        // Any non-engine exception that escapes the condition or the branching is reported as a
        // condition failure for this rule.
        try{
            boolean isSmall = false;
            try {
                notifyBeforeStatementExecution(7);
                // The threshold is strict: 349.99 gives true and leads to Coupon, while 350 gives
                // false and leads to the else branch, which sets Discount.
                isSmall = notifyEvaluation( setLocationIndex(7), engineData.orderAmount.doubleValue() < 350 );
                notifyAfterStatementExecution(7);
            }
            catch (Exception e) {
                // After a soft exception isSmall stays false, so control goes to the else branch,
                // which evaluates the amount again.
                if (aeh.hasSoftException(e)){ 
                    isSmall = false;
                    exceptionLogger(e);
                }
            }
            // One rule with two actions: the true branch uses action 0, which sets Coupon, and the
            // else branch uses action 1, which sets Discount.
            if(!isSmall){
                        // else branch: evaluated again and negated
                        boolean notSmall = false;
                        try {
                            setLocationIndex(7);
                            // If the first evaluation failed softly and this one fails softly too,
                            // notSmall stays false and neither action fires, so bestOfferType
                            // keeps its previous value.
                            notSmall = !notifyEvaluation( setLocationIndex(7), engineData.orderAmount.doubleValue() < 350 );
                            unsetLocationIndex();
                        }
                        catch (Exception e) {
                            if (aeh.hasSoftException(e)){ 
                                notSmall = false;
                                exceptionLogger(e);
                            }
                        }
                        if (notSmall) {
                            // The rule binds no objects, so its instance is built from an empty
                            // tuple.
                            RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[0], new Object[] { } );
                            currentRule = r;
                            if( r != null) {
                                RuleAction action = SEQEngineDefinition.rulesArray[0].getRuleActions().get( 1 );
                                r.setRuleAction( (FastRuleAction) action);

                                AbstractEngineData dataImpl = engineData;
                                ruleExecutionStarted (this, r );
                                try
                                {
                                    ruleCounter++;
                                    try{
                                        dataImpl.pushExecutionObject(r);
                                        notifyBeforeStatementExecution(9);
                                        // Discount is the result for amounts of 350 or more, and
                                        // for the case where the comparison succeeds only on this
                                        // second evaluation.
                                        engineData.bestOfferType = OfferType.Discount;
                                        notifyAfterStatementExecution(9);
                                        // updateData and updateGenerators run after the assignment
                                        // so that the engine sees the new bestOfferType before
                                        // later rules read it.
                                        updateData();
                                        updateGenerators();
                                    }
                                    finally{ 
                                        dataImpl.popExecutionObject();
                                    }
                                }
                                catch (Exception e) {
                                    handleExceptionRaisedInAction(e, getLocation());
                                }
                                finally {
                                    ruleExecutionEnded (this, r);
                                }
                            }
                        }
                
            }
            else {

                        RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[0], new Object[] { } );
                        currentRule = r;
                        if( r != null) {
                            // Action 0 of the same rule is the Coupon assignment for small
                            // amounts.
                            RuleAction action = SEQEngineDefinition.rulesArray[0].getRuleActions().get( 0 );
                            r.setRuleAction( (FastRuleAction) action);

                            AbstractEngineData dataImpl = engineData;
                            ruleExecutionStarted (this, r );
                            try
                            {
                                ruleCounter++;
                                try{
                                    dataImpl.pushExecutionObject(r);
                                    notifyBeforeStatementExecution(8);
                                    engineData.bestOfferType = OfferType.Coupon;
                                    notifyAfterStatementExecution(8);
                                    updateData();
                                    updateGenerators();
                                }
                                finally{ 
                                    dataImpl.popExecutionObject();
                                }
                            }
                            catch (Exception e) {
                                handleExceptionRaisedInAction(e, getLocation());
                            }
                            finally {
                                ruleExecutionEnded (this, r);
                            }
                        }
            }
        }
        catch (EngineException ee){ throw ee; }
        catch (Exception e) {
            // Engine exceptions were rethrown just above; everything else lands here as a failure
            // of this rule's condition.
            handleExceptionRaisedInCondition(e, getLocation());
        }

    }
    
    
    
    
    /**
    * Rule
    */

    
    public final void rule_Limit$0020number$0020of$0020coupons() 
    {
        // Counts the customer's offers of type Coupon and switches a Coupon result to Discount
        // when there are more than two.
        try
        {
            OfferType offerType = null;
            boolean hasOfferType = false;
            try {
                offerType = engineData.bestOfferType;
                hasOfferType = true;
            }
            catch (Exception e) {
                if (aeh.hasSoftException(e)){ 
                    hasOfferType = false;
                    exceptionLogger(e);
                }
            }
            // A null bestOfferType, or a soft failure reading it, skips the rule entirely, so the
            // offer count is not computed.
            if(hasOfferType && offerType != null){
                Customer customer = null;
                boolean hasCustomer = false;
                try {
                    customer = engineData.customer;
                    hasCustomer = true;
                }
                catch (Exception e) {
                    if (aeh.hasSoftException(e)){ 
                        hasCustomer = false;
                        exceptionLogger(e);
                    }
                }
                // A null customer also skips the rule, so no count and no change take place.
                if(hasCustomer && customer != null){
                    
                        // Count_Object accumulates the number of added members; getResult later
                        // returns that count.
                        Count_Object coupons = new Count_Object();
                        
                        notifyBeforeStatementExecution(2);
                        List offers = null;
                        // offers starts as null, so a soft failure in getOffers leaves it null and
                        // the count at 0.
                        notifyAfterStatementExecution(2);

                        try      
                        {
                            offers = customer.getOffers();
                        }   
                        catch (Exception e) 
                        {
                            if (aeh.hasSoftException(e)){ 
                                offers = null;
                                exceptionLogger(e);
                            }
                        }
                                

                        // With a null offers list nothing is added, the count stays 0 and the rule
                        // cannot fire.
                        if (offers != null)
                        {
                            Iterator iter = offers.iterator();
                            while(iter.hasNext())
                            {
                                Offer offer;
                                Object member = iter.next();
                                // Members that are not Offer objects, including null entries,
                                // become null and are skipped without being counted.
                                if( !(member instanceof Offer)) 
                                    offer = null;
                                else 
                                    offer = (Offer) member;
                                if (offer != null){
                                    boolean isCoupon = false;
                                    try {
                                        // An offer whose type check throws softly counts as not a
                                        // coupon and is left out of the count.
                                        isCoupon = offer.getType().equals(OfferType.Coupon);
                                            }
                                    catch (Exception e) {
                                        if (aeh.hasSoftException(e)){ 
                                            isCoupon = false;
                                            exceptionLogger(e);
                                                }
                                        }
                                    if (isCoupon){
                                        try {
                                                // A soft failure while adding drops this one offer
                                                // from the count; the loop goes on with the next
                                                // one.
                                                coupons.add(offer);
                                            }
                                        catch (Exception e) {
                                            if (aeh.hasSoftException(e)){ 
                                                exceptionLogger(e);
                                                    }
                                            }
                                        }
                                    }
                                }
                        }
                        
                        // Example: three Coupon offers give 3, and 3 > 2 fires the rule; exactly
                        // two give 2, and the type stays Coupon.
                        int couponCount = coupons.getResult();
                        notifyBeforeStatementExecution(3);
                        final OfferType currentOfferType = offerType;
                        // Both clauses go through aehProjF, so a soft exception in either one
                        // counts as false and the rule does not fire. A hard exception is
                        // passed on and fails the rule's condition. The && short-circuits, so
                        // the count test runs only when the type is Coupon.
                        boolean matched = aehProjF(()->currentOfferType.equals(OfferType.Coupon)) && aehProjF(()->couponCount > 2);
                        notifyAfterStatementExecution(3);
                        if (matched){

                                        // The instance is built from the type, the customer and
                                        // the count, so each combination of these is a separate
                                        // rule instance.
                                        RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[1], new Object[] {offerType, customer, couponCount } );
                                        currentRule = r;
                                        if( r != null) {
                                            RuleAction action = SEQEngineDefinition.rulesArray[1].getRuleActions().get( 0 );
                                            r.setRuleAction( (FastRuleAction) action);

                                            AbstractEngineData dataImpl = engineData;
                                            ruleExecutionStarted (this, r );
                                            try
                                            {
                                                ruleCounter++;
                                                try{
                                                    dataImpl.pushExecutionObject(r);
                                                    notifyBeforeStatementExecution(4);
                                                    // Replacing Coupon with Discount lets the wallet
                                                    // rule, which runs next, consider this order.
                                                    engineData.bestOfferType = OfferType.Discount;
                                                    notifyAfterStatementExecution(4);
                                                    updateData();
                                                    updateGenerators();
                                                }
                                                finally{ 
                                                    dataImpl.popExecutionObject();
                                                }
                                            }
                                            catch (Exception e) {
                                                handleExceptionRaisedInAction(e, getLocation());
                                            }
                                            finally {
                                                ruleExecutionEnded (this, r);
                                            }
                                        }
                        }
                }
            }
        }
        catch (EngineException ee){ throw ee; }
        catch (Exception e) {
            handleExceptionRaisedInCondition(e, getLocation());
        }

    }
    
    
    
    
    /**
    * Rule
    */

    
    public final void rule_Discount$0020into$0020wallet$0020for$0020small$0020transactions() 
    {
        // Moves a Discount result to Wallet when the order amount is below 700.
        try
        {
            OfferType offerType = null;
            boolean hasOfferType = false;
            try {
                offerType = engineData.bestOfferType;
                hasOfferType = true;
            }
            catch (Exception e) {
                if (aeh.hasSoftException(e)){ 
                    hasOfferType = false;
                    exceptionLogger(e);
                }
            }
            // A null or unreadable bestOfferType skips the condition, so the type stays as it is.
            if(hasOfferType && offerType != null){
                notifyBeforeStatementExecution(5);
                final OfferType currentOfferType = offerType;
                // Example: Discount with amount 500 matches and becomes Wallet; amount 700 or 800
                // fails the strict test and stays Discount. A type other than Discount never
                // reaches the amount test.
                boolean matched = aehProjF(()->currentOfferType.equals(OfferType.Discount)) && aehProjF(()->engineData.orderAmount < 700);
                notifyAfterStatementExecution(5);
                if (matched){

                            // The rule instance is built from the current offer type alone.
                            RuleInstanceImpl r = getRuleInstance( SEQEngineDefinition.rulesArray[2], offerType );
                            currentRule = r;
                            if( r != null) {
                                RuleAction action = SEQEngineDefinition.rulesArray[2].getRuleActions().get( 0 );
                                r.setRuleAction( (FastRuleAction) action);

                                AbstractEngineData dataImpl = engineData;
                                ruleExecutionStarted (this, r );
                                try
                                {
                                    ruleCounter++;
                                    try{
                                        dataImpl.pushExecutionObject(r);
                                        notifyBeforeStatementExecution(6);
                                        // Wallet is the last value any rule in the pass can set,
                                        // since only the print rule follows.
                                        engineData.bestOfferType = OfferType.Wallet;
                                        notifyAfterStatementExecution(6);
                                        updateData();
                                        updateGenerators();
                                    }
                                    finally{ 
                                        dataImpl.popExecutionObject();
                                    }
                                }
                                catch (Exception e) {
                                    handleExceptionRaisedInAction(e, getLocation());
                                }
                                finally {
                                    ruleExecutionEnded (this, r);
                                }
                            }
                }
            }
        }
        catch (EngineException ee){ throw ee; }
        catch (Exception e) {
            handleExceptionRaisedInCondition(e, getLocation());
        }

    }
    
    
    
    
    /**
    * Rule
    */

    
    public final void rule_Print() 
    {
        // Notes the final type by running the three-step multi chain once, only when a type is
        // present.
        try
        {
            OfferType offerType = null;
            boolean hasOfferType = false;
            try {
                offerType = engineData.bestOfferType;
                hasOfferType = true;
            }
            catch (Exception e) {
                if (aeh.hasSoftException(e)){ 
                    hasOfferType = false;
                    exceptionLogger(e);
                }
            }
            if(hasOfferType && offerType != null){
                        // Cleared before the chain runs, so afterwards the flag shows whether this
                        // call matched one of the three types.
                        multiRuleFired = false;
                        // multi_13_0__2 runs multi_13_0__1, which runs multi_13_0__0, so the
                        // Coupon, Discount and Wallet checks all run in that order.
                        multi_13_0__2(offerType);
            }
        }
        catch (EngineException ee){ throw ee; }
        catch (Exception e) {
            handleExceptionRaisedInCondition(e, getLocation());
        }

    }
    
    
        /**
         * This evaluates a rule condition and maps a soft exception to false, after logging it.
         * Any other exception is passed on to the caller.
         */
        public boolean aehProjF(BoolSupplier condition) throws Exception {       

                // Starts false, so a soft exception leaves the result false and the clause fails
                // instead of passing.
                boolean result = false;
                try{
                    result = condition.get();
                }
                    catch ( Exception e)
                    {
                        if( aeh.hasSoftException(e)){
                        exceptionLogger(e);
                            }
                        else throw e;
                    }

        return result;

    }
    
    
    
    /**
     * Evaluates a condition without letting any exception escape: the result and any exception
     * thrown, soft or not, are returned together. Soft exceptions are logged as well, and on any
     * exception the boolean stays false.
     */
    public AEHTuple aehEval(BoolSupplier condition) throws Exception {       
                boolean b = false;
                Exception aehRuleException = null;
                try{
                    b = condition.get();
                }
                    catch ( Exception e){
                        if( aeh.hasSoftException(e)){
                        exceptionLogger(e);
                            }
                    aehRuleException = e;
                }
        return new AEHTuple( b, aehRuleException);

    }
    
    
    
    
    /**
     * Tells the engine about the automatically handled exception, then logs it with the location
     * message when one exists and FINE is enabled, or with a fixed text otherwise. Both branches
     * log at FINE, so nothing is written unless FINE is enabled. Any exception raised here is
     * swallowed, so logging never disturbs rule evaluation.
     */
    private void exceptionLogger(Exception e){
        try
                {
                    exceptionAutomaticallyHandledInCondition(this, e );
                            if (LOGGER.isLoggable(Level.FINE) && getLocation() != null){
                                    LOGGER.log(Level.FINE,"AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
                                }
                            else{
                                    LOGGER.log(Level.FINE,"AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
                                }
                }
        catch (Exception ignored)
                {}
    }
    
    

}
