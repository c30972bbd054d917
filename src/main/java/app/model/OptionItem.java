package app.model;

/**
 * One row of a picker list: the label shown and the value saved when it is tapped (for currencies,
 * the position in R.array.currency_code).
 */
public class OptionItem {
    private final String name;
    private final int value;

    public OptionItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
