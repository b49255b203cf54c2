/*
 * Closed range of doubles; contains includes both low and high.
 */
package de.teldenix.shared.utils.numbers;

public record DoubleRange(double low, double high) {
    public boolean contains(double number) {
        return number >= low && number <= high;
    }
}
