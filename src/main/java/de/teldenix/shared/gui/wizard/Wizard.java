/*
 * Runs a multi-step dialog whose WizardPanel pages share one CardLayout, each card named by its
 * array index, with an optional HeadingPanel above and Cancel, Previous, Next and OK buttons
 * below. The button handlers call next, prev, OKClicked and cancelClicked. Each of these asks the
 * current page through preNext, prePrev, preOKClick or cancel before moving or closing. showPanel
 * then switches the card, sets which buttons are enabled from the position and calls postNext on
 * the new page. Every method indexes panels through the shared currentPanel, and the outcome is
 * stored in returnStatus for getResult.
 */
package de.teldenix.shared.gui.wizard;

import de.teldenix.shared.SysUtils;
import de.teldenix.shared.dialog.PreOKCancelListener;
import de.teldenix.shared.dialog.ReturnStatus;
import de.teldenix.shared.dialog.UpdateListener;
import de.teldenix.ushared.i18n.UII18NBundle;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class Wizard extends JDialog {

	 private static final long serialVersionUID = 1L;
     protected WizardPanel[] panels;

     /**
      * Index into panels of the visible card; only showPanel moves it, apart from the resets to 0
      * in the constructor and setWizardPanels.
      */
     protected int currentPanel;

     private CardLayout cardLayout;

     private ReturnStatus returnStatus;

     /**
      * Null when the constructor got a null heading, so code that updates the heading needs a
      * wizard built with one.
      */
     private HeadingPanel pHeading;

     private JButton btnCancel;

     protected JButton btnNext;

     protected JButton btnOK;

     protected JButton btnPrev;

     protected JPanel pButtons;

     private JPanel pContent;

	private boolean lastStep;

	/**
	 * True only when both a heading and a title were given; every title update checks it.
	 */
	private boolean withTitle;

     /**
      * Creates new form Wizard
      * @param heading
      * 
      */
     public Wizard(java.awt.Frame parent, boolean modal, String heading,
    		 WizardPanel... panels) {
         // Passes a null title, so the heading panel is built without a title label.
         this(parent, modal, heading, null, panels);
     }
    
     /**
      * Creates new form Wizard 
      * @param heading
      * @param title
      * 
      */
     public Wizard(java.awt.Frame parent, boolean modal, String heading, String title,
    		 WizardPanel... panels) {
         super(parent, modal);
         // Must run first: it creates pContent and the buttons that the rest of the constructor
         // and showPanel use.
         initComponents();
         
         withTitle = false;
         // With a null heading no heading panel is added at all, whatever the title is.
         if (heading != null && title == null) {
        	 pHeading = new HeadingPanel();
        	 pHeading.setHeading(heading);
        	 getContentPane().add(pHeading, java.awt.BorderLayout.NORTH);
         }else if(heading != null && title != null){
        	 pHeading = new HeadingPanel(true);
        	 pHeading.setHeading(heading);
        	 pHeading.setTitle(title);
        	 getContentPane().add(pHeading, java.awt.BorderLayout.NORTH);
        	 withTitle = true;
         }
         this.panels = panels;
         currentPanel = 0;

         cardLayout = new CardLayout();
         // Replaces the GroupLayout that initComponents set on pContent.
         this.pContent.setLayout(cardLayout);

         for (int i = 0; i < panels.length; i++) {
             panels[i].setWizard(this);
             // Card names are the index strings "0", "1" and so on, so showPanel can select a card
             // from currentPanel alone; setWizard also runs each page's postCreation hook here.
             pContent.add(panels[i], Integer.toString(i));
         }

         // Needs at least one page: with zero pages, panels[0] in showPanel throws. This call also
         // runs postNext on the first page.
         showPanel(0);

     }
    
     public void setWizardPanels(WizardPanel... panels) {
         this.panels = panels;
         currentPanel = 0;

         // All existing cards are removed before the new pages are added under fresh index names,
         // so old and new names cannot clash.
         Component components[] = pContent.getComponents();
         int index = 0;
         for (Component c : components) {
        	 pContent.remove(c);
        	 index++;
         }

         index = 0;
         for (Component c : panels) {
        	 pContent.add(c, Integer.toString(index));
        	 index++;
         }
         
         // Unlike next, this copies the first page's headline even when it is null or empty; the
         // title is copied only when withTitle is true.
         pHeading.setHeading(panels[0].getHeadLine());
         if (withTitle){
        	 pHeading.setTitle(panels[0].getTitle());
         }
  
         showPanel(0);
     }

     public WizardPanel[] getWizardPanels(){
    	 return panels;
     }
     
     public JPanel getFirstPanel(){
    	 return panels[0];
     }
     
     /**
      * 
      * @param n get the nth Panel
      */
     protected void showPanel(int n) {
         // save new current position
         currentPanel = n;
         // static call show to panels and display card
         cardLayout.show(pContent, Integer.toString(currentPanel));
         // enable/disable buttons as required
         btnPrev.setEnabled((currentPanel != 0));
         // With three pages, index 0 gives Previous off, Next on and OK off, and index 2 gives
         // Previous on, Next off and OK on. A single page enables only OK. Cancel is left as it
         // was.
         btnNext.setEnabled((currentPanel < (panels.length - 1)));
         btnOK.setEnabled((currentPanel == (panels.length - 1)));
         // call postNext to prepare panel
         panels[currentPanel].postNext();
     }

     // Interne Klassenmethoden
     protected void next() {
         if( panels.length > (currentPanel + 1)) {
        	 WizardPanel panel = panels[currentPanel + 1];
        	 // The heading and title come from the following page and are set before the current
        	 // page's preNext is asked, so they change even if preNext returns false.
        	 String headLine = panel.getHeadLine();
        	 String title = panel.getTitle();
        	 if (withTitle && title != null) {
        		 pHeading.setTitle(title);
        	 }
        	 if(headLine != null && !headLine.isEmpty()) {
        		 pHeading.setHeading(headLine);
        	 }
        	 
        	 // Moves only when the current page's preNext returns true.
        	 if ((currentPanel < (panels.length - 1)) && (panels[currentPanel]).preNext())
        		 showPanel(currentPanel + 1);
 			// Runs after the preNext check whatever its result, for the following page when that
 			// page implements UpdateListener.
 			if (panel instanceof UpdateListener){
				UpdateListener pUL = (UpdateListener) panel;
				pUL.checkForUpdatingData();
			}
         } else {
        	 // On the last page preNext is still called, but its result is ignored and the dialog
        	 // closes with OK.
        	 panels[currentPanel].preNext();
        	 doClose(ReturnStatus.OK);
         }
     }
     
     protected void prev() {
         // Requires currentPanel > 0: showPanel disables Previous on the first page, and this
         // lookup runs before the check below.
         WizardPanel panel = panels[currentPanel - 1];
         String headLine = panel.getHeadLine();
    	 if(headLine != null && !headLine.isEmpty()) {
    		 pHeading.setHeading(headLine);
    	 }
    	 String title = panel.getTitle();
    	 if (withTitle && title != null) {
    		 pHeading.setTitle(title);
    	 }
         // Moves back only if the current page's prePrev agrees; the heading and title were
         // already updated above.
         if ((currentPanel > 0) && panels[currentPanel].prePrev())
             showPanel(currentPanel - 1);
     }
     
     public void setNextState(boolean state){
    	 btnNext.setEnabled(state);
     }

     public void setPrevState(boolean state){
    	 btnPrev.setEnabled(state);
     }
     
     public void setCancelState(boolean state){
    	 btnCancel.setEnabled(state);
     }
     
     public void setOKState(boolean state){
    	 btnOK.setEnabled(state);
     }
     
     public void doClose(ReturnStatus retStatus) {
         returnStatus = retStatus;
         // CANCEL does not close the dialog: it re-enables Cancel, which cancelClicked disabled,
         // and leaves the dialog open. Any other status hides and disposes it.
         if (retStatus == ReturnStatus.CANCEL){
        	 btnCancel.setEnabled(true);
         }else{
        	 setVisible(false);
        	 dispose();
         }
     }

     /**
      * Null until doClose has run; closing through the window frame does not set it.
      */
     public ReturnStatus getResult() {
         return returnStatus;
     }

     /** Zeigt den Dialog an */
     public void showDialog() {
         pack();
         // A null argument centres the dialog on the screen. For a modal wizard, setVisible blocks
         // until doClose hides it.
         setLocationRelativeTo(null);
         setVisible(true);
         return;
     }

     private void OKClicked() {
         // Ruft im aktuellen Panel die ok-Methode auf, bevor
         // der Dialog beendet wird;
         // wenn das Panel dies wünscht wird der Dialog nicht beendet.
         if( !(panels[currentPanel] instanceof PreOKCancelListener)
             || (((PreOKCancelListener) panels[currentPanel]).preOKClick())) {
             // Reached only when the page is not a PreOKCancelListener or its preOKClick returned
             // true; ok() runs before the dialog closes.
             panels[currentPanel].ok();
             doClose(ReturnStatus.OK);
         }
     }

     protected void cancelClicked(){
    	 // Cancel is disabled first so repeated clicks cannot queue further runs; doClose(CANCEL)
    	 // turns it back on.
    	 setCancelState(false);
    	 // invokeLater delays the page's cancel and the close decision until after the current
    	 // event has been handled.
    	 SwingUtilities.invokeLater(new Runnable() {
             public void run() {
                 panels[currentPanel].cancel();
                 
                 // 0: close the dialog, 2: keep it open and reset the state
                 switch (panels[currentPanel].getCloseState()) {
                 case 0:
                     doClose(ReturnStatus.OK);
                     break;
                 case 2:
                     doClose(ReturnStatus.CANCEL);
                     // Resets the page to 0, so the next cancel closes the dialog unless cancel
                     // sets 2 again.
                     panels[currentPanel]
                             .setCloseState(0);
                     break;
                 // Any other close state leaves the dialog open with Cancel still disabled.
                 default:
                     break;
                 }
             }
         });
     };

     /** This method is called from within the constructor to
      * initialize the form.
      */
     private void initComponents() {
    	 pContent = new JPanel();
    	 pButtons = new JPanel();
    	 // Button captions come from UII18NBundle for its set locale; setLastStep later replaces
    	 // the OK and Next captions with fixed strings.
    	 btnOK = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.1814993.text"));
    	 btnOK.addActionListener(new ActionListener() {
    		 public void actionPerformed(ActionEvent evt) {
    			 OKClicked();
    		 }
    	 });

    	 btnNext = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.1814671.text"));
    	 btnNext.addActionListener(new ActionListener() {
    		 public void actionPerformed(ActionEvent evt) {
    			 next();
    		 }
    	 });

    	 btnPrev = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18141670.text"));
    	 btnPrev.addActionListener(new ActionListener() {
    		 public void actionPerformed(ActionEvent evt) {
    			 prev();
    		 }
    	 });

    	 btnCancel = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18142963.text"));
    	 btnCancel.addActionListener(new ActionListener() {
    		 public void actionPerformed(ActionEvent evt) {
    			 cancelClicked();
    		 }
    	 });

    	 // Closing through the window frame disposes the dialog without asking any page.
    	 setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    	 GroupLayout pContentLayout = new GroupLayout(pContent);
    	 pContent.setLayout(pContentLayout);
    	 // This 420x255 preferred size is dropped when the constructor swaps in a CardLayout.
    	 pContentLayout.setHorizontalGroup(
    			 pContentLayout.createParallelGroup(GroupLayout.LEADING).add(0, 420, Short.MAX_VALUE));
    	 pContentLayout.setVerticalGroup(
    			 pContentLayout.createParallelGroup(GroupLayout.LEADING).add(0, 255, Short.MAX_VALUE));

    	 getContentPane().add(pContent, java.awt.BorderLayout.CENTER);

    	 GroupLayout pButtonsLayout = new GroupLayout(pButtons);
    	 pButtons.setLayout(pButtonsLayout);
    	 // The buttons are right-aligned in the order Cancel, Previous, Next, OK, after a leading
    	 // gap of at least 116 pixels that stretches.
    	 pButtonsLayout.setHorizontalGroup(
    			 pButtonsLayout.createParallelGroup(GroupLayout.LEADING)
    			 .add(GroupLayout.TRAILING, pButtonsLayout.createSequentialGroup()
    					 .addContainerGap(116, Short.MAX_VALUE)
    					 .add(btnCancel)
    					 .addPreferredGap(LayoutStyle.RELATED)
    					 .add(btnPrev)
    					 .addPreferredGap(LayoutStyle.RELATED)
    					 .add(btnNext)
    					 .addPreferredGap(LayoutStyle.RELATED)
    					 .add(btnOK)
    					 .addContainerGap())
    					 );
    	 pButtonsLayout.setVerticalGroup(
    			 pButtonsLayout.createParallelGroup(GroupLayout.LEADING).add(
    					 GroupLayout.TRAILING, 
    					 pButtonsLayout.createSequentialGroup()
    					 .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    					 .add(pButtonsLayout.createParallelGroup(GroupLayout.BASELINE).add(btnOK).add(btnNext).add(btnPrev).add(btnCancel))
    					 .addContainerGap())
    					 );

    	 getContentPane().add(pButtons, java.awt.BorderLayout.SOUTH);

    	 pack();
     }
    

	/**
	 * Overrides the position-based enabling set by showPanel until showPanel runs again.
	 */
	public void enableButtons(boolean enable) {
		btnOK.setEnabled(enable);
		btnNext.setEnabled(enable);
		btnPrev.setEnabled(enable);
		btnCancel.setEnabled(enable);
	}

	public void setOkButtonText(String text) {
		btnOK.setText(text);		
	}

	public void setNextButtonText(String text) {
		btnNext.setText(text);		
	}

	/**
	 * Only swaps the OK and Next captions; the navigation methods do not read lastStep.
	 */
	public void setLastStep(boolean lastStep) {
		this.lastStep = lastStep;
		if(this.lastStep){
			setOkButtonText("Fertig");
			setNextButtonText("Abbrechen und Speichern");
		} else {
			setOkButtonText("Abbrechen und Speichern");
			setNextButtonText("Weiter");
		}
	}

	public boolean isLastStep() {
		return lastStep;
	}
	
	public WizardPanel getCurrentPanel(){
		WizardPanel panel = panels[currentPanel];
		return panel;
	}
	public WizardPanel getPreviousePanel() {
		// Throws ArrayIndexOutOfBoundsException on the first page.
		return panels[currentPanel - 1];
	}

	public void addPanel(WizardPanel panel) {
		// Grows the array by one copy. The new card is named by its index, which matches
		// showPanel's lookup. Button states are not recomputed until the next showPanel.
		panels = Arrays.copyOf(panels, panels.length + 1);
		panels[panels.length -1] = panel;
		pContent.add(panels[panels.length -1], Integer.toString(panels.length -1));
	}
      

    public void setSize(Dimension d){
    	// Both setSize overloads and setPreferredSize pass width and height through the SysUtils
    	// preferred-size helpers before handing them to JDialog.
    	super.setSize(new Dimension(SysUtils.getPreferedWidth((int) d.getWidth()),SysUtils.getPreferedHeight((int) d.getHeight())));
    }
    
    public void setSize(int width, int height){
    	super.setSize(SysUtils.getPreferedWidth(width),SysUtils.getPreferedHeight(height));
    }
	
    public void setPreferredSize(Dimension preferredSize){
		super.setPreferredSize(new Dimension(SysUtils.getPreferedWidth((int) preferredSize.getWidth()),SysUtils.getPreferedHeight((int) preferredSize.getHeight())));
	}
	
}
