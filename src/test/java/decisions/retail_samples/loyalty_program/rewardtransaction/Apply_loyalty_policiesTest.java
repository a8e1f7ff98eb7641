/*
 * Tests Apply_loyalty_policies.run from end to end. It picks an offer type from the order amount
 * and applies a discount, a wallet credit or a coupon. It then adds a wallet reward on the amount
 * paid above 100, at the status rate, rounded. It returns the final price with an updated copy of
 * the customer and leaves the input customer unchanged.
 */
package decisions.retail_samples.loyalty_program.rewardtransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.runtime.EngineObserver;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.util.EngineException;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Offer;
import decisions.retail.loyalty_program.data.OfferType;
import decisions.retail.loyalty_program.data.Status;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.SEQEngine;
import decisions.retail_samples.loyalty_program.rewardtransaction.apply_loyalty_policies.generated.Best$0020offer$0020type.SEQEngineDefinition;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Apply_loyalty_policiesTest {

    private static Customer gold() {
        // A fresh Gold customer for each call: total 3000, wallet 30, no offers.
        return new Customer("Ann", new ArrayList<>(), Status.Gold, 3000.0, 30.0);
    }

    private static Offer lastOffer(Customer customer) {
        // The offer this run added is the last one in the list; this throws if the list is empty.
        return customer.getOffers().get(customer.getOffers().size() - 1);
    }

    @Test
    void aLargeOrderGetsADiscountAndUpdatesTheCustomer() {
        RunContextImpl context = new RunContextImpl();
        List<String> notes = new ArrayList<>();
        // Running with an explicit context lets an observer collect the note messages that the
        // rules emit, in the order they emit them.
        context.addObserver(new EngineObserver() {
            @Override
            public void note(RunningEngine engine, String message) {
                notes.add(message);
            }
        });
        Customer before = gold();

        Apply_loyalty_policiesOutput output = Apply_loyalty_policies.run(context,
                List.of(new Item("Coat", 600.0), new Item("Boots", 400.0)), before);

        // Gold: 20% off 1000; 800 paid; 700 of it earns the Gold wallet rate 0.02.
        assertEquals(800.0, output.finalPrice);
        Customer after = output.updatedCustomer;
        assertEquals(OfferType.Discount, lastOffer(after).getType());
        assertEquals(200.0, lastOffer(after).getValue());
        // The total grows by the 800 paid, not by the 1000 before the discount.
        assertEquals(3800.0, after.getTotalAmount());
        assertEquals(44.0, after.getWalletAmount());
        assertEquals(Status.Gold, after.getStatus());
        // The input customer keeps its total and its empty offers list.
        assertEquals(3000.0, before.getTotalAmount());
        assertEquals(List.of(), before.getOffers());
        assertEquals(List.of("Offer type is: Discount", "Discount is: 20.0% or 200.0", "Offer is Discount: 200.0",
                "Wallet reward is: 14.0"), notes);
    }

    @Test
    void theOrderAmountPicksTheOfferType() {
        // 349.99, 350 and 700 fall in three different bands: coupon, wallet credit and discount.
        Apply_loyalty_policiesOutput small = Apply_loyalty_policies.run(List.of(new Item("Scarf", 349.99)), gold());
        assertEquals(349.99, small.finalPrice);
        assertEquals("POW 20", lastOffer(small.updatedCustomer).getCoupon().getLabel());
        assertEquals(35.0, small.updatedCustomer.getWalletAmount()); // reward round(249.99 * 0.02)

        Apply_loyalty_policiesOutput middle = Apply_loyalty_policies.run(List.of(new Item("Bag", 350.0)), gold());
        assertEquals(350.0, middle.finalPrice);
        assertEquals(OfferType.Wallet, lastOffer(middle.updatedCustomer).getType());
        // With a wallet offer the price stays at 350, and the 20% that would have come off goes
        // into the wallet instead.
        assertEquals(30.0 + 70 + 5, middle.updatedCustomer.getWalletAmount()); // 20% of 350, reward 250 * 0.02

        Apply_loyalty_policiesOutput large = Apply_loyalty_policies.run(List.of(new Item("Coat", 700.0)), gold());
        assertEquals(560.0, large.finalPrice);
        assertEquals(OfferType.Discount, lastOffer(large.updatedCustomer).getType());
        // 9.2 rounds down to 9.
        assertEquals(30.0 + 9, large.updatedCustomer.getWalletAmount()); // reward round(460 * 0.02)
    }

    @Test
    void aCustomerHoldingThreeCouponsGetsTheDiscountIntoTheWalletInstead() {
        List<Offer> coupons = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            coupons.add(new Offer(null, "coupon", OfferType.Coupon, 0.0));
        }
        // A Bronze order of 150 would get a coupon at Gold's thresholds, but holding three coupons
        // switches the offer to a wallet credit.
        Customer customer = new Customer("Ann", coupons, Status.Bronze, 200.0, 10.0);

        Apply_loyalty_policiesOutput output = Apply_loyalty_policies.run(List.of(new Item("Socks", 150.0)), customer);

        assertEquals(150.0, output.finalPrice);
        assertEquals(OfferType.Wallet, lastOffer(output.updatedCustomer).getType());
        // Three coupons plus the new wallet offer.
        assertEquals(4, output.updatedCustomer.getOffers().size());
        // 10% of 150 into the wallet, plus the reward round(50 * 0.01).
        assertEquals(10.0 + 15 + 1, output.updatedCustomer.getWalletAmount());
        // 200 already spent plus the 150 paid.
        assertEquals(350.0, output.updatedCustomer.getTotalAmount());
    }

    @Test
    void aRuleThatFailsReachesTheCaller() {
        // With no status there is no discount rate, and the Best offer action cannot compute one.
        Customer noStatus = new Customer("Ann", new ArrayList<>(), null, 0.0, 0.0);

        EngineException error = assertThrows(EngineException.class,
                () -> Apply_loyalty_policies.run(List.of(new Item("Coat", 800.0)), noStatus));

        // The NullPointerException from the failing action reaches the caller as the cause of the
        // EngineException.
        assertInstanceOf(NullPointerException.class, error.getCause());
    }

    @Test
    void aConditionReadsANullAsFalseButPassesOtherFailuresOn() throws Exception {
        // Builds the engine straight from its definition with no services, to reach its condition
        // helper without running a decision.
        SEQEngine engine = (SEQEngine) new SEQEngineDefinition(new EngineService[0]).createEngine();
        Offer noType = new Offer(null, "offer", null, 0.0);

        // getType() is null, so equals throws NullPointerException, which aehProjF turns into
        // false.
        assertFalse(engine.aehProjF(() -> noType.getType().equals(OfferType.Coupon)));
        // Any other exception from a condition passes through unchanged.
        assertThrows(IllegalStateException.class, () -> engine.aehProjF(() -> {
            throw new IllegalStateException("broken condition");
        }));
    }
}
