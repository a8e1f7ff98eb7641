/*
 * Mutable name-and-price record: the no-argument constructor and setters let it be filled one
 * field at a time, and toString shows both fields, printing null for an unset name and 0.0 for an
 * unset price.
 */
package decisions.retail.loyalty_program.data;

public class Item {
    private String name;
    private double price;

    public Item() {
    }

    public Item(String name, double price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "Item[name=" + name + ", price=" + price + "]";
    }
}
