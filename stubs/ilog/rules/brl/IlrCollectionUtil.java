package ilog.rules.brl;

import java.util.Objects;

/** Stand-in for the decision runtime: collection tests that rules call. */
public final class IlrCollectionUtil {
    private IlrCollectionUtil() {
    }

    public static boolean isIn(Object[] values, Object value) {
        for (Object candidate : values) {
            if (Objects.equals(candidate, value)) {
                return true;
            }
        }
        return false;
    }
}
