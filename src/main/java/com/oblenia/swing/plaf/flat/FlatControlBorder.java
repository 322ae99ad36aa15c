/*
 * Draws a one-pixel outline just inside the component's bounds in the theme's control border
 * color, and reserves one pixel of insets on each side to match.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * One-pixel line in the current theme's control border color.
 */
public class FlatControlBorder extends AbstractBorder {
	
	private static final long serialVersionUID = 1L;

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(FlatGraphicUtils.getTheme().getControlBorder());
		// drawRect covers width+1 pixels, so the -1 keeps the line inside: a 50-wide component
		// gets an outline from x to x+49.
		g.drawRect(x, y, width - 1, height - 1);
	}
	
	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		insets.set(1, 1, 1, 1);
		return insets;
	}
}
