/*
 * Builds a demo frame that shows many standard Swing controls, a menu bar, a toolbar and a flat
 * arrow button under the look and feel set in the static block. That block runs when the class
 * loads, before any instance field is initialized, so every component built by the field
 * initializers and the constructor uses that look and feel. The constructor first places the
 * components with installComponents, then fills and configures them through updateComponents and
 * its helpers, and finally sizes and centers the frame. The Ok button opens a new DlgTest on each
 * click, and Cancel disposes the frame.
 */
package com.oblenia.swing.test;

import com.oblenia.swing.plaf.RoseLookAndFeelFactory;
import com.oblenia.swing.plaf.flat.FlatArrowButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public class GuiMain extends JFrame implements ActionListener
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared sample text for the password field, text area, text field and list entries.
	 */
	private static final String text = "this is a test string!";
    
    private JMenuBar menubar = new JMenuBar();
    private JToolBar toolbar = new JToolBar();
    private JRadioButtonMenuItem lanCNItem = new JRadioButtonMenuItem("Chinese");
    private JRadioButtonMenuItem lanENItem = new JRadioButtonMenuItem("English");
    private JRadioButtonMenuItem lanJpItem = new JRadioButtonMenuItem("Japanese");
    private JMenuItem javaItem = new JMenuItem("java");
    private JMenuItem cItem = new JMenuItem("c");
    private JMenuItem cplusItem = new JMenuItem("C++");
    
    private JLabel lbPwd = new JLabel();
    private JPasswordField pwd = new JPasswordField();
    private JTextArea textArea = new JTextArea();
    private JTextField textField = new JTextField();
    private JRadioButton radioBtn = new JRadioButton();
    private JCheckBox checkBox = new JCheckBox();
    private JComboBox<String> comboBox = new JComboBox<String>();
    private JTable tb = new JTable();
    private JList<String> jList = new JList<String>();
    private JTree tree = new JTree();
    private JSpinner spinner = new JSpinner();
    private JProgressBar pb = new JProgressBar(0, 100);
    private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    
    private JButton btnOK = new JButton();
    private JButton btnCancel = new JButton();
    
    static 
    {
        try
        {
        	// The system look and feel is set first; the flat one set next replaces it, so the
        	// system one stays in effect only if the next call throws.
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        	UIManager.setLookAndFeel(RoseLookAndFeelFactory.createFlatLookAndFeel());
        	// Decoration must be requested before any frame or dialog is created, so that their
        	// title bars and borders are drawn by the look and feel.
        	JFrame.setDefaultLookAndFeelDecorated(true);
        	JDialog.setDefaultLookAndFeelDecorated(true);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
    
    public GuiMain()
    {
    	setTitle("Java Test");
    	this.setGlassPane(new RoseGlassPanel());
    	// Closing this frame ends the whole JVM, including any DlgTest windows still open.
    	this.setDefaultCloseOperation(EXIT_ON_CLOSE);

    	installComponents();
    	updateComponents();
    	// The size is fixed at 500x700 rather than packed, so components that do not fit are
    	// squeezed to their minimum sizes by GridBagLayout.
    	this.setSize(500, 700);
    	// A null argument centers the frame on the screen.
    	this.setLocationRelativeTo(null);  
    }
    
    /**
     * The menus also register this listener; their events match neither button and are ignored.
     */
    public void actionPerformed(ActionEvent e) 
    {
    	if(e.getSource() == btnOK)
    	{
    		doOk(false);
    	}
    	else if(e.getSource() == btnCancel)
    	{
    		dispose();
    	}
    	
    }
    
    /**
     * With true, an open-file chooser is shown and its result is discarded; the only caller passes
     * false, which opens the table dialog.
     */
    private void doOk(boolean showFileChooser)
    {
		if(showFileChooser)
        {
            JFileChooser dlg = new JFileChooser();
            
            dlg.showOpenDialog(this);
        }
        else
        {
        	// A new modeless dialog is built on each call, so repeated clicks open several
        	// dialogs, and setVisible returns at once.
        	DlgTest dlg = new DlgTest();
            dlg.setVisible(true);
        }
    }
    
    private void installComponents()
    {
    	this.setLayout(new GridBagLayout());
    	
    	// gridwidth 0 (REMAINDER) ends the row, so the toolbar spans the top row alone.
    	this.add(toolbar, 
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
    	// gridwidth 1 keeps the label in the same row as the password field that follows, which
    	// then ends that row.
    	this.add(lbPwd, 
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
    	this.add(pwd,
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 5), 0, 0));
    	
    	// This is the only component in the main column with a nonzero weightx, so extra width
    	// goes to the column that holds it.
    	this.add(textArea,
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 5), 0, 0));
    	
    	this.add(textField,
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 5), 0, 0));
    	
    	this.add(splitPane, 
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 5), 0, 0));
    	
    	// The radio button, the arrow button and the check box share one row; the check box's
    	// REMAINDER width ends it.
    	this.add(radioBtn, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	//test flat arrow button 
    	
    	FlatArrowButton btn = new FlatArrowButton(SwingConstants.WEST);
    	
    	this.add(btn, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	this.add(checkBox, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 5, 0, 5), 0, 0));
    	this.add(comboBox, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	
    	JScrollPane scrollPnl = new JScrollPane();
    	scrollPnl.setViewportView(tb);
    	scrollPnl.setPreferredSize(new Dimension(400, 150));
    	// The table sits in a scroll pane so that its header is shown and its rows can scroll
    	// inside the 400x150 preferred area.
    	this.add(scrollPnl, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	
    	JScrollPane listScrollPnl = new JScrollPane();
    	listScrollPnl.setViewportView(jList);
    	listScrollPnl.setPreferredSize(new Dimension(400, 150));
    	this.add(listScrollPnl, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	
    	this.add(tree, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 5, 0, 5), 0, 0));
        this.add(spinner, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
        this.add(pb, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,new Insets(10, 0, 0, 5), 0, 0));
    	
    	JPanel btnPnl = new JPanel();
    	btnPnl.setLayout(new GridBagLayout());
    	
    	// weightx 1.0 with an EAST anchor pushes the Ok button, and the Cancel button after it, to
    	// the right edge of the panel.
    	btnPnl.add(btnOK, 
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    	btnPnl.add(btnCancel,
    			new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 0, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    	
    	
    	// REMAINDER width and height with weights of 1.0 and fill BOTH make this panel the last
    	// cell and let it take the remaining free space at the bottom.
    	this.add(btnPnl, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 0, 0, 5), 0, 0));
    }
    
    private void updateComponents()
    {
    	this.updateMenuBar();
    	this.updateToolBar();
    	// Pressing Alt+P moves focus to the password field because setLabelFor links the label to
    	// it.
    	lbPwd.setDisplayedMnemonic('P');
    	lbPwd.setLabelFor(pwd);
    	lbPwd.setText("Password:");
    	
        pwd.setColumns(10);
        pwd.setText(text);
    	
    	textArea.setText(text);
    	textField.setText(text);
        textField.setToolTipText("Test for toolTip");
        // The field is disabled but keeps its tooltip, so the look of disabled text and of
        // tooltips can both be checked.
        textField.setEnabled(false);
        
    	// The default spinner model takes integers, so 5 is shown as the starting value.
    	spinner.setValue(5);
    	spinner.setSize(100, 25);
    	
    	updateButtons();
    	updateCombobox();
    	updateTable();
    	updateJList();
    	// The helpers only set the contents of components that installComponents has already
    	// placed, so this order of calls is not required for the layout.
    	updateTree();
    	
    	// In indeterminate mode the bar animates without a value, so the 0 to 100 range set at
    	// construction is not displayed.
    	pb.setIndeterminate(true);
    	pb.setPreferredSize(new Dimension(200, 10));
    	pb.setForeground(Color.RED);
    	
    	splitPane.setDividerSize(6);
    	splitPane.setOneTouchExpandable(true);
    	// The divider is placed 150 pixels from the left edge of the split pane.
    	splitPane.setDividerLocation(150);
    	
    	JLabel lb1 = new JLabel("test");
    	lb1.setSize(80, 200);
    	JLabel lb2 = new JLabel("test2");
    	lb2.setSize(80, 200);
    	lb2.setBackground(Color.BLUE);
    	// The RIGHT and LEFT constraints choose the side of the split pane, not the order of
    	// adding, so lb2 ends up on the left even though lb1 is added first.
    	splitPane.add(lb1, JSplitPane.RIGHT);
    	splitPane.add(lb2, JSplitPane.LEFT);
    	splitPane.setMinimumSize(new Dimension(400, 150));
    }
    
    private void updateMenuBar()
    {
    	JMenu menu = new JMenu("Language");
        JMenu menu2 = new JMenu("Program");
        
        menubar.add(menu);
        // Only the Language menu is added to the bar; Program appears as a submenu inside it.
        this.setJMenuBar(menubar);
        menu.addActionListener(this);        
        // A disabled item stays visible but cannot be chosen.
        lanCNItem.setEnabled(false);
        
        menu.add(lanCNItem);
        menu.addSeparator();
        menu.add(lanENItem);
        menu.addSeparator();
        menu.add(lanJpItem);
        menu.addSeparator();
        menu2.setBackground(Color.WHITE);
        menu.add(menu2);
        // The group keeps at most one of the three language items selected at a time.
        ButtonGroup btnGrp = new ButtonGroup();
        btnGrp.add(lanCNItem);
        btnGrp.add(lanENItem);
        btnGrp.add(lanJpItem);
        
        menu2.addActionListener(this);
        
        menu2.add(javaItem);
        menu2.addSeparator();
        menu2.add(cItem);
        menu2.addSeparator();
        menu2.add(cplusItem);
        
        // A component has only one parent, so adding lanJpItem here takes it out of the Language
        // menu, leaving that menu's separator above where it was.
        menu2.add(lanJpItem);
    }
    
    private void updateToolBar()
    {
    	JButton btnHelp = new JButton("Help");
    	// Non-opaque buttons do not fill their background, so the toolbar's own background shows
    	// behind them.
    	btnHelp.setOpaque(false);
    	toolbar.add(btnHelp);
    	toolbar.addSeparator();
    	
    	JButton btnLanguage = new JButton("Language");
    	btnLanguage.setOpaque(false);
    	toolbar.add(btnLanguage);
    	toolbar.addSeparator();
    	
    	JButton btnExit = new JButton("Exit");
    	btnExit.setOpaque(false);
    	toolbar.add(btnExit);
    }
    
    private void updateButtons()
    {
    	radioBtn.setText("radio button");
    	checkBox.setText("check box");
    	
    	btnOK.setText("Ok");
    	// Mnemonics let Alt+O and Alt+C press the buttons from the keyboard.
    	btnOK.setMnemonic('O');
    	btnOK.addActionListener(this);
    	// Both buttons get the same 80x25 preferred size so they match regardless of label length.
    	btnOK.setPreferredSize(new Dimension(80, 25));
    	
    	btnCancel.setText("Cancel");
    	btnCancel.setMnemonic('C');
    	btnCancel.addActionListener(this);
    	btnCancel.setPreferredSize(new Dimension(80, 25));
    	
    	btnCancel.setBackground(Color.RED);
    	
    }  
    
    private void updateCombobox()
    {
    	// The first item added to an empty combo box becomes the selected one, so "ABC" is shown.
    	comboBox.addItem("ABC");
    	comboBox.addItem("ERP");
    	// The box is not editable and this value is not in its list, so the call returns without a
    	// change and "ABC" stays selected.
    	comboBox.setSelectedItem("dwadadada");
    }
    
    private void updateTable()
    {
    	DefaultTableModel tbModel = new DefaultTableModel();
    	tb.setModel(tbModel);
    	
    	String[] headerArr = { "TableHeader", "TableHeader", "TableHeader", "TableHeader" };
    	int colIndex = 0;
    	
    	TableRowSorter<DefaultTableModel> rowSorter = new TableRowSorter<DefaultTableModel>(tbModel);
    	tb.setRowSorter(rowSorter);
    	
    	for(String header:headerArr)
    	{
    		tbModel.addColumn(header);
    		// The column model gains a column with each addColumn, so colIndex addresses the
    		// column just made for this header.
    		tb.getColumnModel().getColumn(colIndex++).setPreferredWidth(100);
    	}
    	for(int i=0; i<10; i++)
        {
        	// Only the first column varies per row, so sorting on it visibly reorders the rows; as
        	// text, CellValue_0 to CellValue_9 sort in the same order as 0 to 9.
        	String[] rowData = { "CellValue_" + i, "CellValue", "CellValue", "CellValue"};
        	tbModel.addRow(rowData);
        }
    }
    
    private void updateJList()
    {
    	// A fixed preferred size makes the list report 400x200 whatever its item count, so inside
    	// the 150-high scroll pane it always scrolls by 50 pixels.
    	jList.setPreferredSize(new Dimension(400, 200));
    	jList.setCellRenderer(new DefaultListCellRenderer());
    	DefaultListModel<String> dataModel = new DefaultListModel<String>();
    	jList.setModel(dataModel); 
    	
    	for(int i=0; i<10; i++)
    	{
    		dataModel.addElement(text);
    	}
    	
    }
    
    private void updateTree()
    {
    	tree.setCellRenderer(new DefaultTreeCellRenderer());
    	
    	DefaultMutableTreeNode root = new DefaultMutableTreeNode("Books for Java Programmers");
    	DefaultTreeModel treeModel = new DefaultTreeModel(root);
        // Nodes added after the model is set raise no model events, but they are in place before
        // the tree is first shown, so they appear anyway.
        tree.setModel(treeModel);		
        DefaultMutableTreeNode book = new DefaultMutableTreeNode("The Java Tutorial");
    	root.add(book);
    	
    	book = new DefaultMutableTreeNode("The Java Tutorial Continued");
    	root.add(book);
    	
    	book = new DefaultMutableTreeNode("The Swing Tutorial");
    	root.add(book);
    	
    	// book now refers to the third node, so this child goes under "The Swing Tutorial".
    	book.add(new DefaultMutableTreeNode("ABccc"));
    }
}
