/*
 * Defines the "Apply loyalty policies" engine: its signature, its eight named decision nodes, and
 * the service handler set up at definition level. The constructor stores the services and then
 * builds the node map, one NodeImpl per decision node, each given every service from
 * getAllServices. createEngine produces DecisionEngine instances that share this definition.
 * DecisionEngine.runDecisionNodes then runs the nodes by name in a fixed order, from "Order"
 * through "Updated customer".
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineDataClass;
import com.ibm.rules.generated.decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.EngineServiceHandlerImpl;

import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order.NodeImpl;

import java.util.HashMap;

/**
 * The implementation of {@link DeciaEngineDefinition} for the "Apply loyalty policies" decision
 * engine.
 */
public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {

  /* (non-Javadoc)
   * @see com.ibm.rules.engine.runtime.EngineDefinition#getSignature()
   */
  @Override
  public EngineSignature getSignature() {
    // The signature comes from the generated engine data class, so it matches the fields that
    // Apply_loyalty_policies reads and writes.
    return EngineDataClass.__signature;
  }

  /** Create the engine definition with the supplied engine services. */
  public DecisionEngineDefinition(EngineService[] services) {
    super(services);
    // Must follow super(services), because createNodes reads the services back through
    // getAllServices and hands them to every node.
    createNodes();
  }

  /** Creates an actual engine for this engine definition. */
  @Override
  public DecisionEngine createEngine(EngineService... services) {
    // Services given here belong to this engine only; the definition-level services were fixed in
    // the constructor.
    return new DecisionEngine(this, services);
  }

  /** Creates an actual engine for this engine definition. */
  @Override
  public DecisionEngine createEngine() {
    // Produces an engine with no engine-level services; Apply_loyalty_policies uses this overload.
    return createEngine(new EngineService[0]);
  }

  /** Create the decision nodes for this engine definition. */
  private void createNodes() {
    // Fetched once, so every node is built with the same service array.
    EngineService[] engineServices = getAllServices();

    // Create the node map.
    nodesMap = new HashMap<String, Node>();

    // Create the node instances.
    createNodeInstances(engineServices);
  }

  /** Create the node instances for this decision engine definition. */
  private void createNodeInstances(EngineService[] engineServices) {
    /* To suppress warning "The value of the local variable oldNode is not used". */
    @SuppressWarnings("unused")
    Node oldNode = null;

    // Nodes are inserted in a different order than DecisionEngine runs them; each key has to match
    // exactly the name DecisionEngine passes to runNode.
    NodeImpl construct_Order = new NodeImpl(engineServices);
    // Each key is put once, so each put returns null; oldNode is kept only so the returned value
    // is assigned.
    oldNode = nodesMap.put("Order", construct_Order);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Customer.NodeImpl construct_Customer = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Customer.NodeImpl(engineServices);
    oldNode = nodesMap.put("Customer", construct_Customer);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.NodeImpl construct_Best_0020offer_0020type = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.NodeImpl(engineServices);
    oldNode = nodesMap.put("Best offer type", construct_Best_0020offer_0020type);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.NodeImpl construct_Updated_0020customer = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Updated$0020customer.NodeImpl(engineServices);
    oldNode = nodesMap.put("Updated customer", construct_Updated_0020customer);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.NodeImpl construct_Best_0020offer = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer.NodeImpl(engineServices);
    oldNode = nodesMap.put("Best offer", construct_Best_0020offer);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.NodeImpl construct_Order_0020amount = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Order$0020amount.NodeImpl(engineServices);
    oldNode = nodesMap.put("Order amount", construct_Order_0020amount);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price.NodeImpl construct_Discounted_0020price = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Discounted$0020price.NodeImpl(engineServices);
    oldNode = nodesMap.put("Discounted price", construct_Discounted_0020price);

    decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Final$0020price.NodeImpl construct_Final_0020price = new decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Final$0020price.NodeImpl(engineServices);
    oldNode = nodesMap.put("Final price", construct_Final_0020price);

  }

  /* (non-Javadoc)
   * @see com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition#createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl)
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    // Mirrors DecisionEngine.createServiceHandler, except that the services are initialised in the
    // definition instead of in an engine.
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException ex) {
      // Rethrown unchanged so that an existing service error is not wrapped a second time.
      throw ex;
    } catch (Exception ex) {
      // Any other failure is wrapped with its cause kept, so callers only need to catch
      // EngineServiceRuntimeException.
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }

}
