/*
 * A plain holder for a customer's name, status, total amount, wallet amount and list of offers.
 * Setters and the full constructor store the list reference they are given, so a caller that keeps
 * the list can still change what the customer sees. addTo_offers is the one method here that
 * changes the list itself, and it creates the list when there is none.
 */
package decisions.retail.loyalty_program.data;

import java.util.ArrayList;
import java.util.List;

public class Customer {
    private String name;
    private List<Offer> offers;
    private Status status;
    private double totalAmount;
    private double walletAmount;

    public Customer() {
    }

    /**
     * The offers list is kept by reference, not copied.
     */
    public Customer(String name, List<Offer> offers, Status status, double totalAmount, double walletAmount) {
        this.name = name;
        this.offers = offers;
        this.status = status;
        this.totalAmount = totalAmount;
        this.walletAmount = walletAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    /**
     * Replaces the list reference. A later addTo_offers adds to the list passed in here.
     */
    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    /** Adds an offer, starting the list when the customer has none. */
    public void addTo_offers(Offer offer) {
        // Without this, a customer built with the no-argument constructor would throw
        // NullPointerException on its first added offer. With it, the first call gives a
        // one-element list.
        if (offers == null) {
            offers = new ArrayList<Offer>();
        }
        offers.add(offer);
    }

    @Override
    public String toString() {
        // A null offers list prints as "offers=null", and a non-null one prints through the list's
        // own toString.
        return "Customer[name=" + name + ", offers=" + offers + ", status=" + status
                + ", totalAmount=" + totalAmount + ", walletAmount=" + walletAmount + "]";
    }
}
