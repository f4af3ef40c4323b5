/*
 * Edits the loop filter bits of register 7 and the external-components flag (26, 6) through a
 * null-layout Swing dialog. The checkbox listener switches between two modes. In internal mode the
 * c1, c2 and r2 combo boxes are enabled over one schematic image. In external mode those boxes are
 * disabled and the c4, r4 and c5 fields appear over a second image. Ok and the Loop Filter Tool
 * button pack the same combo indices into register 7 and refresh registers 6 and 7 in the debug
 * view. The tool button then saves a settings file, launches the external calculator, waits for it
 * to exit, reloads the file and sets the checkbox from (26, 6).
 */
package windows;

import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import menubar.HeraMenuBar;

/**
 * Dialog for the loop filter fields in register 7 and the external-components flag, (26, 6).
 * Registers are written only by Ok or by the Loop Filter Tool button; Cancel and
 * closing the window write nothing.
 */
public class LoopFilterFrame extends JFrame
{

    MyPanel mainPanel = new MyPanel (620, 500);
    
    PleaseWaitFrame pleaseWaitFrame = new PleaseWaitFrame();
    
    public JCheckBox externalComponents = new JCheckBox("Use external Loop Filter Components");
    
    /**
     * The c1s, c2s, r2s and c3s arrays are used by position: Ok packs the selected index, not the
     * label, into register 7, so reordering an entry changes the written bits. c1s, c2s and r2s
     * each hold 32 entries for 5-bit fields, and c3s holds 16 for a 4-bit field.
     */
    String[] c1s = {"0.0pF", "1.5pF", "6.5pF", "8.0pF", "10.0pF", "11.5pF", "16.5pF", "18.0pF", "21.5pF", "23.0pF", "28.0pF",
    			"29.5pF", "31.5pF", "33.0pF", "37.5pF", "38.0pF", "39.0pF", "39.5pF", "44.0pF", "45.5pF", "47.5pF", "49.0pF",
                "54.0pF", "55.5pF", "59.0pF", "60.5pF", "65.5pF", "67.0pF", "69.0pF", "70.5pF", "75.5pF", "77.0pF"};
    
    String[] c2s = {"0.0pF", "12.5pF", "25.0pF", "37.5pF", "87.0pF", "95.5pF", "112.0pF", "123.0pF", "124.5pF", "135.5pF", "148.0pF",
    			"160.5pF", "210.0pF", "222.5pF", "226.0pF", "235.0pF", "238.5pF", "247.5pF", "251.0pF", "263.5pF", "313.0pF", "325.5pF",
                "338.0pF", "350.5pF", "349.0pF", "361.5pF", "374.0pF", "386.5pF", "436.0pF", "448.5pF", "461.0pF", "473.5pF"};
    
    String[] r2s = {"0.0Kohm", "4.0Kohm", "9.0Kohm", "13.0Kohm", "20.0Kohm", "24.0Kohm", "29.0Kohm", "33.0Kohm", "38.2Kohm",
                "42.2Kohm", "47.2Kohm", "51.2Kohm", "56.4Kohm", "58.2Kohm", "60.4Kohm", "62.2Kohm", "65.4Kohm", "67.2Kohm",
                "69.4Kohm", "71.2Kohm", "76.4Kohm", "80.4Kohm", "85.4Kohm", "89.4Kohm", "94.6Kohm", "98.6Kohm", "103.6Kohm", 
                "107.6Kohm", "114.6Kohm", "118.6Kohm", "123.6Kohm", "127.6Kohm"};
    
    /**
     * Four entries for a 2-bit field. Ok stores the index inverted, so 5.0Kohm at index 0 is
     * written as 3 and 20.0Kohm at index 3 is written as 0.
     */
    String[] r3s = {"5.0Kohm", "10.0Kohm", "15.0Kohm", "20.0Kohm"};
    
    String[] c3s = {"0.0pF", "2.5pF", "5.5pF", "8.0pF", "19.5pF", "22.0pF", "25.0pF", "27.5pF", "85.0pF", "87.5pF", "90.5pF",
                "93.0pF", "104.5pF", "107.0pF", "110.0pF", "112.5pF"};
    
    public JComboBox c1 = new JComboBox<String>(c1s);
    
    public JComboBox c2 = new JComboBox<String>(c2s);
    
    public JComboBox r2 = new JComboBox<String>(r2s);
    
    public JComboBox r3 = new JComboBox<String>(r3s);
    
    public JComboBox c3 = new JComboBox<String>(c3s);
    
    /**
     * c4, r4 and c5 start hidden in the constructor and become visible only while the external
     * checkbox is selected.
     */
    public JTextField c4 = new JTextField();
    
    public JTextField r4 = new JTextField();
    
    public JTextField c5 = new JTextField();
    
    public JLabel note = new JLabel("Note: Loop filter depends on prescaler and charge pump settings.");
    
    /**
     * Both images load by relative path from the working directory and share identical bounds; the
     * checkbox state decides which one of the two is visible.
     */
    public JLabel InternalImage = new JLabel(new ImageIcon ("Images/InternalLoopFilter.png"));

    public JLabel ExternalImage = new JLabel(new ImageIcon ("Images/ExternalLoopFilter.png"));
    
    JButton ok = new JButton("Ok");
    
    JButton cancel = new JButton("Cancel");
    
    JButton loopFilterTool = new JButton("Loop Filter Tool");	
     

    public LoopFilterFrame ()
    {
        this.setTitle("Loop Filter");

        // Exit Setting
        this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

        // With a null layout every component needs explicit bounds, and each position below is
        // offset by the panel insets.
        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();
                
        
        mainPanel.add (externalComponents);
        externalComponents.setBounds (20+insets.left, 545+insets.top, 250, 25);
        

        // This listener runs only on user clicks. A programmatic setSelected fires no ActionEvent,
        // so code that sets the checkbox must repeat this visibility logic itself.
        externalComponents.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
        	{
        		if (externalComponents.isSelected())
        		{
        			c4.setVisible(true);
        			r4.setVisible(true);
        			c5.setVisible(true);
        			
        			// disable Combo Boxes
        			c2.setEnabled(false);
        			r2.setEnabled(false);
        			c1.setEnabled(false);
        			
        			InternalImage.setVisible(false);
        			ExternalImage.setVisible(true);
        		}
        		else
        		{
        			c4.setVisible(false);
        			r4.setVisible(false);
        			c5.setVisible(false);
        			
        			// enable Combo Boxes
        			c2.setEnabled(true);
        			r2.setEnabled(true);
        			c1.setEnabled(true);
        			
        			InternalImage.setVisible(true);
        			ExternalImage.setVisible(false);
        		}
        	}
        });
        
        // LoopFilterFrame GUI
        mainPanel.add (c1);
        c1.setBounds (195+insets.left, 323+insets.top, 100, 25);
        
        mainPanel.add (c2);
        c2.setBounds (95+insets.left, 201+insets.top, 100, 25);
        
        mainPanel.add (r2);
        r2.setBounds (234+insets.left, 212+insets.top, 100, 25);
        
        mainPanel.add (r3);
        r3.setBounds (379+insets.left, 390+insets.top, 100, 25);

        mainPanel.add (c3);
        c3.setBounds (297+insets.left, 479+insets.top, 100, 25);

        mainPanel.add (c4);
        c4.setBounds (101+insets.left, 25+insets.top, 100, 25);
        c4.setVisible(false);
        
        mainPanel.add (r4);
        r4.setBounds (242+insets.left, 38+insets.top, 100, 25);
        r4.setVisible(false);
        
        mainPanel.add (c5);
        c5.setBounds (174+insets.left, 95+insets.top, 100, 25);
        c5.setVisible(false);
                
        mainPanel.add (note);
        note.setBounds (20+insets.left, 515+insets.top, 400, 25);
        
        // buttons Ok and Cancel
        mainPanel.add(ok);
        ok.setBounds (310+insets.left, 575+insets.top, 80, 25);

        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
    	
            if (externalComponents.isSelected())
            {
				// (26, 6) mirrors the checkbox.
				CDCExx005MainWindow.memory.writeBitRegister(26, 6, true);
    	    }
        	else
        	{
        		CDCExx005MainWindow.memory.writeBitRegister(26, 6, false);
        	}

        	// Read-modify-write of register 7. Mask 0xFE00000F clears bits 4-24 and keeps bits 0-3
        	// and 25-31. Then c2 goes to bits 4-8, r2 to 9-13, c1 to 14-18, c3 to 19-22 and r3 to
        	// 23-24. Disabled combo boxes still contribute their last selection.
        	int  tempLong = 0;
        	tempLong = CDCExx005MainWindow.memory.readRegister(7);
        	tempLong &= 0xFE00000F;
			tempLong |= (c1.getSelectedIndex()<<14);
			tempLong |= (c2.getSelectedIndex()<<4);
			// r2 is inverted within 5 bits: index 0 gives ~0 & 31 = 31, so 0.0Kohm writes 11111
			// into bits 9-13, and index 31 writes 0.
			tempLong |= ((~r2.getSelectedIndex()&31)<<9);
			// Example: r3 index 1 (10.0Kohm) gives ~1 & 3 = 2, and 2 << 23 = 0x1000000.
			tempLong |= ((~r3.getSelectedIndex()&3)<<23);
			tempLong |= (c3.getSelectedIndex()<<19);
			
			CDCExx005MainWindow.memory.writeRegister(7, tempLong);
			HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);
      		HeraMenuBar.spidebuginterfaceframe.refreshRegister(7);
			
            dispose();
        }
        });
        
        mainPanel.add(cancel);
        cancel.setBounds (400+insets.left, 575+insets.top, 80, 25);
        
        // adding action listener to the cancel button to exit the dialog
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
            dispose();
        }
        });
        
        // Loop Filter Tool
        mainPanel.add (loopFilterTool);
        loopFilterTool.setBounds (20+insets.left, 575+insets.top, 150, 25);

        loopFilterTool.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
            	try
				{
            		boolean loopToolRunning = false;
            		
					if(loopToolRunning)
					{
						JOptionPane.showMessageDialog(null, "The Loop Bandwidth Calculator is already open");
					}
					else
					{		
						// These are the same register writes as Ok, and they are done before the
						// settings file is saved below.
						if (externalComponents.isSelected())
			            {
							CDCExx005MainWindow.memory.writeBitRegister(26, 6, true);
				    	}
			        	else
			        	{
			        		CDCExx005MainWindow.memory.writeBitRegister(26, 6, false);
			        	}

			        	int  tempLong = 0;
			        	tempLong = CDCExx005MainWindow.memory.readRegister(7);
			        	tempLong &= 0xFE00000F;
						tempLong |= (c1.getSelectedIndex()<<14);
						tempLong |= (c2.getSelectedIndex()<<4);
						tempLong |= ((~r2.getSelectedIndex()&31)<<9);
						tempLong |= ((~r3.getSelectedIndex()&3)<<23);
						tempLong |= (c3.getSelectedIndex()<<19);
					
						CDCExx005MainWindow.memory.writeRegister(7, tempLong);
						HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);
		          		HeraMenuBar.spidebuginterfaceframe.refreshRegister(7);
					
						// The path is built from user.dir, so the LoopBandwidthTool directory must
						// sit under the process working directory. The same file is reopened after
						// the tool exits.
						CDCExx005MainWindow.menubar.LFTool.SaveTPSFile(new File(System.getProperty("user.dir") + "/LoopBandwidthTool/CDCE62005_init.tps"));
				
						pleaseWaitFrame.setLocationRelativeTo(null);
						pleaseWaitFrame.setVisible(true);
						pleaseWaitFrame.repaint();
						Thread.sleep(250);
						// Uses rundll32, so this launch works only on Windows. The tool lies beside the
						// settings file saved above.
						Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", System.getProperty("user.dir") + "/LoopBandwidthTool/CDCE62005_LoopBTool.exe"});
						Thread.sleep(250);
						pleaseWaitFrame.setVisible(false);
					
						// wait until the external tool has been closed
						do
						{
							// Calls isRunning repeatedly with no delay between calls. The handler
							// does not return, and the dialog does not respond, until it reports
							// false.
							loopToolRunning = CDCExx005MainWindow.menubar.LFTool.isRunning("CDCE62005_LoopBTool.exe");
						}
						while(loopToolRunning);
					
						Thread.sleep(250);
						// After this reload, the checkbox below is set from (26, 6) as it is then
						// held in memory.
						CDCExx005MainWindow.menubar.LFTool.OpenTPSFFile(new File(System.getProperty("user.dir") + "/LoopBandwidthTool/CDCE62005_init.tps"));
						           	
			        if (CDCExx005MainWindow.memory.readBitRegister(26, 6))
			        {
			    	    externalComponents.setSelected(true);
			        }
			        else
			        {
			        	externalComponents.setSelected(false);
			        }

		            // setSelected fires no ActionEvent, so the toggle listener does not run. The
		            // field visibility, combo state and image are repeated here by hand.
		            if (externalComponents.isSelected())
		            {
		                c4.setVisible(true);
		                r4.setVisible(true);
		                c5.setVisible(true);
		                c2.setEnabled(false);
		                r2.setEnabled(false);
		                c1.setEnabled(false);
		                InternalImage.setVisible(false);
		                ExternalImage.setVisible(true);
		            }
		            else {
		                c4.setVisible(false);
		                r4.setVisible(false);
		                c5.setVisible(false);
		                c2.setEnabled(true);
		                r2.setEnabled(true);
		                c1.setEnabled(true);
		                InternalImage.setVisible(true);
		                ExternalImage.setVisible(false);
		            }
					}
				}
				catch (IOException e)
				{
					// An IOException from saving, launching or reloading hides the wait frame and
					// reports the message. An interrupted sleep only prints the trace and does not
					// hide the wait frame.
					e.printStackTrace();
					pleaseWaitFrame.setVisible(false);
					JOptionPane.showMessageDialog(null, "The Loop Filter Tool failed: " + e.getMessage());
				} 
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}

            }
        });
        
        // listener to inform the dialog to close
        this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent evt) {
        cancel.doClick();
        }
        });


        // The images are added after every control, so they get the highest child indices, and
        // Swing paints them beneath the overlapping combo boxes and fields.
        mainPanel.add (InternalImage);
        InternalImage.setBounds(40+insets.left,25+insets.top,415,520);

        mainPanel.add (ExternalImage);
        ExternalImage.setBounds(40+insets.left,25+insets.top,415,520);
        ExternalImage.setVisible(false);
        
        
        add (mainPanel);
        // This replaces the HIDE_ON_CLOSE set at the top. The title-bar close now does nothing by
        // itself, and the windowClosing listener's Cancel click disposes the frame instead.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // pack takes the frame size from the preferred size reported by mainPanel, because the
        // null layout computes none.
        pack();
    }       
}
