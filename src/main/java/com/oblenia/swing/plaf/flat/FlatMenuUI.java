/*
 * Paints Synth menus over a theme-colored background. update fills the whole menu with a color
 * chosen by selection and top-level status, then calls paint for the content.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthMenuUI;

public class FlatMenuUI extends SynthMenuUI {
	public static ComponentUI createUI(JComponent c) {
		return new FlatMenuUI();
	}
	
	@Override
	public void update(Graphics g, JComponent c) {
		 paintBackground(g);
		 paint(g,c);
	}
	
	private void paintBackground(Graphics g) {
		Color bgColor;
		// Example: a selected menu in the menu bar gets getMenuItemSelectedBackground, while a
		// selected submenu gets getMenuItemOverBackground.
		if(menuItem.getModel().isSelected())
		{
			if(isTopLevel())
			{
				bgColor = FlatGraphicUtils.getTheme().getMenuItemSelectedBackground();
			}
			else
			{
				bgColor = FlatGraphicUtils.getTheme().getMenuItemOverBackground();
			}
		}
		else
		{
			if(isTopLevel())
			{
				bgColor = FlatGraphicUtils.getTheme().getMenuBarBackground();
			}
			else
			{
				bgColor = FlatGraphicUtils.getTheme().getMenuItemBackground();
			}
		}
		
		// A menu that is neither opaque nor selected is filled with its own background color
		// instead of the theme color.
		if(menuItem.isOpaque() || menuItem.getModel().isSelected())
		{
			g.setColor(bgColor);
		}
		else
		{
			g.setColor(menuItem.getBackground());
		}
		
		g.fillRect(0,0,menuItem.getWidth(), menuItem.getHeight());
	}
	
	protected String getPropertyPrefix() {
		if(isTopLevel())
		{
			return "MenuItem";
		}
		else
		{
			return super.getPropertyPrefix();
		}
        
	}
	
	/**
	 * Anything that is not a JMenu counts as top level.
	 */
	private boolean isTopLevel() {
		if(menuItem instanceof JMenu)
		{
			return ((JMenu)menuItem).isTopLevelMenu();
		}
		
		return true;
	}
}
