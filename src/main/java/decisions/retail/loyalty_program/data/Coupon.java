/*
 * A plain holder for a coupon's amount, description, label and monetary flag. It has a no-argument
 * constructor that leaves amount at 0.0, both strings null and monetary false, and a constructor
 * that sets all four. Each field has a getter and a setter that apply no checks.
 */
package decisions.retail.loyalty_program.data;

public class Coupon {
    private double amount;
    private String description;
    private String label;
    private boolean monetary;

    public Coupon() {
    }

    /**
     * Stores the values as given; any amount, including a negative one, is accepted.
     */
    public Coupon(double amount, String description, String label, boolean monetary) {
        this.amount = amount;
        this.description = description;
        this.label = label;
        this.monetary = monetary;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isMonetary() {
        return monetary;
    }

    public void setMonetary(boolean monetary) {
        this.monetary = monetary;
    }

    @Override
    public String toString() {
        // For example, a coupon of 5.0 with null strings and monetary true prints as
        // "Coupon[amount=5.0, description=null, label=null, monetary=true]".
        return "Coupon[amount=" + amount + ", description=" + description + ", label=" + label
                + ", monetary=" + monetary + "]";
    }
}
