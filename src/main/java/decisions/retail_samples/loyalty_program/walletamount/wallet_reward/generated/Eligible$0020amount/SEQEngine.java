/*
 * Runs one sequential rule, rule_Remove$0020the$0020first$0020100, over engine data. execute
 * attaches the working memory and makes this engine the data's running engine. For each tuple from
 * the working-memory iterator it calls callRules, then restores the previous engine and wraps the
 * data and fired-rule count in a SeqEngineOutputImpl. The rule sets eligibleAmount to purchase -
 * 100 when purchase is at least 100, and to 0 otherwise. Condition exceptions that
 * aeh.hasSoftException accepts are logged and count as false.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount;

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

import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Eligible$0020amount.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

	/**
	 * The logger name contains a space, taken from the node name.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Eligible amount.SEQEngine");

	/**
	 * Constructor.
	 */
	public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
		super(definition, services);
	}

	/**
	 * Never lets an Exception from the supplier escape. It returns the boolean together with the
	 * caught exception, and the result is false whenever an exception occurred. Only soft
	 * exceptions are logged.
	 */
	public AEHTuple aehEval(BoolSupplier supplier) throws Exception {
		boolean result = false;
		Exception exception = null;
		try {
			result = supplier.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				exceptionLogger(e);
			}
			exception = e;
		}
		return new AEHTuple(result, exception);
	}

	/**
	 * Any failure while reporting or logging is swallowed, so handling an exception cannot raise a
	 * new one. The location message is added only when FINE is enabled and a location exists.
	 */
	private void exceptionLogger(Exception e) {
		try {
			exceptionAutomaticallyHandledInCondition(this, e);
			if (LOGGER.isLoggable(Level.FINE) && (getLocation() != null)) {
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + getLocation().getMessage());
			} else {
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
			}
		} catch (Exception ex) {
			// ignored
		}
	}

	public void callRules() {
		rule_Remove$0020the$0020first$0020100();
	}

	/**
	 * Worked cases: purchase 250 gives 150, purchase 100 gives 0 through the first action,
	 * purchase 40 gives 0 through the second action, and null purchase leaves eligibleAmount
	 * unchanged.
	 */
	public final void rule_Remove$0020the$0020first$0020100() {
		try {
			try {
				Double purchase = null;
				boolean hasPurchase = false;
				try {
					// Read Pattern
					purchase = engineData.purchase;
					// Any exception during the read leaves hasPurchase false and skips the rule,
					// but only soft exceptions are logged.
					hasPurchase = true;
				} catch (Exception __aehException) {
					if (aeh.hasSoftException(__aehException)) {
						hasPurchase = false;
						exceptionLogger(__aehException);
					}
				}
				// 1 : System.Read: This read represents the
				// 'this.purchase' read in the if.
				if (hasPurchase) {
					// A null purchase skips both actions, which also keeps the >= comparison below
					// from unboxing null.
					if ((purchase != null)) {
						boolean fires = false;
						try {
							// Statement index 24 marks the condition for listeners, and 25 and 26
							// mark the two actions.
							notifyBeforeStatementExecution(24);
							// fires takes the value that notifyEvaluation returns for the
							// condition result.
							fires = notifyEvaluation(setLocationIndex(24), (engineData.purchase >= 100));
							notifyAfterStatementExecution(24);
						} catch (Exception __aehException) {
							if (aeh.hasSoftException(__aehException)) {
								fires = false;
								exceptionLogger(__aehException);
							}
						}
						if (fires) {
							RuleInstanceImpl ruleInstance = null;
							// When getRuleInstance returns null, the action is skipped and nothing
							// is counted.
							ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], purchase);
							currentRule = ruleInstance;
							if (ruleInstance != null) {
								// Action 0 is the then action, and the else branch below uses
								// action 1.
								ruleInstance.setRuleAction(
								        (FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
								AbstractEngineData data = engineData;
								ruleExecutionStarted(this, ruleInstance);
								try {
									// ruleCounter counts executed actions, and execute reports it
									// as the fired-rule count.
									++ruleCounter;
									try {
										// Push and pop are paired through finally, so the
										// execution-object stack stays balanced even when the
										// assignment throws.
										data.pushExecutionObject(ruleInstance);
										notifyBeforeStatementExecution(25);
										engineData.eligibleAmount =
										        (engineData.purchase - 100);
										notifyAfterStatementExecution(25);
										updateData();
										updateGenerators();
									} finally {
										data.popExecutionObject();
									}
								} catch (Exception __actionException) {
									// Exceptions from the action go to this handler, and
									// ruleExecutionEnded still runs.
									handleExceptionRaisedInAction(__actionException, getLocation());
								} finally {
									ruleExecutionEnded(this, ruleInstance);
								}
							}
						} else {
							fires = false;
							try {
								setLocationIndex(24);
								// The condition is evaluated again and negated. For purchase 40,
								// 40 >= 100 is false, so fires becomes true and action 1 sets 0.
								fires = !notifyEvaluation(setLocationIndex(24),
								                             (engineData.purchase >= 100));
								unsetLocationIndex();
							} catch (Exception __aehException) {
								if (aeh.hasSoftException(__aehException)) {
									fires = false;
									exceptionLogger(__aehException);
								}
							}
							if (fires) {
								RuleInstanceImpl ruleInstance = null;
								ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], purchase);
								currentRule = ruleInstance;
								if (ruleInstance != null) {
									ruleInstance.setRuleAction(
									        (FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
									AbstractEngineData data = engineData;
									ruleExecutionStarted(this, ruleInstance);
									try {
										++ruleCounter;
										try {
											data.pushExecutionObject(ruleInstance);
											notifyBeforeStatementExecution(26);
											engineData.eligibleAmount = (double) 0;
											notifyAfterStatementExecution(26);
											updateData();
											updateGenerators();
										} finally {
											data.popExecutionObject();
										}
									} catch (Exception __actionException) {
										handleExceptionRaisedInAction(__actionException, getLocation());
									} finally {
										ruleExecutionEnded(this, ruleInstance);
									}
								}
							}
						}
					}
				}
			} catch (EngineException __conditionException) {
				// EngineException passes through unchanged, while any other condition exception
				// goes to handleExceptionRaisedInCondition.
				throw __conditionException;
			} catch (Exception __conditionException) {
				handleExceptionRaisedInCondition(__conditionException, getLocation());
			}
		} catch (Throwable __undeclared) {
			// Lets a checked throwable leave this method without declaring it.
			throw sneakyRethrow(__undeclared);
		}
	}

	/**
	 * Like aehEval, but only the boolean is returned and a soft failure yields false; any other is passed on.
	 */
	public boolean aehProjF(BoolSupplier supplier) throws Exception {
		try {
			return supplier.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				exceptionLogger(e);
			} else throw e;
		}
		// Reached only after a soft exception has been logged.
		return false;
	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			// An EngineServiceRuntimeException is rethrown as is, and any other exception is
			// wrapped in one.
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException eserr) {
			throw eserr;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	@Override
	public RuleEngineOutput execute(final RuleEngineInput input) {
		priorExecute(input);
		// cast the working memory
		StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory();
		setWorkingMemory(wm);

		_controller = input.getExecutionController();
		final WorkingMemoryIterator wmIter = new wmIterImpl_0(input.getData(), wm, 0);

		final AbstractEngineData data = engineData;
		RunningEngine oldEngine = null;
		try {
			// Saves the previous running engine so finally can restore it.
			oldEngine = data.engine;
			data.engine = this;
			Object[] wmObjects = wmIter.next(this);
			// Stops when stop is set or the iterator returns null. Each tuple runs callRules once,
			// so an empty iterator runs no rule.
			while (!stop && (wmObjects != null)) {

				callRules();

				wmObjects = wmIter.next(this);

			}
		} finally {
			data.engine = oldEngine;
			if (beforeEngineDepth > -1) {
				((RunContextImpl) data.getRunContext()).decrementEngineDepth();
			}
			// executionEnded runs even when a rule throws.
			executionEnded(this, input);
		}

		// create the specific Engine Output
		SeqEngineOutputImpl engineOutput = new SeqEngineOutputImpl(engineData);
		
		// The count is the number of actions executed during this run.
		engineOutput.setFiredRuleCount(ruleCounter);
		
		// decLevel runs only when execution completes normally, because an exception leaves the
		// method after finally.
		wm.decLevel();
		engineOutput.setWorkingMemory(wm);
		
		afterExecute(input); 
		
		return engineOutput;
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable itself is thrown. The RuntimeException
		// return type lets callers write throw sneakyRethrow(...).
		throw (T) thrown;
	}
}
