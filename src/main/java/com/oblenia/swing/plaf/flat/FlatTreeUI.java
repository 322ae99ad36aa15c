/*
 * Uses Synth's tree UI for trees, but renders cells with the plain DefaultTreeCellRenderer instead
 * of Synth's own renderer.
 */
package com.oblenia.swing.plaf.flat;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class FlatTreeUI extends SynthTreeUI {
	public static ComponentUI createUI(JComponent x) {
        return new FlatTreeUI();
    }
	
	@Override
	protected TreeCellRenderer createDefaultCellRenderer(){
		return new DefaultTreeCellRenderer();
	}

}
