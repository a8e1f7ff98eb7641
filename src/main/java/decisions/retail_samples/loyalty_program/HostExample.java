/*
 * Command-line host for the three decision service providers. It merges the operations each
 * provider registers into one name-to-class map, then runs each requested operation in turn. For
 * each run it finds the instance run method taking a ConvenientInput subtype and a RunContext,
 * then builds that input and fills it with example data. It invokes the decision with an observer
 * that records engine notes, and prints the input, the result and the notes under the operation's
 * name.
 */
package decisions.retail_samples.loyalty_program;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.AbstractDecisionProvider;
import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;
import com.ibm.rules.engine.runtime.EngineObserver;
import com.ibm.rules.engine.runtime.RunningEngine;

import decisions.retail_samples.loyalty_program.issuecoupon.CouponReward$002dcoupon$002drewardServiceProvider;
import decisions.retail_samples.loyalty_program.rewardtransaction.ApplyLoyaltyPolicies$002dapply$002dloyalty$002dpoliciesServiceProvider;
import decisions.retail_samples.loyalty_program.walletamount.WalletReward$002dwallet$002drewardServiceProvider;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the part of the host that loads these decision services: it constructs their providers,
 * looks an operation up by name, fills the decision's input with its example and runs it.
 */
public final class HostExample {

    private HostExample() {
    }

    /** Runs the operations named on the command line, or every registered one when none is named. */
    public static void main(String[] args) throws ReflectiveOperationException {
        // Only a non-zero status calls System.exit; success simply returns from main.
        int status = run(args, System.out, System.err);
        if (status != 0) {
            System.exit(status);
        }
    }

    /**
     * Returns 1 after printing to err if any name is unregistered, otherwise 0 after running them
     * all. Example: no arguments run every registered operation in map order; ["a", "a"] runs a
     * twice, since Arrays.asList keeps duplicates; ["a", "bogus"] runs nothing at all.
     */
    static int run(String[] args, PrintStream out, PrintStream err) throws ReflectiveOperationException {
        Map<String, Class<? extends Decision>> operations = registeredOperations();
        List<String> names = args.length == 0 ? new ArrayList<>(operations.keySet()) : Arrays.asList(args);
        // Validating in a separate pass means a bad name fails before any decision has run or
        // printed.
        for (String name : names) {
            if (!operations.containsKey(name)) {
                err.println("No operation named '" + name + "'. Registered operations: " + operations.keySet());
                return 1;
            }
        }
        for (String name : names) {
            runOperation(name, operations.get(name), out);
        }
        return 0;
    }

    /** Constructing a provider registers its operation and checks the runtime version. */
    static Map<String, Class<? extends Decision>> registeredOperations() {
        // Keys keep provider order, then each provider's own order; if two providers returned the
        // same name, putAll would let the later class win while the key keeps its first position.
        Map<String, Class<? extends Decision>> operations = new LinkedHashMap<>();
        for (AbstractDecisionProvider provider : new AbstractDecisionProvider[] {
                new ApplyLoyaltyPolicies$002dapply$002dloyalty$002dpoliciesServiceProvider(),
                new CouponReward$002dcoupon$002drewardServiceProvider(),
                new WalletReward$002dwallet$002drewardServiceProvider() }) {
            operations.putAll(provider.getDecisionOperations());
        }
        return operations;
    }

    static void runOperation(String name, Class<? extends Decision> decisionClass, PrintStream out)
            throws ReflectiveOperationException {
        // getMethods includes inherited public methods, and when several match, the last one in
        // its unspecified order is kept. The matched first parameter type also decides which input
        // class is built below.
        Method run = null;
        for (Method method : decisionClass.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("run") && !Modifier.isStatic(method.getModifiers()) && types.length == 2
                    && ConvenientInput.class.isAssignableFrom(types[0]) && types[1] == RunContext.class) {
                run = method;
            }
        }
        // Both classes need an accessible no-argument constructor, otherwise a
        // ReflectiveOperationException leaves run and main.
        Decision decision = decisionClass.getDeclaredConstructor().newInstance();
        ConvenientInput input = (ConvenientInput) run.getParameterTypes()[0].getDeclaredConstructor().newInstance();
        input.initExample();

        RunContextImpl context = new RunContextImpl();
        // Notes are buffered rather than printed as they arrive, so they follow the input and
        // result lines of their own operation.
        List<String> notes = new ArrayList<>();
        context.addObserver(new EngineObserver() {
            @Override
            public void note(RunningEngine engine, String message) {
                notes.add(message);
            }
        });
        // An exception thrown by the decision arrives wrapped in InvocationTargetException, itself
        // a ReflectiveOperationException, and propagates through run and main.
        Object result = run.invoke(decision, input, context);

        out.println("== " + name);
        out.println("input:  " + input);
        out.println("result: " + describe(result));
        for (String note : notes) {
            out.println("note:   " + note);
        }
    }

    /** An output wrapper has no text of its own: its public fields are shown. */
    private static String describe(Object result) throws IllegalAccessException {
        // Null and non-wrapper results print through String.valueOf, as "null" or their own
        // toString. A wrapper with public fields a = 1 and b = 2 prints "a = 1, b = 2"; getFields
        // also returns inherited public fields, in no fixed order.
        if (result == null || !result.getClass().isAnnotationPresent(GeneratedWrapperType.class)) {
            return String.valueOf(result);
        }
        StringBuilder text = new StringBuilder();
        for (Field field : result.getClass().getFields()) {
            text.append(text.length() == 0 ? "" : ", ").append(field.getName()).append(" = ").append(field.get(result));
        }
        return text.toString();
    }
}
