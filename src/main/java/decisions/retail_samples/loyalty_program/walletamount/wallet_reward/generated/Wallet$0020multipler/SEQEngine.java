/*
 * Computes a customer's wallet multiplier from a two-level table. The customer's status picks one
 * of four amount-band groups, and the eligible amount picks a band within that group; the band's
 * action writes a fixed rate into engineData.walletMultipler. execute walks the working-memory
 * tuples and calls callRules once per tuple, which runs rule_Apply$0020reward$0020table. That
 * method starts the status chain at multi_7_0__3, whose calls descend to multi_7_0__0, so the
 * statuses are tested in the order Bronze, Silver, Gold, Platinum. A matching status runs its
 * group's __2 method, which likewise descends to __0, testing the bands [0, 1000), [1000, 2500)
 * and 2500 or more in that order, and each action that runs adds to ruleCounter, which execute
 * reports as the fired-rule count.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler;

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
import decisions.retail.loyalty_program.data.Status;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Wallet$0020multipler.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

    /**
     * Messages are written only at FINE level, and only from exceptionLogger.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Wallet multipler.SEQEngine");

  /**
   * Set true when the customer's status matched Bronze, Silver, Gold or Platinum in the current
   * pass; rule_Apply$0020reward$0020table clears it before each pass.
   */
  protected boolean multi_7_0_ = false;
  /**
   * Set true when an amount band in the Bronze group matched; multi_7_0__0 clears it just before
   * running that group.
   */
  protected boolean multi_8_1_ = false;
  /**
   * Set true when an amount band in the Silver group matched; multi_7_0__1 clears it just before
   * running that group.
   */
  protected boolean multi_9_2_ = false;
  /**
   * Set true when an amount band in the Gold group matched; multi_7_0__2 clears it just before
   * running that group.
   */
  protected boolean multi_10_3_ = false;
  /**
   * Set true when an amount band in the Platinum group matched; multi_7_0__3 clears it just before
   * running that group.
   */
  protected boolean multi_11_4_ = false;


  /**
   * Hands the rule definition and services to the base engine; the group flags need no setup
   * because they start false.
   */
  public SEQEngine(RuleEngineDefinition def, EngineService[] services) {
    super(def, services);
  }

  /**
   * Silver group, middle band: runs the lower band first through multi_9_2__0, then sets a
   * multiplier of 0.02 for an eligible amount from 1000 up to but not including 2500. For example,
   * 2499.99 matches here, while 2500 is left to multi_9_2__2.
   */
  public void multi_9_2__1(Customer customer) {
    try {
      multi_9_2__0(customer);
      boolean matches = false;
      try {
        // Unboxing a null eligibleAmount throws here, and the catch below leaves matches false, so
        // no multiplier is set.
        double amount = engineData.eligibleAmount;
        matches = amount >= 1000 && amount < 2500;
      }
      catch (Exception ex) {
        // A soft exception counts as a non-match and is logged. Any other exception is also caught
        // here, and matches stays false.
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        // The group flag is set before the rule instance is looked up, so it records the match
        // even when no instance comes back and the action is skipped.
        multi_9_2_ = true;
        RuleInstanceImpl ruleInstance = null;
        // All twelve table actions bind the first rule in SEQEngineDefinition.rulesArray to this
        // customer; a null instance skips the action entirely.
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        // currentRule is assigned even when the lookup returned null, so it always reflects the
        // latest lookup.
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          // Choosing action 4 of the shared rule tells the instance which table cell is the one
          // running.
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(4));
          AbstractEngineData engineData = this.engineData;
          // ruleExecutionStarted is paired with ruleExecutionEnded in the finally below, so the
          // end notice is sent even when the action throws.
          ruleExecutionStarted(this, ruleInstance);
          try {
            // The counter is raised before the action body runs, so an action that throws still
            // counts toward the fired-rule total that execute reports.
            ruleCounter++;
            try
            {
              // The instance stays the current execution object for the whole action and is popped
              // in the inner finally, so the stack stays balanced on failure.
              engineData.pushExecutionObject(ruleInstance);
              // Statement numbers 0 and 1 belong to this action; each of the twelve actions uses
              // its own pair, together covering 0 through 23.
              notifyBeforeStatementExecution(0);
              this.engineData.walletMultipler = 0.02 /* 0.02 */;
              notifyAfterStatementExecution(0);

              notifyBeforeStatementExecution(1);

              // The data refresh runs as its own notified statement, after the new multiplier has
              // been written.
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(1);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            // Failures inside the action go to handleExceptionRaisedInAction with the current
            // location instead of leaving the method.
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_9_2_ = true; }
    } catch (Throwable undeclared) {
      // Anything that escapes, checked or not, is rethrown unchanged through rethrow$, so the
      // method needs no throws clause.
      throw rethrow$(undeclared);
    }
  }

  /**
   * Silver group, lowest band and base of the Silver chain: sets walletMultipler to 0.015 when the
   * eligible amount is at least 0 and below 1000. A negative amount matches no band of the group.
   */
  public void multi_9_2__0(Customer customer) {
    try {
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        // With an amount of 999.99 this is true; with 1000 it is false, and the middle band takes
        // over.
        matches = amount >= 0 && amount < 1000;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      // If reading the amount failed, matches is still false here, so a broken amount never
      // changes walletMultipler.
      if (matches)
      {
        multi_9_2_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          // Silver uses actions 3 to 5 in band order; action 3 is its lowest band.
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(3));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(2);
              this.engineData.walletMultipler = 0.015 /* 0.015 */;
              notifyAfterStatementExecution(2);

              notifyBeforeStatementExecution(3);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(3);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_9_2_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Reports a condition exception that was absorbed as a non-match. It first notifies
   * exceptionAutomaticallyHandledInCondition, then, only when FINE logging is on, logs the
   * exception with the current location's message, or a fixed fallback text when there is no
   * location.
   */
  private void exceptionLogger(Exception e) {
    // Any exception raised while reporting is swallowed, so logging can never turn a non-match
    // into a failed evaluation.
    try {
      exceptionAutomaticallyHandledInCondition(this, e);
      if (LOGGER.isLoggable(Level.FINE)) {
        if (getLocation() != null) {
          LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
        } else {
          LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
        }
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Top of the Silver chain, entered from multi_7_0__1 with multi_9_2_ cleared. It runs the two
   * lower bands through multi_9_2__1, then sets 0.025 for an eligible amount of 2500 or more. The
   * three bands do not overlap, so for an amount of 3000 only this action fires and
   * walletMultipler ends at 0.025.
   */
  public void multi_9_2__2(Customer customer) {
    try {
      multi_9_2__1(customer);
      boolean matches = false;
      try {
        // doubleValue on a null amount throws, which leaves matches false.
        matches = engineData.eligibleAmount.doubleValue() >= 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_9_2_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          // Action 5 is the Silver group's highest band.
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(5));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(4);
              this.engineData.walletMultipler = 0.025 /* 0.025 */;
              notifyAfterStatementExecution(4);

              notifyBeforeStatementExecution(5);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(5);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_9_2_ = true; }
      if (matches) { multi_9_2_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Installs the engine services into this engine first, then wraps them in a handler.
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl eservices) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(eservices, this);
      return new EngineServiceHandlerImpl(eservices);
    } catch (EngineServiceRuntimeException ex) {
      throw ex;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Runs the reward table once for each tuple the working-memory iterator yields, then packages
   * engineData and the fired-rule count as the output. The input must implement
   * EngineWithWorkingMemoryInput and hold a StandardWorkingMemory, or the casts below throw
   * ClassCastException. If the loop throws, the finally block still restores state, but no output
   * is built.
   */
  public RuleEngineOutput execute(RuleEngineInput input) {
    // afterExecute, the matching call at the end, is reached only when the run completes normally.
    priorExecute(input);
    StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory();
    setWorkingMemory(wm);
    _controller = input.getExecutionController();
    // The iterator starts at position 0 over the input data and this working memory.
    WorkingMemoryIterator iterator = new wmIterImpl_0(input.getData(), wm, 0);
    AbstractEngineData engineData = this.engineData;
    RunningEngine previousEngine = null;
    try
    {
      // The engine already registered in engineData is saved here and put back in finally, so the
      // previous engine is restored even when a rule fails.
      previousEngine = engineData.engine;
      engineData.engine = this;
      // next returns the next tuple, or null when none remain. callRules ignores the tuple itself
      // and reads the customer and amount from engineData, and the loop also ends once stop is
      // set.
      Object[] objects = iterator.next(this);
      while(!stop && objects != null){
            callRules();
            objects = iterator.next(this);
      }
    }
    finally
    {
      engineData.engine = previousEngine;
      // The run context's engine depth is decremented only when the base class recorded a depth of
      // 0 or more before this run.
      if (super.beforeEngineDepth > -1)
      {
        ((RunContextImpl)engineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    SeqEngineOutputImpl result = new SeqEngineOutputImpl(this.engineData);
    // ruleCounter counts every action that ran, including actions that threw.
    result.setFiredRuleCount(ruleCounter);
    wm.decLevel();
    result.setWorkingMemory(wm);
    afterExecute(input);
    return result;
  }

  /**
   * Entry of the status chain: it first runs the Bronze, Silver and Gold checks through
   * multi_7_0__2, then tests Platinum. For example, a Platinum customer with an amount of 1200
   * fails the first three tests, matches here, and gets 0.03 from multi_11_4__1.
   */
  public void multi_7_0__3(Customer customer) {
    multi_7_0__2(customer);
    boolean matches = false;
    try {
      // A null customer on engineData or a null status makes this throw, which counts as a
      // non-match.
      matches = engineData.customer.getStatus().equals(Status.Platinum);
    }
    catch (Exception ex) {
      if (aeh.hasSoftException(ex)) {
        matches = false;
        exceptionLogger(ex);
      }
    }
    if (matches)
    {
      multi_7_0_ = true;
      // The Platinum group's flag is cleared just before its chain runs, so it reflects only this
      // pass.
      multi_11_4_ = false;
      multi_11_4__2(customer);
    }
    if (matches) { multi_7_0_ = true; }
    if (matches) { multi_7_0_ = true; }
  }

  /**
   * Runs the Bronze and Silver checks first through multi_7_0__1; for a Gold customer, it then
   * clears multi_10_3_ and runs the Gold band chain starting at multi_10_3__2.
   */
  public void multi_7_0__2(Customer customer) {
    multi_7_0__1(customer);
    boolean matches = false;
    try {
      matches = engineData.customer.getStatus().equals(Status.Gold);
    }
    catch (Exception ex) {
      if (aeh.hasSoftException(ex)) {
        matches = false;
        exceptionLogger(ex);
      }
    }
    if (matches)
    {
      multi_7_0_ = true;
      multi_10_3_ = false;
      multi_10_3__2(customer);
    }
    if (matches) { multi_7_0_ = true; }
  }

  /**
   * Runs the Bronze check through multi_7_0__0, then the Silver check, which leads to the Silver
   * band chain at multi_9_2__2.
   */
  public void multi_7_0__1(Customer customer) {
    multi_7_0__0(customer);
    boolean matches = false;
    try {
      matches = engineData.customer.getStatus().equals(Status.Silver);
    }
    catch (Exception ex) {
      if (aeh.hasSoftException(ex)) {
        matches = false;
        exceptionLogger(ex);
      }
    }
    if (matches)
    {
      multi_7_0_ = true;
      multi_9_2_ = false;
      multi_9_2__2(customer);
    }
    if (matches) { multi_7_0_ = true; }
  }

  /**
   * Evaluates a condition and returns its value together with any Exception it threw, rather than
   * throwing. The value is false whenever an Exception occurred, and soft ones are also logged;
   * throwables that are not Exceptions still propagate.
   */
  public AEHTuple aehEval(BoolSupplier bs) throws Exception {
    boolean result = false;
    Exception exception = null;
    try {
        result = bs.get();
    } catch (Exception e) {
        if (aeh.hasSoftException(e)) {
            exceptionLogger(e);
        }
        exception = e;
    }
    return new AEHTuple(result, exception);
  }

  /**
   * Base of the status chain, and so the first test made in each pass: a Bronze customer clears
   * multi_8_1_ and runs the Bronze bands from multi_8_1__2. Unlike the band methods, the status
   * methods have no Throwable wrapper, so anything escaping them reaches the handlers in
   * rule_Apply$0020reward$0020table.
   */
  public void multi_7_0__0(Customer customer) {
    boolean matches = false;
    try {
      matches = engineData.customer.getStatus().equals(Status.Bronze);
    }
    catch (Exception ex) {
      if (aeh.hasSoftException(ex)) {
        matches = false;
        exceptionLogger(ex);
      }
    }
    if (matches)
    {
      multi_7_0_ = true;
      multi_8_1_ = false;
      multi_8_1__2(customer);
    }
    if (matches) { multi_7_0_ = true; }
  }

  /**
   * Top of the Gold chain, reached from multi_7_0__2: after the two lower bands, it sets 0.03 for
   * an eligible amount of 2500 or more.
   */
  public void multi_10_3__2(Customer customer) {
    try {
      multi_10_3__1(customer);
      boolean matches = false;
      try {
        matches = engineData.eligibleAmount.doubleValue() >= 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_10_3_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          // Gold uses actions 6 to 8; action 8 is its highest band.
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(8));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(6);
              this.engineData.walletMultipler = 0.03 /* 0.03 */;
              notifyAfterStatementExecution(6);

              notifyBeforeStatementExecution(7);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(7);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_10_3_ = true; }
      if (matches) { multi_10_3_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Gold middle band: runs multi_10_3__0 first, then sets 0.025 for an amount from 1000 up to but
   * not including 2500. Trace: a Gold customer with 1200 fails the lower band, matches here, and
   * then fails the check in multi_10_3__2, so the value stays 0.025.
   */
  public void multi_10_3__1(Customer customer) {
    try {
      multi_10_3__0(customer);
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        matches = amount >= 1000 && amount < 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_10_3_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(7));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(8);
              this.engineData.walletMultipler = 0.025 /* 0.025 */;
              notifyAfterStatementExecution(8);

              notifyBeforeStatementExecution(9);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(9);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_10_3_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * The only rule run per tuple: it reads the customer from engineData and, when one is present,
   * clears the status flag and runs the status chain. A null customer, or a soft exception while
   * reading it, skips the table and leaves walletMultipler at whatever value it already had.
   */
  public final void rule_Apply$0020reward$0020table()
  {
    try
    {
      try
      {
        Customer customer = null;

        boolean hasCustomer = false;
        try {
           customer = engineData.customer;
           hasCustomer = true;
        }
        catch (Exception ex) {
          if (aeh.hasSoftException(ex)) {
            hasCustomer = false;
            exceptionLogger(ex);
          }
        }
        // The customer passed down is used only to bind rule instances; the conditions read
        // engineData.customer again.
        if (hasCustomer && customer!=null)
        {
            multi_7_0_ = false;
            multi_7_0__3(customer);
        }
      }
      catch (EngineException e) { throw e; }
      catch (Exception ex) {
        // An EngineException is rethrown as it is; any other Exception from the chain is handed to
        // handleExceptionRaisedInCondition with the current location.
        handleExceptionRaisedInCondition(ex,getLocation());
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Platinum lowest band and base of the Platinum chain: sets 0.025 through action 9 for an amount
   * from 0 up to but not including 1000.
   */
  public void multi_11_4__0(Customer customer) {
    try {
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        matches = amount >= 0 && amount < 1000;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_11_4_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(9));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(10);
              this.engineData.walletMultipler = 0.025 /* 0.025 */;
              notifyAfterStatementExecution(10);

              notifyBeforeStatementExecution(11);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(11);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_11_4_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * execute calls this once per tuple.
   */
  public void callRules() {
              rule_Apply$0020reward$0020table();
  }

  /**
   * Platinum middle band: after multi_11_4__0, it sets 0.03 through action 10 for an amount from
   * 1000 up to but not including 2500.
   */
  public void multi_11_4__1(Customer customer) {
    try {
      multi_11_4__0(customer);
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        matches = amount >= 1000 && amount < 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_11_4_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(10));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(12);
              this.engineData.walletMultipler = 0.03 /* 0.03 */;
              notifyAfterStatementExecution(12);

              notifyBeforeStatementExecution(13);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(13);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_11_4_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Top of the Platinum chain, run from multi_7_0__3: sets the table's highest rate, 0.035,
   * through action 11 for an amount of 2500 or more.
   */
  public void multi_11_4__2(Customer customer) {
    try {
      multi_11_4__1(customer);
      boolean matches = false;
      try {
        matches = engineData.eligibleAmount.doubleValue() >= 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_11_4_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(11));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(14);
              this.engineData.walletMultipler = 0.035 /* 0.035 */;
              notifyAfterStatementExecution(14);

              notifyBeforeStatementExecution(15);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(15);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_11_4_ = true; }
      if (matches) { multi_11_4_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Bronze lowest band, base of the Bronze chain and the table's lowest rate: sets 0.01 through
   * action 0 for an amount from 0 up to but not including 1000.
   */
  public void multi_8_1__0(Customer customer) {
    try {
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        // An amount of exactly 0 matches here. An amount of -5 matches no band in any group, so
        // walletMultipler is left untouched.
        matches = amount >= 0 && amount < 1000;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_8_1_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(16);
              this.engineData.walletMultipler = 0.01 /* 0.01 */;
              notifyAfterStatementExecution(16);

              notifyBeforeStatementExecution(17);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(17);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_8_1_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Bronze middle band: after multi_8_1__0, it sets 0.015 through action 1 for an amount from 1000
   * up to but not including 2500.
   */
  public void multi_8_1__1(Customer customer) {
    try {
      multi_8_1__0(customer);
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        matches = amount >= 1000 && amount < 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_8_1_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(18);
              this.engineData.walletMultipler = 0.015 /* 0.015 */;
              notifyAfterStatementExecution(18);

              notifyBeforeStatementExecution(19);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(19);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_8_1_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Returns the condition's value, or false when it throws a soft exception, which is also logged.
   * Any other exception is passed on.
   */
  public boolean aehProjF(BoolSupplier bs) throws Exception {
    try {
        return bs.get();
    } catch (Exception e) {
        if (aeh.hasSoftException(e)) {
            exceptionLogger(e);
        } else throw e;
    }
    return false;
  }

  /**
   * Top of the Bronze chain, run from multi_7_0__0 with multi_8_1_ cleared: after the two lower
   * bands, it sets 0.02 through action 2 for an amount of 2500 or more. So a Bronze customer at
   * 2500 gets 0.02, and at 2499 gets 0.015.
   */
  public void multi_8_1__2(Customer customer) {
    try {
      multi_8_1__1(customer);
      boolean matches = false;
      try {
        matches = engineData.eligibleAmount.doubleValue() >= 2500;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_8_1_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(2));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(20);
              this.engineData.walletMultipler = 0.02 /* 0.02 */;
              notifyAfterStatementExecution(20);

              notifyBeforeStatementExecution(21);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(21);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_8_1_ = true; }
      if (matches) { multi_8_1_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Gold lowest band and the first amount test in the Gold chain: sets 0.02 through action 6 for
   * an amount from 0 up to but not including 1000.
   */
  public void multi_10_3__0(Customer customer) {
    try {
      boolean matches = false;
      try {
        double amount = engineData.eligibleAmount;
        matches = amount >= 0 && amount < 1000;
      }
      catch (Exception ex) {
        if (aeh.hasSoftException(ex)) {
          matches = false;
          exceptionLogger(ex);
        }
      }
      if (matches)
      {
        multi_10_3_ = true;
        RuleInstanceImpl ruleInstance = null;
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], customer);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(6));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            ruleCounter++;
            try
            {
              engineData.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(22);
              this.engineData.walletMultipler = 0.02 /* 0.02 */;
              notifyAfterStatementExecution(22);

              notifyBeforeStatementExecution(23);

              updateData();
              updateGenerators();
              notifyAfterStatementExecution(23);
            }
            finally
            {
              engineData.popExecutionObject();
            }
          }
          catch (Exception ex)
          {
            handleExceptionRaisedInAction(ex, getLocation());
          }
          finally
          {
            ruleExecutionEnded(this, ruleInstance);
          }
        }
      }
      if (matches) { multi_10_3_ = true; }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable unchanged without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check happens at run time. The RuntimeException
    // return type is never produced; callers write throw rethrow$(...) so the compiler treats the
    // call as ending the method.
    throw (T) thrown;
  }

}
