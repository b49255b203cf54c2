/*
 * Shows a wait cursor on a window's glass pane and counts nested requests per window in a static
 * map, so only the first show turns it on and the matching last reset turns it off. A JComponent
 * is resolved to its top-level ancestor, so requests made through a component and through its
 * JFrame or JDialog share one counter. Each show also wraps the calling thread's
 * uncaught-exception handler so that a crash resets the cursor, and each reset unwraps one level.
 * All entry points synchronize on the class.
 */
package de.teldenix.shared.gui;

import java.awt.Component;
import java.awt.Cursor;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class HourglassHelperShared {

	private static Cursor hourglassCursor = Cursor
			.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private static Cursor defaultCursor = Cursor
			.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	/*
	 * in a static HashMap, multiple hourglass additions are counted to avoid
	 * problems with nested components
	 */
	private static Map<Object, Integer> component2Counter = new HashMap<Object, Integer>();
	
	private static Logger LOG = LogManager.getLogger(HourglassHelperShared.class);

	/**
	 * Dispatches on runtime type; null and any other kind of Component are ignored.
	 */
	public synchronized static void showHourglass(Component component) {
		if (component instanceof JComponent)
			showHourglass((JComponent) component);
		else if (component instanceof JFrame)
			showHourglass((JFrame) component);
		else if (component instanceof JDialog)
			showHourglass((JDialog) component);
	}

	public synchronized static void showDefaultCursor(Component component) {
		if (component instanceof JComponent)
			showDefaultCursor((JComponent) component);
		else if (component instanceof JFrame)
			showDefaultCursor((JFrame) component);
		else if (component instanceof JDialog)
			showDefaultCursor((JDialog) component);
	}

	public synchronized static void showHourglass(JComponent component) {

		if (component == null) {
			return;
		}

		// the component may not be attached to a top level container
		RootPaneContainer root = (RootPaneContainer) component.getTopLevelAncestor();

		// With no window there is no glass pane, so nothing is counted and the thread's handler
		// stays as it is.
		if (root == null) {
			return;
		}
		// Wraps the current handler, so nested calls build a chain that showDefaultCursor unwinds
		// one link at a time.
		Thread.currentThread().setUncaughtExceptionHandler(
				new MyUncaughtExceptionHandler(component, Thread
						.currentThread().getUncaughtExceptionHandler()));

		// Remove-then-put keeps a key present only while its hourglass is on. Example: two shows
		// leave 2; the first reset leaves 1 and the cursor stays; the second removes the entry and
		// hides the glass pane.
		Integer counter = component2Counter.remove(root);

		if (counter == null) {
			root.getGlassPane().setCursor(hourglassCursor);
			root.getGlassPane().setVisible(true);
			counter = 0;
			LOG.info("Hourglass ON");
		}

		component2Counter.put(root, counter + 1);

	}

	public synchronized static void showHourglass(JFrame component) {
		if (component == null) {
			return;
		}

		Thread.currentThread().setUncaughtExceptionHandler(
				new MyUncaughtExceptionHandler(component, Thread
						.currentThread().getUncaughtExceptionHandler()));

		// Counts the same way as the JComponent overload, keyed by the frame itself.
		Integer counter = component2Counter.remove(component);

		if (counter == null) {
			component.getGlassPane().setCursor(hourglassCursor);
			component.getGlassPane().setVisible(true);
			counter = 0;
			LOG.info("Hourglass ON");
		}

		component2Counter.put(component, counter + 1);

	}

	public synchronized static void showHourglass(JDialog component) {
		if (component == null) {
			return;
		}

		Thread.currentThread().setUncaughtExceptionHandler(
				new MyUncaughtExceptionHandler(component, Thread
						.currentThread().getUncaughtExceptionHandler()));

		Integer counter = component2Counter.remove(component);

		if (counter == null) {
			component.getGlassPane().setCursor(hourglassCursor);
			component.getGlassPane().setVisible(true);
			counter = 0;
			LOG.info("Hourglass ON");
		}

		component2Counter.put(component, counter + 1);

	}

	public synchronized static void showDefaultCursor(JComponent component) {

		if (component == null) {
			return;
		}
		
		// the component may not be attached to a top level container
		RootPaneContainer root = (RootPaneContainer) component.getTopLevelAncestor();
		
		if (root == null) {
			return;
		}

		// Restores the handler saved by the innermost wrap, whichever window that wrap was made
		// for.
		if (Thread.currentThread().getUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler) {
			Thread.currentThread().setUncaughtExceptionHandler(
					((MyUncaughtExceptionHandler) Thread.currentThread()
							.getUncaughtExceptionHandler()).oldHandler);
		}

		Integer counter = component2Counter.remove(root);

		// A reset with no open count does nothing, so extra resets cannot push the count below
		// zero.
		if (counter != null) {
			counter = counter - 1;
			if (counter == 0) {
				root.getGlassPane().setCursor(defaultCursor);
				root.getGlassPane().setVisible(false);
				LOG.info("Hourglass OFF");
			}
			else {
				component2Counter.put(root, counter);
			}

		}

	}

	public synchronized static void showDefaultCursor(JFrame component) {

		if (component == null) {
			return;
		}

		if (Thread.currentThread().getUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler) {
			Thread.currentThread().setUncaughtExceptionHandler(
					((MyUncaughtExceptionHandler) Thread.currentThread()
							.getUncaughtExceptionHandler()).oldHandler);
		}

		Integer counter = component2Counter.remove(component);

		if (counter != null) {
			counter = counter - 1;
			if (counter == 0) {
				component.getGlassPane().setCursor(defaultCursor);
				component.getGlassPane().setVisible(false);
				LOG.info("Hourglass OFF");
			}
			else {
				component2Counter.put(component, counter);
			}

		}
		
	}

	public synchronized static void showDefaultCursor(JDialog component) {

		if (component == null) {
			return;
		}

		if (Thread.currentThread().getUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler) {
			Thread.currentThread().setUncaughtExceptionHandler(
					((MyUncaughtExceptionHandler) Thread.currentThread()
							.getUncaughtExceptionHandler()).oldHandler);
		}

		Integer counter = component2Counter.remove(component);

		if (counter != null) {
			counter = counter - 1;
			if (counter == 0) {
				component.getGlassPane().setCursor(defaultCursor);
				component.getGlassPane().setVisible(false);
				LOG.info("Hourglass OFF");
			}
			else {
				component2Counter.put(component, counter);
			}

		}
	}


	/**
	 * Resets the cursor for the window or component it was created for, then hands the exception
	 * to the handler it replaced.
	 */
	private static class MyUncaughtExceptionHandler implements
			Thread.UncaughtExceptionHandler {

		
		private Object object;
		private Thread.UncaughtExceptionHandler oldHandler;
		
		public MyUncaughtExceptionHandler(Object object, Thread.UncaughtExceptionHandler oldHandler) {
			this.object = object;
			this.oldHandler = oldHandler;
		}

		@Override
		public void uncaughtException(Thread t, Throwable e) {

			// JFrame and JDialog are tested before JComponent; the reset called here also unwraps
			// the current thread's handler when it is one of these.
			if (object instanceof JFrame) {
				
				HourglassHelperShared.showDefaultCursor((JFrame)object);
				
			} else if (object instanceof JDialog) {
				
				HourglassHelperShared.showDefaultCursor((JDialog)object);
				
			} else if (object instanceof JComponent) {
				
				HourglassHelperShared.showDefaultCursor((JComponent)object);
				
			}
			
			// With no previous handler, the exception is not passed on from here.
			if (oldHandler != null) {
				oldHandler.uncaughtException(t, e);
			}

		}


	}

	
}
