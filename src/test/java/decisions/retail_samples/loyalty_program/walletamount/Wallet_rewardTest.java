/*
 * Tests Wallet_reward.run. It credits the wallet with a reward on the part of a purchase above
 * 100, at a rate chosen by status and by the size of that eligible part, rounded half up. It
 * returns a new customer, or null when the customer has no status.
 */
package decisions.retail_samples.loyalty_program.walletamount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.runtime.EngineObserver;
import com.ibm.rules.engine.runtime.RunningEngine;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Wallet_rewardTest {

    private static Customer customer(Status status) {
        // Each customer has a total of 100 and a wallet of 10, so the reward is the wallet minus
        // 10.
        return new Customer("Ann", new ArrayList<>(), status, 100.0, 10.0);
    }

    private static double wallet(double purchase, Status status) {
        return Wallet_reward.run(purchase, customer(status)).getWalletAmount();
    }

    @Test
    void rewardsThePurchaseAboveTheFirst100ByStatusAndAmount() {
        RunContextImpl context = new RunContextImpl();
        List<String> notes = new ArrayList<>();
        context.addObserver(new EngineObserver() {
            @Override
            public void note(RunningEngine engine, String message) {
                notes.add(message);
            }
        });
        Customer before = customer(Status.Gold);

        // The overload that takes a context lets the observer see the reward note.
        Customer after = Wallet_reward.run(context, 2600.0, before);

        // 2500 eligible at the Gold rate for 2500 or more, 0.03: 75 more in the wallet.
        assertEquals(85.0, after.getWalletAmount());
        assertEquals(Status.Gold, after.getStatus());
        assertNotSame(before, after);
        // The input customer keeps its wallet of 10.
        assertEquals(10.0, before.getWalletAmount());
        assertEquals(List.of("Wallet reward is: 75.0"), notes);
    }

    @Test
    void aPurchaseUpTo100EarnsNothing() {
        assertEquals(10.0, wallet(50.0, Status.Platinum));
        // Exactly 100 leaves nothing eligible, so the wallet is unchanged.
        assertEquals(10.0, wallet(100.0, Status.Platinum));
    }

    @Test
    void aCustomerWithNoStatusGetsNoReward() {
        // The result is null, not the customer unchanged.
        assertNull(Wallet_reward.run(600.0, customer(null)));
    }

    @Test
    void bandEdgesPickTheRateAndTheRewardIsRoundedHalfUp() {
        // Silver: 0.015 under 1000 eligible, 0.02 from 1000, 0.025 from 2500.
        assertEquals(10.0 + 15, wallet(1099.0, Status.Silver)); // 999 * 0.015 = 14.985
        // Exactly 1000 eligible already takes the higher rate, so each band includes its lower
        // bound.
        assertEquals(10.0 + 20, wallet(1100.0, Status.Silver)); // 1000 * 0.02
        assertEquals(10.0 + 50, wallet(2599.0, Status.Silver)); // 2499 * 0.02 = 49.98
        // 62.5 becomes 63, so halves round up.
        assertEquals(10.0 + 63, wallet(2600.0, Status.Silver)); // 2500 * 0.025 = 62.5
        // Each status has its own row: Bronze and Platinum under 1000 eligible.
        assertEquals(10.0 + 5, wallet(600.0, Status.Bronze));   // 500 * 0.01
        // 12.5 also becomes 13.
        assertEquals(10.0 + 13, wallet(600.0, Status.Platinum)); // 500 * 0.025 = 12.5
    }
}
