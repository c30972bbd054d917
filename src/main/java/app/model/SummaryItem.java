package app.model;

/**
 * One row of a total report: a label (a month of the year) and its total amount. The exporter's
 * sheet and ItemTotalAdapter both read it.
 */
public class SummaryItem {
    private final String label;
    private final Double amount;

    public SummaryItem(String label, Double amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public Double getAmount() {
        return amount;
    }
}
