/*
 * Closed int range; contains is true for low, high and anything between.
 */
package de.teldenix.shared.utils.numbers;

public record IntegerRange(int low, int high) {
    public boolean contains(int number) {
        return number >= low && number <= high;
    }
}
