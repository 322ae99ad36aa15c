/*
 * Declares the colors and arrow images every theme must supply. UI classes fetch the active theme
 * from FlatGraphicUtils.getTheme() and call these getters while painting, so a new theme only
 * needs to implement this set.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Color;
import java.awt.Image;

import javax.swing.plaf.ColorUIResource;

public abstract class FlatTheme {
	
	public enum FlatThemeStyle
    {
        BLUE, DARK;
    }
	
	/**
	 * As ColorUIResource values, these count as look-and-feel defaults that Swing may replace when
	 * a component's UI is updated, unlike colors set directly by application code.
	 */
	protected static final ColorUIResource disabledTxt = new ColorUIResource(152, 152, 152);
	protected static final ColorUIResource disabled = new ColorUIResource(245, 245, 245);
	
	/**
	 * Getters with the Dis prefix return the disabled-state variant of the color they are named
	 * after.
	 */
	public abstract Color getDefaultForeground();
	
	public abstract Color getDefaultBackground();
		
	public abstract Color getDisDefaultBackground();
	
	public abstract Color getDisDefaultForeground();
		
	public abstract Color getControlBorder();
		
	public abstract Color getDisControlBorder();
	
	public abstract Color getFocusControlBorder();
	
	public abstract Color getTxtBackground();
	
	public abstract Color getTxtForeground();
	
	public abstract Color getDisTxtBackground();
	
	public abstract Color getDisTxtForeground();
	
	public abstract Color getBtnBackground();
	
	public abstract Color getBtnForeground();
	
	public abstract Color getDisBtnBackground();
	
	public abstract Color getDisBtnForeground();
	
	/**
	 * The highlight and pressed pairs cover button states beyond enabled and disabled.
	 */
	public abstract Color getBtnHighlightBackground();
	
	public abstract Color getBtnHighlightForeground();
	
	public abstract Color getBtnPressedBackground();
	
	public abstract Color getBtnPressedForeground();
	
	public abstract Color getTableHeaderBackground();
	
	public abstract Color getTableHeaderForeground();
	
	public abstract Color getTableHeaderBorder();
	
	/**
	 * The Over pair gives table header colors under the mouse.
	 */
	public abstract Color getTableHeaderOverBackground();
	
	public abstract Color getTableHeaderOverForeground();
	
	public abstract Color getDisTableHeaderBackground();
	
	public abstract Color getDisTableHeaderForeground();
	
	public abstract Color getMenuBarBackground();
	
	public abstract Color getMenuItemBackground();
	
	public abstract Color getMenuItemSelectedBackground();
	
	public abstract Color getMenuItemForeground();

	public abstract Color getMenuItemOverBackground();
	
	public abstract Color getToolBarBackground();
	
	/**
	 * Images come in four states (Enable, Disable, Pressed, Over) for each compass suffix.
	 * FlatArrowButton's UI picks one per paint and scales it to the button.
	 */
	public abstract Image getArrowBtnEnableIconE();
	
	public abstract Image getArrowBtnEnableIconW();
	
	public abstract Image getArrowBtnEnableIconN();
	
	public abstract Image getArrowBtnEnableIconS();
	
	public abstract Image getArrowBtnDisableIconE();
	
	public abstract Image getArrowBtnDisableIconW();
	
	public abstract Image getArrowBtnDisableIconN();
	
	public abstract Image getArrowBtnDisableIconS();
	
	public abstract Image getArrowBtnPressedIconE();
	
	public abstract Image getArrowBtnPressedIconW();
	
	public abstract Image getArrowBtnPressedIconN();
	
	public abstract Image getArrowBtnPressedIconS();
	
	public abstract Image getArrowBtnOverIconE();
	
	public abstract Image getArrowBtnOverIconW();
	
	public abstract Image getArrowBtnOverIconN();
	
	public abstract Image getArrowBtnOverIconS();
}
