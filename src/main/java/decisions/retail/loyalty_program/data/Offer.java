/*
 * Mutable offer record that ties a Coupon to a description, an OfferType and a numeric value. The
 * no-argument constructor and setters let it be filled field by field, and the four-argument
 * constructor sets every field at once. No code here relates the value to the type.
 */
package decisions.retail.loyalty_program.data;

public class Offer {
    private Coupon coupon;
    private String description;
    private OfferType type;
    private double value;

    public Offer() {
    }

    public Offer(Coupon coupon, String description, OfferType type, double value) {
        this.coupon = coupon;
        this.description = description;
        this.type = type;
        this.value = value;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OfferType getType() {
        return type;
    }

    public void setType(OfferType type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The coupon is rendered through its own toString, and a null coupon or type prints as
        // null.
        return "Offer[coupon=" + coupon + ", description=" + description + ", type=" + type
                + ", value=" + value + "]";
    }
}
