package com.oblenia.swing.test;

import javax.swing.JPanel;

/**
 * Transparent glass pane for GuiMain's frame.
 */
public class RoseGlassPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	public RoseGlassPanel()
	{
		setOpaque(false);
	}
}
