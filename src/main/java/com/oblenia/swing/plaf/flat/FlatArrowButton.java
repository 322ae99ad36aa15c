/*
 * Draws a fixed-size arrow button that never takes focus, using theme images. The direction lives
 * in a field and is mirrored into the "__arrow_direction__" client property. The private UI set by
 * updateUI reads the field at each paint, picks an image from FlatGraphicUtils.getTheme() by
 * direction and model state, and stretches it over the button. Because the theme is looked up at
 * paint time, a newly installed theme shows on the next repaint.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.SynthButtonUI;
import javax.swing.plaf.synth.SynthContext;

public class FlatArrowButton extends JButton implements SwingConstants, UIResource {

	private static final long serialVersionUID = 1L;

	public FlatArrowButton(int dir) {
		// Calls the superclass setter because this class's own setFocusable does nothing.
		super.setFocusable(false);
		setDirection(dir);
		setDefaultCapable(false);
	}
	
	/**
	 * Names the UIDefaults key for this button type, but updateUI installs its UI directly without
	 * looking this key up.
	 */
	public String getUIClassID() {
        return "ArrowButtonUI";
    }
	
	@Override
	public void updateUI() {
		// Also runs from the JButton constructor, before this constructor's body, so the UI exists
		// before any direction is set.
		setUI(new SynthArrowButtonUI());
	}
	
	private int direction; 
	
	public void setDirection(int dir)
    {
        direction = dir;
        // The direction is boxed to an Integer, and repaint shows the new arrow at once.
        putClientProperty("__arrow_direction__", dir);
        repaint();
    }
	
	public int getDirection()
    {
        return direction;
    }
	
	public Dimension getPreferredSize() {
        // Fixed at 19 by 19 whatever the image size; paint scales the image to whatever size the
        // layout gives.
        return new Dimension(19, 19);
    }
	
	/**
	 * Ignores every later call, so the button stays out of the focus cycle.
	 */
	public void setFocusable(boolean focusable) {
	}
	
	/**
	 * synth arrow button ui
	 *
	 */
	private static class SynthArrowButtonUI extends SynthButtonUI {
		/**
		 * Any direction other than EAST, WEST and NORTH, SOUTH or not, uses the S images. Disabled
		 * wins over pressed, and pressed wins over rollover.
		 */
		@Override
        protected void paint(SynthContext context, Graphics g)
        {
            // The cast holds because this private UI is only created in FlatArrowButton.updateUI.
            FlatArrowButton button = (FlatArrowButton)context.getComponent();
            int dir = button.getDirection();
            Image img = null;
            
            ButtonModel m = button.getModel();
            
            // Example: an EAST button that is enabled, pressed and under the mouse gets
            // getArrowBtnPressedIconE, because isPressed is tested first.
            if(EAST == dir)
            {
            	if(m.isEnabled())
            	{
            		if(m.isPressed())
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnPressedIconE();
            		}
            		else if(m.isRollover())
        			{
        				img = FlatGraphicUtils.getTheme().getArrowBtnOverIconE();
        			}
            		else
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnEnableIconE();
            		}
            	}
            	else
            	{
            		img = FlatGraphicUtils.getTheme().getArrowBtnDisableIconE();
            	}
            }
            else if(WEST == dir)
            {
            	if(m.isEnabled())
            	{
            		if(m.isPressed())
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnPressedIconW();
            		}
            		else if(m.isRollover())
        			{
        				img = FlatGraphicUtils.getTheme().getArrowBtnOverIconW();
        			}
            		else
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnEnableIconW();
            		}
            	}
            	else
            	{
            		img = FlatGraphicUtils.getTheme().getArrowBtnDisableIconW();
            	}
            }
            else if(NORTH == dir)
            {
            	if(m.isEnabled())
            	{
            		if(m.isPressed())
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnPressedIconN();
            		}
            		else if(m.isRollover())
        			{
        				img = FlatGraphicUtils.getTheme().getArrowBtnOverIconN();
        			}
            		else
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnEnableIconN();
            		}
            	}
            	else
            	{
            		img = FlatGraphicUtils.getTheme().getArrowBtnDisableIconN();
            	}
            }
            else
            {
            	if(m.isEnabled())
            	{
            		if(m.isPressed())
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnPressedIconS();
            		}
            		else if(m.isRollover())
        			{
        				img = FlatGraphicUtils.getTheme().getArrowBtnOverIconS();
        			}
            		else
            		{
            			img = FlatGraphicUtils.getTheme().getArrowBtnEnableIconS();
            		}
            	}
            	else
            	{
            		img = FlatGraphicUtils.getTheme().getArrowBtnDisableIconS();
            	}
            }
            // Stretches the image from the top-left corner to the button's current width and
            // height.
            g.drawImage(img, 0, 0, button.getWidth(), button.getHeight(), null);
        }
	}
}
