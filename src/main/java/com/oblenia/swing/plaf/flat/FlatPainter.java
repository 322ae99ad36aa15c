/*
 * Paints the flat look through Synth overrides for buttons, arrow buttons, text components, combo
 * boxes, spinners, scroll panes, tool tips, table headers, tabs, tool bars, menus, progress bars,
 * scroll bar thumbs and split pane dividers. Each override picks a color or image from the theme
 * and hands it to a few shared helpers: fill for solid areas, paintControlBorder for the one-pixel
 * outline whose color follows the disabled and focused state, and paintTextBackground, which fills
 * only disabled text components. State is read from the SynthContext's component state bits
 * through is.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Synth painter bound in flat.xml. Every color and arrow image comes from the theme held by
 * FlatGraphicUtils at paint time.
 */
public class FlatPainter extends SynthPainter {
	
	/**
	 * Read again on every paint rather than cached, so a theme later passed to
	 * FlatGraphicUtils.setTheme shows at the next repaint.
	 */
	private static FlatTheme theme() {
		return FlatGraphicUtils.getTheme();
	}
	
	/**
	 * True when any of the given bits is set in the component state; with one constant such as
	 * DISABLED it tests just that state.
	 */
	private static boolean is(SynthContext context, int state) {
		return (context.getComponentState() & state) != 0;
	}
	
	private static void fill(Graphics g, Color color, int x, int y, int w, int h) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}
	
	/**
	 * Only opaque buttons are filled, so tool bar and title pane buttons keep their parent's
	 * background. A background the program set wins over the normal button color.
	 */
	@Override
	public void paintButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		JComponent c = context.getComponent();
		if(!c.isOpaque()) {
			return;
		}
		// The checks run in order, so a disabled button keeps the disabled color even while
		// pressed or under the mouse, and pressed beats rollover. Only in the plain state does a
		// background the program set, such as Color.RED, replace the theme's button color; a
		// UIResource background counts as the look and feel's own.
		Color color;
		if(is(context, SynthConstants.DISABLED)) {
			color = theme().getDisBtnBackground();
		} else if(is(context, SynthConstants.PRESSED)) {
			color = theme().getBtnPressedBackground();
		} else if(is(context, SynthConstants.MOUSE_OVER)) {
			color = theme().getBtnHighlightBackground();
		} else if(c.getBackground() instanceof UIResource) {
			color = theme().getBtnBackground();
		} else {
			color = c.getBackground();
		}
		fill(g, color, x, y, w, h);
	}
	
	/**
	 * The arrows of combo boxes, spinners, scroll bars and the split pane divider.
	 */
	@Override
	public void paintArrowButtonForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int direction) {
		Image img;
		// SOUTH and any other direction value fall to the default and get the south image; only
		// the enabled images are used here, whatever the button's state.
		switch(direction) {
		case SwingConstants.EAST:
			img = theme().getArrowBtnEnableIconE();
			break;
		case SwingConstants.WEST:
			img = theme().getArrowBtnEnableIconW();
			break;
		case SwingConstants.NORTH:
			img = theme().getArrowBtnEnableIconN();
			break;
		default:
			img = theme().getArrowBtnEnableIconS();
			break;
		}
		// The image is scaled to cover the whole w by h area.
		g.drawImage(img, x, y, w, h, null);
	}
	
	private void paintControlBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Disabled is tested before focused, so a disabled field that holds focus still shows the
		// disabled border color.
		if(is(context, SynthConstants.DISABLED)) {
			g.setColor(theme().getDisControlBorder());
		} else if(is(context, SynthConstants.FOCUSED)) {
			g.setColor(theme().getFocusControlBorder());
		} else {
			g.setColor(theme().getControlBorder());
		}
		// drawRect spans w+1 by h+1 pixels, so the -1 keeps the outline inside the area: w=100 at
		// x=0 draws columns 0 through 99.
		g.drawRect(x, y, w - 1, h - 1);
	}
	
	private void paintTextBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Enabled text components get nothing painted here.
		if(is(context, SynthConstants.DISABLED)) {
			fill(g, theme().getDisTxtBackground(), x, y, w, h);
		}
	}
	
	@Override
	public void paintTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintTextBackground(context, g, x, y, w, h);
	}
	
	@Override
	public void paintPasswordFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintPasswordFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintTextBackground(context, g, x, y, w, h);
	}
	
	@Override
	public void paintTextAreaBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintTextAreaBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintTextBackground(context, g, x, y, w, h);
	}
	
	/**
	 * A spinner's editor field lies inside the spinner's own border and gets none of its own.
	 */
	@Override
	public void paintFormattedTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Inside a spinner's default editor the border is skipped, so the spinner's outline is not
		// doubled.
		if(!(context.getComponent().getParent() instanceof JSpinner.DefaultEditor)) {
			paintControlBorder(context, g, x, y, w, h);
		}
	}
	
	@Override
	public void paintFormattedTextFieldBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintTextBackground(context, g, x, y, w, h);
	}
	
	@Override
	public void paintComboBoxBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintSpinnerBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintScrollPaneBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintToolTipBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	/**
	 * The header fill, a line under it and one at the right edge of every column.
	 */
	@Override
	public void paintTableHeaderBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		fill(g, is(context, SynthConstants.DISABLED) ? theme().getDisTableHeaderBackground()
				: theme().getTableHeaderBackground(), x, y, w, h);
		// The lines go on after the fill so the fill cannot cover them.
		g.setColor(theme().getTableHeaderBorder());
		g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
		// columnX adds up column widths from x, and each line sits one pixel left of the next
		// column's start: two 75-pixel columns from x=0 give lines at 74 and 149.
		int columnX = x;
		Enumeration<TableColumn> columns = ((JTableHeader)context.getComponent()).getColumnModel().getColumns();
		while(columns.hasMoreElements()) {
			columnX += columns.nextElement().getWidth();
			g.drawLine(columnX - 1, y, columnX - 1, y + h - 1);
		}
	}
	
	/**
	 * Each tab is outlined like a control, and the selected one is filled.
	 */
	@Override
	public void paintTabbedPaneTabBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int tabIndex) {
		// Unselected tabs get no fill.
		if(is(context, SynthConstants.SELECTED)) {
			fill(g, theme().getBtnBackground(), x, y, w, h);
		}
	}
	
	@Override
	public void paintTabbedPaneTabBorder(SynthContext context, Graphics g, int x, int y, int w, int h, int tabIndex) {
		paintControlBorder(context, g, x, y, w, h);
	}
	
	@Override
	public void paintToolBarContentBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		fill(g, theme().getToolBarBackground(), x, y, w, h);
	}
	
	@Override
	public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		fill(g, theme().getMenuBarBackground(), x, y, w, h);
	}
	
	/**
	 * Shared by plain and radio button menu items; mouse over picks the over color, any other
	 * state the normal item color.
	 */
	private void paintItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		fill(g, is(context, SynthConstants.MOUSE_OVER) ? theme().getMenuItemOverBackground()
				: theme().getMenuItemBackground(), x, y, w, h);
	}
	
	@Override
	public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintItemBackground(context, g, x, y, w, h);
	}
	
	@Override
	public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		paintItemBackground(context, g, x, y, w, h);
	}
	
	@Override
	public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		// Fills with the bar's own foreground rather than a theme color, so setForeground on the
		// progress bar changes the fill.
		fill(g, context.getComponent().getForeground(), x, y, w, h);
	}
	
	@Override
	public void paintScrollBarThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		// The thumb, like the divider below, uses the control border color so it matches the
		// outlines.
		fill(g, theme().getControlBorder(), x, y, w, h);
	}
	
	@Override
	public void paintSplitPaneDividerBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		fill(g, theme().getControlBorder(), x, y, w, h);
	}
}
