/*
 * Builds a fixed-layout Swing window that searches divider settings for a requested output
 * frequency and reference frequency, all in MHz, and writes the chosen ones into the register
 * memory held by CDCExx005MainWindow. Pressing Enter in either frequency field runs the same
 * search. The search fills the total-division and feedback-divider lists and shows the first
 * match's VCO and PFD. Adding the first total divider fires that combo's listener, which narrows
 * the lists to one total divider and fills the prescaler x output-divider list. Choosing a
 * feedback divider recomputes the FD x RD x ID list from its PFD. The listeners share the fields
 * of, rf and td, so a search must run first; Apply then reads the selected list strings back by
 * splitting them on their separators.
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

public class FrequencyCalculator2Frame extends JFrame{

	MyPanel mainPanel = new MyPanel(600,550);				
	JLabel frequencyCalculator = new JLabel("(All frequencies in MHz)");
	JLabel outputFrequencyLabel = new JLabel("Output Frequency");
	JLabel vcoFrequencyLabel = new JLabel("VCO Fre	ncy");
	JLabel totalDivisionLabel = new JLabel("Total Division");
	JLabel maximumPFDLabel = new JLabel("PFD");
	JLabel psxodLabel = new JLabel("PS x OD");
	JLabel feedbackDividerLabel = new JLabel("FB x BD = PFD");
	JLabel referenceFrequencyLabel = new JLabel("Reference Frequency");
	JLabel fdxrdxidLabel = new JLabel("FD x RD x ID");
	JLabel instructions = new JLabel("<html>PS \u2013 Prescaler (after VCO)<br>OD \u2013 Output Divider (before each output)<br>FB \u2013 Feedback Divider (First part of Feedback Divider)<br>BD \u2013 Bypass Divider (Second part of Feedback Divider)<br>PFD \u2013 Comparison Frequency at the Phase Frequency Detector<br>FD \u2013 First Divider (after PRI and SEC)<br>RD \u2013 Reference Divider (Inside Smart MUX)<br>ID \u2013 Input Divider"+
			"<br><br><br>Start by entering an Output Frequency, then a Reference Frequency and click enter.<br>If nothing shows in a box, there is no setting which will meet the requirements.<br><br>Click in the box next to each output divider which you want to apply the settings to.<br>Click \u201cApply\u201d to load settings into the device.</html>");

	JTextField outputFrequency = new JTextField();
	JTextField vcoFrequency = new JTextField();
	JTextField referenceFrequency = new JTextField();
	JTextField pfd = new JTextField();
	public JComboBox totalDivision = new JComboBox();
	public JComboBox feedbackDivider = new JComboBox();
	public JComboBox psxod = new JComboBox();
	public JComboBox fdxrdxid = new JComboBox();

	JButton apply1 = new JButton("Apply");

	JCheckBox[] initialDivider = new JCheckBox[2];
	JCheckBox[] outputDivider = new JCheckBox[5];
	JRadioButton firstBlock = new JRadioButton("First Block");
	JRadioButton secondBlock = new JRadioButton("Second Block");
	ButtonGroup group = new ButtonGroup();

	double rMin;
	double rMax;
	double pfD;
	/**
	 * Working values shared by the listeners: of and rf hold the last parsed frequencies, td the
	 * current total divider, and ps, od, fd, bd, vco and pfD the candidate being tested.
	 */
	double of;
	double rf;
	double vco;
	boolean flag;
	int td;
	int ps;
	int od;
	int fd;
	int bd;
	
	/**
	 * A total divider is accepted only as a product of one prescaler and one output divider from
	 * these lists, e.g. 20 = 2 x 10.
	 */
	int preescalerValues[]={2,3,4,5};
	int outputDividerValues[]={1,2,3,4,5,6,8,10,12,16,18,20,24,28,30,32,36,40,42,48,50,56,60,64,70,80};
	/**
	 * Split results of the selected strings: parts1 holds ps and od from "ps x od", parts2 the
	 * three FD, RD and ID factors, and parts3 the feedback text. Apply reuses the last parts1 and
	 * parts2 when nothing is selected.
	 */
	String parts1[]= new String[2];
	String parts2[]= new String[3];
	String parts3[]= new String[2];

	public FrequencyCalculator2Frame(){
		setTitle("Frequency Calculator");
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
		
		// With no layout manager, each component is placed at absolute coordinates offset by the
		// panel insets.
		mainPanel.setLayout(null);
		Insets insetsMain = mainPanel.getInsets();
		Font font = totalDivision.getFont();
		
		mainPanel.add(frequencyCalculator);
		frequencyCalculator.setBounds(20+insetsMain.left,10+insetsMain.top,200,20);
		mainPanel.add(outputFrequencyLabel);
		outputFrequencyLabel.setBounds(20+insetsMain.left,60+insetsMain.top,100,25);
		mainPanel.add(outputFrequency);
		outputFrequency.setBounds(20+insetsMain.left,80+insetsMain.top,100,25);
		outputFrequency.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				DecimalFormat df = new DecimalFormat("0.###");
				int tdmemory = 0;
				flag = false;								//Flag is used to set the first viable setting in lists.
				// Both fields are parsed on every Enter, so an empty or non-numeric field throws
				// NumberFormatException before the lists are cleared.
				of = Double.parseDouble(outputFrequency.getText());
				rf = Double.parseDouble(referenceFrequency.getText());
				// Candidate total dividers are those that put of times td near 1750..2356. With of
				// = 100, minTD = round(17.5) = 18 and maxTD = round(23.56) = 24; a strict check on
				// of*i follows below.
				int minTD=(int) Math.round(1750/of);
				int maxTD=(int) Math.round(2356/of);
				feedbackDivider.removeAllItems();
				totalDivision.removeAllItems();
				for (int i=minTD; i<=maxTD;i++){	//Uses possible total dividers
					for (int j=0; j<(preescalerValues.length);j++){ //Loops to search for a prescaler that is a multiple of the possible total dividers
						ps=preescalerValues[j];
						for (int k=0;k<(outputDividerValues.length);k++){
							od=outputDividerValues[k];
							// Zero only when ps*od equals i exactly, e.g. i = 18 from 3 x 6.
							double dif = ps*od-i;
							if ((dif == 0) && ((of*i)<2356) && ((of*i)>1750)){
								td=ps*od;
								vco= of*td;
								// Allowed FB x BD products lie strictly between these truncated
								// bounds; for vco = 2000 and ps = 2 they are (int)(2000/78.2) = 25
								// and (int)(2000/0.08) = 25000.
								int minFDxBD = (int)(vco / (39.1 * ps));
								int maxFDxBD = (int)(vco / (40 * 0.001  *ps));

								for (int l=0; l<(FeedbackDividerFrame.fbDividerValues.length);l++){
									fd=Integer.parseInt(FeedbackDividerFrame.fbDividerValues[l]);
									for (int m=0; m<(FeedbackDividerFrame.bypassDividerValues.length);m++){
										// The "Disabled" bypass entry counts as a factor of 1, so
										// FB alone sets the feedback division.
										if (FeedbackDividerFrame.bypassDividerValues[m]=="Disabled"){bd = 1;}
										else {bd =Integer.parseInt(FeedbackDividerFrame.bypassDividerValues[m]);}
										if (((minFDxBD)<(fd*bd)) && (((fd*bd)<(maxFDxBD)))){
											// PFD is the VCO divided by the whole feedback path;
											// vco 2000, ps 2 and FB x BD = 40 give 25.
											pfD = vco/ (fd * bd * ps);
											// A PFD is kept only if the reference leaves a
											// remainder under 0.1 MHz when divided by it; rf = 25
											// with pfD = 25 gives 0.
											if (((rf%pfD) < 0.1 )){
												
												feedbackDivider.addItem(fd + " x " + bd + " = " + df.format(pfD));
												/* This block is used because often one total divider can achieve the same using multiple feedback dividers.
												 * It makes sure it shows only one total divider, in order to make things cleaner. */
												if (tdmemory != td){
													totalDivision.addItem(""+ td);
												}
												tdmemory = td;
												// Only the first accepted setting fills the VCO and
												// PFD boxes and the FD x RD x ID list; later matches
												// only add to the two combos.
												if(flag==false) {
													vcoFrequency.setText(df.format(vco));
													pfd.setText(df.format(pfD));
													if (referenceFrequency.getText()!=null){
														fdxrdxid.removeAllItems();
														// Tries FD 1..2, RD 1..8 and ID 1..256 and lists
														// each triple whose product times the PFD, as
														// rounded to three decimals in its box, is within
														// 0.1 MHz of the reference. PFD 25 and reference 100
														// need product 4, e.g. 1 x 1 x 4 or 2 x 2 x 1.
														for (int n=1; n<3;n++){
															for(int o=1; o<9;o++){
																for(int p=1; p<257;p++){
																	dif = ((n*o*p)*Double.parseDouble(pfd.getText()))-(Double.parseDouble(referenceFrequency.getText()));
																	if ((dif <0.1) && (dif >-0.1)){
																		fdxrdxid.addItem(n + " x " + o + " x " + p);
																	}
																}
															}
														}
													}
												}
												flag = true;
											}
										}
									}
								}
							}
						}
						// This break leaves only the prescaler loop; the i loop goes on, and since
						// flag stays set, each later total divider is tried with the first
						// prescaler, 2, only.
						if (flag == true){break;}
					}
				}
			}
		});

		mainPanel.add(referenceFrequencyLabel);
		referenceFrequencyLabel.setBounds(20+insetsMain.left,180+insetsMain.top,130,25);
		mainPanel.add(referenceFrequency);
		referenceFrequency.setBounds(20+insetsMain.left,200+insetsMain.top,100,25);
		// Runs the same search as the output-frequency field, so Enter in either field gives the
		// same lists.
		referenceFrequency.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				DecimalFormat df = new DecimalFormat("0.###");
				int tdmemory = 0;
				flag = false;								//Flag is used to set the first viable setting in lists.
				of = Double.parseDouble(outputFrequency.getText());
				rf = Double.parseDouble(referenceFrequency.getText());
				int minTD=(int) Math.round(1750/of);
				int maxTD=(int) Math.round(2356/of);
				feedbackDivider.removeAllItems();
				totalDivision.removeAllItems();
				for (int i=minTD; i<=maxTD;i++){	//Uses possible total dividers
					for (int j=0; j<(preescalerValues.length);j++){ //Loops to search for a prescaler that is a multiple of the possible total dividers
						ps=preescalerValues[j];
						for (int k=0;k<(outputDividerValues.length);k++){
							od=outputDividerValues[k];
							double dif = ps*od-i;
							if ((dif == 0) && ((of*i)<2356) && ((of*i)>1750)){
								td=ps*od;
								vco= of*td;
								int minFDxBD = (int)(vco / (39.1 * ps));
								int maxFDxBD = (int)(vco / (40 * 0.001  *ps));

								for (int l=0; l<(FeedbackDividerFrame.fbDividerValues.length);l++){
									fd=Integer.parseInt(FeedbackDividerFrame.fbDividerValues[l]);
									for (int m=0; m<(FeedbackDividerFrame.bypassDividerValues.length);m++){
										if (FeedbackDividerFrame.bypassDividerValues[m]=="Disabled"){bd = 1;}
										else {bd =Integer.parseInt(FeedbackDividerFrame.bypassDividerValues[m]);}
										if (((minFDxBD)<(fd*bd)) && (((fd*bd)<(maxFDxBD)))){
											pfD = vco/ (fd * bd * ps);
											if (((rf%pfD) < 0.1 )){
												
												feedbackDivider.addItem(fd + " x " + bd + " = " + df.format(pfD));
												/* This block is used because often one total divider can achieve the same using multiple feedback dividers.
												 * It makes sure it shows only one total divider, in order to make things cleaner. */
												if (tdmemory != td){
													totalDivision.addItem(""+ td);
												}
												tdmemory = td;
												if(flag==false) {
													vcoFrequency.setText(df.format(vco));
													pfd.setText(df.format(pfD));
													if (referenceFrequency.getText()!=null){
														fdxrdxid.removeAllItems();
														for (int n=1; n<3;n++){
															for(int o=1; o<9;o++){
																for(int p=1; p<257;p++){
																	dif = ((n*o*p)*Double.parseDouble(pfd.getText()))-(Double.parseDouble(referenceFrequency.getText()));
																	if ((dif <0.1) && (dif >-0.1)){
																		fdxrdxid.addItem(n + " x " + o + " x " + p);
																	}
																}
															}
														}
													}
												}
												flag = true;
											}
										}
									}
								}
							}
						}
						if (flag == true){break;}
					}
				}
			}
		});
		mainPanel.add(vcoFrequencyLabel);
		vcoFrequencyLabel.setBounds(140+insetsMain.left,60+insetsMain.top,100,25);
		mainPanel.add(vcoFrequency);
		vcoFrequency.setBounds(140+insetsMain.left,80+insetsMain.top,100,25);
		vcoFrequency.setFont(font);
		// The computed boxes are display-only and are written only by the listeners.
		vcoFrequency.setEditable(false);
		mainPanel.add(totalDivisionLabel);
		totalDivisionLabel.setBounds(260+insetsMain.left,60+insetsMain.top,100,25);
		mainPanel.add(totalDivision);
		totalDivision.setBounds(260+insetsMain.left,80+insetsMain.top,100,25);
		totalDivision.setFont(font);
		totalDivision.setEditable(false);
		// Narrows the results to the selected total divider: it rebuilds the feedback list, shows
		// the VCO and PFD of the first match, and lists each ps x od pair for td. It relies on the
		// of and rf left by the last search.
		totalDivision.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				DecimalFormat df = new DecimalFormat("0.###");
				boolean flag = false;
				// A search runs this listener when it adds its first total divider, so the listener
				// works on its own copies and leaves the search's values alone.
				int ps, od, fd, bd;
				double vco, pfD;
				feedbackDivider.removeAllItems();
				// On a null selection, as when the combo has been emptied, td keeps its previous
				// value.
				if (totalDivision.getSelectedItem()!=null){
					td=Integer.parseInt((String) totalDivision.getSelectedItem());
				}
				for (int j=0; j<(preescalerValues.length);j++){ //Loops to search for a prescaler that is a multiple of the possible total dividers
					ps=preescalerValues[j];
					for (int k=0;k<(outputDividerValues.length);k++){
						od=outputDividerValues[k];
						// No VCO range check is made here, since td already passed the search's
						// check.
						if  (ps*od==td) {
							vco= of*td;
							int minFDxBD = (int)(vco / (39.1 * ps));
							int maxFDxBD = (int)(vco / (40 * 0.001  *ps));

							for (int l=0; l<(FeedbackDividerFrame.fbDividerValues.length);l++){
								fd=Integer.parseInt(FeedbackDividerFrame.fbDividerValues[l]);
								for (int m=0; m<(FeedbackDividerFrame.bypassDividerValues.length);m++){
									if (FeedbackDividerFrame.bypassDividerValues[m]=="Disabled"){bd = 1;}
									else {bd =Integer.parseInt(FeedbackDividerFrame.bypassDividerValues[m]);}
									if (((minFDxBD)<(fd*bd)) && (((fd*bd)<(maxFDxBD)))){
										pfD = vco/ (fd * bd * ps);
										if ((rf%pfD) < 0.1 ){
											feedbackDivider.addItem(fd + " x " + bd + " = " + df.format(pfD));
											if(flag==false) {
												vcoFrequency.setText(df.format(vco));
												pfd.setText(df.format(pfD));
												if (referenceFrequency.getText()!=null){
													fdxrdxid.removeAllItems();
													for (int n=1; n<3;n++){
														for(int o=1; o<9;o++){
															for(int p=1; p<257;p++){
																double dif = ((n*o*p)*Double.parseDouble(pfd.getText()))-(Double.parseDouble(referenceFrequency.getText()));
																if ((dif <0.1) && (dif >-0.1)){
																	fdxrdxid.addItem(n + " x " + o + " x " + p);
																}
															}
														}
													}
												}
											}
											flag = true;
										}
									}
									// Unlike in the search, these breaks stop at the first
									// accepted setting, so the feedback list here ends with at
									// most one entry.
									if (flag == true){break;}
								}
								if (flag == true){break;}	
							}
						}
					if (flag == true){break;}
					}	
				if (flag == true){break;}
				}
				//Determines prescaler x outputdivider for a specific TD
				psxod.removeAllItems();
				// Lists every factorisation of td over the two lists; td = 20 gives 2 x 10, 4 x 5
				// and 5 x 4.
				for (int j=0; j<(preescalerValues.length);j++){ //Loops to search for a prescaler that is a multiple of the possible total dividers
					ps=preescalerValues[j];
					for (int k=0;k<(outputDividerValues.length);k++){
						od=outputDividerValues[k];
						if (od*ps==td){
							psxod.addItem(""+ps + " x " +od);
						}
					}
				}
			}
		});
		mainPanel.add(psxodLabel);
		psxodLabel.setBounds(20+insetsMain.left,120+insetsMain.top,100,25);
		mainPanel.add(psxod);
		psxod.setBounds(20+insetsMain.left,140+insetsMain.top,100,25);
		psxod.setFont(font);
		psxod.setEditable(false);
		mainPanel.add(feedbackDividerLabel);
		feedbackDividerLabel.setBounds(140+insetsMain.left,120+insetsMain.top,120,25);
		mainPanel.add(feedbackDivider);
		feedbackDivider.setBounds(140+insetsMain.left,140+insetsMain.top,120,25);
		// Selecting an entry "fd x bd = pfd" copies its PFD text into the PFD box and recomputes
		// the FD x RD x ID list with the same ranges and 0.1 MHz tolerance as the search.
		feedbackDivider.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				if (feedbackDivider.getSelectedItem()!=null) {
				String tempString = (String)feedbackDivider.getSelectedItem();
				parts3 = tempString.split(" = ");
				pfd.setText(parts3[1]);
				}
					if (referenceFrequency.getText()!=null){
						fdxrdxid.removeAllItems();

						for (int i=1; i<3;i++){
							for(int j=1; j<9;j++){
								for(int k=1; k<257;k++){
									double dif = ((i*j*k)*Double.parseDouble(pfd.getText()))-(Double.parseDouble(referenceFrequency.getText()));
									if ((dif <0.1) && (dif >-0.1)){
										fdxrdxid.addItem(i + " x " + j + " x " + k);
									}
								}
							}
						}
					}
				}
			}
		);

		mainPanel.add(maximumPFDLabel);
		maximumPFDLabel.setBounds(280+insetsMain.left,120+insetsMain.top,80,25);
		mainPanel.add(pfd);
		pfd.setBounds(280+insetsMain.left,140+insetsMain.top,80,25);
		pfd.setFont(font);
		pfd.setEditable(false);
		mainPanel.add(fdxrdxidLabel);
		fdxrdxidLabel.setBounds(160+insetsMain.left,180+insetsMain.top,200,25);
		mainPanel.add(fdxrdxid);
		fdxrdxid.setBounds(160+insetsMain.left,200+insetsMain.top,200,25);
		mainPanel.add(apply1);
		apply1.setBounds(20+insetsMain.left,250+insetsMain.top,100,25);
		apply1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				// Without a selection, the parts from the earlier Apply are reused. With none yet,
				// Apply changes nothing.
				if ((psxod.getSelectedItem()==null && parts1[0]==null) || (fdxrdxid.getSelectedItem()==null && parts2[0]==null)) return;
				// The reference frequency is copied to the main window's primary input before any
				// register is written.
				CDCExx005MainWindow.primaryInput.setText(referenceFrequency.getText());
				if (psxod.getSelectedItem()!=null) {
					String tempString = (String)psxod.getSelectedItem();
					parts1 = tempString.split(" x ");
				}

				if (fdxrdxid.getSelectedItem()!=null) {
					String tempString = (String)fdxrdxid.getSelectedItem();
					parts2 = tempString.split(" x ");
				}
				/* Writes the data to the right registers. */
				if (Integer.parseInt(parts2[0])==1){ 
					CDCExx005MainWindow.memory.writeBitRegister(0,0,false);
					CDCExx005MainWindow.memory.writeBitRegister(1,0,true);
				}else if (Integer.parseInt(parts2[0])==2){
					CDCExx005MainWindow.memory.writeBitRegister(0,0,true);
					CDCExx005MainWindow.memory.writeBitRegister(1,0,false);
				}
				int tempLong = CDCExx005MainWindow.memory.readRegister(2);

				tempLong &= (~(3<<4));

				// RD minus one is split: its low two bits go to bits 4-5 of register 2 and its bit
				// 2 to bit 4 of register 3. RD = 8 gives 7, which writes 3 into register 2 and
				// sets bit 4 of register 3.
				tempLong |= (((Integer.parseInt(parts2[1]))-1)&0x03)<<4;
				CDCExx005MainWindow.memory.writeRegister(2, tempLong);

				tempLong = CDCExx005MainWindow.memory.readRegister(3);

				tempLong &= (~(1<<4));
				tempLong |= (((Integer.parseInt(parts2[1]))-1)&0x0C)<<2;
				CDCExx005MainWindow.memory.writeRegister(3, tempLong);

				tempLong = CDCExx005MainWindow.memory.readRegister(5);

				// The mask clears bits 18-25 of register 5, which take ID minus one; ID 1..256
				// fits those eight bits, e.g. ID 4 writes 3<<18.
				tempLong &= 0xfc03ffff;
				tempLong |= (((Integer.parseInt(parts2[2]))-1)<<18);
				CDCExx005MainWindow.memory.writeRegister(5, tempLong);

				////Feedback Divider and Bypass Divider
				if (feedbackDivider.getSelectedItem()!=null) {
					String tempString = (String)feedbackDivider.getSelectedItem();
					// Splitting twice leaves fd in parts3[0] and bd in parts3[1].
					parts3 = tempString.split(" = ");
					parts3 = parts3[0].split(" x ");

					tempLong = CDCExx005MainWindow.memory.readRegister(6);
					// Clears the FB field, bits 7-14, and the BD field, bits 17-19, of register 6
					// before they are refilled.
					tempLong &= ~(0xFF<<7)&~(7<<17);
					// FB is written as the register code stored at the same index as its value in
					// the feedback frame's lists; if no value matches, the field stays zero.
					for (int i=0; i< CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues.length; i++ ){
						System.out.println("Aqui:"+ parts3[0]);
						System.out.println("Indice:"+ CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues[i]);
						if (Integer.parseInt(parts3[0])==Integer.parseInt(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerValues[i])){
							tempLong |= (CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i])<<7;
							break;
						}
					}

					// Each BD value maps to a three-bit code at bit 17; bd 1, the Disabled case,
					// gets code 7.
					switch(Integer.parseInt(parts3[1]) ){
					case 1:
						tempLong|=7<<17;
						break;
					case 2:
						tempLong|=0<<17;
						break;
					case 5:
						tempLong|=1<<17;
						break;
					case 8:
						tempLong|=2<<17;
						break;
					case 10:
						tempLong|=3<<17;
						break;
					case 16:
						tempLong|=4<<17;
						break;
					case 20:
						tempLong|=5<<17;
						break;
					default: 
						tempLong|=0<<17;
						break;
					}
					CDCExx005MainWindow.memory.writeRegister(6, tempLong);	
				}

				//Prescaler x Output Divider
				tempLong = CDCExx005MainWindow.memory.readRegister(6);
				// Bits 5-6 of register 6 take the prescaler code: 2 maps to 3, 3 to 1, 4 to 2 and
				// 5 to 0.
				tempLong &= ~(0x03<<5);

				switch(Integer.parseInt(parts1[0])){
				case 2:
					tempLong|= (3&0x03)<<5; 
					break;
				case 3:
					tempLong|= (1&0x03)<<5; 
					break;
				case 4:
					tempLong|= (2&0x03)<<5; 
					break;
				case 5:
					tempLong|= (0&0x03)<<5; 
					break;
				} 
				CDCExx005MainWindow.memory.writeRegister(6, tempLong);			

				// Each checked output divider j writes its own register j: bits 17-23 are cleared
				// and refilled with the code for od, and od 1 to 5 also use bits 22-23.
				for (int j=0; j<(outputDivider.length); j++){
					if (outputDivider[j].isSelected()==true){
						tempLong = CDCExx005MainWindow.memory.readRegister(j);
						tempLong &= (~(0xFE<<16));

						switch(Integer.parseInt(parts1[1])){
						case 1:									
							tempLong |= 1<<22;
							break;
						case 2:
							tempLong |= 2<<22;
							break;
						case 3:
							tempLong |= (2<<22)|(1<<17);
							break;
						case 4:
							tempLong |= (2<<22)|(2<<17);
							break;
						case 5:
							tempLong |= (2<<22)|(3<<17);
							break;
						case 6:
							tempLong |= 1<<17;
							break;
						case 8:
							tempLong |= 2<<17;
							break;
						case 10:
							tempLong |= 3<<17;
							break;
						case 12:
							tempLong |= 5<<17;
							break;
						case 16:
							tempLong |= 6<<17;
							break;
						case 18:
							tempLong |= 9<<17;
							break;
						case 20:
							tempLong |= 7<<17;
							break;
						case 24:
							tempLong |= 10<<17;
							break;
						case 28:
							tempLong |= 24<<17;
							break;
						case 30:
							tempLong |= 11<<17;
							break;
						case 32:
							tempLong |= 14<<17;
							break;
						case 36:
							tempLong |= 21<<17;
							break;
						case 40:
							tempLong |= 15<<17;
							break;
						case 42:
							tempLong |= 25<<17;
							break;
						case 48:
							tempLong |= 22<<17;
							break;
						case 50:
							tempLong |= 19<<17;
							break;
						case 56:
							tempLong |= 26<<17;
							break;
						case 60:
							tempLong |= 23<<17;
							break;
						case 64:
							tempLong |= 30<<17;
							break;
						case 70:
							tempLong |= 27<<17;
							break;
						case 80:
							tempLong |= 31<<17;
							break;
						}
						CDCExx005MainWindow.memory.writeRegister(j, tempLong);
					}}
				// The checkboxes are cleared after writing, so the next Apply targets only outputs
				// ticked again.
				for (int j=0; j<(outputDivider.length); j++){
					outputDivider[j].setSelected(false);
				}
				new ButtonsUpdate();
			}
		});
		mainPanel.add(instructions);
		instructions.setBounds(20+insetsMain.left, 300+insetsMain.top,600,250);


		// The five checkboxes are created here; the Apply listener reads them only when clicked,
		// so they exist by then.
		for (int j=0; j<(outputDivider.length); j++){
			outputDivider[j]=new JCheckBox("Output divider "+ j);
			mainPanel.add(outputDivider[j]);
			outputDivider[j].setBounds(400+insetsMain.left,70+35*j+insetsMain.top,130,25);
		}


		add(mainPanel);
		// Replaces the hide-on-close set at the top, so closing the window disposes it.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pack();
	}

}
