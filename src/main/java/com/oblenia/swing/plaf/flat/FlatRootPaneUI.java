/*
 * Gives a root pane a title bar while its window asks for decorations. updateTitlePane runs on
 * install and on every windowDecorationStyle change: it adds a FlatTitlePane to the layered pane's
 * frame content layer and swaps in FlatRootLayout, while removeTitlePane takes both back out.
 * titlePane and savedLayout are set and cleared together, so a null titlePane means the root pane
 * has its earlier layout back.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthRootPaneUI;

/**
 * Root pane UI that puts a FlatTitlePane across the top of a window whose root pane asks for
 * look-and-feel decorations, with the menu bar and the content pane below it.
 */
public class FlatRootPaneUI extends SynthRootPaneUI {
	
	/**
	 * Null while the root pane has no decorations.
	 */
	private FlatTitlePane titlePane;
	/**
	 * The layout in force before FlatRootLayout was set; put back on removal.
	 */
	private LayoutManager savedLayout;
	
	public static ComponentUI createUI(JComponent c) {
		return new FlatRootPaneUI();
	}
	
	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		updateTitlePane((JRootPane)c);
	}
	
	@Override
	public void uninstallUI(JComponent c) {
		// Removing first puts the saved layout back before the superclass uninstalls.
		removeTitlePane((JRootPane)c);
		super.uninstallUI(c);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		if("windowDecorationStyle".equals(e.getPropertyName())) {
			updateTitlePane((JRootPane)e.getSource());
		}
	}
	
	/**
	 * A new title pane for every style, since FlatTitlePane lays itself out once for the style it
	 * finds.
	 */
	private void updateTitlePane(JRootPane root) {
		// Removing first matters: without it a second style change would save FlatRootLayout
		// itself as savedLayout, and the earlier layout could not be restored.
		removeTitlePane(root);
		if(JRootPane.NONE != root.getWindowDecorationStyle()) {
			this.titlePane = new FlatTitlePane(root);
			root.getLayeredPane().add(this.titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
			this.savedLayout = root.getLayout();
			root.setLayout(new FlatRootLayout());
		}
		root.revalidate();
		root.repaint();
	}
	
	private void removeTitlePane(JRootPane root) {
		if(null == this.titlePane) {
			return;
		}
		root.getLayeredPane().remove(this.titlePane);
		root.setLayout(this.savedLayout);
		this.titlePane = null;
		this.savedLayout = null;
	}
	
	/**
	 * Like the root pane's own layout, with the title pane's height taken off the top of the
	 * layered pane.
	 */
	private class FlatRootLayout implements LayoutManager {
		
		@Override
		public void layoutContainer(Container parent) {
			JRootPane root = (JRootPane)parent;
			Insets i = root.getInsets();
			int w = root.getWidth() - i.left - i.right;
			int h = root.getHeight() - i.top - i.bottom;
			root.getLayeredPane().setBounds(i.left, i.top, w, h);
			root.getGlassPane().setBounds(i.left, i.top, w, h);
			// Title pane, menu bar and content pane are placed in layered pane coordinates,
			// stacked from y=0. Example: a 300x200 root with one-pixel insets gives w=298, h=198;
			// a 24-pixel title and a 20-pixel menu bar put the content pane at y=44, 154 high, and
			// Math.max keeps that height at 0 when the bars are taller than h.
			int y = titlePane.getTitlePaneHeight();
			titlePane.setBounds(0, 0, w, y);
			JMenuBar menuBar = root.getJMenuBar();
			if(null != menuBar && menuBar.isVisible()) {
				int mh = menuBar.getPreferredSize().height;
				menuBar.setBounds(0, y, w, mh);
				y += mh;
			}
			root.getContentPane().setBounds(0, y, w, Math.max(0, h - y));
		}
		
		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return layoutSize((JRootPane)parent, true);
		}
		
		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return layoutSize((JRootPane)parent, false);
		}
		
		private Dimension layoutSize(JRootPane root, boolean preferred) {
			Insets i = root.getInsets();
			Dimension size = new Dimension();
			Component[] parts = { titlePane, root.getJMenuBar(), root.getContentPane() };
			for(Component part : parts) {
				// A missing or hidden menu bar adds nothing; the widest part sets the width and
				// the heights add up.
				if(null == part || !part.isVisible()) {
					continue;
				}
				Dimension d = preferred ? part.getPreferredSize() : part.getMinimumSize();
				size.width = Math.max(size.width, d.width);
				size.height += d.height;
			}
			return new Dimension(size.width + i.left + i.right, size.height + i.top + i.bottom);
		}
		
		@Override
		public void addLayoutComponent(String name, Component comp) {
		}
		
		@Override
		public void removeLayoutComponent(Component comp) {
		}
	}
}
