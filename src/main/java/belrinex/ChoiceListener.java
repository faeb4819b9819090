package belrinex;

/**
 * Told the outcome of a ListSelectPage: the chosen index with the entry's value and label, or -1
 * with nulls when the list was left with Back.
 */
public interface ChoiceListener {
    public void log(int index, String value, String label);
}
