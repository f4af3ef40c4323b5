/*
 * Edits PLL lock type and charge pump settings through a null-layout dialog. It holds a titled
 * radio group for pulse width, an enable checkbox and a current combo box. The combo box writes
 * bits 20-23 of register 6 as soon as its selection changes, and Ok writes the same bits again
 * along with (21, 7) and (21, 6). Because of that immediate write, Cancel and window close dispose
 * the dialog but leave a current change already in memory. Ok refreshes registers 6 and 7 in the
 * debug view.
 */
package windows;

import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import menubar.HeraMenuBar;

/**
 * Sets PFD enable, (21, 7), and pulse width, (21, 6), and the charge pump current in register 6.
 */
public class PFDChargePumpFrame extends JFrame
{
    /* Charge Pump Settings */
    MyPanel mainPanel = new MyPanel (130, 500);
    
    MyPanel pulsePanel = new MyPanel (130, 300);
    
    /**
     * The ButtonGroup makes wide and narrow mutually exclusive. Neither starts selected, so Ok can
     * run with no pulse choice.
     */
    ButtonGroup pulseWidth = new ButtonGroup ();
    
    public JRadioButton wide = new JRadioButton ("Wide Pulse");
    
    public JRadioButton narrow = new JRadioButton ("Narrow Pulse");

    public JCheckBox enablePFDChargePump = new JCheckBox ("Enable PFD/Charge Pump");
    
    JLabel chargePumpCurrentLabel = new JLabel ("Select Charge Pump Current");

    /**
     * The 16 entries match the 4-bit field at bits 20-23, and the index, not the label, is
     * written.
     */
    String[] pumpCurrents = {"50µA", "100µA", "150µA", "200µA","300µA", "400µA", "600µA",
    	    "750µA", "1.00mA", "1.25mA", "1.50mA", "2.00mA", "2.50mA", "3.00mA", "3.50mA", "3.75mA"};

    	    
    public JComboBox pumpCurrent = new JComboBox<String>(pumpCurrents);
     
    JButton ok = new JButton("Ok");
     
    JButton cancel = new JButton("Cancel");

    public PFDChargePumpFrame ()
    {
        this.setTitle("Charge Pump Settings");

        // Exit Setting
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

        mainPanel.setLayout(null);

        Insets insetsMain = mainPanel.getInsets ();

        
        pulsePanel.setLayout(null);
        Insets insetsRadio = pulsePanel.getInsets();
        
        Border pulseWidthBorder = BorderFactory.createTitledBorder("PLL Lock Type");
    	pulsePanel.setBorder(pulseWidthBorder);
    
    	mainPanel.add(pulsePanel);
    	pulsePanel.setBounds(20+insetsMain.left,10+insetsMain.top,155,100);
    	
    	pulseWidth.add(wide);
    	pulsePanel.add(wide);
    	wide.setBounds(10+insetsRadio.left, 25+insetsRadio.top, 135, 25);
    	
    	pulseWidth.add(narrow);
        pulsePanel.add(narrow);
        narrow.setBounds(10+insetsRadio.left, 55+insetsRadio.top, 135, 25);
        
        mainPanel.add (enablePFDChargePump);
        enablePFDChargePump.setBounds (195+insetsMain.left, 20+insetsMain.top, 185, 25);
        
        mainPanel.add (chargePumpCurrentLabel);
        chargePumpCurrentLabel.setBounds (195+insetsMain.left, 50+insetsMain.top, 185, 25);

        mainPanel.add (pumpCurrent);
        pumpCurrent.setBounds (195+insetsMain.left, 70+insetsMain.top, 185, 25);
        
        pumpCurrent.addActionListener (new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
        	{
    			// Example: choosing 1.00mA (index 8) clears 0xF00000 and ORs 8 << 20 = 0x800000.
    			int  tempLong = 0;
    			tempLong = CDCExx005MainWindow.memory.readRegister(6);
    			tempLong &= ~0xF00000;
    			tempLong |= (pumpCurrent.getSelectedIndex()<<20);
    			CDCExx005MainWindow.memory.writeRegister(6, tempLong);
        	}
        });
        
        // Ok Cancel Buttons
        mainPanel.add(ok);
        ok.setBounds (400+insetsMain.left, 35+insetsMain.top, 80, 25);

        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                // (21, 7) is inverted: checking the box writes false.
                if (enablePFDChargePump.isSelected ())
                {
                    CDCExx005MainWindow.memory.writeBitRegister (21, 7, false);
                }
                else
                {
                    CDCExx005MainWindow.memory.writeBitRegister (21, 7, true);
                }
                
                // If neither radio button is selected, (21, 6) is left unchanged.
                if (wide.isSelected())
                {
                    CDCExx005MainWindow.memory.writeBitRegister (21, 6, true);
                }
                else if (narrow.isSelected())
                {
                    CDCExx005MainWindow.memory.writeBitRegister (21, 6, false);
                }

            	// This repeats the combo listener's write, so register 6 gets the current even
            	// when the listener never fired. That happens when the default first entry,
            	// selected before the listener was added, is kept.
            	int  tempLong = 0;

            	tempLong = CDCExx005MainWindow.memory.readRegister(6);
        		tempLong &= ~0xF00000;
        		tempLong |= (pumpCurrent.getSelectedIndex()<<20);
        		CDCExx005MainWindow.memory.writeRegister(6, tempLong);
        		
        		HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);
        		HeraMenuBar.spidebuginterfaceframe.refreshRegister(7);
        		
            	dispose();
            	
            }
        });

        mainPanel.add(cancel);
        cancel.setBounds (400+insetsMain.left, 70+insetsMain.top, 80, 25);

        // adding action listener to the cancel button to exit the dialog
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                dispose();
            }
        });

        // listener to inform the dialog to close
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // DO_NOTHING_ON_CLOSE, set below, replaces HIDE_ON_CLOSE, so this listener alone
                // decides what closing does.
                cancel.doClick();
            }
        });

        add (mainPanel);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
}
