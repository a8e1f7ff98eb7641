/*
 * Holds the five named values a Best offer run reads and writes, and lets the engine reach them by
 * name. get and put turn a name into a slot number through keyIndex, then read or cast into the
 * matching field. getAllVars and the static signature list the same five names. reset clears them
 * for reuse, and NodeInstanceImpl fills the aggregate field around each run.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.aggregate.First;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData {
   /**
    * Built once when the class loads; every parameter in it is marked INOUT.
    */
   public static final EngineSignature __signature = initSignature();
   public Offer bestOffer = null;
   public List<Item> order = null;
   public Customer customer = null;
   public OfferType bestOfferType = null;
   public Double orderAmount = null;
   /**
    * First-offer aggregate for one run: NodeInstanceImpl creates a new one before the rules
    * execute and copies its result into bestOffer afterwards; reset leaves it untouched.
    */
   public First<Offer> __deciaAggregateVar;

   public EngineSignature getSignature() {
      return __signature;
   }

   public EngineData(RunContext context, EngineServices services) {
      super(context, services);
   }

   public EngineData(EngineServices services) {
      this(null, services);
   }

   /**
    * Maps a name to a slot number from 0 to 4, or to -1 for null or any unknown name. Each case
    * constant is the String hashCode of the name it tests, and the equals check rejects other
    * strings with the same hash. The slot numbers serve only get and put and do not follow the
    * signature's parameter order.
    */
   protected static int keyIndex(String key) {
      if (key != null) {
         switch(key.hashCode()) {
         case -694420942:
            if("bestOfferType".equals(key)) {
               return 1;
            }
            break;
         case 106006350:
            if("order".equals(key)) {
               return 3;
            }
            break;
         case 606175198:
            if("customer".equals(key)) {
               return 2;
            }
            break;
         case 1108709702:
            if("orderAmount".equals(key)) {
               return 4;
            }
            break;
         case 1274094296:
            if("bestOffer".equals(key)) {
               return 0;
            }
         }
      }

      return -1;
   }

   /**
    * Example: get("customer") finds slot 2 and returns the customer field; for an unknown name,
    * whatever wrongRulesetParameter returns is passed back.
    */
   public Object get(String index) {
      Object object;
      switch(keyIndex(index)) {
      case 0:
         object = this.bestOffer;
         break;
      case 1:
         object = this.bestOfferType;
         break;
      case 2:
         object = this.customer;
         break;
      case 3:
         object = this.order;
         break;
      case 4:
         object = this.orderAmount;
         break;
      default:
         object = this.wrongRulesetParameter(index);
      }

      return object;
   }

   /**
    * Returns a new list on each call, in addAllVars order, sized for its five names.
    */
   public ArrayList<String> getAllVars() {
      ArrayList<String> result = new ArrayList(5);
      addAllVars(result);
      return result;
   }

   public void update() {
   }

   /**
    * Puts every parameter back to null and re-enables updates, so the same object can serve
    * another run.
    */
   public void reset() {
      this.orderAmount = null;
      this.bestOfferType = null;
      this.bestOffer = null;
      this.customer = null;
      this.order = null;
      this.allowUpdate = true;
   }

   /**
    * Each cast matches the field type, so a value of the wrong class throws ClassCastException;
    * order is cast to a raw List, so its elements are not checked. null is accepted for every
    * slot.
    */
   public void put(String index, Object value) {
      switch(keyIndex(index)) {
      case 0:
         this.bestOffer = (Offer)value;
         break;
      case 1:
         this.bestOfferType = (OfferType)value;
         break;
      case 2:
         this.customer = (Customer)value;
         break;
      case 3:
         this.order = (List)value;
         break;
      case 4:
         this.orderAmount = (Double)value;
         break;
      default:
         this.wrongRulesetParameter(index);
      }

   }

   protected static void addAllVars(ArrayList<String> result) {
      result.add("bestOffer");
      result.add("order");
      result.add("customer");
      result.add("bestOfferType");
      result.add("orderAmount");
   }

   private static EngineSignature initSignature() {
      EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[5];
      parameters[0] = new EngineSignatureImpl.ParameterImpl("bestOfferType", "decisions.retail.loyalty_program.data.OfferType", InoutModifier.INOUT, null, null, 0);
      parameters[1] = new EngineSignatureImpl.ParameterImpl("order", "java.util.List<decisions.retail.loyalty_program.data.Item>", InoutModifier.INOUT, null, null, 0);
      parameters[2] = new EngineSignatureImpl.ParameterImpl("orderAmount", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
      parameters[3] = new EngineSignatureImpl.ParameterImpl("bestOffer", "decisions.retail.loyalty_program.data.Offer", InoutModifier.INOUT, null, null, 0);
      parameters[4] = new EngineSignatureImpl.ParameterImpl("customer", "decisions.retail.loyalty_program.data.Customer", InoutModifier.INOUT, null, null, 0);
      return new EngineSignatureImpl(parameters);
   }
}
