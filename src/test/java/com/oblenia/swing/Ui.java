package com.oblenia.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run on the event thread, wait for the window manager, find and paint components.
 */
public final class Ui {

	public static <T> T edt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	public static void edt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	/** Polls on the event thread for up to five seconds; returns whether the condition came true. */
	public static boolean waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (edt(condition::getAsBoolean)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	public static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(findAll((Container) c, type));
			}
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type) {
		return findAll(root, type).get(0);
	}

	public static BufferedImage paint(JComponent c, int width, int height) {
		c.setSize(width, height);
		c.doLayout();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	/** Paints the component at the given size and returns the color at (x, y). */
	public static int pixel(JComponent c, int width, int height, int x, int y) {
		return paint(c, width, height).getRGB(x, y) & 0xFFFFFF;
	}
}
