/*
 * Starts the demo by building the main frame and showing it.
 */
package com.oblenia.swing.test;

public class SwingTest
{
	public static void main(String[] argv)
	{
	    GuiMain guiMain = new GuiMain();
	    guiMain.setVisible(true);
	}
}
