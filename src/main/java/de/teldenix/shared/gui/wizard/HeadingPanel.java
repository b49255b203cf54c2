/*
 * Builds the bold heading strip shown above the wizard pages. With a title, the title label fills
 * the centre and the heading label sits right-aligned at the east edge, both padded from the top.
 * Without one, only the heading label exists, centred in a GroupLayout. initComponents picks the
 * layout once from withTitle, so setTitle needs a panel built with withTitle true.
 */
package de.teldenix.shared.gui.wizard;

import java.awt.BorderLayout;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.jdesktop.layout.GroupLayout;

class HeadingPanel extends javax.swing.JPanel {
    private static final long serialVersionUID = 1L;
	/**
	 * Read by initComponents to choose the layout; the no-argument constructor leaves it false.
	 */
	private boolean withTitle;

    public HeadingPanel() {
        initComponents();
    }
    
    public HeadingPanel(boolean withTitle) {
    	// Must be assigned before initComponents runs, because that method branches on it.
    	this.withTitle = withTitle;
    	initComponents();
    }

    public void setHeading(String heading) {
        lblHeading.setText(heading);
    }
 
    /**
     * lblTitle is created only in the titled layout; on a panel built without a title it stays
     * null, so this call throws NullPointerException.
     */
    public void setTitle(String title) {
        lblTitle.setText(title);
    }

    private void initComponents() {
        PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            }
        };
        lblHeading = new javax.swing.JLabel();
        lblHeading.addPropertyChangeListener(propertyChangeListener);
        // Style 1 is bold, here at 14 points; the title label uses the same style at 18 points.
        lblHeading.setFont(new java.awt.Font("Tahoma", 1, 14));  // NOI18N
        if(withTitle){
        	lblHeading.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        	lblHeading.setBorder(new EmptyBorder(15,0,0,10));
        	lblTitle = new javax.swing.JLabel();
        	lblTitle.addPropertyChangeListener(propertyChangeListener);
        	lblTitle.setFont(new java.awt.Font("Tahoma", 1, 18));  // NOI18N
        	lblTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        	lblTitle.setBorder(new EmptyBorder(15,0,0,0));
        	
        	setLayout(new BorderLayout());
        	add(lblTitle,BorderLayout.CENTER);
        	add(lblHeading,BorderLayout.EAST);
        }else{	
        	lblHeading.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        	
        	GroupLayout layout = new GroupLayout(this);
        	this.setLayout(layout);
        	// Horizontally the label sits between container gaps, prefers 380 pixels and can
        	// stretch to any width; vertically it is fixed at 29 pixels with a flexible gap below
        	// it.
        	layout.setHorizontalGroup(
        			layout.createParallelGroup(GroupLayout.LEADING)
        			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
        					.addContainerGap()
        					.add(lblHeading, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
        					.addContainerGap())
        			);
        	layout.setVerticalGroup(
        			layout.createParallelGroup(GroupLayout.LEADING)
        			.add(layout.createSequentialGroup()
        					.addContainerGap()
        					.add(lblHeading, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
        					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        			);
        }
    }
    private JLabel lblHeading;
    private JLabel lblTitle;
}
