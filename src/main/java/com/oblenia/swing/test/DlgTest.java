/*
 * Shows a dialog with three tabs, each holding a scrollable table of four columns and ten rows of
 * placeholder text, above a separator and a Close button. The constructor lays out the components
 * first, then fills the tables and wires the button, and calls pack last so that each scroll
 * pane's 400x150 preferred size sets the dialog's size. Every action event the dialog receives
 * disposes it.
 */
package com.oblenia.swing.test;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class DlgTest extends JDialog implements ActionListener
{
	
	private static final long serialVersionUID = 1L;

	private JTabbedPane tbPnl = new JTabbedPane(); 
	
	private JButton btnClose = new JButton();
	
	private JTable tb1 = new JTable();
	private JTable tb2 = new JTable();	
	private JTable tb3 = new JTable();
	
	public DlgTest()
	{
		setTitle("Dialog");
		installComponents();
		updateComponents();
		this.pack();
	}
	
	/**
	 * The source is not checked because the Close button is the only component that registers this
	 * listener.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		dispose();
	}
	
	private void installComponents()  
	{
		Dimension preferredSize = new Dimension(400, 150);
		
		JScrollPane sp1 = new JScrollPane();
		sp1.setPreferredSize(preferredSize);
		sp1.setViewportView(tb1);
		
		JScrollPane sp2 = new JScrollPane();
		sp2.setPreferredSize(preferredSize);
		sp2.setViewportView(tb2);
		
		JScrollPane sp3 = new JScrollPane();
		sp3.setPreferredSize(preferredSize);
		sp3.setViewportView(tb3);
		
		tbPnl.add("table_1", sp1);
		tbPnl.add("table_2", sp2);
		tbPnl.add("table_3", sp3);
		
		this.setLayout(new GridBagLayout());
		
		// A gridwidth of 0 is REMAINDER, so the tabs, the separator and the button each end their
		// own row; only the tabs carry weights, so they take all extra space on resize.
		this.add(tbPnl,
				new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
						new Insets(10, 10, 10, 10), 0, 0));
		this.add(new JSeparator(SwingConstants.HORIZONTAL),
				new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 10), 0, 0));
		this.add(btnClose, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 0, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
		
	}
	
	private void updateComponents() 
	{
		btnClose.setText("Close");
		btnClose.addActionListener(this);
		
		updateTable(tb1);
		updateTable(tb2);
		updateTable(tb3);
	}
	
	private void updateTable(JTable tb)
	{
		DefaultTableModel tbModel = new DefaultTableModel();
		// The model is installed before any column exists, so each addColumn below makes the table
		// create a matching column.
		tb.setModel(tbModel);
		
		String[] headerArr = { "TableHeader", "TableHeader", "TableHeader", "TableHeader" };
    	int colIndex = 0;
		
    	TableRowSorter<DefaultTableModel> rowSorter = new TableRowSorter<DefaultTableModel>(tbModel);
    	tb.setRowSorter(rowSorter);
		
		for(String header:headerArr)
    	{
    		tbModel.addColumn(header);
    		// colIndex counts the columns added so far, so it points at the column made for this
    		// header.
    		tb.getColumnModel().getColumn(colIndex++).setPreferredWidth(100);
    	}

        for(int i=0; i<10; i++)
        {
        	String[] rowData = { "CellValue", "CellValue", "CellValue", "CellValue"};
        	tbModel.addRow(rowData);
        }
	}
	
}
