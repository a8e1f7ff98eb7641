/*
 * Tests Customer_upgrade.run, which moves a customer to the status that their total amount reaches
 * and adds a wallet bonus when the status rises. It works on a copy and leaves the given customer
 * and its offers list unchanged.
 */
package decisions.retail_samples.loyalty_program.customerupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class Customer_upgradeTest {

    private static Customer upgrade(Status status, double totalAmount) {
        // Each helper customer starts with 100.0 in the wallet, so the bonus is the wallet minus
        // 100.
        return Customer_upgrade.run(new Customer("Ann", new ArrayList<>(), status, totalAmount, 100.0));
    }

    private static void assertUpgrade(Status status, double wallet, Customer customer) {
        assertEquals(status, customer.getStatus());
        assertEquals(wallet, customer.getWalletAmount());
    }

    @Test
    void aBronzeCustomerReachingSilverGetsTheBonusOnACopy() {
        Customer before = new Customer("Ann", new ArrayList<>(), Status.Bronze, 600.0, 10.0);

        Customer after = Customer_upgrade.run(before);

        // 600 lies in the Silver band, from 500 up to 2999, so Bronze becomes Silver and the
        // wallet goes from 10 to 10 + 20 = 30.
        assertUpgrade(Status.Silver, 30.0, after);
        assertEquals(600.0, after.getTotalAmount());
        // The result is a new object holding a new offers list; the input keeps Bronze and its
        // wallet of 10.
        assertNotSame(before, after);
        assertNotSame(before.getOffers(), after.getOffers());
        assertUpgrade(Status.Bronze, 10.0, before);
    }

    @Test
    void theUpgradeTableEdgesAndTheBonusForEachStep() {
        // Each row pairs a starting status and total with the expected status and wallet. The
        // bands start at 500, 3000 and 5000, and 499 stays Bronze. The bonus depends on both
        // statuses: Bronze to Gold adds 40, but Silver to Gold adds 30.
        assertUpgrade(Status.Bronze, 100.0, upgrade(Status.Bronze, 499.0));
        assertUpgrade(Status.Silver, 120.0, upgrade(Status.Bronze, 500.0));
        assertUpgrade(Status.Silver, 120.0, upgrade(Status.Bronze, 2999.0));
        assertUpgrade(Status.Gold, 140.0, upgrade(Status.Bronze, 3000.0));
        assertUpgrade(Status.Gold, 140.0, upgrade(Status.Bronze, 4999.0));
        assertUpgrade(Status.Platinum, 160.0, upgrade(Status.Bronze, 5000.0));
        assertUpgrade(Status.Gold, 130.0, upgrade(Status.Silver, 3000.0));
        assertUpgrade(Status.Platinum, 150.0, upgrade(Status.Silver, 5000.0));
        assertUpgrade(Status.Platinum, 140.0, upgrade(Status.Gold, 5000.0));
        // A total that keeps the current status adds no bonus.
        assertUpgrade(Status.Gold, 100.0, upgrade(Status.Gold, 3000.0));
    }

    @Test
    void aCustomerWithNoStatusGetsAStatusButNoBonus() {
        // With no starting status the customer is still placed by total alone, but the wallet
        // stays at 100.
        assertUpgrade(Status.Gold, 100.0, upgrade(null, 3000.0));
    }
}
