/*
 * Collects Smart MUX reference-select, EECLKSEL, SEL_DEL and reference-divider choices in a dialog
 * and, on Ok, writes them into registers 5, 7, 2 and 3 of CDCExx005MainWindow.memory. Each
 * register field is updated by reading the register, clearing the field's mask, OR-ing in the new
 * code and writing the result back, so bits outside the field are kept. After the writes, Ok asks
 * the SPI debug frame to refresh its register views, then disposes the dialog and creates a
 * ButtonsUpdate. Cancel and the close box only dispose the dialog.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

import menubar.HeraMenuBar;

/**
 * Set Smart MUX settings.
 * 
 */

public class SmartMuxFrame extends JFrame {
    MyPanel mainPanel = new MyPanel(500, 380);
    
    
    MyPanel smartMUXClockSelection = new MyPanel(198, 360);
    
    MyPanel smartMUXReshaping = new MyPanel(110, 360);
    MyPanel referenceDivider = new MyPanel(108, 360);
    
   
    
    JLabel smartMUXSettingLabel = new JLabel("SmarMUX Setting:");
    
    JLabel text11 = new JLabel("When EECLKSEL=0, REF_SEL pin ");
    JLabel text12 = new JLabel("determines the Reference Input to");
    JLabel text13 = new JLabel("the Smart Mux citcuitry.");
    JLabel text21 = new JLabel("If EEPROM Clock Select Input (EECLKSEL) is set to 1 the");
    JLabel text22 = new JLabel("clock selection follows the internal EEPROM settings and");
    JLabel text23 = new JLabel("ignores REF_SEL Pin Status.");
    JLabel text31 = new JLabel("When set to 0 REF_SEL is used to control the MUX, Auto");
    JLabel text32 = new JLabel("Select Function is not available and AUXSEL is not availabe.");
    
    
    
    JLabel dividerSettingLabel = new JLabel("Reference Divider Setting:");
    
    /**
     * Item order matters here, because the Ok handler converts the selected index to a field code
     * with a switch and never reads the label text.
     */
    String[] muxsetting = {"PRI SEL", "SEC SEL", "AUX SEL", "Auto select PRI then SEC", "Auto select PRI then SEC and then AUX"};
    /**
     * Entry i stands for divider i+1, and only its index reaches the registers. For example, "8"
     * is index 7.
     */
    String[] dividersetting = { "1" ,"2","3","4","5","6","7","8"};
    
    public JComboBox smartMUXSetting = new JComboBox(muxsetting);
    public JComboBox referenceDividerSetting = new JComboBox(dividersetting);
    public  JCheckBox eeclksel= new JCheckBox("EECLKSEL");
    public JCheckBox reshape1= new JCheckBox("SmartMux RESHAPE1"); 
    public JCheckBox reshape2= new JCheckBox("SmartMux RESHAPE2");
    public JCheckBox selDel1= new JCheckBox("SmarMux SEL_DEL1");
    public JCheckBox selDel2= new JCheckBox("SmarMux SEL_DEL2"); 
   
    
    
    
    
    JButton ok = new JButton("Ok");
    
    JButton cancel = new JButton("Cancel");

    public SmartMuxFrame() {
	setTitle("Smart MUX");
	

	setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);


	// Null layouts are used throughout, so each component's position is its setBounds value plus
	// its container's insets.
	mainPanel.setLayout(null);
	
	Insets insetsMain = mainPanel.getInsets();
	
	smartMUXClockSelection.setLayout(null);
	Insets smartMUXInsets = smartMUXClockSelection.getInsets();
	
	Border smartMUXBorder = BorderFactory.createTitledBorder("Reference Select");
	smartMUXClockSelection.setBorder(smartMUXBorder);
	
	mainPanel.add(smartMUXClockSelection);
	smartMUXClockSelection.setBounds(10 + insetsMain.left, 20 + insetsMain.top, 360, 198);
	
	smartMUXClockSelection.add(smartMUXSettingLabel);
	smartMUXSettingLabel.setBounds(10 + smartMUXInsets.left, 20 + smartMUXInsets.top, 130, 25);
	
	
	smartMUXClockSelection.add(smartMUXSetting);
	smartMUXSetting.setBounds(120 + smartMUXInsets.left, 20 + smartMUXInsets.top, 230, 25);
	smartMUXSetting.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {			
	    }
	});
	
	smartMUXClockSelection.add(eeclksel);
	eeclksel.setBounds(10 + smartMUXInsets.left,60 + smartMUXInsets.top, 90, 25); // 90= width
	eeclksel.addActionListener(new ActionListener(){
	    public void actionPerformed (ActionEvent evt){
		
	    }
	});
	
	
	smartMUXClockSelection.add(text11);
	text11.setBounds(140 + smartMUXInsets.left, 50 + smartMUXInsets.top, 260, 20);
	
	smartMUXClockSelection.add(text12);
	text12.setBounds(140 + smartMUXInsets.left, 65 + smartMUXInsets.top, 260, 20);
	
	smartMUXClockSelection.add(text13);
	text13.setBounds(140 + smartMUXInsets.left, 80 + smartMUXInsets.top, 260, 20);
	
	smartMUXClockSelection.add(text21);
	text21.setBounds(10+ smartMUXInsets.left,100  + smartMUXInsets.top, 350, 20); 
	
	smartMUXClockSelection.add(text22);
	text22.setBounds(10+ smartMUXInsets.left,115 + smartMUXInsets.top, 350, 20);
	
	smartMUXClockSelection.add(text23);
	text23.setBounds(10+ smartMUXInsets.left,130 + smartMUXInsets.top, 350, 20); 
	
	
	smartMUXClockSelection.add(text31);
	text31.setBounds(10+ smartMUXInsets.left,150  + smartMUXInsets.top, 350, 20); 
	
	smartMUXClockSelection.add(text32);
	text32.setBounds(10+ smartMUXInsets.left,165 + smartMUXInsets.top, 350, 20); 
	
	smartMUXReshaping.setLayout(null);
	Insets reshapingInsets = smartMUXReshaping.getInsets();
	
	Border reshapingBorder = BorderFactory.createTitledBorder("Smart MUX");
	smartMUXReshaping.setBorder(reshapingBorder);
	
	mainPanel.add(smartMUXReshaping);
	// The three titled panels are stacked at y offsets 20, 228 and 346, and the Ok and Cancel
	// buttons sit below them at 464, so moving one of these means shifting the others.
	smartMUXReshaping.setBounds(10 + insetsMain.left, 228 + insetsMain.top, 360, 110);
	
	smartMUXReshaping.add(selDel1);
	selDel1.setBounds (20+ reshapingInsets.left,25 +reshapingInsets.top, 200,25); //width=200
	selDel1.addActionListener(new ActionListener(){
	    public void actionPerformed (ActionEvent evt){
		
	    }
	});
	
	smartMUXReshaping.add(selDel2);
	selDel2.setBounds (20+ reshapingInsets.left,65 +reshapingInsets.top, 200,25); //width=200
	selDel2.addActionListener(new ActionListener(){
	    public void actionPerformed (ActionEvent evt){
		
	    }
	});
	
	referenceDivider.setLayout(null);
	Insets dividerInsets = referenceDivider.getInsets();
	
	Border dividerBorder = BorderFactory.createTitledBorder("Reference Divider");
	referenceDivider.setBorder(dividerBorder);
	
	mainPanel.add(referenceDivider);
	referenceDivider.setBounds(10 + insetsMain.left,346 + insetsMain.top, 360, 108);
	
	referenceDivider.add(dividerSettingLabel);
	dividerSettingLabel.setBounds(200+ dividerInsets.left, 30 + dividerInsets.top, 150, 25);
	
	referenceDivider.add(referenceDividerSetting);
	referenceDividerSetting.setBounds(200+ dividerInsets.left, 50 + dividerInsets.top, 150, 25);
	referenceDividerSetting.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {			
	    }
	});
	
	
	mainPanel.add(ok);
	ok.setBounds(185 + insetsMain.left, 464 + insetsMain.top, 80, 25);
	ok.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent evt) {
		//do changes to memory
		
		int tempLong=0;
		tempLong=CDCExx005MainWindow.memory.readRegister(5);
		
		tempLong &=  ~(0x1c0);                       //clear bits 8-6 of register 5
		
		int temp;
		// Index to three-bit code for bits 8:6: PRI gives 1, SEC gives 2, AUX gives 4, PRI then
		// SEC gives 3, and PRI then SEC then AUX gives 7. For example, index 3 gives 3<<6 = 0xC0.
		switch (smartMUXSetting.getSelectedIndex()) {   //getSelectedIndex is a method from JComboBox
		
		case 0:
		    temp=1; break;
		    
		case 1:
		    temp=2; break;
		    
		case 2:
		    temp=4; break;
		    
		case 3:
		    temp=3; break;
		    
		case 4:
		    temp=7; break;
		    
		// Reached when there is no selection (index -1), which leaves bits 8:6 all cleared.
		default: temp=0; break;
		}
		tempLong |= (temp << 6);
		CDCExx005MainWindow.memory.writeRegister(5, tempLong);
		
		// Both branches call writeBitRegister, so an unticked EECLKSEL box actively clears its bit
		// rather than leaving the old value.
		if (eeclksel.isSelected()){
		   CDCExx005MainWindow.memory.writeBitRegister(5, 5, true);
		} else{
		    CDCExx005MainWindow.memory.writeBitRegister(5, 5, false);
		}
		 
		// SEL_DEL1 and SEL_DEL2 go to bits 25 and 23 of register 7. Both branches write, so an
		// unticked box always clears its bit.
		if (selDel1.isSelected()){
		   CDCExx005MainWindow.memory.writeBitRegister(25, 7, true);
		} else{
		    CDCExx005MainWindow.memory.writeBitRegister(25, 7, false);
		}
		if (selDel2.isSelected()){
		   CDCExx005MainWindow.memory.writeBitRegister(23, 7, true);
		} else{
		    CDCExx005MainWindow.memory.writeBitRegister(23, 7, false);
		}
		
		
		
		// tempLong is reused for register 2, whose contents are read fresh and replace the
		// register 5 value held before.
		tempLong=CDCExx005MainWindow.memory.readRegister(2);
		
		
		//register 2 bits 5:4 take the two low bits of the divider index
		
		   tempLong &= ~(0x30);
		   // For example, divider "6" is index 5 (binary 101), and 5&3 = 1 shifted left 4 gives
		   // 0x10 in bits 5:4.
		   tempLong |= ((referenceDividerSetting.getSelectedIndex())&3)<<4;
		   CDCExx005MainWindow.memory.writeRegister(2, tempLong); 
                    
    
		//register 3 bit 4 takes bit 2 of the divider index
		   
		   
		   tempLong=CDCExx005MainWindow.memory.readRegister(3); 
		
		   tempLong &= ~(0x10);
		   // Masking with 12 keeps bits 2 and 3 of the index, and since the index is at most 7,
		   // only bit 2 can be set. For example, index 5 gives 5&12 = 4, and 4<<2 = 0x10, which is
		   // exactly the bit cleared just above.
		   tempLong |= ((referenceDividerSetting.getSelectedIndex())&12)<<2;
		   CDCExx005MainWindow.memory.writeRegister(3, tempLong);       

		   //refresh the debug interface frame registers
		   HeraMenuBar.spidebuginterfaceframe.refreshRegister(2);
		   HeraMenuBar.spidebuginterfaceframe.refreshRegister(3);
		   HeraMenuBar.spidebuginterfaceframe.refreshRegister(5);
		   HeraMenuBar.spidebuginterfaceframe.refreshRegister(7);
		   HeraMenuBar.spidebuginterfaceframe.refreshRegister(8);
	 
	 
		// Runs only after all register writes and refresh calls are done.
		dispose();
		new ButtonsUpdate();
	    }
	});
	
	mainPanel.add(cancel);
	
	cancel.setBounds(270 + insetsMain.left, 464 + insetsMain.top, 80, 25);
	cancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		dispose();
		
	    }
	});

	
	

	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent evt) {
		cancel.doClick(); //just like if somebody pressed the cancel button
	    }
	});

	add(mainPanel);
	
	

	// This replaces the HIDE_ON_CLOSE set at the start, so the close box acts only through the
	// windowClosing listener, which clicks Cancel and disposes the frame without writing anything.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	pack();

    }

}
