/*
 * Holds two values that can be changed; it doesn't override equals or hashCode, so two pairs with
 * equal values are still different objects.
 */
package de.teldenix.ushared;

/**
 * Mutable pair of two values.
 */
public class Tupel<A, B> {

    private A a;
    private B b;

    public Tupel(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A getA() {
        return a;
    }

    public void setA(A a) {
        this.a = a;
    }

    public B getB() {
        return b;
    }

    public void setB(B b) {
        this.b = b;
    }
}
