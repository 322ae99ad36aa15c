/*
 * Builds option panes from the message area, a 10-pixel vertical strut and the button area, added
 * in that order. The icon is centered at the line-start edge of its container.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthOptionPaneUI;

public class FlatOptionPanel extends SynthOptionPaneUI {
	public static ComponentUI createUI(JComponent c) {
		return new FlatOptionPanel();
	}
	
	@Override
    protected void installComponents() {
		optionPane.add(createMessageArea());
		optionPane.add(Box.createVerticalStrut(10));
		optionPane.add(createButtonArea());
        // Reapplies the pane's orientation so the newly added children follow it.
        optionPane.applyComponentOrientation(optionPane.getComponentOrientation());
	}
	
	@Override
	protected void addIcon(Container top) {
	    /* Create the icon. */
	    Icon sideIcon = getIcon();
	    if (null == sideIcon) {
	        return;
	    }
	    JLabel iconLabel = new JLabel(sideIcon);
	    iconLabel.setName("OptionPane.iconLabel");
	    iconLabel.setVerticalAlignment(SwingConstants.CENTER);
	    iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    // Line start is the left side for left-to-right orientation and the right side for
	    // right-to-left.
	    top.add(iconLabel, BorderLayout.BEFORE_LINE_BEGINS);
	}
}
