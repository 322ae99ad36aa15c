/*
 * Installs the flat look and feel with the blue theme before each test, then checks on the event
 * thread which delegates UIManager hands out and what the painter and delegates draw. The color
 * checks paint a component off-screen through Ui.pixel and compare one sampled pixel against a
 * theme getter, both masked to RGB, so a failure names the color rule that was not chosen.
 */
package com.oblenia.swing.plaf.flat;

import static com.oblenia.swing.Ui.edt;
import static com.oblenia.swing.Ui.find;
import static com.oblenia.swing.Ui.findAll;
import static com.oblenia.swing.Ui.paint;
import static com.oblenia.swing.Ui.pixel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.oblenia.swing.plaf.RoseLookAndFeelFactory;

/**
 * FlatLookAndFeel installed the way another program would, and what its delegates and painter draw.
 */
class FlatLookAndFeelTest {

	@BeforeEach
	void install() throws Exception {
		FlatLookAndFeel lookAndFeel = RoseLookAndFeelFactory.createFlatLookAndFeel();
		lookAndFeel.setTheme(FlatTheme.FlatThemeStyle.BLUE);
		UIManager.setLookAndFeel(lookAndFeel);
	}

	private static int rgb(Color color) {
		// Drops alpha so the value compares with Ui.pixel, which masks the same way.
		return color.getRGB() & 0xFFFFFF;
	}

	private static Image solid(int rgb) {
		// A one-pixel image of one color; scaled across a button it colors every pixel it covers,
		// so one sample shows which image was drawn.
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, rgb);
		return image;
	}

	/** Blue theme with a color of its own for each arrow image the test reads. */
	private static class DistinctArrowTheme extends FlatBlueTheme {
		/**
		 * A different color per getter, so the sampled pixel tells which of these seven images the
		 * arrow button asked for.
		 */
		@Override public Image getArrowBtnEnableIconE() { return solid(0x000001); }
		@Override public Image getArrowBtnEnableIconW() { return solid(0x000002); }
		@Override public Image getArrowBtnEnableIconN() { return solid(0x000003); }
		@Override public Image getArrowBtnEnableIconS() { return solid(0x000004); }
		@Override public Image getArrowBtnOverIconE() { return solid(0x000005); }
		@Override public Image getArrowBtnPressedIconE() { return solid(0x000006); }
		@Override public Image getArrowBtnDisableIconE() { return solid(0x000007); }
	}

	@Test
	void uiManagerHandsOutTheFlatDelegates() throws Exception {
		edt(() -> {
			assertInstanceOf(FlatMenuUI.class, new JMenu().getUI());
			assertInstanceOf(FlatTreeUI.class, new JTree().getUI());
			assertInstanceOf(FlatOptionPanel.class, new JOptionPane().getUI());
			assertInstanceOf(FlatRootPaneUI.class, new JRootPane().getUI());
		});
	}

	@Test
	void optionPaneHasTenPixelGapAndAnIconLabelOnlyWithAnIcon() throws Exception {
		edt(() -> {
			JOptionPane plain = new JOptionPane("message");
			assertEquals(3, plain.getComponentCount());
			// The second of the three children is a filler whose preferred height is the 10-pixel
			// gap.
			assertEquals(10, ((Box.Filler) plain.getComponent(1)).getPreferredSize().height);
			assertEquals(0, findAll(plain, JLabel.class).stream()
					.filter(l -> "OptionPane.iconLabel".equals(l.getName())).count());
			JOptionPane withIcon = new JOptionPane("message", JOptionPane.INFORMATION_MESSAGE,
					JOptionPane.DEFAULT_OPTION, new ImageIcon(solid(0)));
			assertEquals(1, findAll(withIcon, JLabel.class).stream()
					.filter(l -> "OptionPane.iconLabel".equals(l.getName())).count());
		});
	}

	@Test
	void arrowButtonsDrawTheImageForTheirDirectionAndState() throws Exception {
		// Set after the install in the BeforeEach, so painting reads these images; (9,9) on a
		// 19x19 button falls in the middle of the scaled image.
		FlatGraphicUtils.setTheme(new DistinctArrowTheme());
		edt(() -> {
			FlatArrowButton button = new FlatArrowButton(SwingConstants.EAST);
			assertEquals(0x000001, pixel(button, 19, 19, 9, 9));
			button.setDirection(SwingConstants.WEST);
			assertEquals(0x000002, pixel(button, 19, 19, 9, 9));
			button.setDirection(SwingConstants.NORTH);
			assertEquals(0x000003, pixel(button, 19, 19, 9, 9));
			button.setDirection(SwingConstants.SOUTH);
			assertEquals(0x000004, pixel(button, 19, 19, 9, 9));
			button.setDirection(SwingConstants.EAST);
			// States pile up in turn, rollover, then armed and pressed, then disabled, and each
			// step expects the image for the newest state.
			button.getModel().setRollover(true);
			assertEquals(0x000005, pixel(button, 19, 19, 9, 9));
			button.getModel().setArmed(true);
			button.getModel().setPressed(true);
			assertEquals(0x000006, pixel(button, 19, 19, 9, 9));
			button.setEnabled(false);
			assertEquals(0x000007, pixel(button, 19, 19, 9, 9));
			// a combo box's own arrow button draws the theme's enabled south image
			JButton comboArrow = find(new JComboBox<String>(), JButton.class);
			assertEquals(0x000004, pixel(comboArrow, 16, 16, 8, 8));
		});
	}

	@Test
	void menusFillWithThemeColorsBySelection() throws Exception {
		FlatTheme theme = FlatGraphicUtils.getTheme();
		edt(() -> {
			JMenuBar bar = new JMenuBar();
			JMenu top = new JMenu("top");
			JMenu nested = new JMenu("nested");
			top.add(nested);
			bar.add(top);
			assertEquals(rgb(theme.getMenuBarBackground()), pixel(top, 40, 20, 1, 1));
			top.setSelected(true);
			// A selected top-level menu uses the selected color, while a selected nested menu
			// below uses the over color.
			assertEquals(rgb(theme.getMenuItemSelectedBackground()), pixel(top, 40, 20, 1, 1));
			assertEquals(rgb(theme.getMenuItemBackground()), pixel(nested, 40, 20, 1, 1));
			nested.setSelected(true);
			assertEquals(rgb(theme.getMenuItemOverBackground()), pixel(nested, 40, 20, 1, 1));
		});
	}

	@Test
	void themeColorsReachButtonsTextBarsAndTableHeader() throws Exception {
		FlatTheme theme = FlatGraphicUtils.getTheme();
		edt(() -> {
			JButton button = new JButton();
			assertEquals(rgb(theme.getBtnBackground()), pixel(button, 40, 20, 5, 5));
			button.getModel().setRollover(true);
			assertEquals(rgb(theme.getBtnHighlightBackground()), pixel(button, 40, 20, 5, 5));
			button.getModel().setRollover(false);
			// Rollover is cleared first because the painter checks it before the button's own
			// background; only then does red show, and disabling afterwards overrides red.
			button.setBackground(Color.RED);
			assertEquals(rgb(Color.RED), pixel(button, 40, 20, 5, 5));
			button.setEnabled(false);
			assertEquals(rgb(theme.getDisBtnBackground()), pixel(button, 40, 20, 5, 5));

			JTextField text = new JTextField();
			// (0,0) lies on the outline; (50,10) lies inside, where a disabled field gets its
			// fill.
			assertEquals(rgb(theme.getControlBorder()), pixel(text, 100, 20, 0, 0));
			text.setEnabled(false);
			assertEquals(rgb(theme.getDisTxtBackground()), pixel(text, 100, 20, 50, 10));

			assertEquals(rgb(theme.getToolBarBackground()), pixel(new JToolBar(), 50, 20, 25, 10));
			assertEquals(rgb(theme.getMenuBarBackground()), pixel(new JMenuBar(), 50, 20, 25, 10));
			JTableHeader header = new JTable(1, 2).getTableHeader();
			// JTable(1,2) has two columns at the default width of 75, so the header's first column
			// line falls at x=74; (40,1) is inside the fill, clear of both lines.
			assertEquals(rgb(theme.getTableHeaderBackground()), pixel(header, 150, 20, 40, 1));
			assertEquals(rgb(theme.getTableHeaderBorder()), pixel(header, 150, 20, 74, 10));
		});
	}

	@Test
	void checkBoxPaintsItsSelection() throws Exception {
		edt(() -> {
			JCheckBox box = new JCheckBox();
			int size = box.getPreferredSize().height;
			// Whole images are compared, and the test passes when at least one pixel differs after
			// selection.
			BufferedImage unselected = paint(box, size, size);
			box.setSelected(true);
			BufferedImage selected = paint(box, size, size);
			int differing = 0;
			for (int x = 0; x < size; x++) {
				for (int y = 0; y < size; y++) {
					differing += unselected.getRGB(x, y) != selected.getRGB(x, y) ? 1 : 0;
				}
			}
			assertNotEquals(0, differing);
		});
	}
}
