/*
 * Sets the clock source of one output multiplexer. The constructor argument serves both as the
 * register number for the read-modify-write and as the index into the main window's output mux
 * button array, so it must be valid for both. Ok writes the two source bits, swaps that button's
 * three icons to match the choice and refreshes the register in the debug view. It then disposes
 * the dialog and constructs a ButtonsUpdate. Cancel and window close dispose without writing.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import menubar.HeraMenuBar;

public class OutputMuxFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (100, 320);
    
    JLabel outputMUXLabel = new JLabel ("Select Output MUX Clock Source");
    
    /**
     * Order matters: the index selects both the bit pattern written by Ok and the icon file
     * number.
     */
    String[] outputMUXSource = {"PRI IN", "SEC IN", "SMART MUX", "VCO CORE"};
    
    public JComboBox outputMUX = new JComboBox<String>(outputMUXSource);

    JButton ok = new JButton("Ok");
    
    JButton cancel = new JButton("Cancel");

    int muxNo;
    
    public OutputMuxFrame (int name)
    {
    	setTitle("Output MUX " + name);
        
    	muxNo = name;
        
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        
        mainPanel.setLayout(null);
        
        Insets insets = mainPanel.getInsets ();
        
        mainPanel.add (outputMUXLabel);
        outputMUXLabel.setBounds (20+insets.left, 20+insets.top, 185, 25);
        
        mainPanel.add (outputMUX);
        outputMUX.setBounds (20+insets.left, 40+insets.top, 150, 25);
        
        outputMUX.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
        	{
        	}
        });
        
        // buttons Ok and Cancel
        mainPanel.add(ok);
        ok.setBounds (220+insets.left, 20+insets.top, 80, 25);

        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
            	int  tempLong = 0;
            	tempLong = CDCExx005MainWindow.memory.readRegister(muxNo);
    			// Only bits 8 and 9 are replaced; the rest of the register is kept as read.
    			tempLong &= ~0x300;
    		
            	// Index to bits: 0 (PRI IN) leaves 00, 1 (SEC IN) sets only bit 9 (0x200), 2
            	// (SMART MUX) only bit 8 (0x100), and 3 (VCO CORE) sets both.
            	switch (outputMUX.getSelectedIndex ())
                {
                    case 0:
                        tempLong |= 0x0;
                        break;
                    case 1:
                        tempLong |= 0x200;
                        break;
                    case 2:
                        tempLong |= 0x100;
                        break;
                    case 3:
                        tempLong |= 0x300;
                        break;
                }
                CDCExx005MainWindow.memory.writeRegister(muxNo, tempLong);

                // Icon files are numbered from 1. For example, SMART MUX at index 2 loads
                // OutputMux3Unpressed.png, OutputMux3Scrolled.png and OutputMux3Pressed.png from
                // Images under the working directory.
                Icon imageButton = new ImageIcon("Images/OutputMux"+(outputMUX.getSelectedIndex () + 1)+"Unpressed.png");
                Icon imageRolloverButton = new ImageIcon("Images/OutputMux"+(outputMUX.getSelectedIndex () + 1)+"Scrolled.png");
                Icon imagePressedButton = new ImageIcon("Images/OutputMux"+(outputMUX.getSelectedIndex () + 1)+"Pressed.png");
                
                CDCExx005MainWindow.outputmuxbutton[muxNo].setIcon(imageButton);
                CDCExx005MainWindow.outputmuxbutton[muxNo].setRolloverIcon(imageRolloverButton);
                CDCExx005MainWindow.outputmuxbutton[muxNo].setPressedIcon(imagePressedButton);

        		
        		HeraMenuBar.spidebuginterfaceframe.refreshRegister(muxNo);
        		
            	dispose();
            	
            	// Constructed only after the register, icons and debug view are updated and the
            	// dialog is disposed.
            	new ButtonsUpdate ();
            }
        });
        
        mainPanel.add(cancel);
        cancel.setBounds (220+insets.left, 55+insets.top, 80, 25);
        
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
        // Title-bar close runs Cancel, which disposes without touching the register.
        cancel.doClick();
        }
        });
          
        add (mainPanel);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
}
