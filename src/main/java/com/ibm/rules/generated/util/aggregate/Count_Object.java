package com.ibm.rules.generated.util.aggregate;

/**
 * Aggregate that counts the objects added to it.
 */
public class Count_Object {
    private int count;

    public void add(Object value) {
        // Counts every call, null values included; the value itself is never read. After
        // 2147483647 adds, the int wraps to a negative count.
        count++;
    }

    public int getResult() {
        return count;
    }
}
