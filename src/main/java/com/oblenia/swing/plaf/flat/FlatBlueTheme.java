/*
 * Supplies the blue palette and the sixteen arrow images behind FlatTheme's getters, each getter
 * returning a static field. Several getters share one field, so editing a field recolors every
 * role that reads it. The images load once, at class initialization, and every instance returns
 * the same Image objects.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Color;
import java.awt.Image;

public class FlatBlueTheme extends FlatTheme {
	
    /**
     * All fields are static, so every FlatBlueTheme instance shares one palette. defaultForeground
     * and defaultBackground also serve as the enabled text colors.
     */
    private static Color defaultForeground = Color.BLACK;
    private static Color defaultBackground = Color.WHITE;
    
    /**
     * disDefaultBackground doubles as the disabled text background.
     */
    private static Color disDefaultBackground = new Color(229, 229, 229);
    private static Color disDefaultForeground = new Color(152, 152, 152);
    
    /**
     * controlBorder is returned for both enabled and disabled borders, so disabled controls have
     * no border color of their own.
     */
    private static Color controlBorder = new Color(195, 195, 195);    
    private static Color focusControlBorder = new Color(163, 189, 227);    
    
    /**
     * Enabled button colors. A disabled button switches to disBtnBackground, with a foreground
     * equal to defaultForeground.
     */
    private static Color btnBackground = new Color(97, 181, 254);
    private static Color btnForeground = Color.WHITE;
    private static Color disBtnBackground = new Color(194, 212, 234);
    /**
     * Static initializers run top to bottom, so this reads defaultForeground only because that
     * field is declared above. Moved above it, this field would be null.
     */
    private static Color disBtnForeground = defaultForeground;
    /**
     * Serves as both the highlight and the pressed button background, while btnForeground is the
     * foreground for normal, highlight and pressed buttons.
     */
    private static Color highLightBtnBackground = Color.BLUE;
    
    /**
     * Table header colors. tbHeaderBorder is used for every header state, since no disabled border
     * getter exists.
     */
    private static Color tbHeaderBackground = new Color(58, 163, 254);
    private static Color tbHeaderForeground = Color.BLACK; 
    private static Color tbHeaderBorder = new Color(196, 196, 196);
    
    private static Color disTbHeaderBackground = new Color(194, 212, 234);
    /**
     * Copies disDefaultForeground, so that field must stay declared above this one to be non-null
     * here.
     */
    private static Color disTbHeaderForeground = disDefaultForeground; 
    
    private static Color tbHeaderOverBackground = Color.BLUE;
    private static Color tbHeaderOverForeground = Color.WHITE;
    
    /**
     * FlatMenuUI fills unselected top-level menus with menuBarBackground and unselected nested
     * ones with menuItemBackground. It fills selected top-level menus with
     * menuItemSelectedBackground and selected nested ones with menuItemOverBackground.
     */
    private static Color menuBarBackground = new Color(58, 65, 73);
    private static Color menuItemBackground = new Color(77, 84, 92);
    private static Color menuItemSelectedBackground = new Color(231, 198, 43);
    private static Color menuItemForeground = Color.WHITE;
    private static Color menuItemOverBackground = new Color(161, 149, 63);
    
    /**
     * Has the same RGB as tbHeaderBackground but is a separate Color, so toolbar and table header
     * can be recolored independently.
     */
    private static Color toolBarBackground = new Color(58, 163, 254);
    
    /**
     * Loaded by file name through FlatGraphicUtils.loadImage during class initialization. Names
     * give the state (enable, dis, pressed, over), then the direction letter.
     */
    private static Image arrBtnEnableIconE = FlatGraphicUtils.loadImage("arrow_btn_enable_e.png");
    private static Image arrBtnEnableIconW = FlatGraphicUtils.loadImage("arrow_btn_enable_w.png");
    private static Image arrBtnEnableIconN = FlatGraphicUtils.loadImage("arrow_btn_enable_n.png");
    private static Image arrBtnEnableIconS = FlatGraphicUtils.loadImage("arrow_btn_enable_s.png");
    private static Image arrBtnDisableIconE = FlatGraphicUtils.loadImage("arrow_btn_dis_e.png");
    private static Image arrBtnDisableIconW = FlatGraphicUtils.loadImage("arrow_btn_dis_w.png");
    private static Image arrBtnDisableIconN = FlatGraphicUtils.loadImage("arrow_btn_dis_n.png");
    private static Image arrBtnDisableIconS = FlatGraphicUtils.loadImage("arrow_btn_dis_s.png");
    private static Image arrBtnPressedIconE = FlatGraphicUtils.loadImage("arrow_btn_pressed_e.png");
    private static Image arrBtnPressedIconW = FlatGraphicUtils.loadImage("arrow_btn_pressed_w.png");
    private static Image arrBtnPressedIconN = FlatGraphicUtils.loadImage("arrow_btn_pressed_n.png");
    private static Image arrBtnPressedIconS = FlatGraphicUtils.loadImage("arrow_btn_pressed_s.png");
    private static Image arrBtnOverIconE = FlatGraphicUtils.loadImage("arrow_btn_over_e.png");
    private static Image arrBtnOverIconW = FlatGraphicUtils.loadImage("arrow_btn_over_w.png");
    private static Image arrBtnOverIconN = FlatGraphicUtils.loadImage("arrow_btn_over_n.png");
    private static Image arrBtnOverIconS = FlatGraphicUtils.loadImage("arrow_btn_over_s.png");

    public Color getDefaultForeground() {
        return defaultForeground;
    }
    
    public Color getDefaultBackground() {
        return defaultBackground;
    }
    
    @Override
    public Color getDisDefaultForeground() {
    	return disDefaultForeground;
    }
    
    public Color getDisDefaultBackground() {
    	return disDefaultBackground;
    }
        
    public Color getControlBorder() {
    	return controlBorder;
    }
    
    public Color getDisControlBorder() {
    	return controlBorder;
    }
    
    public Color getFocusControlBorder() {
    	return focusControlBorder;
    }
    
    @Override
	public Color getTxtBackground() {
		return defaultBackground;
	}

	@Override
	public Color getTxtForeground() {
		return defaultForeground;
	}

	@Override
	public Color getDisTxtBackground() {
		return disDefaultBackground;
	}

	@Override
	public Color getDisTxtForeground() {
		return defaultForeground;
	}
	
    @Override
    public Color getBtnBackground() {
    	return btnBackground;
    }
    
    @Override
    public Color getBtnForeground() {
    	return btnForeground;
    }
    
    @Override
    public Color getDisBtnBackground() {
    	return disBtnBackground;
    }
    
    @Override
    public Color getDisBtnForeground() {
    	return disBtnForeground;
    }
    
    @Override
    public Color getBtnHighlightBackground() {
    	return highLightBtnBackground;
    }
    
    @Override
    public Color getBtnHighlightForeground() {
    	return btnForeground;
    }
    
    /**
     * Same field as getBtnHighlightBackground, so a pressed button looks like a highlighted one.
     */
    @Override
    public Color getBtnPressedBackground() {
    	return highLightBtnBackground;
    }
    
    @Override
    public Color getBtnPressedForeground() {
    	return btnForeground;
    }
    
	public Color getTableHeaderBackground() {
		return tbHeaderBackground;
	}
	
	public Color getTableHeaderForeground() {
		return tbHeaderForeground;
	}
	
	public Color getTableHeaderBorder() {
		return tbHeaderBorder;
	}
	
	public Color getTableHeaderOverBackground() {
		return tbHeaderOverBackground;
	}
	
	public Color getTableHeaderOverForeground() {
		return tbHeaderOverForeground;
	}
	
	public Color getDisTableHeaderBackground() {
		return disTbHeaderBackground;
	}
	
	public Color getDisTableHeaderForeground() {
		return disTbHeaderForeground;
	}
	
	public Color getMenuBarBackground() {
		return menuBarBackground;
	}
	
	public Color getMenuItemBackground() {
		return menuItemBackground;
	}
	
	public Color getMenuItemSelectedBackground() {
		return menuItemSelectedBackground;
	}
	
	public Color getMenuItemForeground() {
		return menuItemForeground;
	}

	@Override
	public Color getMenuItemOverBackground() {
		return menuItemOverBackground;
	}

	@Override
	public Color getToolBarBackground() {
		return toolBarBackground;
	}

	/**
	 * FlatArrowButton's UI calls these image getters on every paint, choosing one by direction and
	 * button state.
	 */
	@Override
	public Image getArrowBtnEnableIconE() {
		return arrBtnEnableIconE;
	}

	@Override
	public Image getArrowBtnEnableIconW() {
		return arrBtnEnableIconW;
	}

	@Override
	public Image getArrowBtnEnableIconN() {
		return arrBtnEnableIconN;
	}

	@Override
	public Image getArrowBtnEnableIconS() {
		return arrBtnEnableIconS;
	}

	@Override
	public Image getArrowBtnDisableIconE() {
		return arrBtnDisableIconE;
	}

	@Override
	public Image getArrowBtnDisableIconW() {
		return arrBtnDisableIconW;
	}

	@Override
	public Image getArrowBtnDisableIconN() {
		return arrBtnDisableIconN;
	}

	@Override
	public Image getArrowBtnDisableIconS() {
		return arrBtnDisableIconS;
	}

	@Override
	public Image getArrowBtnPressedIconE() {
		return arrBtnPressedIconE;
	}

	@Override
	public Image getArrowBtnPressedIconW() {
		return arrBtnPressedIconW;
	}

	@Override
	public Image getArrowBtnPressedIconN() {
		return arrBtnPressedIconN;
	}

	@Override
	public Image getArrowBtnPressedIconS() {
		return arrBtnPressedIconS;
	}

	@Override
	public Image getArrowBtnOverIconE() {
		return arrBtnOverIconE;
	}

	@Override
	public Image getArrowBtnOverIconW() {
		return arrBtnOverIconW;
	}

	@Override
	public Image getArrowBtnOverIconN() {
		return arrBtnOverIconN;
	}

	@Override
	public Image getArrowBtnOverIconS() {
		return arrBtnOverIconS;
	}    
}
