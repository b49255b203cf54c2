package de.teldenix.shared.inputverifier;

import javax.swing.JComponent;

/**
 * Setzt die zu prüfende Komponente.
 */
public interface ChangeableVerifier {

    /**
     * Supplies the component this verifier checks.
     */
    public void setComponent(JComponent component);

}
