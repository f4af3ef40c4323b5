/*
 * Turns a wanted output frequency into a chain of clock divider choices and writes the chosen
 * setting into the register memory held by CDCExx005MainWindow. Each combo box's listener refills
 * the next one: total division, then VCO and PS x OD, then FB x BD with its PFD, then reference
 * frequency, then FD x RD x ID. Adding the first entry to an emptied JComboBox selects it and
 * fires that box's listener, so one Enter in the output field runs down the whole chain. The
 * listeners share the parts1, parts2 and parts3 arrays, which hold the split pieces of the current
 * selections. Apply reads those pieces and does masked read-modify-write updates on registers 2,
 * 3, 5 and 6, on register 0 for FD 1 or 2, and on the register of each checked output divider.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * All computation happens in anonymous listeners built in the constructor; the fields below are
 * the state they share.
 */
public class FrequencyCalculatorFrame extends JFrame{
	
	MyPanel mainPanel = new MyPanel(600,550);//main panel which all elements will be added to 
	
	/**
	* All the different labels are added
	*/
	JLabel frequencyCalculator = new JLabel("(All frequencies in MHz)");
	JLabel outputFrequencyLabel = new JLabel("Output Frequency");
	JLabel vcoFrequencyLabel = new JLabel("VCO Fre\tncy");
	JLabel totalDivisionLabel = new JLabel("Total Division");
	JLabel maximumPFDLabel = new JLabel("PFD");
	JLabel psxodLabel = new JLabel("PS x OD");
	JLabel feedbackDividerLabel = new JLabel("FB x BD = PFD");
	JLabel referenceFrequencyILabel = new JLabel("Reference Frequency");
	JLabel fdxrdxidLabel = new JLabel("FD x RD x ID");	
	JLabel instructions = new JLabel("<html>PS – Prescaler (after VCO)<br>OD – Output Divider (before each output)<br>FB – Feedback Divider (First part of Feedback Divider)<br>BD – Bypass Divider (Second part of Feedback Divider)<br>PFD – Comparison Frequency at the Phase Frequency Detector<br>FD – First Divider (after PRI and SEC)<br>RD – Reference Divider (Inside Smart MUX)<br>ID – Input Divider<br><br><br>Start by entering Output Frequency. Choose other values from pull-down lists.<br>If nothing shows in a box, there is no setting which will meet the requirements.<br><br>Click in the box next to each output divider which you want to apply the settings to.<br>Click “Apply” to load settings into the device.</html>");
	
	/**
	* All the different text fields are added
	*/
	JTextField outputFrequency = new JTextField();
	JTextField vcoFrequency = new JTextField();
	JTextField pfd = new JTextField();
	
	/**
	* All the different drop down lists are added
	*/

	public JComboBox totalDivision = new JComboBox();
	public JComboBox psxod = new JComboBox();
	public JComboBox feedbackDivider = new JComboBox();
	public JComboBox referenceFrequencyI = new JComboBox();
	public JComboBox fdxrdxid = new JComboBox();
	
	/**
	* All the different buttons are added
	*/
	
	JButton apply1 = new JButton("Apply");
	JCheckBox[] initialDivider = new JCheckBox[2];
	/**
	 * Filled near the end of the constructor; Apply uses index j as the register number, so the
	 * five boxes stand for registers 0 to 4.
	 */
	JCheckBox[] outputDivider = new JCheckBox[5];	
	JRadioButton firstBlock = new JRadioButton("First Block");
	JRadioButton secondBlock = new JRadioButton("Second Block");
	ButtonGroup group = new ButtonGroup();
	double rMin;//variables for the minimum reference frequency and the maximum reference frequency
	double rMax;
	/**
	 * Apply's prescaler switch keys on PS - 2, and its cases 0 to 3 cover exactly these four
	 * values.
	 */
	int preescalerValues[] = {2,3,4,5};
	
	/**
	 * A total division is offered only if it equals some PS x OD product from these two tables,
	 * and every value here has a case in Apply's output divider switch.
	 */
	int outputDividerValues[] = {1,2,3,4,5,6,8,10,12,16,18,20,24,28,30,32,36,40,42,48,50,56,60,64,70,80};// possible values that can be selected in the output divider
	/**
	 * Holds PS then OD from a "PS x OD" entry; written by the PS x OD listener and refreshed in
	 * Apply.
	 */
	String[] parts1 = new String [2];
	/**
	 * Holds FD, RD and ID strings; it starts as three nulls, which keeps Apply from writing until
	 * a reference frequency has produced a triple.
	 */
	String[] parts2 = new String [3];
	/**
	 * Used first for the "... = PFD" split and, in Apply, for the FB and BD pieces.
	 */
	String[] parts3 = new String [2];//pieces of the selected combo box entries
	
	public FrequencyCalculatorFrame(){
		setTitle("Frequency Calculator");//set title frame
		// The DISPOSE_ON_CLOSE set at the end of the constructor replaces this, so that one is in
		// effect.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		mainPanel.setLayout(null);// the Main Panel will have a null layout
		Insets insetsMain = mainPanel.getInsets();// all the elements will be placed relative tot he margin of the main panel and the font of the text field (for putting the buttons in line)
		Font font = totalDivision.getFont();
		
		
		mainPanel.add(frequencyCalculator);
		frequencyCalculator.setBounds(20 + insetsMain.left, 10 + insetsMain.top, 200, 20);
		

		
		mainPanel.add(outputFrequencyLabel);
		outputFrequencyLabel.setBounds(20 + insetsMain.left, 60 + insetsMain.top, 100, 25);
		mainPanel.add(outputFrequency);
		outputFrequency.setBounds(20 + insetsMain.left, 80 + insetsMain.top, 100, 25);
		// Pressing Enter here rebuilds every list from scratch; non-numeric text makes parseDouble
		// throw before any list is emptied.
		outputFrequency.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				DecimalFormat df = new DecimalFormat("0.###");
				// Rounded VCO window divided by the output frequency: for 100 MHz, 1750/100 = 17.5
				// rounds to 18 and 2356/100 = 23.56 rounds to 24.
				int bottomTotalDivision =(int) Math.round(1750/Double.parseDouble(outputFrequency.getText()));
				int topTotalDivision = (int) Math.round(2356/Double.parseDouble(outputFrequency.getText()));
				totalDivision.removeAllItems();
				// Rounding can put an end of the range just outside the window, so the strict VCO
				// test below drops it. For 100 MHz, 18 (1800) and 20 (2000) are listed, 24 is 2 x
				// 12 but gives 2400 and is dropped, and 19, 21, 22, 23 match no PS x OD product.
				for (int i = bottomTotalDivision; i <= topTotalDivision; i++){
					boolean flag = false;
					// The flag ends both inner loops once i is added, so a division reached by
					// several pairs is listed once.
					for(int k = 0; k < preescalerValues.length; k++){
						for(int j = 0; j < outputDividerValues.length; j++){
							double dif = preescalerValues[k] * outputDividerValues[j] - i;
							if (dif < 0.001 && dif > -0.001){
								if(Double.parseDouble(outputFrequency.getText())*i < 2356 && Double.parseDouble(outputFrequency.getText())*i > 1750){
									totalDivision.addItem(i + "");
									flag = true;
									break;
								}
							}
						}
						if (flag){
							break;
						}
							
					}
				}
				// Uses whichever entry the list selected while being filled, normally the first
				// one added. With no entry every box below is emptied.
				if (totalDivision.getSelectedItem() == null){
					vcoFrequency.setText("");
					psxod.removeAllItems();
					feedbackDivider.removeAllItems();
					pfd.setText("");
					referenceFrequencyI.removeAllItems();
					fdxrdxid.removeAllItems();
					return;
				}
				// VCO = output x division, e.g. 100 x 18 = 1800, shown with at most three
				// decimals.
				vcoFrequency.setText(df.format(Double.parseDouble(outputFrequency.getText())*Double.parseDouble((String) totalDivision.getSelectedItem()))+ "");
				// Same rebuild the total division listener does; for division 18 the only pair is
				// 3 x 6.
				psxod.removeAllItems();
				for(int i = 0; i < preescalerValues.length; i++){//find PS x OD pairs that give the total division
					for(int  j = 0; j < outputDividerValues.length; j++){
						double dif = preescalerValues[i]*outputDividerValues[j]-Double.parseDouble((String) totalDivision.getSelectedItem());
						if (dif < 0.001 && dif > -0.001){//Start by comparing with 0.001 and -0.001 (Doubles not equal because of truncating problems)
							psxod.addItem(preescalerValues[i] + " x " + outputDividerValues[j]);
						}
					}
				}
				// Math.round(x + 0.5) yields floor(x) + 1 for positive x: VCO 1800 gives 1800/39.1
				// ≈ 46.04, so 47, and 1800/0.04 = 45000, so 45001.
				rMin = Math.round((Double.parseDouble(vcoFrequency.getText())/39.1) + 0.5);//Get the max and min reference frequency
				rMax = Math.round((Double.parseDouble(vcoFrequency.getText())/0.04) + 0.5);
				// psxod cannot be empty here, because a division is listed only when some PS x OD
				// pair equals it, and the first pair added becomes the selection.
				String tempString = (String) psxod.getSelectedItem();
				parts1 = tempString.split(" x ");
				// Dividing by PS turns the bounds into limits on the FB x BD product: for VCO 1800
				// and PS 3, min is 1800/117.3 ≈ 15.35 and max is 1800/0.12 = 15000.
				double min = Double.parseDouble(vcoFrequency.getText())/(39.1*Double.parseDouble(parts1[0]));//min for the feedback divider
				double max = Double.parseDouble(vcoFrequency.getText())/(0.04*Double.parseDouble(parts1[0]));//max for the feedback divider
				System.out.println("min" + min);//print statements to make sure it has a correct value
				System.out.println("max" + max);
				feedbackDivider.removeAllItems();
				// Every FB x BD pair whose product lies strictly between min and max is listed
				// with PFD = VCO / (FB x BD x PS); for VCO 1800 and PS 3, a product of 30 gives
				// PFD 20.
				for (int i = 0; i < FeedbackDividerFrame.fbDividerValues.length; i++){//try every FB x BD combination
					for (int j = 0; j < FeedbackDividerFrame.bypassDividerValues.length; j++){
						if(FeedbackDividerFrame.bypassDividerValues[j] != "Disabled"){
							if((Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j]) > min) && (Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j]) < max )){// the product fbDivider*bypassDivider must lie between min and max
								feedbackDivider.addItem(FeedbackDividerFrame.fbDividerValues[i] + " x " + FeedbackDividerFrame.bypassDividerValues[j] + " = " + df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])*Double.parseDouble(parts1[0]))));// add item into the list
							}
						}else{
							// With the bypass disabled only FB is tested, and the entry is written
							// with BD 1, which Apply later maps to bypass code 0xE0000.
							if((Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i]) > min) && (Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i]) < max )){
								feedbackDivider.addItem(FeedbackDividerFrame.fbDividerValues[i] + " x " + 1 + " = " + df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(parts1[0]))));						
							}
						}
					}
				}
							
				if(feedbackDivider.getSelectedItem() != null){//the PFD is the part after " = "
					tempString = (String) feedbackDivider.getSelectedItem();
					parts3= tempString.split(" = ");
					pfd.setText(parts3[1]);
				}
			}
		});
		
		mainPanel.add(vcoFrequencyLabel);
		vcoFrequencyLabel.setBounds(140 + insetsMain.left, 60 + insetsMain.top, 100, 25);
		mainPanel.add(vcoFrequency);
		vcoFrequency.setBounds(140 + insetsMain.left, 80 + insetsMain.top, 100, 25);
		vcoFrequency.setFont(font);
		vcoFrequency.setEditable(false);
		
		mainPanel.add(totalDivisionLabel);
		totalDivisionLabel.setBounds(260 + insetsMain.left, 60 + insetsMain.top, 100, 25);
		mainPanel.add(totalDivision);
		totalDivision.setBounds(260 + insetsMain.left, 80 + insetsMain.top, 100, 25);
		// Picking another total division recomputes the VCO and the PS x OD list; refilling psxod
		// fires its listener, which then rebuilds FB x BD. The null check skips events fired while
		// the list is being emptied.
		totalDivision.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				String tempString = (String) totalDivision.getSelectedItem();
				if(tempString != null){
					DecimalFormat df = new DecimalFormat("0.###");
					vcoFrequency.setText(df.format(Double.parseDouble(outputFrequency.getText())*Double.parseDouble((String) totalDivision.getSelectedItem()))+ "");
					psxod.removeAllItems();
					for(int i = 0; i < preescalerValues.length; i++){//find PS x OD pairs that give the total division
						for(int j = 0; j < outputDividerValues.length; j++){
							double dif = preescalerValues[i]*outputDividerValues[j]-Double.parseDouble((String) totalDivision.getSelectedItem());
							if (dif < 0.001 && dif > -0.001){//Start by comparing with 0.001 and -0.001 (Doubles not equal because of truncating problems)
								psxod.addItem(preescalerValues[i] + " x " + outputDividerValues[j]);
							}
						}
					}
				}
			}
		});
		
		
		mainPanel.add(psxodLabel);
		psxodLabel.setBounds(20 + insetsMain.left, 120 + insetsMain.top, 100, 25);
		mainPanel.add(psxod);
		psxod.setBounds(20 + insetsMain.left, 140 + insetsMain.top, 100, 25);
		// Runs on every PS x OD change, including the automatic selection of the first pair on
		// refill. It stores the pair in parts1 and rebuilds FB x BD with bounds that depend on PS.
		psxod.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				DecimalFormat df = new DecimalFormat("0.###");
				String tempString = (String) psxod.getSelectedItem();
				if(tempString != null){
					parts1 = tempString.split(" x ");
					double min = Double.parseDouble(vcoFrequency.getText())/(39.1*Double.parseDouble(parts1[0]));//min for the feedback divider
					double max = Double.parseDouble(vcoFrequency.getText())/(0.04*Double.parseDouble(parts1[0]));//max for the feedback divider
					System.out.println("min" + min);
					System.out.println("max" + max);
					feedbackDivider.removeAllItems();
					for (int i = 0; i < FeedbackDividerFrame.fbDividerValues.length; i++){//try every FB x BD combination
						for (int j = 0; j < FeedbackDividerFrame.bypassDividerValues.length; j++){
							if(FeedbackDividerFrame.bypassDividerValues[j] != "Disabled"){
								if((Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j]) > min) && (Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j]) < max )){
									feedbackDivider.addItem(FeedbackDividerFrame.fbDividerValues[i] + " x " + FeedbackDividerFrame.bypassDividerValues[j] + " = " + df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])*Double.parseDouble(parts1[0]))));	
								}
							}else{
								if((Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i]) > min) && (Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i]) < max )){
									feedbackDivider.addItem(FeedbackDividerFrame.fbDividerValues[i] + " x " + 1 + " = " + df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(parts1[0]))));						
								}
							}
						}
					}
						
				}
			}
		});
		
		mainPanel.add(feedbackDividerLabel);
		feedbackDividerLabel.setBounds(140 + insetsMain.left, 120 + insetsMain.top, 120, 25);
		mainPanel.add(feedbackDivider);
		feedbackDivider.setBounds(140 + insetsMain.left, 140 + insetsMain.top, 120, 25);
		// Copies the PFD of the chosen entry, then lists each whole multiple of it up to 250 as a
		// candidate reference frequency; PFD 20 gives 20, 40, ..., 240. With no entry selected the
		// PFD box keeps its earlier text.
		feedbackDivider.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				if(feedbackDivider.getSelectedItem() != null){
					String tempString = (String) feedbackDivider.getSelectedItem();
					parts3= tempString.split(" = ");
					pfd.setText(parts3[1]);
				}			
				DecimalFormat df = new DecimalFormat("0.###");
				String pfdString = pfd.getText();
				if (pfdString!= null){
					referenceFrequencyI.removeAllItems();
					for(int i = 1; i*Double.parseDouble(pfdString) <= 250; i++){
						referenceFrequencyI.addItem(df.format(i*Double.parseDouble(pfdString)));
					}
				}
			}
		});
		
		mainPanel.add(maximumPFDLabel);
		maximumPFDLabel.setBounds(280 + insetsMain.left, 120 + insetsMain.top, 80, 25);
		mainPanel.add(pfd);
		pfd.setBounds(280 + insetsMain.left, 140 + insetsMain.top, 80, 25);
		pfd.setFont(font);
		pfd.setEditable(false);
		
		mainPanel.add(referenceFrequencyILabel);
		referenceFrequencyILabel.setBounds(20 + insetsMain.left, 180 + insetsMain.top, 130, 25);
		mainPanel.add(referenceFrequencyI);
		referenceFrequencyI.setBounds(20 + insetsMain.left, 200 + insetsMain.top, 100, 25);
		// Lists every FD (1-2), RD (1-8), ID (1-256) triple whose product times PFD equals the
		// chosen reference to within 0.001. With PFD 20 and reference 40 the product must be 2,
		// giving 1 x 1 x 2, 1 x 2 x 1 and 2 x 1 x 1 in that order.
		referenceFrequencyI.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				if (referenceFrequencyI.getSelectedItem() != null){
					fdxrdxid.removeAllItems();
					for(int i = 1; i < 3; i++){
						for(int j = 1; j < 9; j++){
							for(int k = 1; k < 257; k++){
								double dif = (i*j*k*Double.parseDouble(pfd.getText()))-Double.parseDouble((String) referenceFrequencyI.getSelectedItem());
								if (dif < 0.001 && dif > -0.001){
									fdxrdxid.addItem(i+ " x " + j + " x " +  k);
								}
							}
						}
					}
					// Stores the first FD x RD x ID entry so Apply has values even if this list is
					// never touched, or none when the list is empty.
					String tempString = (String) fdxrdxid.getSelectedItem();
					parts2 = tempString == null ? new String[3] : tempString.split(" x ");
				}
			}
		});
		
		mainPanel.add(fdxrdxidLabel);
		fdxrdxidLabel.setBounds(160 + insetsMain.left, 180 + insetsMain.top, 200, 25);
		mainPanel.add(fdxrdxid);
		fdxrdxid.setBounds(160 + insetsMain.left, 200 + insetsMain.top, 200, 25);
		
		
		mainPanel.add(apply1);
		apply1.setBounds(20 + insetsMain.left, 250 + insetsMain.top, 100, 25);
		// Each register update reads the word, clears the field with a mask, ORs in the new code
		// and writes it back, so bits outside the field keep their values.
		apply1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				// The chosen reference frequency is copied into the main window's primary input
				// field. Without a reference or an FD x RD x ID setting Apply changes nothing.
				if (referenceFrequencyI.getSelectedItem() == null || parts2[0] == null) return;
				CDCExx005MainWindow.primaryInput.setText((String) referenceFrequencyI.getSelectedItem());//the reference frequency becomes the primary input
				// parts1 and parts2 are refreshed from the current selections; if a list is empty,
				// the values stored earlier by the listeners are used.
				if(psxod.getSelectedItem() != null){
					String tempString = (String) psxod.getSelectedItem();
					parts1 = tempString.split(" x ");
				}
				if(fdxrdxid.getSelectedItem() != null){
					String tempString = (String) fdxrdxid.getSelectedItem();
					parts2 = tempString.split(" x ");
				}
				// Only FD 1 or 2 write these bits, and each one writes opposite values to
				// bits 0 and 1 of register 0.
				if(Integer.parseInt(parts2[0]) == 1){
					CDCExx005MainWindow.memory.writeBitRegister(0, 0, false);
					CDCExx005MainWindow.memory.writeBitRegister(1, 0, true);
				}else if(Integer.parseInt(parts2[0]) == 2){
					CDCExx005MainWindow.memory.writeBitRegister(0, 0, true);
					CDCExx005MainWindow.memory.writeBitRegister(1, 0, false);
				}
				// RD - 1 is split over two registers. Its low two bits go to bits 4-5 of register
				// 2, e.g. RD 8 gives 7 & 3 = 3, so 0x30.
				int tempLong = CDCExx005MainWindow.memory.readRegister(2);
				tempLong = tempLong & 0xFFFFFFCF;
				tempLong |=((Integer.parseInt(parts2[1])-1)& 0x03) <<4;
				CDCExx005MainWindow.memory.writeRegister(2, tempLong);//reference divider
				
				// Bit 2 of RD - 1 goes to bit 4 of register 3. With RD at most 8, (RD - 1) & 0x0C
				// is 0 or 4, so only 0x10 can be set, the one bit the mask clears; RD 8 gives 4 <<
				// 2 = 0x10.
				tempLong = CDCExx005MainWindow.memory.readRegister(3);
				tempLong = tempLong & 0xFFFFFFEF;
				tempLong |=((Integer.parseInt(parts2[1])-1)& 0x0C) <<2;
				CDCExx005MainWindow.memory.writeRegister(3, tempLong);//reference divider
				
				tempLong = CDCExx005MainWindow.memory.readRegister(5);
				tempLong =   tempLong & 0xFC03FFFF;
				// Subtraction binds tighter than shift, so this is (ID - 1) << 18. ID 1 to 256
				// gives 0 to 255, which fills exactly bits 18-25 cleared above; ID 2 gives
				// 0x40000.
				tempLong |=(Integer.parseInt(parts2[2])-1<<18);
				CDCExx005MainWindow.memory.writeRegister(5, tempLong);//input divider
				
				
				// Skipped when the FB x BD list is empty, which leaves the feedback fields of
				// register 6 as they were.
				if(feedbackDivider.getSelectedItem() != null){
					String tempString = (String) feedbackDivider.getSelectedItem();
					parts3= tempString.split(" = ");
					// The second split turns "FB x BD" into its FB and BD parts.
					parts3 = parts3[0].split(" x ");
					tempLong = CDCExx005MainWindow.memory.readRegister(6);
					// Clears bits 7-14 for the FB code and bits 17-19 for the bypass code.
					tempLong = tempLong & 0xFFF1807F;
					// The FB code is the register value at the same index as the matching FB
					// value; with no match nothing is ORed in, so the field stays 0.
					for(int i = 0; i < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues.length; i++){
						System.out.println("Aqui:" + parts3[0]);						
						System.out.println("Indice:" + CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues[i]);
						if(Integer.parseInt(parts3[0]) == (Integer.parseInt(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues[i]))){						
							tempLong |= CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i]<<7;//adjust FB divider
							break;
						}
					}
					// Bypass codes in bits 17-19: 1 gives 7, 2 gives 0, 5 gives 1, 8 gives 2, 10
					// gives 3, 16 gives 4, 20 gives 5, and any other BD leaves 0.
					switch(Integer.parseInt(parts3[1])){
						case(1):
							tempLong |= 0x000E0000;//adjust bypass divider
							break;
						case(2):
							tempLong |= 0x00000000;
							break;
						case(5):
							tempLong |= 0x00020000;
							break;
						case(8):
							tempLong |= 0x00040000;
							break;
						case(10):
							tempLong |= 0x00060000;
							break;
						case(16):
							tempLong |= 0x00080000;
							break;
						case(20):
							tempLong |= 0x000A0000;
							break;
						default:
							tempLong |= 0x00000000;
							break;			
					}
					CDCExx005MainWindow.memory.writeRegister(6, tempLong);
				}
					// Runs whether or not an FB x BD entry existed; re-reading register 6 keeps
					// the feedback write made above.
					tempLong = CDCExx005MainWindow.memory.readRegister(6);
					tempLong = tempLong & 0xFFFFFF9F;
					// PS goes to bits 5-6 as 2 gives 3, 3 gives 1, 4 gives 2 and 5 gives 0.
					switch(Integer.parseInt(parts1[0])-2){//prescaler code
						case(0):
							tempLong |= 0x0000003<<5;
							break;
						case(1):
							tempLong |= 0x0000001<<5;
							break;
						case(2):
							tempLong |= 0x0000002<<5;
							break;
						case(3):
							tempLong |= 0x0000000<<5;
							break;
					}
					CDCExx005MainWindow.memory.writeRegister(6, tempLong);
					
					// Only checked output dividers change, and box j writes register j; the OD
					// field is bits 17-23, which 0xFF01FFFF clears.
					for(int j = 0; j < outputDivider.length; j++){
						if(outputDivider[j].isSelected()){
							tempLong = CDCExx005MainWindow.memory.readRegister(j);
							
							tempLong &= 0xFF01FFFF;
							// Every OD in outputDividerValues has a case, so each listed divider
							// gets its code; e.g. OD 6 sets 0x00020000 and OD 1 sets 0x00400000.
							switch(Integer.parseInt(parts1[1])){
							case 1:
								tempLong |= 0x00400000;
								break;
							case 2:
								tempLong |= 0x00800000;
								break;
							case 3:
								tempLong |= 0x00820000;
								break;
							case 4:
								tempLong |= 0x00840000;
								break;
							case 5:
								tempLong |= 0x00860000;
								break;
							case 6:
								tempLong |= 0x00020000;
								break;
							case 8:
								tempLong |= 0x00040000;
								break;
							case 10:
								tempLong |= 0x00060000;
								break;
							case 12:
								tempLong |= 0x000A0000;
								break;
							case 16:
								tempLong |= 0x000C0000;
								break;
							case 18:
								tempLong |= 0x00120000;
								break;
							case 20:
								tempLong |= 0x000E0000;
								break;
							case 24:
								tempLong |= 0x00140000;
								break;
							case 28:
								tempLong |= 0x00300000;
								break;
							case 30:
								tempLong |= 0x00160000;
								break;
							case 32:
								tempLong |= 0x001C0000;
								break;
							case 36:
								tempLong |= 0x002A0000;
								break;
							case 40:
								tempLong |= 0x001E0000;
								break;
							case 42:
								tempLong |= 0x00320000;
								break;
							case 48:
								tempLong |= 0x002C0000;
								break;
							case 50:
								tempLong |= 0x00260000;
								break;
							case 56:
								tempLong |= 0x00340000;
								break;
							case 60:
								tempLong |= 0x002E0000;
								break;
							case 64:
								tempLong |= 0x003C0000;
								break;
							case 70:
								tempLong |= 0x00360000;
								break;
							case 80:
								tempLong |= 0x003E0000;
								break;
						}
						
							CDCExx005MainWindow.memory.writeRegister(j, tempLong);						
						}
					}
					// After the boxes are cleared, the next Apply changes no output divider until
					// boxes are checked again.
					for(int j = 0; j < outputDivider.length; j++) {	
						outputDivider[j].setSelected(false);
					}
						
						
					new ButtonsUpdate();
				}
					
			});

		
		
		mainPanel.add(instructions);
		instructions.setBounds(20 + insetsMain.left, 300 + insetsMain.top, 600, 250);
		
		
		// The boxes are stacked 35 pixels apart starting at y 70, and each label's number is the
		// register index Apply writes for it.
		for(int j = 0; j < outputDivider.length; j++) {						
			outputDivider[j] = new JCheckBox("Output divider " +j);
			mainPanel.add(outputDivider[j]);
			outputDivider[j].setBounds(400 + insetsMain.left, 70 + 35*j +  insetsMain.top, 130, 25);
		}		
		
		add(mainPanel);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);//to not end the program
		pack();
	}
	
}
