/*
 * Computes a loyalty-program upgrade for one customer by running three rules in a fixed order on
 * shared engine data. The copy rule puts a copy of engineData.customer into
 * engineData.customerUpgrade. The upgrade table then sets the copy's status from the customer's
 * total amount. The bonus table sets the copy's wallet amount from the original customer's status,
 * the copy's new status and the original wallet amount. execute feeds each working-memory tuple to
 * callRules. Each rule method and table row reads and writes engineData directly, logs soft
 * exceptions raised in conditions, and counts every fired row in ruleCounter.
 */
package decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade;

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
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.AEHTuple;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.BoolSupplier;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.aeh;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Status;
import decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade.generated.Customer$0020upgrade.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine
  {
   /**
    * Each of these flags is cleared just before its table or row group is evaluated, and set to
    * true when any of its rows matches. multi_1_0_ belongs to the upgrade table and multi_2_1_ to
    * the bonus table's status check. multi_3_2_, multi_4_3_ and multi_5_4_ belong to the bonus
    * rows for original Bronze, Silver and Gold customers.
    */
   protected boolean multi_5_4_;
   protected boolean multi_4_3_;
   protected boolean multi_3_2_;
   protected boolean multi_2_1_;
   protected boolean multi_1_0_;
   /**
    * Only exceptionLogger writes to this logger, and always at FINE level.
    */
   private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Customer upgrade.SEQEngine");
   
   public SEQEngine(final RuleEngineDefinition engineDefinition,
    final EngineService[] engineServices){
    super(engineDefinition, engineServices);
   }
   
   
   
   
   //------------------------------------------------
   //-- Method for rule : Bonus table
   //------------------------------------------------
   
   public final void rule_Bonus$0020table(){
    // The bonus table needs both the original customer and the upgraded copy, so it is skipped
    // when either is null or cannot be read. The copy rule must therefore run first.
    try{
    try{
    Customer customer_0_ = null;
    boolean if_1_ = false;
    // A soft exception while reading the customer is logged and counts as an unmatched condition.
    // A non-soft one also leaves the flag false here, so the table is skipped without logging.
    try{
     customer_0_ = engineData.customer;
     if_1_ = true;
    }catch(Exception e){
     if(aeh.hasSoftException(e)){
      if_1_ = false;
      this.exceptionLogger(e);
     }
    }
    if(if_1_ &&
       customer_0_ != null)
     {
      Customer customer_1_ = null;
      boolean if_2_ = false;
      try{
       customer_1_ = engineData.customerUpgrade;
       if_2_ = true;
      }catch(Exception e){
       if(aeh.hasSoftException(e)){
        if_2_ = false;
        this.exceptionLogger(e);
       }
      }
      if(if_2_ &&
         customer_1_ != null)
       {
        // The flag is reset before the chain so it ends true only if this run matched a row. The
        // chain checks Bronze, then Silver, then Gold.
        this.multi_2_1_ = false;
        this.multi_2_1__2(customer_0_,
         customer_1_);
       }
     }
    }catch(EngineException e){
     throw e;
    }catch(Exception e){
     this.handleExceptionRaisedInCondition(e, this.getLocation());
    }
    }catch(Throwable undeclared$){
     throw rethrow$(undeclared$);
    }
   }
   //-- End method for : Bonus Table
   
   
   
   
   //-----------------------------------------
   //-- Method for rule : Upgrade table
   //-----------------------------------------
   public final void rule_Upgrade$0020table(){
    // The upgrade table needs only the original customer. It compares the customer's total amount
    // against four ranges and sets the status of the upgraded copy.
    try{
    try{
    Customer customer_0_ = null;
    boolean if_1_ = false;
    try{
     customer_0_ = engineData.customer;
     if_1_ = true;
    }catch(Exception e){
     if(aeh.hasSoftException(e)){
      if_1_ = false;
      this.exceptionLogger(e);
     }
    }
    
    if(if_1_ &&
       customer_0_ != null)
     {
      
      // multi_1_0__3 calls the lower rows first, so the rows are tested in ascending range order:
      // under 500, under 3000, under 5000, then 5000 and up.
      multi_1_0_ = false;
      this.multi_1_0__3(customer_0_);
     }
    }catch(EngineException e){
     throw e;
    }catch(Exception e){
     this.handleExceptionRaisedInCondition(e, this.getLocation());
    }
    }catch(Throwable undeclared$){
     throw rethrow$(undeclared$);
    }
   }
   
   
   
   
   //------------------------------------------------
   //-- Method for rule : Copy customer information
   //------------------------------------------------
   
   public final void rule_Copy$0020customer$0020information(){
    // This rule has no condition beyond a non-null customer. It builds the upgraded copy that both
    // tables later read and change.
    try{
    try{
    Customer customer_0_ = null;
    boolean if_1_ = false;
    try{
     customer_0_ = this.engineData.customer;
     if_1_ = true;
    }catch(Exception e){
     if(aeh.hasSoftException(e)){
      if_1_ = false;
      this.exceptionLogger(e);
     }
    }
    if(if_1_ &&
       customer_0_ != null){
     // The rule instance is looked up from the first rule definition and the matched customer.
     // When it is null the action is skipped and ruleCounter is not incremented.
     final RuleInstanceImpl ruleInstance_3_ =
      getRuleInstance(SEQEngineDefinition.rulesArray[0],
       customer_0_);
     this.currentRule = ruleInstance_3_;
     if(ruleInstance_3_ != null){
      // The copy rule has a single action, index 0.
      ruleInstance_3_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[0].getRuleActions().get(0)));
      final AbstractEngineData context = this.engineData;
      // ruleExecutionStarted and the ruleExecutionEnded call in the finally block always come in
      // pairs, even when the action throws.
      this.ruleExecutionStarted(this, ruleInstance_3_);
      try{
       // The counter is raised before the action runs, so a rule whose action then fails still
       // counts as fired in the output.
       this.ruleCounter++;
       try{
        // The rule instance stays on the execution stack only while its statements run, and the
        // finally block pops it on every path.
        context.pushExecutionObject(ruleInstance_3_);
        this.notifyBeforeStatementExecution(0);
        // The statement index passed to the notify calls brackets each action statement for
        // listeners. The copy replaces any earlier upgraded customer.
        this.engineData.customerUpgrade = EngineDataClass.copy_decisions_retail_loyalty_program_data_Customer(this.engineData.customer);
        this.notifyAfterStatementExecution(0);
        // The copy rule is the only rule in this class that calls updateData and updateGenerators
        // after its action.
        updateData();
        updateGenerators();
       } finally {
        context.popExecutionObject();
       }
      } catch(Exception e){
       // Exceptions from the action are handed to the action handler instead of the condition
       // handler used by the outer catch.
       this.handleExceptionRaisedInAction(e, this.getLocation());
      } finally {
       this.ruleExecutionEnded(this, ruleInstance_3_);
      }
     }
    }
    }catch(EngineException e){
     throw e;
    }catch(Exception e){
     this.handleExceptionRaisedInCondition(e, this.getLocation());
    }
    }catch(Throwable undeclared$){
     throw rethrow$(undeclared$);
    }
   }
   /**
    * Last row of the upgrade table: a total amount of 5000 or more sets Platinum. It first runs
    * the three lower rows through the multi_1_0__2 chain. For example, a total of 5000 fails the
    * row for 3000 up to 5000 and matches here.
    */
   public void multi_1_0__3(final Customer customer){
    try{
    this.multi_1_0__2(customer);
    int if_2_ = 0;
    try{
     double tmpValue_0_ = this.engineData.customer.getTotalAmount();
     // The ranges cover 0 and up without overlap, so at most one upgrade row fires. A negative
     // total matches no row, and the copied status then stays unchanged.
     if_2_ = (tmpValue_0_ >= 5000) ? 1 : 0;
    }catch(final Exception e){
     if(aeh.hasSoftException(e)){
      if_2_ = 0;
      this.exceptionLogger(e);
     }
    }
    if(if_2_ == 1){
     this.multi_1_0_ = true;
     // The row instance uses the second rule definition, and the index passed to getRuleActions
     // picks this row's action (3 for Platinum).
     final RuleInstanceImpl ruleInstance_5_ = getRuleInstance(SEQEngineDefinition.rulesArray[1],customer);
     this.currentRule = ruleInstance_5_;
     if(ruleInstance_5_ != null){
      ruleInstance_5_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[1].getRuleActions().get(3)));
      final AbstractEngineData ruleContext_7_ = this.engineData;
      this.ruleExecutionStarted(this, ruleInstance_5_);
      try{
       this.ruleCounter++;
       try{
        ruleContext_7_.pushExecutionObject(ruleInstance_5_);
        this.notifyBeforeStatementExecution(13);
        Customer customer_8_ = this.engineData.customerUpgrade;
        this.notifyAfterStatementExecution(13);
        this.notifyBeforeStatementExecution(14);
        // When no upgraded customer exists yet, a blank Customer with null fields and zero amounts
        // is created and stored in the engine data, so that setStatus has a target.
        if (customer_8_ == null)
         {
          customer_8_ = new Customer(null,
           null,
           null,
           0.0,
           0.0);
          engineData.customerUpgrade  = customer_8_;
         }
        this.notifyAfterStatementExecution(14);
        this.notifyBeforeStatementExecution(15);
        customer_8_.setStatus(Status.Platinum);
        this.notifyAfterStatementExecution(15);
       }finally{
        ruleContext_7_.popExecutionObject();
       }
      }catch(final Exception e){
       this.handleExceptionRaisedInAction(e,this.getLocation());
      }finally{
       this.ruleExecutionEnded(this,ruleInstance_5_);
      }
     }
    }
    }catch(Throwable undeclared$){
     throw rethrow$(undeclared$);
    }
   }
   /**
    * Evaluates a condition and returns both the boolean and any exception raised. A failed
    * evaluation gives false together with the exception, so the caller decides what to do with it.
    */
   public AEHTuple aehEval(final BoolSupplier eval) throws Exception{
    boolean result = false;
    Exception exception = null;
    try{
     result = eval.get();
    }catch(Exception e){
     if(aeh.hasSoftException(e)){
      this.exceptionLogger(e);
    }
    // The exception is recorded whether it is soft or not. Only soft ones are also logged.
    exception = e;
   }
   return new AEHTuple(result,exception);
  }
  /**
   * Projects a condition to a plain boolean. A soft exception is logged and counts as false; any
   * other is passed on.
   */
  public boolean aehProjF(BoolSupplier cond) throws Exception{
   try{
    return cond.get();
   }catch(Exception e){
    if(aeh.hasSoftException(e)){
     this.exceptionLogger(e);
    } else throw e;
    return false;
   }
  }
  /**
   * Reports an automatically handled condition exception to the engine and then logs it at FINE
   * level.
   */
  private void exceptionLogger(Exception e){
   // Any failure while reporting or logging is swallowed, so logging can never interrupt rule
   // evaluation.
   try{
    this.exceptionAutomaticallyHandledInCondition(this,e);
    // The location message is used only when FINE is enabled and a location exists. Otherwise the
    // fixed text is passed to a FINE call, which the logger drops if FINE is off.
    if (LOGGER.isLoggable(Level.FINE) && this.getLocation() != null) {
     LOGGER.log(Level.FINE,"AEH_LOG: " + e.toString() + ": " + this.getLocation().getMessage());
    }
    else {
     LOGGER.log(Level.FINE,"AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
    }
   }catch(Exception f){

   }
  }

  /**
   * First bonus check: an original Bronze customer goes on to the three Bronze bonus rows. This
   * check reads the status from engineData, not from the parameters. The parameters serve only to
   * build rule instances.
   */
  public void multi_2_1__0(final Customer customer,final Customer customerUpgrade){
  int if_2_ = 0;
  try{
  // A null original status makes equals throw. The check then counts as unmatched.
  if_2_ = (this.engineData.customer.getStatus().equals(Status.Bronze))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_2_1_ = true;
  this.multi_3_2_ = false;
  this.multi_3_2__2(customer,customerUpgrade);
  }
  }

  /**
   * The order is required. The copy rule creates customerUpgrade, the upgrade table sets its
   * status, and the bonus table reads that new status.
   */
  public void callRules(){
  this.rule_Copy$0020customer$0020information();
  this.rule_Upgrade$0020table();
  this.rule_Bonus$0020table();
  }

  /**
   * Registers the engine services on this engine and wraps them in a handler. A service runtime
   * exception passes through, and any other failure is wrapped in one.
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    }
    catch (EngineServiceRuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Runs the rules once for each tuple that the working-memory iterator returns, until it returns
   * null or the engine is stopped, and then builds the output.
   */
  @Override
  public RuleEngineOutput execute(RuleEngineInput input){
    priorExecute(input);

    // The input must carry a StandardWorkingMemory. Otherwise these casts throw ClassCastException
    // before any rule runs.
    StandardWorkingMemory workingMemory = (StandardWorkingMemory)((EngineWithWorkingMemoryInput) input).getWorkingMemory();

    setWorkingMemory(workingMemory);

    _controller = input.getExecutionController();

    // The iterator is built over the input data and working memory, and next(this) returns each
    // tuple in turn.
    final WorkingMemoryIterator wmIterator_1_ =
     new wmIterImpl_0(input.getData(),workingMemory,0);
    final AbstractEngineData engineContext_2_ = this.engineData;
    RunningEngine engineBeforeRun = null;
    try{
     // The engine previously attached to the engine data is saved and restored in the finally
     // block. This keeps a nested run from leaving this engine attached after it returns.
     engineBeforeRun = engineContext_2_.engine;
     engineContext_2_.engine = this;
     Object[] moduleObjects_3_ = wmIterator_1_.next(this);
     // stop is checked before each pass, so a stop request takes effect before the next tuple is
     // processed.
     while(this.stop == false &&
      moduleObjects_3_ != null) {
      callRules();
      moduleObjects_3_ = wmIterator_1_.next(this);
     }
    } finally {
     engineContext_2_.engine = engineBeforeRun;
     // The run context's engine depth is decremented only when beforeEngineDepth is not -1.
     if (this.beforeEngineDepth > -1) {
      final RunContextImpl runContext_4_ = (RunContextImpl) engineContext_2_.getRunContext();
      runContext_4_.decrementEngineDepth();
     }
     this.executionEnded(this, input);
    }

    // The output reports ruleCounter, which counts the copy rule plus every fired table row. For
    // example, copy, one upgrade row and one bonus row give 3.
    SeqEngineOutputImpl runOutput_5_ = new SeqEngineOutputImpl(this.engineData);
    runOutput_5_.setFiredRuleCount(this.ruleCounter);
    // The working-memory level is decremented before the memory is attached to the output.
    workingMemory.decLevel();
    runOutput_5_.setWorkingMemory(workingMemory);

    this.afterExecute(input);

    return runOutput_5_;
  }

  /**
   * Second bonus check: an original Silver customer goes on to the Silver bonus rows, after the
   * Bronze check has run through multi_2_1__0.
   */
  public void multi_2_1__1(final Customer customer,final Customer customerUpgrade){
  this.multi_2_1__0(customer,customerUpgrade);
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customer.getStatus().equals(Status.Silver))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_2_1_ = true;
  this.multi_4_3_ = false;
  this.multi_4_3__1(customer,customerUpgrade);
  }
  }

  /**
   * Entry of the bonus chain: it runs the Bronze and Silver checks first and then the Gold one.
   * One original status matches at most one check, so at most one row group runs.
   */
  public void multi_2_1__2(final Customer customer,final Customer customerUpgrade){
  this.multi_2_1__1(customer,customerUpgrade);
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customer.getStatus().equals(Status.Gold))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_2_1_ = true;
  this.multi_5_4_ = false;
  this.multi_5_4__0(customer,customerUpgrade);
  }
  }

  /**
   * Bronze bonus row for an upgrade to Silver: the wallet becomes the original wallet plus 20.
   */
  public void multi_3_2__0(final Customer customer,final Customer customerUpgrade){
  try{
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Silver))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_3_2_ = true;
  final RuleInstanceImpl ruleInstance_11_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
  this.currentRule = ruleInstance_11_;
  if(ruleInstance_11_ != null){
  ruleInstance_11_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(0)));
  final AbstractEngineData ruleContext_13_ = this.engineData;
  this.ruleExecutionStarted(this,ruleInstance_11_);
  try{
  this.ruleCounter++;
  try{
  ruleContext_13_.pushExecutionObject(ruleInstance_11_);
  this.notifyBeforeStatementExecution(22);
  Customer customer_14_ = this.engineData.customerUpgrade;
  this.notifyAfterStatementExecution(22);
  this.notifyBeforeStatementExecution(23);
  if (customer_14_ == null) {
   customer_14_ = new Customer(
   null,
   null,
   null,
   0.0,
   0.0
   );
   engineData.customerUpgrade = customer_14_;
  }
  this.notifyAfterStatementExecution(23);
  this.notifyBeforeStatementExecution(24);
  // The new amount comes from the original customer's wallet, not the copy's. A wallet of 100
  // gives 120, whatever the copy held before.
  customer_14_.setWalletAmount(this.engineData.customer.getWalletAmount() + 20);
  this.notifyAfterStatementExecution(24);
  }finally{
   ruleContext_13_.popExecutionObject();
  }
  }catch(final Exception e){
  this.handleExceptionRaisedInAction(e,this.getLocation());
  }finally{
   this.ruleExecutionEnded(this,ruleInstance_11_);
  }
  }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Bronze bonus row for an upgrade to Gold, plus 40, run after the Silver row. The rows only
   * change the wallet, never the status, so at most one Bronze row matches.
   */
  public void multi_3_2__1(final Customer customer,final Customer customerUpgrade){
  try{
  this.multi_3_2__0(customer,customerUpgrade);
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Gold))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_3_2_ = true;
  final RuleInstanceImpl ruleInstance_19_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
  this.currentRule = ruleInstance_19_;
  if(ruleInstance_19_ != null){
  ruleInstance_19_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(1)));
  final AbstractEngineData ruleContext_21_ = this.engineData;
  this.ruleExecutionStarted(this,ruleInstance_19_);
  try{
  this.ruleCounter++;
  try{
  ruleContext_21_.pushExecutionObject(ruleInstance_19_);
  this.notifyBeforeStatementExecution(25);
  Customer customer_22_ = this.engineData.customerUpgrade;
  this.notifyAfterStatementExecution(25);
  this.notifyBeforeStatementExecution(26);
  if (customer_22_ == null) {
   customer_22_ = new Customer(
   null,
   null,
   null,
   0.0,
   0.0
   );
   engineData.customerUpgrade = customer_22_;
  }
  this.notifyAfterStatementExecution(26);
  this.notifyBeforeStatementExecution(27);
  // For example, a Bronze customer with a total of 3200 is upgraded to Gold. A wallet of 100 then
  // becomes 140.
  customer_22_.setWalletAmount(this.engineData.customer.getWalletAmount() + 40);
  this.notifyAfterStatementExecution(27);
  }finally{
   ruleContext_21_.popExecutionObject();
  }
  }catch(final Exception e){
  this.handleExceptionRaisedInAction(e,this.getLocation());
  }finally{
   this.ruleExecutionEnded(this,ruleInstance_19_);
  }
  }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Bronze bonus row for an upgrade to Platinum, plus 60. This is the entry of the Bronze group,
   * and it runs the Silver and Gold rows first.
   */
  public void multi_3_2__2(final Customer customer,final Customer customerUpgrade){
  try{
  this.multi_3_2__1(customer,customerUpgrade);
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Platinum))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_3_2_ = true;
  final RuleInstanceImpl ruleInstance_27_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
  this.currentRule = ruleInstance_27_;
  if(ruleInstance_27_ != null){
  ruleInstance_27_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(2)));
  final AbstractEngineData ruleContext_29_ = this.engineData;
  this.ruleExecutionStarted(this,ruleInstance_27_);
  try{
  this.ruleCounter++;
  try{
  ruleContext_29_.pushExecutionObject(ruleInstance_27_);
  this.notifyBeforeStatementExecution(28);
  Customer customer_30_ = this.engineData.customerUpgrade;
  this.notifyAfterStatementExecution(28);
  this.notifyBeforeStatementExecution(29);
  if (customer_30_ == null) {
   customer_30_ = new Customer(
   null,
   null,
   null,
   0.0,
   0.0
   );
   engineData.customerUpgrade = customer_30_;
  }
  this.notifyAfterStatementExecution(29);
  this.notifyBeforeStatementExecution(30);
  customer_30_.setWalletAmount(this.engineData.customer.getWalletAmount() + 60);
  this.notifyAfterStatementExecution(30);
  }finally{
   ruleContext_29_.popExecutionObject();
  }
  }catch(final Exception e){
  this.handleExceptionRaisedInAction(e,this.getLocation());
  }finally{
   this.ruleExecutionEnded(this,ruleInstance_27_);
  }
  }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Silver bonus row for an upgrade to Gold: the wallet becomes the original wallet plus 30. A
   * Silver customer whose status stays Silver matches no row and keeps the copied wallet.
   */
  public void multi_4_3__0(final Customer customer,final Customer customerUpgrade){
  try{
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Gold))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_4_3_ = true;
  final RuleInstanceImpl ruleInstance_35_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
  this.currentRule = ruleInstance_35_;
  if(ruleInstance_35_ != null){
  ruleInstance_35_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(3)));
  final AbstractEngineData ruleContext_37_ = this.engineData;
  this.ruleExecutionStarted(this,ruleInstance_35_);
  try{
  this.ruleCounter++;
  try{
  ruleContext_37_.pushExecutionObject(ruleInstance_35_);
  this.notifyBeforeStatementExecution(4);
  Customer customer_38_ = this.engineData.customerUpgrade;
  this.notifyAfterStatementExecution(4);
  this.notifyBeforeStatementExecution(5);
  if (customer_38_ == null) {
   customer_38_ = new Customer(
   null,
   null,
   null,
   0.0,
   0.0
   );
   engineData.customerUpgrade = customer_38_;
  }
  this.notifyAfterStatementExecution(5);
  this.notifyBeforeStatementExecution(6);
  customer_38_.setWalletAmount(this.engineData.customer.getWalletAmount() + 30);
  this.notifyAfterStatementExecution(6);
  }finally{
   ruleContext_37_.popExecutionObject();
  }
  }catch(final Exception e){
  this.handleExceptionRaisedInAction(e,this.getLocation());
  }finally{
   this.ruleExecutionEnded(this,ruleInstance_35_);
  }
  }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Silver bonus row for an upgrade to Platinum, plus 50, run after the Gold row. For example, a
   * wallet of 75 becomes 125.
   */
  public void multi_4_3__1(final Customer customer,final Customer customerUpgrade){
  try{
  this.multi_4_3__0(customer,customerUpgrade);
   int if_2_ = 0;
   try{
   if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Platinum))?1:0;
   }catch(final Exception e){
   if(aeh.hasSoftException(e)){
   if_2_ = 0;
   this.exceptionLogger(e);
   }
   }
   if(if_2_ == 1){
   this.multi_4_3_ = true;
   final RuleInstanceImpl ruleInstance_43_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
   this.currentRule = ruleInstance_43_;
   if(ruleInstance_43_ != null){
   ruleInstance_43_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(4)));
   final AbstractEngineData ruleContext_45_ = this.engineData;
   this.ruleExecutionStarted(this,ruleInstance_43_);
   try{
   this.ruleCounter++;
      try{
      ruleContext_45_.pushExecutionObject(ruleInstance_43_);
      this.notifyBeforeStatementExecution(1);
      Customer customer_46_ = this.engineData.customerUpgrade;
      this.notifyAfterStatementExecution(1);
      this.notifyBeforeStatementExecution(2);
      if (customer_46_ == null) {
      customer_46_ = new Customer(
      null,
      null,
      null,
      0.0,
      0.0
      );
      engineData.customerUpgrade = customer_46_;
      }
      this.notifyAfterStatementExecution(2);
      this.notifyBeforeStatementExecution(3);
      customer_46_.setWalletAmount(this.engineData.customer.getWalletAmount() + 50);
      this.notifyAfterStatementExecution(3);
      }finally{
      ruleContext_45_.popExecutionObject();
      }
   }catch(final Exception e){
   this.handleExceptionRaisedInAction(e,this.getLocation());
   }finally{
   this.ruleExecutionEnded(this,ruleInstance_43_);
   }
   }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * The only bonus row for an original Gold customer: an upgrade to Platinum adds 40 to the
   * original wallet. Gold staying Gold gets nothing.
   */
  public void multi_5_4__0(final Customer customer,final Customer customerUpgrade){
  try{
  int if_2_ = 0;
  try{
  if_2_ = (this.engineData.customerUpgrade.getStatus().equals(Status.Platinum))?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_5_4_ = true;
   final RuleInstanceImpl ruleInstance_51_ = getRuleInstance(SEQEngineDefinition.rulesArray[2],customer, customerUpgrade);
   this.currentRule = ruleInstance_51_;
   if(ruleInstance_51_ != null){
   ruleInstance_51_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[2].getRuleActions().get(5)));
   final AbstractEngineData ruleContext_53_ = this.engineData;
   this.ruleExecutionStarted(this,ruleInstance_51_);
   try{
   this.ruleCounter++;
   try{
   ruleContext_53_.pushExecutionObject(ruleInstance_51_);
   this.notifyBeforeStatementExecution(19);
   Customer customer_54_ = this.engineData.customerUpgrade;
   this.notifyAfterStatementExecution(19);
   this.notifyBeforeStatementExecution(20);
   if (customer_54_ == null) {
    customer_54_ = new Customer(
    null,
    null,
    null,
    0.0,
    0.0
    );
    engineData.customerUpgrade = customer_54_;
   }
   this.notifyAfterStatementExecution(20);
   this.notifyBeforeStatementExecution(21);
   customer_54_.setWalletAmount(this.engineData.customer.getWalletAmount() + 40);
   this.notifyAfterStatementExecution(21);
   }finally{
   ruleContext_53_.popExecutionObject();
   }
   }catch(final Exception e){
    this.handleExceptionRaisedInAction(e,this.getLocation());
   }finally{
   this.ruleExecutionEnded(this,ruleInstance_51_);
   }
   }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * First upgrade row: a total from 0 up to but not including 500 sets Bronze. For example, 499.99
   * matches here and 500 does not.
   */
  public void multi_1_0__0(final Customer customer){
  try{
  int if_2_ = 0;
  try{
  double tmpValue_2_ = this.engineData.customer.getTotalAmount();
  if_2_ = (tmpValue_2_ >= 0 && tmpValue_2_ < 500)?1:0;
  }catch(final Exception e){
  if(aeh.hasSoftException(e)){
  if_2_ = 0;
  this.exceptionLogger(e);
  }
  }
  if(if_2_ == 1){
  this.multi_1_0_ = true;
   final RuleInstanceImpl ruleInstance_59_ = getRuleInstance(SEQEngineDefinition.rulesArray[1],customer);
   this.currentRule = ruleInstance_59_;
   if(ruleInstance_59_ != null){
   ruleInstance_59_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[1].getRuleActions().get(0)));
   final AbstractEngineData ruleContext_61_ = this.engineData;
   this.ruleExecutionStarted(this,ruleInstance_59_);
   try{
   this.ruleCounter++;
   try{
   ruleContext_61_.pushExecutionObject(ruleInstance_59_);
   this.notifyBeforeStatementExecution(10);
   Customer customer_62_ = this.engineData.customerUpgrade;
   this.notifyAfterStatementExecution(10);
   this.notifyBeforeStatementExecution(11);
   if (customer_62_ == null) {
    customer_62_ = new Customer(
    null,
    null,
    null,
    0.0,
    0.0
    );
    engineData.customerUpgrade = customer_62_;
   }
   this.notifyAfterStatementExecution(11);
   this.notifyBeforeStatementExecution(12);
   customer_62_.setStatus(Status.Bronze);
   this.notifyAfterStatementExecution(12);
   }finally{
   ruleContext_61_.popExecutionObject();
   }
   }catch(final Exception e){
   this.handleExceptionRaisedInAction(e,this.getLocation());
   }finally{
   this.ruleExecutionEnded(this,ruleInstance_59_);
   }
   }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Second upgrade row: a total from 500 up to but not including 3000 sets Silver. It runs after
   * the Bronze row.
   */
  public void multi_1_0__1(final Customer customer){
  try{
  this.multi_1_0__0(customer);
   int if_2_ = 0;
   try{
    double tmpValue_4_ = this.engineData.customer.getTotalAmount();
    if_2_ = (tmpValue_4_ >= 500 && tmpValue_4_ < 3000)?1:0;
   }catch(final Exception e){
    if(aeh.hasSoftException(e)){
     if_2_ = 0;
     this.exceptionLogger(e);
   }
   }
  if(if_2_ == 1){
   this.multi_1_0_ = true;
   final RuleInstanceImpl ruleInstance_67_ = getRuleInstance(SEQEngineDefinition.rulesArray[1],customer);
   this.currentRule = ruleInstance_67_;
   if(ruleInstance_67_ != null){
   ruleInstance_67_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[1].getRuleActions().get(1)));
   final AbstractEngineData ruleContext_69_ = this.engineData;
   this.ruleExecutionStarted(this,ruleInstance_67_);
   try{
   this.ruleCounter++;
   try{
   ruleContext_69_.pushExecutionObject(ruleInstance_67_);
   this.notifyBeforeStatementExecution(7);
   Customer customer_70_ = this.engineData.customerUpgrade;
   this.notifyAfterStatementExecution(7);
   this.notifyBeforeStatementExecution(8);
   if (customer_70_ == null) {
    customer_70_ = new Customer(
    null,
    null,
    null,
    0.0,
    0.0
    );
    engineData.customerUpgrade = customer_70_;
   }
   this.notifyAfterStatementExecution(8);
   this.notifyBeforeStatementExecution(9);
   customer_70_.setStatus(Status.Silver);
   this.notifyAfterStatementExecution(9);
   }finally{
   ruleContext_69_.popExecutionObject();
   }
   }catch(final Exception e){
   this.handleExceptionRaisedInAction(e,this.getLocation());
   }finally{
   this.ruleExecutionEnded(this,ruleInstance_67_);
   }
   }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  /**
   * Third upgrade row: a total from 3000 up to but not including 5000 sets Gold. For example, 3200
   * matches here, and the Platinum row in multi_1_0__3 then fails at 3200.
   */
  public void multi_1_0__2(final Customer customer){
  try{
  this.multi_1_0__1(customer);
   int if_2_ = 0;
   try{
    double tmpValue_6_ = this.engineData.customer.getTotalAmount();
    if_2_ = (tmpValue_6_ >= 3000 && tmpValue_6_ < 5000)?1:0;
   }catch(final Exception e){
    if(aeh.hasSoftException(e)){
    if_2_ = 0;
    this.exceptionLogger(e);
   }
   }
  if(if_2_ == 1){
   this.multi_1_0_ = true;
  final RuleInstanceImpl ruleInstance_75_ = getRuleInstance(SEQEngineDefinition.rulesArray[1],customer);
   this.currentRule = ruleInstance_75_;
   if(ruleInstance_75_ != null){
   ruleInstance_75_.setRuleAction((FastRuleAction)(SEQEngineDefinition.rulesArray[1].getRuleActions().get(2)));
   final AbstractEngineData ruleContext_77_ = this.engineData;
   this.ruleExecutionStarted(this,ruleInstance_75_);
   try{
   this.ruleCounter++;
   try{
    ruleContext_77_.pushExecutionObject(ruleInstance_75_);
    this.notifyBeforeStatementExecution(16);
    Customer customer_78_ = this.engineData.customerUpgrade;
    this.notifyAfterStatementExecution(16);
    this.notifyBeforeStatementExecution(17);
    if (customer_78_ == null) {
     customer_78_ = new Customer(
     null,
     null,
     null,
     0.0,
     0.0
    );
     engineData.customerUpgrade = customer_78_;
    }
    this.notifyAfterStatementExecution(17);
    this.notifyBeforeStatementExecution(18);
    customer_78_.setStatus(Status.Gold);
    this.notifyAfterStatementExecution(18);
   }finally{
    ruleContext_77_.popExecutionObject();
   }
   }catch(final Exception e){
    this.handleExceptionRaisedInAction(e,this.getLocation());
   }finally{
    this.ruleExecutionEnded(this,ruleInstance_75_);
   }
   }
  }
  }catch(Throwable undeclared$){
   throw rethrow$(undeclared$);
  }
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
   // The cast to T is unchecked, so the throwable propagates unchanged. The RuntimeException
   // return type lets callers write throw rethrow$(e), so the compiler sees the flow end there.
   throw (T) thrown;
  }


 }
