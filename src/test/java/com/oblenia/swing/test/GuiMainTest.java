/*
 * Starts the demo through SwingTest.main before each test, waits until a GuiMain window is showing
 * and keeps it, then inspects and drives its components on the event thread. After each test every
 * window is disposed, dialogs included, so the next start finds only its own frame. The main frame
 * and the dialog opened by Ok are looked up by class among the showing windows.
 */
package com.oblenia.swing.test;

import static com.oblenia.swing.Ui.edt;
import static com.oblenia.swing.Ui.find;
import static com.oblenia.swing.Ui.findAll;
import static com.oblenia.swing.Ui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.oblenia.swing.plaf.flat.FlatArrowButton;
import com.oblenia.swing.plaf.flat.FlatLookAndFeel;
import com.oblenia.swing.plaf.flat.FlatMenuUI;
import com.oblenia.swing.plaf.flat.FlatTitlePane;

/**
 * The demo as SwingTest starts it. GuiMain exits the JVM on close, so its frame is disposed here.
 */
class GuiMainTest {

	private GuiMain frame;

	@BeforeEach
	void start() throws Exception {
		SwingTest.main(new String[0]);
		// The frame is polled for; if none shows within five seconds, the test fails here.
		assertTrue(waitFor(() -> showing(GuiMain.class).findAny().isPresent()));
		frame = edt(() -> (GuiMain) showing(GuiMain.class).findFirst().get());
	}

	private static Stream<Window> showing(Class<? extends Window> type) {
		// isShowing keeps only visible windows, so a disposed window still in the list is skipped.
		return Stream.of(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing());
	}

	@AfterEach
	void close() throws Exception {
		edt(() -> Stream.of(Window.getWindows()).forEach(Window::dispose));
	}

	private JButton button(String text) throws Exception {
		// The first JButton whose text matches exactly; get throws when no button has that text.
		return edt(() -> findAll(frame, JButton.class).stream()
				.filter(b -> text.equals(b.getText())).findFirst().get());
	}

	@Test
	void startOpensJavaTestWindowUnderFlatLookAndFeel() throws Exception {
		assertInstanceOf(FlatLookAndFeel.class, UIManager.getLookAndFeel());
		assertEquals("Java Test", frame.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		assertTrue(edt(() -> find(frame.getLayeredPane(), FlatTitlePane.class).isShowing()));
	}

	@Test
	void mainWindowComponentsShowAndAnswer() throws Exception {
		edt(() -> {
			for (Class<? extends Component> type : List.of(JLabel.class, JTextField.class, JSplitPane.class,
					FlatArrowButton.class, JComboBox.class, JTable.class, JList.class, JTree.class, JProgressBar.class)) {
				// The type name is the failure message, so a failure names the component that is
				// not showing.
				assertTrue(find(frame.getContentPane(), type).isShowing(), type.getName());
			}
			JLabel password = findAll(frame.getContentPane(), JLabel.class).stream()
					.filter(l -> "Password:".equals(l.getText())).findFirst().get();
			assertEquals('P', password.getDisplayedMnemonic());
			assertSame(find(frame.getContentPane(), JPasswordField.class), password.getLabelFor());
			JTextField text = findAll(frame.getContentPane(), JTextField.class).stream()
					.filter(t -> !t.isEnabled()).findFirst().get();
			assertEquals("Test for toolTip", text.getToolTipText());
			JSplitPane split = find(frame.getContentPane(), JSplitPane.class);
			assertEquals(150, split.getDividerLocation());
			assertTrue(split.isOneTouchExpandable());
			JProgressBar progress = find(frame.getContentPane(), JProgressBar.class);
			assertTrue(progress.isIndeterminate());
			assertEquals(Color.RED, progress.getForeground());
			JComboBox<?> combo = find(frame.getContentPane(), JComboBox.class);
			assertEquals("ABC", combo.getSelectedItem());
			assertEquals("ERP", combo.getItemAt(1));

			// two clicks on the first header sort it descending
			JTable table = find(frame.getContentPane(), JTable.class);
			assertEquals(10, table.getRowCount());
			JTableHeader header = table.getTableHeader();
			for (int i = 0; i < 2; i++) {
				// Clicks are dispatched straight to the header at (5,5), inside the first column;
				// the first click sorts ascending and the second descending, which brings
				// CellValue_9 to the top.
				header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			}
			assertEquals("CellValue_9", table.getValueAt(0, 0));

			JTree tree = find(frame.getContentPane(), JTree.class);
			// getRowCount is read again on every pass, so rows revealed by one expansion are
			// expanded too; the tree ends at five rows with ABccc last.
			for (int row = 0; row < tree.getRowCount(); row++) {
				tree.expandRow(row);
			}
			assertEquals(5, tree.getRowCount());
			assertEquals("ABccc", tree.getPathForRow(4).getLastPathComponent().toString());
		});
	}

	@Test
	void languageMenuSelectsOneLanguageAtATime() throws Exception {
		edt(() -> {
			JMenu language = frame.getJMenuBar().getMenu(0);
			assertEquals("Language", language.getText());
			assertInstanceOf(FlatMenuUI.class, language.getUI());
			JMenuItem chinese = language.getItem(0);
			assertEquals("Chinese", chinese.getText());
			assertFalse(chinese.isEnabled());
			JMenuItem english = language.getItem(2);
			JMenu program = (JMenu) language.getItem(5);
			assertEquals("Program", program.getText());
			List<String> programItems = Stream.of(program.getMenuComponents()).filter(c -> c instanceof JMenuItem)
					.map(c -> ((JMenuItem) c).getText()).collect(Collectors.toList());
			assertEquals(List.of("java", "c", "C++", "Japanese"), programItems);
			JMenuItem japanese = program.getItem(program.getItemCount() - 1);
			// Clicking English and then Japanese leaves only Japanese selected, though Japanese
			// sits in the Program submenu, so the items act as one group.
			english.doClick(0);
			japanese.doClick(0);
			assertTrue(japanese.isSelected());
			assertFalse(english.isSelected());
		});
	}

	@Test
	void okOpensDialogAndCloseDisposesIt() throws Exception {
		JButton ok = button("Ok");
		edt(() -> ok.doClick(0));
		assertTrue(waitFor(() -> showing(DlgTest.class).findAny().isPresent()));
		DlgTest dialog = edt(() -> (DlgTest) showing(DlgTest.class).findFirst().get());
		edt(() -> {
			assertEquals("Dialog", dialog.getTitle());
			JTabbedPane tabs = find(dialog.getContentPane(), JTabbedPane.class);
			assertEquals(3, tabs.getTabCount());
			// Every table on the tabs has 4 columns and 10 rows.
			for (JTable table : findAll(tabs, JTable.class)) {
				assertEquals(4, table.getColumnCount());
				assertEquals(10, table.getRowCount());
			}
			// The dialog's Close button is found among all AbstractButtons, and the click disposes
			// the dialog at once, checked in the same event-thread task.
			findAll(dialog.getContentPane(), AbstractButton.class).stream()
					.filter(b -> "Close".equals(b.getText())).findFirst().get().doClick(0);
			assertFalse(dialog.isDisplayable());
		});
	}

	@Test
	void cancelDisposesMainWindow() throws Exception {
		JButton cancel = button("Cancel");
		edt(() -> cancel.doClick(0));
		assertFalse(edt(frame::isDisplayable));
	}
}
