/*
 * Serves as the JSON root object for the cupswrappers.properties resource, holding its array of
 * printer descriptions.
 */
package de.teldenix.client.app.print.cupswrapper;

/**
 * Containerklasse für die Deserialisierung der Datei cupswrappers.properties
 *
 */
public class Cupswrappers {
    private Cupswrapper[] cupswrappers;

    public Cupswrapper[] getCupswrappers() {
        return cupswrappers;
    }

    public void setCupswrappers(Cupswrapper[] cupswrappers) {
        this.cupswrappers = cupswrappers;
    }
}
