/*
 * Holds the data for the Customer node: a single customer field that is read and written by name,
 * and a signature declaring that field an in/out parameter of type Customer. NodeInstanceImpl
 * builds a new instance for each run, fills it through putAll and reads customer back through get.
 */
package decisions.retail_samples.loyalty_program.walletamount.wallet_reward.generated.Customer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {
    
     /** Class extended signature */
     public static final EngineSignature __signature = initSignature();

     public EngineSignature getSignature() {
     return EngineData.__signature;
     }

     /** Vars Constructor. */
     public EngineData(RunContext __runContext, EngineServices __services) {
     super(__runContext, __services);
     }

     /** Basic Constructor. */
     public EngineData(EngineServices services) {
     // Delegates to the two-argument constructor with a null run context.
     this(null, services);
     }

     /** Reset method. */
     public void reset() {
     customer=null;
     super.allowUpdate = true;
     }

     /** Get method. */
     public Object get(String name) {
        if ("customer".equals(name)) {
           return customer;
        }
        // Any name other than "customer" goes to wrongRulesetParameter, and its result is returned
        // as the value.
        return wrongRulesetParameter(name);
     } 

     /** Put method. */
    public void put(String name, Object value) {
        if ("customer".equals(name)) {
           // A null value is accepted; a value that is not a Customer throws ClassCastException.
           customer = (Customer)value;
        } else {
           // Unknown names are not stored; wrongRulesetParameter decides what happens to them.
           wrongRulesetParameter(name);
        }
     }

    /** Update method. */
     public void update() {
     }
    
     /** Rule engine library method. */
     static protected void getAllVars2(ArrayList<String> list) { 
        list.add("customer");
     }

     /** Rule engine library method. */
     public  ArrayList<String> getAllVars() {
        // Initial capacity 1 matches the single name that getAllVars2 adds.
        ArrayList<String> list = new ArrayList<String>(1);
        getAllVars2(list);
        return list;
     }

     /** Internal class attributes */
     public Customer customer = null;

     /** Signature object creation */
 	 private static EngineSignature initSignature() {
        EngineSignature.Parameter[] p = new EngineSignature.Parameter[1];
        // Declares customer as INOUT, using the fully qualified name of the class of the customer
        // field.
        p[0]= new EngineSignatureImpl.ParameterImpl("customer", "decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
        return new EngineSignatureImpl(p);}

}
