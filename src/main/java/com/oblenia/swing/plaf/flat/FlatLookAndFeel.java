/*
 * Builds a Synth look and feel whose styles come from an XML resource loaded in the constructor,
 * then installs the blue theme into FlatGraphicUtils for the custom UI classes to read.
 * getDefaults copies the Synth entries over a fresh Metal set, so Synth wins on shared keys and
 * Metal supplies the rest.
 */
package com.oblenia.swing.plaf.flat;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class FlatLookAndFeel extends SynthLookAndFeel {
	
	private static final long serialVersionUID = 1L;

	public FlatLookAndFeel() throws Exception {
		this.init();
	}
	
	/**
	 * set flat theme
	 * @param theme 
	 */
	public void setTheme(FlatTheme.FlatThemeStyle theme) {
		// Only BLUE installs a theme; any other style keeps the current one.
		switch(theme) {
		case BLUE:
			FlatGraphicUtils.setTheme(new FlatBlueTheme());
			break;
		default:
			break;
		}
	}

    public UIDefaults getDefaults()
    {
        UIDefaults basicDf = new MetalLookAndFeel().getDefaults();      
        
        UIDefaults df = super.getDefaults();
        
        basicDf.putAll(df);
        return basicDf;
    }
    
    public boolean getSupportsWindowDecorations()
    {
        return true;
    }

	private void init() throws Exception {
    	String xmlPath = "com/oblenia/swing/plaf/xmls/flat.xml";
    	    	
    	ClassLoader loader = ClassLoader.getSystemClassLoader();
    	load(loader.getResource(xmlPath));
    	FlatGraphicUtils.setTheme(new FlatBlueTheme());
    }

}
