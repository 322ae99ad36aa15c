/*
 * Returns a new FlatLookAndFeel, passing on any exception its constructor throws.
 */
package com.oblenia.swing.plaf;

import com.oblenia.swing.plaf.flat.FlatLookAndFeel;

public class RoseLookAndFeelFactory {
	public static FlatLookAndFeel createFlatLookAndFeel() throws Exception{
		return new FlatLookAndFeel();
	}
}
