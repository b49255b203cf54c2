/*
 * A JPanel that lays out the given components with a FlowLayout, in argument order.
 */
package de.teldenix.shared.gui;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class FlowPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public FlowPanel(Component... components) {
        // Without an alignment, the components are centred.
        this(FlowLayout.CENTER, components);
    }

    public FlowPanel(int align, Component... components) {
        this.setLayout(new FlowLayout(align));
        for (Component component : components) {
            this.add(component);
        }
    }

}
