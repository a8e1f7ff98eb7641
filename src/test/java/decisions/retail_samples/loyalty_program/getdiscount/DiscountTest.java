/*
 * Tests Discount.run, which returns a discount rate from the customer's status: 0.1, 0.15, 0.2 and
 * 0.25 from Bronze up to Platinum.
 */
package decisions.retail_samples.loyalty_program.getdiscount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiscountTest {

    /**
     * One fixed order is shared by every case; only the status changes between them.
     */
    private static final List<Item> ORDER = List.of(new Item("Socks", 40.0));

    private static Double rate(Status status) {
        return Discount.run(new Customer("Ann", new ArrayList<>(), status, 0.0, 0.0), ORDER);
    }

    @Test
    void theRateFollowsTheCustomersStatus() {
        assertEquals(0.1, rate(Status.Bronze));
        assertEquals(0.15, rate(Status.Silver));
        assertEquals(0.2, rate(Status.Gold));
        assertEquals(0.25, rate(Status.Platinum));
    }

    @Test
    void noStatusOrNoCustomerGivesNoRate() {
        // A missing status and a null customer both give null, not a zero rate.
        assertNull(rate(null));
        assertNull(Discount.run(null, ORDER));
    }
}
