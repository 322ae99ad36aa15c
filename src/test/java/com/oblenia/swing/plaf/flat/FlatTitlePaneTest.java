/*
 * Shows real decorated frames and dialogs and drives their FlatTitlePane through its titleLabel,
 * menuBar, minimize, maximize and close buttons and its maximize and restore actions. Changes that
 * go through the window manager are polled with waitFor, which gives up after five seconds, while
 * changes that take effect at once are read straight back on the event thread.
 */
package com.oblenia.swing.plaf.flat;

import static com.oblenia.swing.Ui.edt;
import static com.oblenia.swing.Ui.find;
import static com.oblenia.swing.Ui.findAll;
import static com.oblenia.swing.Ui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The title bar that FlatRootPaneUI gives decorated windows. Maximizing needs a window manager.
 */
class FlatTitlePaneTest {

	@BeforeEach
	void install() throws Exception {
		UIManager.setLookAndFeel(new FlatLookAndFeel());
		// Set before any window is built, so new frames and dialogs ask for decorations and
		// FlatRootPaneUI adds a title pane.
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
	}

	private static JFrame showFrame() throws Exception {
		return edt(() -> {
			JFrame frame = new JFrame("First");
			// DISPOSE_ON_CLOSE makes a close end with the frame no longer displayable, which the
			// tests check.
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.setSize(300, 200);
			frame.setVisible(true);
			return frame;
		});
	}

	@Test
	void frameTitleBarFollowsTitleAndMaximizesRestoresMinimizesAndCloses() throws Exception {
		JFrame frame = showFrame();
		FlatTitlePane pane = edt(() -> find(frame.getLayeredPane(), FlatTitlePane.class));
		edt(() -> frame.setTitle("Second"));
		// The new title reaches the label later, so it is polled.
		assertTrue(waitFor(() -> "Second".equals(pane.titleLabel.getText())));
		// made fixed-size and then resizable again, the frame gets its buttons back in their places
		edt(() -> frame.setResizable(false));
		edt(() -> frame.setResizable(true));
		// The expected order is menu bar, title, minimize, maximize, close.
		assertEquals(List.of(pane.menuBar, pane.titleLabel, pane.minButton, pane.maxButton, pane.closeButton),
				edt(() -> List.of(pane.getComponents())));

		// The frame's state changes at once; its size only when the window manager has done it.
		// The next click waits for that, or the toolkit would take it for no change.
		edt(() -> pane.maxButton.doClick(0));
		// Maximized means the state is set, the width has grown past 300, the button now holds
		// restoreAction and the root pane has no border; restoring below expects the reverse, with
		// maximizeAction and a FlatControlBorder.
		assertTrue(waitFor(() -> frame.getExtendedState() == Frame.MAXIMIZED_BOTH && frame.getWidth() > 300
				&& pane.maxButton.getAction() == pane.restoreAction && frame.getRootPane().getBorder() == null));
		edt(() -> pane.maxButton.doClick(0));
		assertTrue(waitFor(() -> frame.getExtendedState() == Frame.NORMAL && frame.getWidth() == 300
				&& pane.maxButton.getAction() == pane.maximizeAction
				&& frame.getRootPane().getBorder() instanceof FlatControlBorder));

		edt(() -> pane.minButton.doClick(0));
		assertTrue(waitFor(() -> (frame.getExtendedState() & Frame.ICONIFIED) != 0));
		edt(() -> pane.closeButton.doClick(0));
		assertFalse(edt(frame::isDisplayable));
	}

	@Test
	void systemMenuHoldsTheWindowActions() throws Exception {
		JFrame frame = showFrame();
		FlatTitlePane pane = edt(() -> find(frame.getLayeredPane(), FlatTitlePane.class));
		List<String> expected = new ArrayList<>(List.of("Restore", "Minimize", "Close"));
		// Maximize is expected only when the toolkit supports MAXIMIZED_BOTH, inserted at index 2,
		// giving Restore, Minimize, Maximize, Close.
		if (Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.MAXIMIZED_BOTH)) {
			expected.add(2, "Maximize");
		}
		List<String> texts = new ArrayList<>();
		for (Component c : pane.menuBar.getMenu(0).getMenuComponents()) {
			if (c instanceof JMenuItem) {
				texts.add(((JMenuItem) c).getText());
			}
		}
		assertEquals(expected, texts);
		// texts.size() counts only menu items, so this index reaches Close only when one component
		// that is not a menu item comes before it; with four items it picks the fifth component.
		JMenuItem close = (JMenuItem) pane.menuBar.getMenu(0).getMenuComponent(texts.size());
		edt(() -> close.doClick(0));
		assertFalse(edt(frame::isDisplayable));
	}

	@Test
	void dialogTitleBarHasTitleAndCloseOnly() throws Exception {
		JDialog dialog = edt(() -> {
			JDialog d = new JDialog((Frame) null, "Dialog");
			d.setSize(200, 100);
			d.setVisible(true);
			return d;
		});
		FlatTitlePane pane = edt(() -> find(dialog.getLayeredPane(), FlatTitlePane.class));
		assertTrue(waitFor(() -> "Dialog".equals(pane.titleLabel.getText())));
		// A dialog gets only the title label and the close button.
		assertEquals(List.of(pane.titleLabel, pane.closeButton), List.of(pane.getComponents()));
		edt(() -> pane.closeButton.doClick(0));
		assertFalse(edt(dialog::isVisible));
		// without decorations the title pane goes away
		edt(() -> dialog.getRootPane().setWindowDecorationStyle(JRootPane.NONE));
		assertTrue(edt(() -> findAll(dialog.getLayeredPane(), FlatTitlePane.class).isEmpty()));
		edt(dialog::dispose);
	}
}
