package de.teldenix.shared.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test support for windows under Xvfb: acts on a window once it shows (from a Swing timer, so a
 * modal show can be started afterwards) and finds components in it.
 */
public final class GuiTestSupport {
	private GuiTestSupport() {
	}

	/** Runs action on the event thread once a matching window shows; after 10 s disposes it instead. */
	public static void whenShowing(Predicate<Window> match, Consumer<Window> action) {
		// The deadline is taken once here, so the 10 s run from this call and not from the first
		// tick.
		long end = System.currentTimeMillis() + 10000;
		Timer t = new Timer(50, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && match.test(w)) {
					// The timer stops before the action runs. A modal dialog opened by the action
					// keeps events flowing, and without the stop the timer would fire again and
					// act twice.
					t.stop();
					action.accept(w);
					return;
				}
			}
			if (System.currentTimeMillis() > end) {
				t.stop();
				// At the deadline every matching window is disposed, shown or not, so a modal show
				// that is still waiting returns instead of blocking the test.
				for (Window w : Window.getWindows()) {
					if (match.test(w)) {
						w.dispose();
					}
				}
			}
		});
		t.start();
	}

	public static void whenShowing(Window window, Runnable action) {
		whenShowing(w -> w == window, w -> action.run());
	}

	/**
	 * Depth first, with the component itself ahead of its children in their order. A non-container
	 * gives at most itself.
	 */
	public static <T extends Component> List<T> find(Component c, Class<T> type) {
		List<T> res = new ArrayList<>();
		if (type.isInstance(c)) {
			res.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				res.addAll(find(child, type));
			}
		}
		return res;
	}

	/**
	 * The first button in find order whose text is exactly equal to text. If none matches, the
	 * test fails with an AssertionError.
	 */
	public static AbstractButton button(Component c, String text) {
		return find(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
				.orElseThrow(() -> new AssertionError("no button " + text));
	}

	/**
	 * Blocks until r has run on the event thread.
	 */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}
