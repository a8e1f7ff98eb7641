/*
 * Tests HostExample.run, which runs the decision operation registered under the given name and
 * prints its input, result and notes to the output stream. It returns 0 on success and 1 for an
 * unknown name, after writing the list of registered names to the error stream.
 */
package decisions.retail_samples.loyalty_program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class HostExampleTest {

    /**
     * Output and error are captured apart, so each test can check that a run writes only to the
     * stream it should.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    private int run(String... args) throws ReflectiveOperationException {
        // Autoflush is on, so everything printed is in the buffers when the test reads them.
        return HostExample.run(args, new PrintStream(out, true), new PrintStream(err, true));
    }

    @Test
    void runsTheOperationThatAProviderRegistered() throws ReflectiveOperationException {
        assertEquals(0, run("WalletReward-wallet-reward"));

        String printed = out.toString();
        assertTrue(printed.startsWith("== WalletReward-wallet-reward"), printed);
        assertTrue(printed.contains("input:  purchase = 1.5"), printed);
        assertTrue(printed.contains("result: Customer[name=<name>"), printed);
        // Purchase 1.5 is not above 100, so the wallet reward is 0.0.
        assertTrue(printed.contains("note:   Wallet reward is: 0.0"), printed);
        // Only the named operation runs; nothing from the other registered operations may appear.
        assertTrue(!printed.contains("CouponReward"), printed);
    }

    @Test
    void anUnknownOperationFailsWithTheRegisteredNames() throws ReflectiveOperationException {
        assertEquals(1, run("Nope"));

        // The message lists every registered name in the order shown, and nothing goes to standard
        // output.
        assertEquals("No operation named 'Nope'. Registered operations: [ApplyLoyaltyPolicies-apply-loyalty-policies,"
                + " CouponReward-coupon-reward, WalletReward-wallet-reward]", err.toString().trim());
        assertEquals("", out.toString());
    }
}
