/*
 * Runs one rule, Sum, which adds up the price of each item in the order held in the shared engine
 * data and stores the total in orderAmount. execute binds the working memory, installs this engine
 * in the engine data, and pulls tuples from a working-memory iterator, calling callRules once per
 * non-null tuple until the iterator returns null or stop is set. It then restores the previous
 * engine and returns an output that carries the fired-rule count. Soft exceptions in conditions
 * are logged and count as false, and other failures go to the inherited action and condition
 * handlers.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.aggregate.Sum_double;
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

import decisions.retail.loyalty_program.data.Item;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.fastpath.AbstractDeciaSeqEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.fastpath.SeqEngineOutputImpl;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {

	private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Order amount.SEQEngine");

	public SEQEngine(RuleEngineDefinition engineDef, EngineService[] servicesHandlers) {
		super(engineDef, servicesHandlers);
	}

	/**
	 * Never rethrows: on any exception the value stays false and the exception travels in the
	 * returned tuple. Only soft exceptions are also logged.
	 */
	public AEHTuple aehEval(final BoolSupplier eval) throws Exception {
		boolean boolValue = false;
		Exception theException = null;
		try {
			boolValue = eval.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				this.exceptionLogger(e);
			}
			theException = e;
		}
		return new AEHTuple(boolValue, theException);
	}

	/**
	 * Reports the exception as automatically handled, then builds a FINE message only when that
	 * level is enabled. It uses the location message when a location is set, otherwise a fixed
	 * text.
	 */
	private void exceptionLogger(Exception ex) {
		try {
			exceptionAutomaticallyHandledInCondition(this, ex);
			if (LOGGER.isLoggable(Level.FINE)) {
				if (getLocation() != null) {
					LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + getLocation().getMessage());
				} else {
					LOGGER.log(Level.FINE, "AEH_LOG: " + ex.toString() + ": " + "EXCEPTION HANDLING");
				}
			}
		} // Make the logger more resilient to any internal exceptions
		catch (Exception e) {
		}
	}

	/**
	 * Sum is the only rule, so each tuple in execute triggers exactly this one rule pass.
	 */
	public void callRules() {
		rule_Sum();
	}
	
	/**
	 * Unlike aehEval, a soft exception makes the condition simply false and is not passed on; any other is.
	 */
	public boolean aehProjF(final BoolSupplier eval) throws Exception {
		try {
			return eval.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				this.exceptionLogger(e);
			} else throw e;
			// Reached only for soft exceptions, because any other is rethrown above.
			return false;
		}
	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
		// An EngineServiceRuntimeException passes through unchanged, and any other exception is
		// wrapped, so callers see a single exception type.
		try {
			EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
			return new EngineServiceHandlerImpl(servicesImpl);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	@Override
	public RuleEngineOutput execute(RuleEngineInput input) {
		priorExecute(input);

		StandardWorkingMemory wm = (StandardWorkingMemory) input.getWorkingMemory();
		setWorkingMemory(wm);
		_controller = input.getExecutionController();
		WorkingMemoryIterator wmIter;
		// The iterator starts at index 0 over the input data and the working memory.
		wmIter = new wmIterImpl_0(input.getData(), wm, 0);

		AbstractEngineData engineData = this.engineData;
		RunningEngine previousEngine = null;
		try {
			// The previous engine is saved so that the finally block can put it back, even if a
			// rule throws.
			previousEngine = engineData.engine;
			engineData.engine = this;

			Object[] data = wmIter.next(this);
			while (!stop && data != null) {
				callRules();
				data = wmIter.next(this);
			}
		} finally {
			engineData.engine = previousEngine;
			// Engine depth is decremented only when beforeEngineDepth is above -1.
			if(beforeEngineDepth > -1) {
				((RunContextImpl)(engineData.getRunContext())).decrementEngineDepth();
			}
			executionEnded(this, input);
		}

		// Built after the finally block, so an exception that escapes the loop skips the output,
		// decLevel and afterExecute.
		SeqEngineOutputImpl seqOutput = new SeqEngineOutputImpl(this.engineData);
		seqOutput.setFiredRuleCount(ruleCounter);
		wm.decLevel();
		seqOutput.setWorkingMemory(wm);

		afterExecute(input);
		return seqOutput;
	}

	/**
	 * The condition is simply that the order list can be read and is non-null. If reading it
	 * throws, order stays null and the rule is skipped; only soft exceptions are logged.
	 */
	public final void rule_Sum() {
		try {
			List order = null;
			boolean hasOrder = true;
			try {
				order = engineData.order;
			} catch (Exception ex) {
				if (aeh.hasSoftException(ex)) {
					hasOrder = false;
					this.exceptionLogger(ex);
				}
			}
			if (hasOrder) {
				if (order != null) {
					RuleInstanceImpl ruleInstance = null;
						// A null instance means the rule does not fire for this order.
						ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], order);
						currentRule = ruleInstance;
					if (ruleInstance != null) {
						// Uses the first action of rule 0, the FastRuleAction created with the
						// definition's rules.
						ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
						final AbstractEngineData data = engineData;
							ruleExecutionStarted(this, ruleInstance);
						try {
							// Counted before the action runs, so a firing whose action throws is
							// still counted.
							ruleCounter++;
							try {
								// The push is always matched by the pop in the finally block.
								data.pushExecutionObject(ruleInstance);
								{
									notifyBeforeStatementExecution(38);
										EngineData __this = engineData;
										Sum_double sumAgg = new Sum_double();
 
										// Reads engineData.order again rather than the local copy.
										// For example, prices 10.0 and 2.5 give orderAmount 12.5.
										for(Item currentItem : engineData.order) {
											sumAgg.add(currentItem.getPrice());
										}										
										__this.orderAmount = sumAgg.getResult();
									notifyAfterStatementExecution(38);
								}
								// Called only after orderAmount is written, so the updates see the
								// new total.
								updateData();
								updateGenerators();
							} finally {
								data.popExecutionObject();
							}
						} catch (Exception actionEx) {
							// Action failures go to the action handler, while ruleExecutionEnded
							// still runs in the finally block.
							handleExceptionRaisedInAction(actionEx, getLocation());
						} finally {
								ruleExecutionEnded(this, ruleInstance);
						}
					}
				}
			}
		} catch (EngineException ex) {
			// Engine exceptions propagate unchanged; any other exception is treated as a condition
			// failure.
			throw ex;
		} catch (Exception ex) {
			handleExceptionRaisedInCondition(ex, getLocation());
		}
	}

}
