/*
 * Tests Coupon_reward.run, which returns one coupon for an order, or null. A tech item earns the
 * Technology coupon and a cosmetics item the Cosmetics coupon. Otherwise a product-of-the-week
 * coupon is chosen by status.
 */
package decisions.retail_samples.loyalty_program.issuecoupon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import decisions.retail.loyalty_program.data.Coupon;
import decisions.retail.loyalty_program.data.Customer;
import decisions.retail.loyalty_program.data.Item;
import decisions.retail.loyalty_program.data.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Coupon_rewardTest {

    private static Coupon coupon(Status status, String... itemNames) {
        List<Item> order = new ArrayList<>();
        for (String name : itemNames) {
            // Every item costs 20, so only the names and the status change the outcome.
            order.add(new Item(name, 20.0));
        }
        return Coupon_reward.run(order, new Customer("Ann", new ArrayList<>(), status, 0.0, 0.0));
    }

    @Test
    void aTechItemEarnsTheTechnologyCoupon() {
        Coupon coupon = coupon(Status.Gold, "Socks", "HighTech Cable");

        assertEquals("Technology 10", coupon.getLabel());
        assertEquals(0.1, coupon.getAmount());
    }

    @Test
    void theFirstCouponGivenIsKept() {
        // The Technology coupon wins even though the cosmetics item comes first in the order.
        assertEquals("Technology 10", coupon(Status.Platinum, "Cosmetics kit", "Tech pad").getLabel());
        assertEquals("Cosmetics 5", coupon(Status.Gold, "Cosmetics kit").getLabel());
    }

    @Test
    void otherwiseTheProductOfTheWeekCouponFollowsTheStatus() {
        assertEquals("POW 10", coupon(Status.Bronze, "Socks").getLabel());
        // The lowercase 'tech pad' does not count as a tech item, so the Silver
        // product-of-the-week coupon applies: the match is case sensitive.
        assertEquals("POW 15", coupon(Status.Silver, "tech pad").getLabel());
        assertEquals("POW 20", coupon(Status.Gold, "Socks").getLabel());
        // An empty order still gets the status coupon.
        assertEquals("POW 25", coupon(Status.Platinum).getLabel());
    }

    @Test
    void noRuleFiresForACustomerWithNoStatusAndNoSpecialItem() {
        // The product-of-the-week coupon needs a status, but the Technology coupon does not.
        assertNull(coupon(null, "Socks"));
        assertEquals("Technology 10", coupon(null, "Tech pad").getLabel());
    }
}
