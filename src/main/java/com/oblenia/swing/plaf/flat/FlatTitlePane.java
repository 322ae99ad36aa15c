/*
 * Builds a custom window title bar for a root pane: a system menu drawn as the window icon, a
 * title label, and minimize, maximize or restore, and close buttons, laid out in one GridBag row.
 * Which children appear depends on the root pane's decoration style: the full set appears only for
 * FRAME, and the dialog styles get a lone close button. Buttons and menu items share four Action
 * objects, which call close, minimize, maximize and restore on the enclosing window. The cached
 * extended state in state is synced in addNotify, on each paint and on window property changes.
 * From it, setState derives the maximize/restore button, which actions are enabled, and the root
 * pane border.
 */
package com.oblenia.swing.plaf.flat;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.synth.SynthMenuBarUI;

import sun.awt.SunToolkit;

public class FlatTitlePane extends JPanel implements PropertyChangeListener{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Size in pixels at which the system icon is drawn and to which several window icons are
	 * scaled; it also sets the system menu bar's first size.
	 */
	private int sysIconWidth = 16;
	private int sysIconHeight = 16;
	/**
	 * Fixed height of the pane: the preferred, minimum and maximum sizes all report it, whatever
	 * the children need.
	 */
	private int  titlePaneHeight = 30;
	
	protected JRootPane rootPane;
	protected JLabel titleLabel;
	protected JButton minButton;
	protected JButton maxButton;
	protected JButton closeButton;
	protected JMenuBar menuBar;
	
	protected Image systemIcon;
	
	protected Action minimizeAction;
	protected Action maximizeAction;
	protected Action restoreAction;
	protected Action closeAction;
	/**
	 * Last extended-state bits recorded by setState; minimize, maximize and restore build the new
	 * state from this copy rather than asking the frame.
	 */
	protected int    state;
	/**
	 * Registered in installListeners and removed in removeNotify; keeping a single instance lets
	 * the removal find the same object.
	 */
	private FlatTitlePaneWindowHandler windowHandler = new FlatTitlePaneWindowHandler();
	
	/**
	 * Loaded once at class initialization and shared by every pane; these plain images serve the
	 * system menu items and the dialog-style buttons.
	 */
	private static ImageIcon minIcon = new ImageIcon(FlatGraphicUtils.loadImage("minimize.png"));
	private static ImageIcon maxIcon = new ImageIcon(FlatGraphicUtils.loadImage("maximize.png"));
	private static ImageIcon restoreIcon = new ImageIcon(FlatGraphicUtils.loadImage("restore.png"));
	private static ImageIcon closeIcon = new ImageIcon(FlatGraphicUtils.loadImage("close.png"));
	
	/**
	 * Frame-style button images; the _focus variants below give the pressed and rollover looks.
	 */
	private static ImageIcon frameMinIcon = new ImageIcon(FlatGraphicUtils.loadImage("frame_min_normal.png"));
	private static ImageIcon frameMaxIcon = new ImageIcon(FlatGraphicUtils.loadImage("frame_max_normal.png"));
	private static ImageIcon frameRestoreIcon = new ImageIcon(FlatGraphicUtils.loadImage("frame_restore_normal.png"));
	private static ImageIcon frameCloseIcon = new ImageIcon(FlatGraphicUtils.loadImage("frame_close_normal.png"));
	
	private static ImageIcon frameMinIconFocus = new ImageIcon(FlatGraphicUtils.loadImage("frame_min_focus.png"));
	private static ImageIcon frameMaxIconFocus = new ImageIcon(FlatGraphicUtils.loadImage("frame_max_focus.png"));
	private static ImageIcon frameRestoreIconFocus = new ImageIcon(FlatGraphicUtils.loadImage("frame_restore_focus.png"));
	private static ImageIcon frameCloseIconFocus = new ImageIcon(FlatGraphicUtils.loadImage("frame_close_focus.png"));
	
	
	/**
	 * Components must exist before installComponents adds them and before updateComponents styles
	 * them, so the three calls keep this order.
	 */
	public FlatTitlePane(JRootPane root){
		this.rootPane = root;
		createComponents();
		installComponents();
		updateComponents();
		// Set after the components are built, and addNotify syncs the real state later.
		this.state = Frame.NORMAL;
	}

	public int getTitlePaneHeight(){
    	return this.titlePaneHeight;
    }
	
	private void createComponents(){
		createActions();
		createMenuBar();
		// The placeholder text is replaced by the window title on every paint.
		this.titleLabel =  new JLabel("Test Title");
		createButtons();
	}
	
	private void createActions(){
		this.minimizeAction = new MinimizeAction();
		this.maximizeAction = new MaximizeAction();
		this.restoreAction = new RestoreAction();
		this.closeAction = new CloseAction();
	}
	
	private void createMenuBar(){
		this.menuBar = new SystemMenuBar();
		this.menuBar.setUI(new SynthMenuBarUI());
		this.menuBar.setFocusable(false);
		this.menuBar.setBorderPainted(true);
		this.menuBar.add(createMenu());
	}
	
	private void createButtons(){
		this.minButton = new JButton();
		this.maxButton = new JButton();
		this.closeButton = new JButton();
	}
	
	private void installComponents(){
		setLayout(new GridBagLayout());
		int windowStyle = rootPane.getWindowDecorationStyle();
		if(null != this.menuBar && JRootPane.FRAME == windowStyle){
			// With RELATIVE positions the children fill one row left to right in the order added;
			// the system menu exists in the row only for FRAME style.
			add(this.menuBar,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,10,5,0),0,0));
		}
		// Only the title label has weight 1.0, so it takes all spare width and pushes the buttons
		// to the east edge.
		add(this.titleLabel,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,10,5,0),0,0));
		if(JRootPane.FRAME == windowStyle){
			add(this.minButton,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
			add(this.maxButton,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
			// A gridwidth of 0 (REMAINDER) makes the close button end the row.
			add(this.closeButton,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,0,0,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
		}else if(JRootPane.COLOR_CHOOSER_DIALOG == windowStyle || JRootPane.FILE_CHOOSER_DIALOG == windowStyle || JRootPane.ERROR_DIALOG == windowStyle || JRootPane.INFORMATION_DIALOG == windowStyle || JRootPane.PLAIN_DIALOG == windowStyle || JRootPane.QUESTION_DIALOG == windowStyle || JRootPane.WARNING_DIALOG == windowStyle){
			add(this.closeButton,new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,0,0,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,10),0,0));
		}
	}
	
	
	private void updateComponents(){
		updateMenuBar();
		updateButtons();
	}
	
	private void updateMenuBar(){
		// A first size only; the GridBag layout later sizes the bar from its preferred size, which
		// is at least 22 by 22.
		this.menuBar.setSize(this.sysIconWidth,this.sysIconHeight);
		this.menuBar.setAlignmentY(Component.TOP_ALIGNMENT);
		this.menuBar.setFocusable(false);
	}
	
	@Override
	public Dimension getPreferredSize(){
		// Width comes from laying out the children; height is forced to titlePaneHeight, 30 by
		// default.
		Dimension pd = super.getPreferredSize();
		return new Dimension(pd.width,this.titlePaneHeight);
	}
	
	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
		
	}
	
	@Override
	public Dimension getMaximumSize() {
		// Unbounded width lets a parent layout stretch the pane across the window.
		return new Dimension(Integer.MAX_VALUE,this.titlePaneHeight);
	}
	
	@Override
	public void setVisible(boolean visible){
		super.setVisible(visible);
	}
	
	@Override
    public void paintComponent(Graphics g){
    	super.paintComponent(g);
    	// Each paint fills in the frame's maximized bounds once, as the usable screen area, and
    	// rechecks the extended state; setState returns at once if it has not changed.
    	Frame f =getFrame();
    	if(f != null){
    		if(null == f.getMaximizedBounds()){
    			f.setMaximizedBounds(getMaximumWindowBounds());
    		}
    		setState(f.getExtendedState(),false);
    	}
    	String title = getTitle();
    	// No title, or no Frame or Dialog ancestor, gives an empty label rather than null text.
    	titleLabel.setText(title == null ? "" : title);
    }
	
	private Rectangle getMaximumWindowBounds(){
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	}
	
	private JMenu createMenu(){
		// The "__" text is never drawn, because SystemMenuBar.paint does not paint its children;
		// for non-FRAME styles the menu stays empty.
		JMenu menu = new JMenu("__");
		if(this.rootPane.getWindowDecorationStyle() == JRootPane.FRAME){
			addMenuItems(menu);
		}
		return menu;
	}
	
	private void addMenuItems(JMenu menu){
		// Every item gets a 5-pixel empty border and a 10-pixel gap between icon and text, and its
		// text is set after the action is attached.
		int borderWidth = 5;
		int iconTextGap = 10;
		Border margin = BorderFactory.createEmptyBorder(borderWidth,borderWidth,borderWidth,borderWidth);
		
		JMenuItem mi = menu.add(this.restoreAction);
		mi.setMnemonic(KeyEvent.VK_R);
		mi.setBorder(margin);
		mi.setIcon(restoreIcon);
		mi.setText("Restore");
		mi.setIconTextGap(iconTextGap);
		// Only the Restore item has its preferred and minimum size pinned, with a width of at
		// least 5 pixels.
		Dimension d = mi.getPreferredSize();
		d.width = Math.max(5,d.width);
		mi.setPreferredSize(d);
		mi.setMinimumSize(d);
		
		mi = menu.add(this.minimizeAction);
		mi.setMnemonic(KeyEvent.VK_M);
		mi.setBorder(margin);
		mi.setIcon(minIcon);
		mi.setText("Minimize");
		mi.setIconTextGap(iconTextGap);
		
		// Maximize is offered only where the toolkit can maximize in both directions; Restore,
		// Minimize and Close are always added.
		if (Toolkit.getDefaultToolkit().isFrameStateSupported(JFrame.MAXIMIZED_BOTH)) {
			mi = menu.add(this.maximizeAction);
			mi.setMnemonic(KeyEvent.VK_X);
			mi.setBorder(margin);
			mi.setIcon(maxIcon);
			mi.setText("Maximize");
			mi.setIconTextGap(iconTextGap);
		}
		
		menu.add(new JSeparator());
		
		mi = menu.add(this.closeAction);
		mi.setMnemonic(KeyEvent.VK_C);
		mi.setBorder(margin);
		mi.setIcon(closeIcon);
		mi.setText("Close");
		mi.setIconTextGap(iconTextGap);
		
	}
	
	public String getTitle(){
        Window w = getWindow();
        if(w instanceof Frame){
        	return ((Frame)w).getTitle();
        }else if(w instanceof Dialog){
        	return ((Dialog)w).getTitle();
        }
        return null;
    }
	
	/**
	 * Sends WINDOW_CLOSING instead of disposing, so the window's own close handling and closing
	 * listeners decide what happens.
	 */
	public void close(){
		Window w = getWindow();
		if(w == null){
			return;
		}
		w.dispatchEvent(new WindowEvent(w,WindowEvent.WINDOW_CLOSING));
	}
	
	public void minimize(){
		Frame f = getFrame();
		if(f == null){
			return;
		}
		// OR-ing ICONIFIED (1) keeps any maximized bits: from MAXIMIZED_BOTH (6) the frame goes to
		// 7, and restore later clears only the 1 bit to return to 6.
		f.setExtendedState(this.state | Frame.ICONIFIED);
	}
	
	public void maximize(){
		Frame f = getFrame();
		if(f == null){
			return;
		}
		// Keeps the other bits; from NORMAL (0) this gives 6, maximized in both directions.
		f.setExtendedState(this.state | Frame.MAXIMIZED_BOTH);
	}
	
	public Dimension getRootPaneMaximumSize(){
		Insets inset = Toolkit.getDefaultToolkit().getScreenInsets(this.rootPane.getGraphicsConfiguration());
		Dimension ssize = Toolkit.getDefaultToolkit().getScreenSize();
		// Screen size minus the insets of the root pane's screen: a 1920 by 1080 screen with a
		// 40-pixel bottom inset gives 1920 by 1040.
		return new Dimension(ssize.width - inset.left-inset.right,ssize.height - inset.top-inset.bottom);
	}
	
    public void restore(){
    	Frame f = getFrame();
    	if(null == f){
    		return;
    	}
    	// An iconified frame is de-iconified with maximization kept (7 becomes 6); otherwise
    	// maximization is cleared (6 becomes 0).
    	if((this.state & Frame.ICONIFIED) != 0){
    		f.setExtendedState(this.state & ~Frame.ICONIFIED);
    	}else{
    		f.setExtendedState(this.state & ~Frame.MAXIMIZED_BOTH);
    	}
    }
    
    protected void installListeners(){
    	Window w = getWindow();
    	// Before the pane sits in a window nothing can be registered; addNotify calls this once
    	// the window exists.
    	if(w == null){
    		return;
    	}
    	w.addWindowListener(this.windowHandler);
    	w.addPropertyChangeListener(this);
    }
    
    protected Window         getWindow(){
    	// Nearest Window containing this pane, or null before the pane is in one.
    	return SwingUtilities.getWindowAncestor(this);
    }
    
    protected Frame          getFrame(){
    	Window w = getWindow();
    	return  w instanceof Frame ? (Frame)w : null;
    }
    
    protected void updateSystemIcon(){
    	Window w = getWindow();
    	if(w == null){
    		this.systemIcon = null;
    		return;
    	}
    	// No icons makes the menu bar fall back to defaultFrameIcon; one image is kept as is and
    	// drawn at 16 by 16; several are reduced by SunToolkit to one image fitted to 16 by 16.
    	List<Image> icons = w.getIconImages();
    	if(icons.isEmpty()){
    		this.systemIcon = null;
    	}else if(icons.size() == 1){
    		this.systemIcon = icons.get(0);
    	}else{
    		this.systemIcon = SunToolkit.getScaledIconImage(icons,this.sysIconWidth,this.sysIconHeight);
    	} 	
    }
    
    protected void updateMaxButton(Action action){
    	this.maxButton.setAction(action);
    	// Icons are chosen by identity: the restore action gets the restore images, any other
    	// action the maximize images, and the focus image covers both pressed and rollover.
    	ImageIcon icon = this.restoreAction == action ? getRestoreIcon() : getMaxIcon();
    	ImageIcon iconFocus = this.restoreAction == action ? getRestoreIconFocus() : getMaxIconFocus();
    	this.maxButton.setIcon(icon);
    	this.maxButton.setPressedIcon(iconFocus);
    	this.maxButton.setRolloverIcon(iconFocus);
    }
    
    private ImageIcon getMinIcon(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameMinIcon : minIcon;
    }
    
    private ImageIcon getMaxIcon(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameMaxIcon : maxIcon;
    }
    
    private ImageIcon getRestoreIcon(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameRestoreIcon : restoreIcon;
    }
    
    private ImageIcon getCloseIcon(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameCloseIcon : closeIcon;
    }
    
    /**
     * Outside FRAME style, the focus getters return the same plain images as the normal ones, so
     * pressed and rollover look unchanged there.
     */
    private ImageIcon getMinIconFocus(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameMinIconFocus : minIcon;
    }
    
    private ImageIcon getMaxIconFocus(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameMaxIconFocus : maxIcon;
    }
    
    private ImageIcon getRestoreIconFocus(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameRestoreIconFocus : restoreIcon;
    }
    
    private ImageIcon getCloseIconFocus(){
    	return JRootPane.FRAME == this.rootPane.getWindowDecorationStyle() ? frameCloseIconFocus : closeIcon;
    }
    
    private void updateButtons(){
    	// Buttons never take focus and draw no focus ring, border or background, so only their
    	// icons show.
    	this.minButton.setFocusPainted(false);
    	this.maxButton.setFocusPainted(false);
    	this.closeButton.setFocusPainted(false);
    	this.minButton.setFocusable(false);
    	this.maxButton.setFocusable(false);
    	this.closeButton.setFocusable(false);
    	this.closeButton.setAction(this.closeAction);
    	this.minButton.setAction(this.minimizeAction);
    	// The max button starts on the maximize action; setState swaps it to restore while the
    	// frame is maximized.
    	this.maxButton.setAction(this.maximizeAction);
    	ImageIcon focusIcon = getCloseIconFocus();
    	this.closeButton.setIcon(getCloseIcon());
    	this.closeButton.setPressedIcon(focusIcon);
    	this.closeButton.setRolloverIcon(focusIcon);
    	focusIcon = getMinIconFocus();
    	this.minButton.setIcon(getMinIcon());
    	this.minButton.setPressedIcon(focusIcon);
    	this.minButton.setRolloverIcon(focusIcon);
    	focusIcon = getMaxIconFocus();
    	this.maxButton.setIcon(getMaxIcon());
    	this.maxButton.setPressedIcon(focusIcon);
    	this.maxButton.setRolloverIcon(focusIcon);
    	this.minButton.setBorder(BorderFactory.createEmptyBorder());
    	this.maxButton.setBorder(BorderFactory.createEmptyBorder());
    	this.closeButton.setBorder(BorderFactory.createEmptyBorder());
    	this.minButton.setOpaque(false);
    	this.maxButton.setOpaque(false);
    	this.closeButton.setOpaque(false);
    }
    
    
    protected void setState(int state,boolean updateRegardless){
    	// Unless updateRegardless is true, an unchanged state skips all work; this is what keeps
    	// the per-paint call cheap.
    	if(this.state == state && !updateRegardless){
    		return;
    	}
    	Window w = getWindow();
    	// Without a window, or outside FRAME style, it returns without storing the state, so a
    	// later call tries again.
    	if(null ==  w || JRootPane.FRAME != this.rootPane.getWindowDecorationStyle()){
    		return;
    	}
    	Frame f = getFrame();
    	// A FRAME-style root pane in a window that is not a Frame cannot maximize, so the max
    	// button is removed and both size actions are disabled.
    	if(f == null){
    		this.maximizeAction.setEnabled(false);
    		this.restoreAction.setEnabled(false);
    		if(this.maxButton.getParent() != null){
        		remove(this.maxButton);
        		revalidate();
        		repaint();
        	}
    		return;
    	}
    	// The border is dropped whenever the frame is maximized, also before it is first shown:
    	// once the state is stored, later calls return early and would not come back to it.
    	if((state & Frame.MAXIMIZED_BOTH) != 0){
    		this.rootPane.setBorder(null);
    	}else{
    		this.rootPane.setBorder(new FlatControlBorder());
    	}
    	// Only resizable frames keep a max button, which shows restore while maximized and
    	// maximize otherwise, with exactly one of the two actions enabled.
    	if(f.isResizable()){
    		if((state & Frame.MAXIMIZED_BOTH) != 0){
    			updateMaxButton(this.restoreAction);
    			this.maximizeAction.setEnabled(false);
        		this.restoreAction.setEnabled(true);
        	}else{
        		updateMaxButton(this.maximizeAction);
        		this.maximizeAction.setEnabled(true);
        		this.restoreAction.setEnabled(false);
        	}
        	if(this.maxButton.getParent() == null || this.minButton.getParent() == null){
        		// Put back before the close button, which ends the row, with the constraints that
        		// installComponents gave them.
        		GridBagConstraints c = new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0);
        		if(this.minButton.getParent() == null){
        			// Each insert uses the close button's current index, so min goes before close
        			// and a later max lands between min and close.
        			add(this.minButton,c,getComponentZOrder(this.closeButton));
        		}
        		if(this.maxButton.getParent() == null){
        			add(this.maxButton,c,getComponentZOrder(this.closeButton));
        		}
        		revalidate();
        		repaint();
        	}
    	}else{
    		// A frame that is not resizable loses the max button; the min button stays.
    		this.maximizeAction.setEnabled(false);
    		this.restoreAction.setEnabled(false);
    		if(this.maxButton.getParent() != null){
        		remove(this.maxButton);
        		revalidate();
        		repaint();
        	}
    	}
    	this.closeAction.setEnabled(true);
    	// Stored only after the children match it, since the early return above compares against
    	// this value.
    	this.state = state;
    }
    
 	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String pn = e.getPropertyName();
		// The cases fall through: resizable and state also run the title, componentOrientation and
		// iconImage steps, and title also revalidates and refreshes the icon. updateRegardless is
		// true so the controls are rebuilt even when only resizable changed and the extended state
		// did not. Other property names do nothing.
		switch(pn){
		   case "resizable":
		   case "state":
			  Frame frame = getFrame();
			  if(frame != null){
				  setState(frame.getExtendedState(),true);
			  }
			  if(pn.equals("resizable")){
				  this.rootPane.repaint();
			  }
		   case "title":
			   repaint();
		   case "componentOrientation":
			   revalidate();
			   repaint();
		   case "iconImage":
			   updateSystemIcon();
			   revalidate();
			   repaint();
			   break; 
		}
	}
	
	@Override
	public void addNotify(){
		// Once attached, the pane syncs with its window: any window that is not a Frame counts as
		// NORMAL, the active look follows the window's current activation, then listeners are
		// added and the icon loaded.
		super.addNotify();
		Window w = getWindow();
		if(w == null){
			return;
		}
		if(w instanceof Frame){
			// The false flag means that a frame still in the NORMAL state stored by the
			// constructor rebuilds nothing here.
			setState(((Frame)w).getExtendedState(),false);
		}else{
			setState(Frame.NORMAL,false);
		}
		setActive(w.isActive());
		installListeners();
		updateSystemIcon();
	}
	
	@Override
	public void removeNotify(){
		// Takes off what addNotify put on, so that the next addNotify does not add them twice.
		Window w = getWindow();
		if(w != null){
			w.removeWindowListener(this.windowHandler);
			w.removePropertyChangeListener(this);
		}
		super.removeNotify();
	}
	
	protected void setActive(boolean active){
		// The flag goes out as the "paintActive" client property for whatever paints the buttons,
		// then the whole root pane repaints.
		this.closeButton.putClientProperty("paintActive",active);
		 // Min and max are touched only in FRAME style, the only style that adds them.
		 if(this.rootPane.getWindowDecorationStyle() == JRootPane.FRAME){
			 this.minButton.putClientProperty("paintActive", active);
			 this.maxButton.putClientProperty("paintActive", active);
		 }
		 this.rootPane.repaint();
	}
	
	
	
	/**
	 * Paints only its background and the window icon at a 3-pixel offset; because super.paint is
	 * not called, the child menu is never drawn.
	 */
	private class SystemMenuBar extends  JMenuBar{
		private static final long serialVersionUID = 1L;

		public static final int ICON_BORDER_WIDTH = 3;
		
		@Override
		public void paint(Graphics g){
			if (isOpaque()) {
	            g.setColor(getBackground());
	            g.fillRect(0, 0, getWidth(), getHeight());
	        }
	        if (systemIcon != null) {
	            g.drawImage(systemIcon, ICON_BORDER_WIDTH, ICON_BORDER_WIDTH,sysIconWidth,sysIconHeight, null);
	        } else {
	            // Without a window icon it falls back to the look and feel's defaultFrameIcon,
	            // drawn at its own size.
	            Icon icon = UIManager.getIcon("defaultFrameIcon");
	            if (icon != null) {
	                icon.paintIcon(this, g, ICON_BORDER_WIDTH, ICON_BORDER_WIDTH);
	            }
	        }
		}
		
		@Override
	    public Dimension getMinimumSize(){
			return getPreferredSize();
		}
	     
	    @Override
	    public Dimension getPreferredSize(){
			Dimension size = super.getPreferredSize();
			// Big enough for the 16-pixel icon plus 3 pixels on each side, so at least 22 by 22,
			// or the menu's natural size if that is larger.
			return new Dimension(Math.max(sysIconWidth + 2 * ICON_BORDER_WIDTH,size.width),
					                     Math.max(size.height,sysIconHeight + 2 * ICON_BORDER_WIDTH));
	    }
	}
	
	/**
	 * Keeps the buttons' active look in step with window activation.
	 */
	public class FlatTitlePaneWindowHandler extends WindowAdapter{
		
		@Override
		public void windowActivated(WindowEvent e){
			setActive(true);
		}
		
		@Override
		public void windowDeactivated(WindowEvent e){
			setActive(false);
		}
	}
	
	/**
	 * The four actions carry no name or icon: buttons and menu items get their text and icons
	 * elsewhere, and setState flips the enabled flags that they follow.
	 */
	protected class CloseAction extends AbstractAction{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e){
			close();
		}
	}
	
	protected class MinimizeAction extends AbstractAction{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e){
			minimize();
		}
	}
	
	protected class MaximizeAction extends AbstractAction{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e){
			maximize();
		}
	}
	
	protected class RestoreAction extends AbstractAction{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e){
			restore();
		}
	}

}
