/*
 * Shows a small dialog whose combo box picks a prescaler divider of 2 to 5. On Ok it writes that
 * choice into bits 6:5 of register 6 through CDCExx005MainWindow.memory, refreshes the SPI debug
 * frame's copy of register 6, disposes itself and creates a ButtonsUpdate. Cancel and the close
 * box only dispose the frame, leaving the register as it was.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import menubar.HeraMenuBar;

/**
 * This frame is used to set the Prescaler Divider property.
 * 
 */

public class PrescalerFrame extends JFrame {
    MyPanel mainPanel = new MyPanel(100, 260);
    JLabel prescalerDividerLabel = new JLabel("Preescaler Divider");
   
   
    
    /**
     * Item order matters, because the Ok handler maps the selected index to the register code and
     * never reads the text.
     */
    String[] word = { "2", "3", "4", "5" };
    
    public JComboBox prescalerDivider = new JComboBox(word);
    
  
    JButton ok = new JButton("Ok");
    JButton cancel = new JButton("Cancel");
    
    public PrescalerFrame() {
	setTitle("Prescaler Divider Settings");

	setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

	// With a null layout, each component below is placed only by its setBounds call, offset by the
	// panel insets.
	mainPanel.setLayout(null);
	
	Insets insets = mainPanel.getInsets();

	mainPanel.add(prescalerDividerLabel);
	prescalerDividerLabel.setBounds(20 + insets.left, 20 + insets.top, 185, 25);
	
	
	mainPanel.add(prescalerDivider);
	prescalerDivider.setBounds(20 + insets.left, 40 + insets.top, 80, 25);
	prescalerDivider.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent evt) {
		
	    }

	});
	
	
	mainPanel.add(ok);
	ok.setBounds(160 + insets.left, 20 + insets.top, 80, 25);
	ok.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		//do changes on memory
		
		int tempLong=0;
		tempLong = CDCExx005MainWindow.memory.readRegister(6);
		
		// Clears bits 6:5 (mask 0x60) so that only the divider field changes and every other bit
		// of register 6 is kept.
		tempLong &= ~(0x60); 
		
		int pre =0;
		
		// Index to code: "2" gives 3, "3" gives 1, "4" gives 2 and "5" gives 0. For example, "2"
		// yields 3<<5 = 0x60. Any other index leaves pre at 0.
		switch ( prescalerDivider.getSelectedIndex()) {
		
		case 0: pre=3;break;
		case 1: pre=1;break;
		case 2: pre=2;break;
		case 3: pre=0;break;
		
	    }
		tempLong |= (pre << 5);
		CDCExx005MainWindow.memory.writeRegister(6, tempLong);
		HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);
		
		
		dispose();
		new ButtonsUpdate();
		
	    }
	});
	
	mainPanel.add(cancel);
	cancel.setBounds(160 + insets.left, 55 + insets.top, 80, 25);
	cancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		
		dispose();
		
	    }
	});


	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent evt) {
		cancel.doClick();
	    }
	});

	add(mainPanel);

	// This replaces the HIDE_ON_CLOSE set above, so the close box works only through the
	// windowClosing listener, which clicks Cancel and disposes the frame.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	pack();

    }

}
