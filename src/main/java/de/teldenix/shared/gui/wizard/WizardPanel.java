package de.teldenix.shared.gui.wizard;

import javax.swing.JPanel;

/**
 * One wizard page; the wizard calls the pre hooks before a move, postNext after it is shown, and
 * ok or cancel when finishing.
 */
public abstract class WizardPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected Wizard wizard;
	protected String headLine;
	protected String title;
	protected boolean isCompleted;

	/**
	 * Read by Wizard after cancel(): 0 closes the dialog, 2 keeps it open, any other value does
	 * nothing.
	 */
	private int closeState = 0;

	/**
	 * Also triggers postCreation, so subclasses may use the wizard inside that hook.
	 */
	public void setWizard(Wizard wizard) {
		this.wizard = wizard;
		postCreation();
	}
	
	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}
	
    public Wizard getWizard() {
        return wizard;
    }
    
	public void postCreation(){

	}

    public int getCloseState() {
        return closeState;
    }

    public void setCloseState(int closeState) {
        this.closeState = closeState;
    }

    /**
     * Wird aufgerufen bevor auf das nächste Panel gegangen werden kann. Um
     * schon auf eine Weiterschaltung zu reagieren kann diese Methode
     * implementiert werden.
     * 
     * @return boolean - true generates a successful wizard event
     */
    public abstract boolean preNext();
    
    /**
     * Wird aufgerufen bevor auf das vorherige Panel gegangen werden kann. Um
     * schon auf eine Weiterschaltung zu reagieren kann diese Methode
     * implementiert werden.
     * 
     * @return boolean - true generates a successful wizard event
     */
    public abstract boolean prePrev();

    /**
     * Wird aufgerufen nachdem auf das Panel weitergeschaltet wurde. Um das
     * Panel vorzubereiten kann diese Methode implementiert werden.
     */
    public abstract void postNext();

    /**
     * Wird aufgerufen beim Abbrechen. Ueber setCloseState(int) kann angegeben
     * werden, ob der Dialog danach geschlossen wird (0) oder offen bleibt (2).
     */
    public abstract void cancel();

    /**
     * Wird aufgerufen nach dem Beenden. Daten koennen in dieser Methode
     * verarbeitet oder Operationen ausgefuehrt werden.
     */
    public abstract void ok();
    

    /**
     * Wizard itself never calls this; its cancel handling uses cancel() and the close state.
     */
    public abstract boolean preCancel();
    
    /**
     * null or empty headline and null title keep the wizard's current header text when this panel
     * is reached.
     */
    public String getHeadLine() {
		return headLine;
	}

	public String getTitle() {
		return title;
	}
	
}
