/*
 * Recomputes the frequency at every stage of the EVM clock diagram each time the constructor runs.
 * It reads the three typed input frequencies and the register image in CDCExx005MainWindow.memory,
 * then writes the results into the static button objects and labels of CDCExx005MainWindow. Data
 * moves in a fixed order: input buffers, simple dividers, smart mux, input divider, prescaler and
 * feedback divider, VCO, five output muxes, output dividers, output buffers, then the aux output
 * divider. Each stage's Output field becomes the next stage's Input field, so reordering the steps
 * would make a stage use the value left from the previous run. Where a register field matches no
 * case, the affected field or label keeps what it held before. Some combo boxes and a slider are
 * also set to match the registers, and bit 0 of register 6 may be written back.
 */
package renlalin;

import buttons.VCOButton;

import java.awt.Color;
import java.text.DecimalFormat;

import windows.CDCExx005MainWindow;
import windows.FeedbackDividerFrame;

//This function is responsible for updating all of the individual modules in the EVM.
public class ButtonsUpdate {
	/**
	 * All work happens in the constructor, so each new ButtonsUpdate() is one full recalculation.
	 * The object itself holds no state; everything read or written is static in
	 * CDCExx005MainWindow or VCOButton.
	 */
	public ButtonsUpdate() {
		// Shared index for the later sequential loops over the divider tables and the five
		// outputs; each loop resets it to 0 before use.
		int j = 0;

		// Establish a <DecimalFormat> for the amount of sig figs that will be
		// displayed in each box.
		DecimalFormat df = new DecimalFormat("0.###");

		// Update the primary/secondary/aux input Hz value based on what is
		// entered in the text boxes.
		// Enter this local value to the PRI/SEC input buffer and the AUX input
		// object.

		CDCExx005MainWindow.inputbufferbuttonPRI.InputIBB = Float
				.parseFloat(CDCExx005MainWindow.primaryInput.getText());
		// Each input buffer's output is a direct copy of its input. The values come from
		// Float.parseFloat on text fields, so empty or non-numeric text throws
		// NumberFormatException and none of the later stages are updated in this run.
		CDCExx005MainWindow.inputbufferbuttonPRI.OutputIBB = CDCExx005MainWindow.inputbufferbuttonPRI.InputIBB;
		CDCExx005MainWindow.inputbufferbuttonSEC.InputIBB = Float
				.parseFloat(CDCExx005MainWindow.secondaryInput.getText());
		CDCExx005MainWindow.inputbufferbuttonSEC.OutputIBB = CDCExx005MainWindow.inputbufferbuttonSEC.InputIBB;
		CDCExx005MainWindow.auxinputbutton.InputAIB = Float
				.parseFloat(CDCExx005MainWindow.auxInput.getText());
		CDCExx005MainWindow.auxinputbutton.OutputAIB = CDCExx005MainWindow.auxinputbutton.InputAIB;

		// Simple divider button
		// PRI_SRC_DIV Mode 00 = disabled, 01 = the simple divider will be set
		// to divide by 1, 10 = the simple divider will divide by 2.

		// If both bits are 0, the simple divider is set to OFF or HIGH IMPEDANCE
		// MODE. Set the button's label to reflect this mode.
		if (!CDCExx005MainWindow.memory.readBitRegister(0, 0)
				&& !CDCExx005MainWindow.memory.readBitRegister(1, 0)) {
			// Bits 0 and 1 of register 0 pick the PRI divider mode. Both bits set matches no
			// branch and leaves the label text from the previous run.
			CDCExx005MainWindow.simpledividerbutton1.setText("HiZ");
		}
		// If only the LSB is 1 --> divide by 1 mode
		else if (!CDCExx005MainWindow.memory.readBitRegister(0, 0)
				&& (CDCExx005MainWindow.memory.readBitRegister(1, 0))) {
			CDCExx005MainWindow.simpledividerbutton1.setText("/ 1");
		}
		// If only the MSB is 1 --> divide by 2 mode
		else if (CDCExx005MainWindow.memory.readBitRegister(0, 0)
				&& !CDCExx005MainWindow.memory.readBitRegister(1, 0)) {
			CDCExx005MainWindow.simpledividerbutton1.setText("/ 2");
		}

		// The input to the simple divider originates from the input goes
		// through the primary input buffer
		CDCExx005MainWindow.simpledividerbutton1.InputSDB = CDCExx005MainWindow.inputbufferbuttonPRI.OutputIBB;

		// If its in divide by 1 mode, the output is just equal to the input
		if (CDCExx005MainWindow.simpledividerbutton1.getText() == "/ 1") {
			// The frequency is chosen from the label text set just above, so the label and the
			// value stay in step. For example, a 20 MHz input gives 20 with "/ 1", 10 with "/ 2",
			// and 0 otherwise.
			CDCExx005MainWindow.simpledividerbutton1.OutputSDB = CDCExx005MainWindow.simpledividerbutton1.InputSDB;
		} else if (CDCExx005MainWindow.simpledividerbutton1.getText() == "/ 2") {
			CDCExx005MainWindow.simpledividerbutton1.OutputSDB = CDCExx005MainWindow.simpledividerbutton1.InputSDB / 2;
		} else {
			// HiZ, or any text other than the two divide modes, drives a 0 MHz output; the smart
			// mux then sees 0 on that input.
			CDCExx005MainWindow.simpledividerbutton1.OutputSDB = 0;
		}

		// Simple divider button
		// SEC_SRC_DIV Mode 00 = disabled, 01 = the simple divider will be set
		// to divide by 1, 10 = the simple divider will divide by 2.
		// If both bits are 0, the simple divider is set to OFF or HIGH IMPEDANCE
		// MODE. Set the button's label to reflect this mode.
		if (!CDCExx005MainWindow.memory.readBitRegister(0, 1)
				&& !CDCExx005MainWindow.memory.readBitRegister(1, 1)) {
			// Same decode as the PRI divider, using bits 0 and 1 of register 1 instead of register
			// 0.
			CDCExx005MainWindow.simpledividerbutton2.setText("HiZ");
		}
		// If only the LSB is 1 --> divide by 1 mode
		else if (!CDCExx005MainWindow.memory.readBitRegister(0, 1)
				&& (CDCExx005MainWindow.memory.readBitRegister(1, 1))) {
			CDCExx005MainWindow.simpledividerbutton2.setText("/ 1");
		}
		// If only the MSB is 1 --> divide by 2 mode
		else if (CDCExx005MainWindow.memory.readBitRegister(0, 1)
				&& !CDCExx005MainWindow.memory.readBitRegister(1, 1)) {
			CDCExx005MainWindow.simpledividerbutton2.setText("/ 2");
		}

		// The input to the simple divider originates from the input goes
		// through the SEC input buffer
		CDCExx005MainWindow.simpledividerbutton2.InputSDB = CDCExx005MainWindow.inputbufferbuttonSEC.OutputIBB;

		// If its in divide by 1 mode, the output is just equal to the input
		if (CDCExx005MainWindow.simpledividerbutton2.getText() == "/ 1") {
			CDCExx005MainWindow.simpledividerbutton2.OutputSDB = CDCExx005MainWindow.simpledividerbutton2.InputSDB;
		} else if (CDCExx005MainWindow.simpledividerbutton2.getText() == "/ 2") {
			CDCExx005MainWindow.simpledividerbutton2.OutputSDB = CDCExx005MainWindow.simpledividerbutton2.InputSDB / 2;
		} else {
			CDCExx005MainWindow.simpledividerbutton2.OutputSDB = 0;
		}

		// Update the smart mux button's reference divider setting based on the
		// reference divider bits in registers 2 and 3.
		CDCExx005MainWindow.smartmuxbutton.f.referenceDividerSetting
				.setSelectedIndex(((CDCExx005MainWindow.memory
						.readRegister(3) & 0x00000010) >> 2)
						+ ((CDCExx005MainWindow.memory
								.readRegister(2) & 0x00000030) >> 4));

		// Take the output of each divider and bring it in as an input to the
		// smart mux button
		CDCExx005MainWindow.smartmuxbutton.PriInputSMB = CDCExx005MainWindow.simpledividerbutton1.OutputSDB;
		// The smart mux inputs are the two simple divider outputs plus the AUX input, which skips
		// any divider. The reference divider combo box index set above is bit 4 of register 3
		// shifted to weigh 4, plus bits 5:4 of register 2 as 0 to 3, so it ranges 0 to 7.
		CDCExx005MainWindow.smartmuxbutton.SecInputSMB = CDCExx005MainWindow.simpledividerbutton2.OutputSDB;
		CDCExx005MainWindow.smartmuxbutton.AuxInputSMB = CDCExx005MainWindow.auxinputbutton.OutputAIB;

		// If power is enabled, the smart mux source is read back from the EVM
		if (CDCExx005MainWindow.enablePower.isSelected()) {
			// With power enabled, the source comes from bits 25, 26 and 27 of register 8, read
			// back by readBitRegisterFromEVM. They are tested in that order, so the first set bit
			// wins, and none set gives 0.
			if (CDCExx005MainWindow.memory.readBitRegisterFromEVM(25, 8)) // PRI SEL
			{
				// PRI and SEC are divided by the reference divider index plus 1, giving 1 to 8.
				// The two bit groups never overlap, so | yields the same index as the + used for
				// the combo box. Example: register 2 bits 5:4 = 2 and register 3 bit 4 set give 2
				// | 4 = 6, so 100 MHz becomes 100 / 7 ≈ 14.286 MHz.
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB
						/ ((((CDCExx005MainWindow.memory
								.readRegister(2) & 0x00000030) >> 4) | ((CDCExx005MainWindow.memory
								.readRegister(3) & 0x00000010) >> 2)) + 1);
			} else if (CDCExx005MainWindow.memory.readBitRegisterFromEVM(26, 8)) { // SEC SEL
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.SecInputSMB
						/ ((((CDCExx005MainWindow.memory
								.readRegister(2) & 0x00000030) >> 4) | ((CDCExx005MainWindow.memory
								.readRegister(3) & 0x00000010) >> 2)) + 1);
			} else if (CDCExx005MainWindow.memory.readBitRegisterFromEVM(27, 8)) { // AUX SEL
				// AUX is passed through without the reference divider.
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.AuxInputSMB;
			} else {
				// No select bit set gives 0 MHz, which then flows into the input divider and every
				// stage computed from it.
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = 0;
			}
		} else {// Otherwise, update by the smart mux source set by the user
				// directly

			if (CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting
					.getSelectedItem() == "PRI SEL") {
				// Without power, the smart mux combo box text picks the source, with the divisor
				// built exactly as in the powered branch. Any selection other than the three
				// listed gives 0.
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB
						/ ((((CDCExx005MainWindow.memory
								.readRegister(2) & 0x00000030) >> 4) | ((CDCExx005MainWindow.memory
								.readRegister(3) & 0x00000010) >> 2)) + 1);
			}

			else if (CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting
					.getSelectedItem() == "SEC SEL") {
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.SecInputSMB
						/ ((((CDCExx005MainWindow.memory
								.readRegister(2) & 0x00000030) >> 4) | ((CDCExx005MainWindow.memory
								.readRegister(3) & 0x00000010) >> 2)) + 1);
			}

			else if (CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting
					.getSelectedItem() == "AUX SEL") {
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.AuxInputSMB;
			} else {
				CDCExx005MainWindow.smartmuxbutton.OutputSMB = 0;
			}
		}

		// DecimalFormat "0.###" shows up to three decimals and drops trailing zeros, so 14.2857
		// appears as "14.286 MHz" and 10.0 as "10 MHz". The input divider that follows takes bits
		// 25:18 of register 5 (0 to 255), sets the slider to that plus 1, and divides the smart
		// mux output by the same 1 to 256. For example, a field of 9 turns 50 MHz into 5 MHz.
		CDCExx005MainWindow.smartmuxlabel.setText(df
				.format(CDCExx005MainWindow.smartmuxbutton.OutputSMB)
				+ " MHz");

		// Update the input divider with the register index value from the
		// <Register> object.
		CDCExx005MainWindow.inputdividerbutton.f.dividerSlider
				.setValue(((CDCExx005MainWindow.memory
						.readRegister(5) & 0x03FC0000) >> 18) + 1);

		// Take the smart mux button's output as an input to the input divider
		// button.
		CDCExx005MainWindow.inputdividerbutton.InputIDB = CDCExx005MainWindow.smartmuxbutton.OutputSMB;

		// Set the input divider button's output = input/(value in slider).
		CDCExx005MainWindow.inputdividerbutton.OutputIDB = CDCExx005MainWindow.inputdividerbutton.InputIDB
				/ (((CDCExx005MainWindow.memory
						.readRegister(5) & 0x03FC0000) >> 18) + 1);

		// Update the FB divider button with the register index value from the
		// <Register> object.
		// fbDivider (bits 14:7), the feedback divider setting combo box's
		// selected item index should be synchronized to the divider value
		// corresponding to the corresponding bit field
		for (int i = 0; i < FeedbackDividerFrame.fbDividerValues.length; i++) {
			// Bits 14:7 of register 6 give a raw value from 0 to 255, which is looked up in
			// fbDividerRegisterValues. The loop runs to the length of
			// FeedbackDividerFrame.fbDividerValues, and a match selects that index in the feedback
			// divider combo box. With no match, the combo box keeps its previous selection.
			if (((CDCExx005MainWindow.memory
					.readRegister(6) & 0x00007F80) >> 7) == CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i]) {
				CDCExx005MainWindow.feedbackdividerbutton.f.fbDivider
						.setSelectedIndex(i);
				// Stopping at the first match means a raw value listed twice selects its lowest
				// index.
				break;
			}
		}

		// bypassDivider (bits 19:17), the bypass divider setting combo box's
		// selected item index should be synchronized, except for when the
		// index is 7, as this corresponds to the 6 value
		if (((CDCExx005MainWindow.memory
				.readRegister(6) & 0x000E0000) >> 17) == 7) {
			// Bits 19:17 of register 6 give 0 to 7. Fields 6 and 7 both select index 6; every
			// other value selects the index equal to the field.
			CDCExx005MainWindow.feedbackdividerbutton.f.bypassDivider
					.setSelectedIndex(6);
		} else {
			CDCExx005MainWindow.feedbackdividerbutton.f.bypassDivider
					.setSelectedIndex(((CDCExx005MainWindow.memory
							.readRegister(6) & 0x000E0000) >> 17));
		}

		// The PFD charge pump button input will be the output of the input
		// divider
		CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP = CDCExx005MainWindow.inputdividerbutton.OutputIDB;

		// If the bypass divider bits are set to 7
		// --> the feedback divider value will be totally in the control of the
		// fbDivider field
		if (((CDCExx005MainWindow.memory
				.readRegister(6) & 0x000E0000) >> 17) == 7) {
			// The prescaler output is the input divider output multiplied back up by the feedback
			// ratio. The ratio is parsed from the fbDividerValues string at the index whose raw
			// value matches bits 14:7. With bypass field 7 the ratio is that value alone, so 10
			// MHz with a table value of 200 gives 2000 MHz.
			for (j = 0; j < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; j++) {
				if (CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[j] == (((CDCExx005MainWindow.memory
						.readRegister(6) & 0x00007F80) >> 7))) {
					// The table entry is parsed on every call, so a non-numeric entry would throw
					// NumberFormatException here.
					CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
							* Float
									.parseFloat(FeedbackDividerFrame.fbDividerValues[j]);
					break;
				}
			}

		} else {
			// Otherwise the ratio is the feedback table value times a factor set by the bypass
			// field: 0→2, 1→5, 2→8, 3→10, 4→16, 5→20. Example: 10 MHz with field 1 and table value
			// 25 gives 10 × 5 × 25 = 1250 MHz. Bypass field 6, or a raw value with no table match,
			// leaves OutputPB at its previous value.
			for (j = 0; j < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; j++) {
				if (CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[j] == (((CDCExx005MainWindow.memory
						.readRegister(6) & 0x00007F80) >> 7))) {

					switch (((CDCExx005MainWindow.memory
							.readRegister(6) & 0x000E0000) >> 17)) {
					case 0:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (2 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 1:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (5 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 2:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (8 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 3:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (10 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 4:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (16 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 5:
						CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP
								* (20 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					// Bypass field 6 lands here and leaves the prescaler output unchanged.
					default:
						break;
					}
					// Leaves the lookup loop after the first matching raw value, as in the combo
					// box sync above.
					break;
				}
			}
		}

		// Take the pre-scaler output and bring it in as the input to the
		// feedback divider
		CDCExx005MainWindow.feedbackdividerbutton.InputFDB = CDCExx005MainWindow.prescalerbutton.OutputPB;

		// If the bypass divider bits are set to 7
		// --> the feedback divider value will be totally in the control of the
		// fbDivider field
		if (((CDCExx005MainWindow.memory
				.readRegister(6) & 0x000E0000) >> 17) == 7) {
			// The feedback divider divides the prescaler output by the same ratio used to build
			// it. Its output therefore returns to the PFD input frequency apart from float
			// rounding, for example 1250 / (5 × 25) = 10 MHz. The lookup and bypass cases mirror
			// the prescaler step, and the same unmatched cases leave OutputFDB unchanged.
			for (j = 0; j < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; j++) {
				if (CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[j] == (((CDCExx005MainWindow.memory
						.readRegister(6) & 0x00007F80) >> 7))) {
					CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
							/ Float
									.parseFloat(FeedbackDividerFrame.fbDividerValues[j]);
					break;
				}
			}

		}
		else {

			for (j = 0; j < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; j++) {
				if (CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[j] == (((CDCExx005MainWindow.memory
						.readRegister(6) & 0x00007F80) >> 7))) {
					switch (((CDCExx005MainWindow.memory
							.readRegister(6) & 0x000E0000) >> 17)) {
					case 0:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (2 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 1:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (5 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 2:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (8 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 3:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (10 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 4:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (16 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					case 5:
						CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB
								/ (20 * Float
										.parseFloat(FeedbackDividerFrame.fbDividerValues[j]));
						break;
					// Bypass field 6 lands here and leaves the feedback divider output unchanged.
					default:
						break;
					}
					break;
				}
			}
		}

		// The PFD charge pump button input will be the output of the feedback
		// divider
		CDCExx005MainWindow.pfdchargepumpbutton.FDInputPCP = CDCExx005MainWindow.feedbackdividerbutton.OutputFDB;

		// The two PFD labels show the input divider side and the feedback side. They show the same
		// figure when both the prescaler and the feedback steps computed a ratio in this run.
		CDCExx005MainWindow.pfdlabel1.setText(df
				.format(CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP)
				+ " MHz");
		CDCExx005MainWindow.pfdlabel2.setText(df
				.format(CDCExx005MainWindow.pfdchargepumpbutton.FDInputPCP)
				+ " MHz");

		// Bits 6:5 of register 6 pick the multiplier from prescaler output to VCO frequency: 0→5,
		// 1→3, 2→4, 3→2. Example: 500 MHz with field 0 gives 2500 MHz. The two-bit field has a
		// case for every value it can take, so the default is not reached.
		switch (((CDCExx005MainWindow.memory
				.readRegister(6) & 0x00000060) >> 5)) {
		case 0:
			CDCExx005MainWindow.vcobutton.OutputVCOB = 5 * CDCExx005MainWindow.prescalerbutton.OutputPB;
			break;
		case 1:
			CDCExx005MainWindow.vcobutton.OutputVCOB = 3 * CDCExx005MainWindow.prescalerbutton.OutputPB;
			break;
		case 2:
			CDCExx005MainWindow.vcobutton.OutputVCOB = 4 * CDCExx005MainWindow.prescalerbutton.OutputPB;
			break;
		case 3:
			CDCExx005MainWindow.vcobutton.OutputVCOB = 2 * CDCExx005MainWindow.prescalerbutton.OutputPB;
			break;
		default:
			break;
		}

		// if the auto VCO setting is enabled, then the VCO calculation should
		// be made
		if (VCOButton.f.enableAutoVCO.isSelected()) {
			// With auto VCO enabled, the VCO frequency is checked against the range 1750 to 2356
			// MHz inclusive. A value outside it is shown in red as the bound it crossed instead of
			// a number.
			if (CDCExx005MainWindow.vcobutton.OutputVCOB < 1750) {
				CDCExx005MainWindow.vco.setForeground(Color.red);
				CDCExx005MainWindow.vco.setText("< 1750MHz");
			} else if (CDCExx005MainWindow.vcobutton.OutputVCOB > 2356) {
				CDCExx005MainWindow.vco.setForeground(Color.red);
				CDCExx005MainWindow.vco.setText("> 2356MHz");
			} else {

				// Black is set explicitly so that a label turned red in an earlier run returns to
				// normal once the value is back in range.
				CDCExx005MainWindow.vco.setForeground(Color.BLACK);
				CDCExx005MainWindow.vco.setText(df
						.format(CDCExx005MainWindow.vcobutton.OutputVCOB)
						+ " MHz");
			}

			// Update bit 0 of register 6 from the VCO frequency
			if (!CDCExx005MainWindow.enablepowerflag)

			{
				// Only done while the enable power flag is not set.

				if (CDCExx005MainWindow.vcobutton.OutputVCOB < 2005) {
					// Bit 0 of register 6 is cleared below 2005 MHz and set at 2005 MHz or above:
					// 2000 clears it and 2100 sets it. This write changes the register image that
					// later calls read.
					CDCExx005MainWindow.memory.writeBitRegister(0, 6, false);
				} else {
					CDCExx005MainWindow.memory.writeBitRegister(0, 6, true);
				}
			}

		}

		// The prescaler label is refreshed on every run, while the VCO label above is only
		// refreshed when auto VCO is enabled.
		CDCExx005MainWindow.prescalerlabel.setText(df
				.format(CDCExx005MainWindow.prescalerbutton.OutputPB)
				+ " MHz");

		// All 5 of the output mux buttons can get a reference directly from the
		// input buffer, smart mux, or vco.
		for (j = 0; j < 5; j++) {
			// All five output muxes get the same four candidates. The VCO candidate is the
			// prescaler output, not the VCO frequency computed above.
			CDCExx005MainWindow.outputmuxbutton[j].PriInputOMB = CDCExx005MainWindow.inputbufferbuttonPRI.OutputIBB;
			CDCExx005MainWindow.outputmuxbutton[j].SecInputOMB = CDCExx005MainWindow.inputbufferbuttonSEC.OutputIBB;
			CDCExx005MainWindow.outputmuxbutton[j].SmartMuxInputOMB = CDCExx005MainWindow.smartmuxbutton.OutputSMB;
			CDCExx005MainWindow.outputmuxbutton[j].VcoInputOMB = CDCExx005MainWindow.prescalerbutton.OutputPB;
		}
		// Bits 9:8 of registers 0 to 4 pick each mux's source: 0 the PRI buffer, 1 the smart mux,
		// 2 the SEC buffer, 3 the prescaler output. All four values have a case.
		for (j = 0; j < 5; j++) {
			// output muxes have a mux source bitfield [9:8]
			switch (((CDCExx005MainWindow.memory
					.readRegister(j) & 0x00000300) >> 8)) {
			// PRI
			case 0:
				CDCExx005MainWindow.outputmuxbutton[j].OutputOMB = CDCExx005MainWindow.outputmuxbutton[j].PriInputOMB;
				break;
			// SecInput
			case 2:
				CDCExx005MainWindow.outputmuxbutton[j].OutputOMB = CDCExx005MainWindow.outputmuxbutton[j].SecInputOMB;
				break;
			// Smart Mux Input
			case 1:
				CDCExx005MainWindow.outputmuxbutton[j].OutputOMB = CDCExx005MainWindow.outputmuxbutton[j].SmartMuxInputOMB;
				break;
			// VCO Input
			case 3:
				CDCExx005MainWindow.outputmuxbutton[j].OutputOMB = CDCExx005MainWindow.outputmuxbutton[j].VcoInputOMB;
				break;
			}
		}
		// fill in the output mux text display box
		for (int i = 0; i < 5; i++) {
			// Bit 24 of each output's register enables its divider, and bits 23:17 give a field
			// from 0 to 127. For fields 0 to 31, the divisor is 2 × (field / 4 + 1) × (2 + field %
			// 4): field 5 gives 4 × 3 = 12, and field 27 gives 14 × 5 = 70. The label shows the
			// mux output before division with the divisor appended, such as "2500 MHz / 12". A
			// field not listed leaves the label unchanged.
			if ((CDCExx005MainWindow.memory
					.readRegister(i) & 0x01000000) != 0) {
				switch (((CDCExx005MainWindow.memory
						.readRegister(i) & 0x00FE0000) >> 17)) {
				case 0:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 4");
					break;
				case 1:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 6");
					break;
				case 2:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 8");
					break;
				case 3:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 10");
					break;
				case 4:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 8");
					break;
				case 5:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 12");
					break;
				case 6:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 16");
					break;
				case 7:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 20");
					break;
				case 8:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 12");
					break;
				case 9:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 18");
					break;
				case 10:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 24");
					break;
				case 11:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 30");
					break;
				case 12:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 16");
					break;
				case 13:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 24");
					break;
				case 14:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 32");
					break;
				case 15:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 40");
					break;
				case 16:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 20");
					break;
				case 17:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 30");
					break;
				case 18:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 40");
					break;
				case 19:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 50");
					break;
				case 20:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 24");
					break;
				case 21:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 36");
					break;
				case 22:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 48");
					break;
				case 23:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 60");
					break;
				case 24:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 28");
					break;
				case 25:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 42");
					break;
				case 26:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 56");
					break;
				case 27:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 70");
					break;
				case 28:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 32");
					break;
				case 29:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 48");
					break;
				case 30:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 64");
					break;
				case 31:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 80");
					break;
				case 32:
					// Field 32 is register bit 22 alone, and it divides by 1.
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 1");
					break;
				case 64:
					// Fields 64 to 67 set register bit 23, and the two lowest field bits add to 2,
					// giving /2 through /5.
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 2");
					break;
				case 65:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 3");
					break;
				case 66:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 4");
					break;
				case 67:
					CDCExx005MainWindow.outmuxlabel[i].setText(df
							.format(CDCExx005MainWindow.outputmuxbutton[i].OutputOMB)
							+ " MHz / 5");
					break;
				}
			} else
				CDCExx005MainWindow.outmuxlabel[i].setText("Disabled");
		}

		// Divider inputs are the mux outputs. The aux step near the end reads these inputs, not
		// the divider outputs.
		for (j = 0; j < 5; j++) {
			// begin the operations by taking the output of the respective muxes
			// and setting them as an input to the corresponding divider buttons
			CDCExx005MainWindow.outputdividerbutton[j].InputODB = CDCExx005MainWindow.outputmuxbutton[j].OutputOMB;
		}

		// Calculate the divider output frequencies.
		for (int i = 0; i < 5; i++) {
			// Same field and divisor rule as the labels above, now applied to the value. With bit
			// 24 clear, the output equals the input. An unlisted field leaves OutputODB at its
			// previous value. Example: field 9 is 2 × 3 × 3 = 18, so 1800 MHz becomes 100 MHz.
			if ((CDCExx005MainWindow.memory
					.readRegister(i) & 0x01000000) != 0) {
				switch (((CDCExx005MainWindow.memory
						.readRegister(i) & 0x00FE0000) >> 17)) {
				case 0:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 4;
					break;
				case 1:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 6;
					break;
				case 2:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 8;
					break;
				case 3:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 10;
					break;
				case 4:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 8;
					break;
				case 5:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 12;
					break;
				case 6:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 16;
					break;
				case 7:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 20;
					break;
				case 8:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 12;
					break;
				case 9:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 18;
					break;
				case 10:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 24;
					break;
				case 11:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 30;
					break;
				case 12:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 16;
					break;
				case 13:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 24;
					break;
				case 14:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 32;
					break;
				case 15:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 40;
					break;
				case 16:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 20;
					break;
				case 17:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 30;
					break;
				case 18:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 40;
					break;
				case 19:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 50;
					break;
				case 20:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 24;
					break;
				case 21:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 36;
					break;
				case 22:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 48;
					break;
				case 23:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 60;
					break;
				case 24:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 28;
					break;
				case 25:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 42;
					break;
				case 26:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 56;
					break;
				case 27:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 70;
					break;
				case 28:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 32;
					break;
				case 29:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 48;
					break;
				case 30:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 64;
					break;
				case 31:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 80;
					break;
				case 32:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 1;
					break;
				case 64:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 2;
					break;
				case 65:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 3;
					break;
				case 66:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 4;
					break;
				case 67:
					CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB / 5;
					break;
				}
			} else
				CDCExx005MainWindow.outputdividerbutton[i].OutputODB = CDCExx005MainWindow.outputdividerbutton[i].InputODB;
		}

		// Bits 31:25 are extracted with Java's arithmetic shift, so the result is -64 to -1 when
		// bit 31 is set and 0 to 63 when it is clear. The value 0x34 (52) hides both polarity
		// labels and shows "Disabled".
		for (int i = 0; i < 5; i++) {
			// Output format bits [31:25]; the value 0x34 means the output is
			// disabled

			if ((CDCExx005MainWindow.memory
					.readRegister(i) & 0xFE000000) >> 25 == 0x34) {
				CDCExx005MainWindow.positivelabel[i].setVisible(false);
				CDCExx005MainWindow.negativelabel[i].setVisible(false);
				CDCExx005MainWindow.odivlabel[i].setText("Disabled");
			} else {
				// Bits 26 and 27 both clear --> LVCMOS output
				if ((!CDCExx005MainWindow.memory.readBitRegister(26, i))
						& (!CDCExx005MainWindow.memory.readBitRegister(27, i))) {
					// With bits 26 and 27 clear, the output is shown as LVCMOS with the divider
					// output frequency. Two polarity labels are then filled from bits 27:26 and
					// 29:28, each mapping 0 Non-Inverting, 1 Inverting, 2 Hi-Z and 3 Low, and made
					// visible.
					CDCExx005MainWindow.odivlabel[i]
							.setText("LVCMOS "
									+ df.format(CDCExx005MainWindow.outputdividerbutton[i].OutputODB)
									+ " MHz");
					switch (((CDCExx005MainWindow.memory
							.readRegister(i) & 0x0C000000) >> 26)) {
					case 0:
						CDCExx005MainWindow.positivelabel[i]
								.setText("Non-Inverting");
						break;
					case 1:
						CDCExx005MainWindow.positivelabel[i]
								.setText("Inverting");
						break;
					case 2:
						CDCExx005MainWindow.positivelabel[i].setText("Hi-Z");
						break;
					case 3:
						CDCExx005MainWindow.positivelabel[i].setText("Low");
						break;
					}
					// The negative label uses bits 29:28 with the same four texts as the positive
					// label.
					switch (((CDCExx005MainWindow.memory
							.readRegister(i) & 0x30000000) >> 28)) {
					case 0:
						CDCExx005MainWindow.negativelabel[i]
								.setText("Non-Inverting");
						break;
					case 1:
						CDCExx005MainWindow.negativelabel[i]
								.setText("Inverting");
						break;
					case 2:
						CDCExx005MainWindow.negativelabel[i].setText("Hi-Z");
						break;
					case 3:
						CDCExx005MainWindow.negativelabel[i].setText("Low");
						break;
					}
					CDCExx005MainWindow.positivelabel[i].setVisible(true);
					CDCExx005MainWindow.negativelabel[i].setVisible(true);
				}

				else {

					// Otherwise the format bits (sign-extended by the shift)
					// select LVDS or LVPECL
					if ((CDCExx005MainWindow.memory
							.readRegister(i) & 0xFE000000) >> 25 == -11) {
						// The other formats are matched by their negative shifted values, so only
						// fields with bit 31 set can match: -11 gives LVDS, -64 gives LVPECL and
						// -63 gives LVPECL HS. Any other value leaves the frequency label with its
						// previous text.
						CDCExx005MainWindow.odivlabel[i]
								.setText("LVDS "
										+ df.format(CDCExx005MainWindow.outputdividerbutton[i].OutputODB)
										+ " MHz");
					} else if ((CDCExx005MainWindow.memory
							.readRegister(i) & 0xFE000000) >> 25 == -64) {
						CDCExx005MainWindow.odivlabel[i]
								.setText("LVPECL "
										+ df.format(CDCExx005MainWindow.outputdividerbutton[i].OutputODB)
										+ " MHz");
					} else if ((CDCExx005MainWindow.memory
							.readRegister(i) & 0xFE000000) >> 25 == -63) {
						CDCExx005MainWindow.odivlabel[i]
								.setText("LVPECL HS "
										+ df.format(CDCExx005MainWindow.outputdividerbutton[i].OutputODB)
										+ " MHz");
					}
					// Whichever differential format matched, or none, both polarity labels are
					// hidden.
					CDCExx005MainWindow.positivelabel[i].setVisible(false);
					CDCExx005MainWindow.negativelabel[i].setVisible(false);

				}
			}
		}

		// Both panels are repainted after all output labels are set. Swing's repaint only queues
		// the redraw on the event thread.
		CDCExx005MainWindow.evmStatusPanel.repaint();
		CDCExx005MainWindow.calibratePanel.repaint();

		for (int i = 0; i < 5; i++) {
			// Output buffers take the divider outputs, and the next loop passes each through
			// unchanged.
			CDCExx005MainWindow.outputbufferbutton[i].InputOBB = CDCExx005MainWindow.outputdividerbutton[i].OutputODB;
		}

		for (int i = 0; i < 5; i++) {
			// Set the output buffer's output to be copy the input
			CDCExx005MainWindow.outputbufferbutton[i].OutputOBB = CDCExx005MainWindow.outputbufferbutton[i].InputOBB;
		}

		// Calculate the selected aux output divider

		// Bring in the divider input of output 3 or output 2 (selected by bit
		// 25 of register 6) as an input to the AUX mux
		int auxDivSource = 0;
		// Bit 25 of register 6 picks output 3, otherwise output 2. That index selects both the
		// register whose bits 23:17 set the aux divisor and the divider whose input is divided.
		if (CDCExx005MainWindow.memory.readBitRegister(25, 6)) {
			auxDivSource = 3;
		} else {
			auxDivSource = 2;
		}
		switch (((CDCExx005MainWindow.memory
				.readRegister(auxDivSource) & 0x00FE0000) >> 17)) {
		case 0:
			// For fields 0 to 31, the aux divisor follows the same rule as the outputs, but bit 24
			// of the source register is not checked here. An unlisted field leaves ODInputAMB and
			// the divisor label from the previous run. Example: field 3 on output 2 with a 2000
			// MHz input gives 200 MHz and " /10".
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 4;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /4");
			break;
		case 1:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 6;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /6");
			break;
		case 2:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 8;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /8");
			break;
		case 3:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 10;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /10");
			break;
		case 4:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 8;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /8");
			break;
		case 5:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 12;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /12");
			break;
		case 6:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 16;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /16");
			break;
		case 7:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 20;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /20");
			break;
		case 8:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 12;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /12");
			break;
		case 9:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 18;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /18");
			break;
		case 10:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 24;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /24");
			break;
		case 11:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 30;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /30");
			break;
		case 12:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 16;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /16");
			break;
		case 13:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 24;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /24");
			break;
		case 14:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 32;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /32");
			break;
		case 15:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 40;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /40");
			break;
		case 16:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 20;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /20");
			break;
		case 17:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 30;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /30");
			break;
		case 18:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 40;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /40");
			break;
		case 19:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 50;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /50");
			break;
		case 20:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 24;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /24");
			break;
		case 21:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 36;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /36");
			break;
		case 22:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 48;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /48");
			break;
		case 23:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 60;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /60");
			break;
		case 24:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 28;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /28");
			break;
		case 25:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 42;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /42");
			break;
		case 26:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 56;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /56");
			break;
		case 27:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 70;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /70");
			break;
		case 28:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 32;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /32");
			break;
		case 29:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 48;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /48");
			break;
		case 30:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 64;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /64");
			break;
		case 31:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 80;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /80");
			break;
		case 32:
			// For fields 32 and 64 the aux path divides by 4. Fields 65 to 67 give 6, 8 and 10,
			// unlike the output path's /1 to /5.
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 4;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /4");
			break;
		case 64:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 4;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /4");
			break;
		case 65:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 6;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /6");
			break;
		case 66:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 8;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /8");
			break;
		case 67:
			CDCExx005MainWindow.auxmuxbutton.ODInputAMB = CDCExx005MainWindow.outputdividerbutton[auxDivSource].InputODB / 10;
			CDCExx005MainWindow.auxoutdivlabel.setText(" /10");
			break;
		}

		// The aux mux and aux output stages both pass the value straight through.
		CDCExx005MainWindow.auxmuxbutton.OutputAMB = CDCExx005MainWindow.auxmuxbutton.ODInputAMB;

		// Set the AUX input button to be equal to the AUX mux output
		CDCExx005MainWindow.auxoutbutton.InputAOB = CDCExx005MainWindow.auxmuxbutton.OutputAMB;
		CDCExx005MainWindow.auxoutbutton.OutputAOB = CDCExx005MainWindow.auxoutbutton.InputAOB;

		// Bit 24 of register 6 enables the aux output
		if (CDCExx005MainWindow.memory.readBitRegister(24, 6)) {
			// Reflect the Aux output enable setting in the AUX box
			CDCExx005MainWindow.auxoutlabel.setText("Enabled");
			// Bit 24 of register 6 only controls what is shown. When it is clear, the frequency
			// and divisor labels are hidden, but the computed values stay in the aux fields.
			CDCExx005MainWindow.auxoutfrelabel
					.setText(df
							.format(CDCExx005MainWindow.auxmuxbutton.OutputAMB)
							+ " MHz");
			CDCExx005MainWindow.auxoutfrelabel.setVisible(true);
			CDCExx005MainWindow.auxoutdivlabel.setVisible(true);
		} else {
			// Reflect the Aux output enable setting in the AUX box
			CDCExx005MainWindow.auxoutlabel.setText("Disabled");
			CDCExx005MainWindow.auxoutfrelabel.setVisible(false);
			CDCExx005MainWindow.auxoutdivlabel.setVisible(false);
		}

	}

}
