/*
 * Drives block buttons of the main window through their dialogs with doClick, as a user would.
 * Each test checks the register bits Ok writes and the labels the main window recomputes, and that
 * reopening a dialog reloads its controls from the registers. The tests reach the window and
 * register memory through static fields of CDCExx005MainWindow, and each ends with Cancel to
 * dispose the dialog it opened.
 */
package windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buttons.PFDChargePumpButton;
import buttons.SmartMuxButton;
import buttons.VCOButton;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class BlockButtonsTest extends WindowTest {

	@Test
	void smartMuxWritesItsSourceAndReopensWithIt() {
		SmartMuxButton button = CDCExx005MainWindow.smartmuxbutton;
		// The aux input is set before the dialog opens so the Smart MUX label can be computed from
		// 10.
		CDCExx005MainWindow.auxInput.setText("10");
		button.doClick();
		button.f.smartMUXSetting.setSelectedIndex(2);
		button.f.eeclksel.setSelected(true);
		button.f.ok.doClick();
		// Bits 8:6 of register 5 hold the Smart MUX code; list index 2 with eeclksel set has to
		// read back as 4.
		assertEquals(4, (CDCExx005MainWindow.memory.readRegister(5) & 0x1C0) >> 6);
		assertEquals("10 MHz", CDCExx005MainWindow.smartmuxlabel.getText());

		button.doClick();
		assertEquals(2, button.f.smartMUXSetting.getSelectedIndex());
		assertTrue(button.f.eeclksel.isSelected());
		button.f.smartMUXSetting.setSelectedIndex(0);
		button.f.referenceDividerSetting.setSelectedIndex(2);
		button.f.ok.doClick();
		assertEquals("8.333 MHz", CDCExx005MainWindow.smartmuxlabel.getText());

		// These edits are made after Ok and never confirmed; reopening has to replace them with
		// the saved 0 and 2, which shows that opening reloads from the register instead of keeping
		// the lists.
		button.f.smartMUXSetting.setSelectedIndex(4);
		button.f.referenceDividerSetting.setSelectedIndex(0);
		button.doClick();
		assertEquals(0, button.f.smartMUXSetting.getSelectedIndex());
		assertEquals(2, button.f.referenceDividerSetting.getSelectedIndex());
		button.f.cancel.doClick();
	}

	@Test
	void pfdChargePumpWritesItsBitsAndReopensWithThem() {
		PFDChargePumpButton button = CDCExx005MainWindow.pfdchargepumpbutton;
		button.doClick();
		// Enabled is the starting state before any write.
		assertTrue(button.f.enablePFDChargePump.isSelected());
		button.f.enablePFDChargePump.setSelected(false);
		button.f.narrow.setSelected(true);
		button.f.pumpCurrent.setSelectedIndex(11);
		button.f.ok.doClick();
		// Clearing the enable box sets (21, 7), so that bit is stored inverted, while narrow
		// clears (21, 6).
		assertTrue(CDCExx005MainWindow.memory.readBitRegister(21, 7));
		assertFalse(CDCExx005MainWindow.memory.readBitRegister(21, 6));
		// Register 6 bits 23:20 carry the current list index as is, so index 11 reads back as 11.
		assertEquals(11, (CDCExx005MainWindow.memory.readRegister(6) >> 20) & 0xF);

		button.f.enablePFDChargePump.setSelected(true);
		button.f.wide.setSelected(true);
		button.doClick();
		assertFalse(button.f.enablePFDChargePump.isSelected());
		assertTrue(button.f.narrow.isSelected());
		assertEquals(11, button.f.pumpCurrent.getSelectedIndex());
		button.f.cancel.doClick();
	}

	@Test
	void prescalerWritesItsCodeAndTheVcoFollows() {
		CDCExx005MainWindow.prescalerbutton.doClick();
		assertEquals(1, CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.getSelectedIndex());
		CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.setSelectedIndex(2);
		CDCExx005MainWindow.prescalerbutton.f.ok.doClick();
		// Bits 6:5 of register 6 hold prescaler index 2, and the same Ok recomputes the VCO label.
		assertEquals(2, (CDCExx005MainWindow.memory.readRegister(6) & 0x60) >> 5);
		assertEquals("625 MHz", CDCExx005MainWindow.prescalerlabel.getText());
		assertEquals("> 2356MHz", CDCExx005MainWindow.vco.getText());

		CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.setSelectedIndex(0);
		CDCExx005MainWindow.prescalerbutton.doClick();
		assertEquals(2, CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.getSelectedIndex());
		CDCExx005MainWindow.prescalerbutton.f.cancel.doClick();
	}

	@Test
	void autoVcoFreezesTheLabelWhenOffAndSetsTheRangeBitWhenOn() {
		CDCExx005MainWindow.vcobutton.doClick();
		VCOButton.f.enableAutoVCO.setSelected(false);
		// Cancel puts the check box back to the value saved at the last Ok, which is on.
		VCOButton.f.cancel.doClick();
		assertTrue(VCOButton.f.enableAutoVCO.isSelected());

		CDCExx005MainWindow.vcobutton.doClick();
		VCOButton.f.enableAutoVCO.setSelected(false);
		VCOButton.f.ok.doClick();
		CDCExx005MainWindow.primaryInput.setText("50");
		// postActionEvent runs the field's listeners as Enter would, so the frequencies are
		// recomputed from 50.
		CDCExx005MainWindow.primaryInput.postActionEvent();
		// With auto selection off, input 50 leaves the label at 1875 MHz and (0, 6) clear.
		assertEquals("1875 MHz", CDCExx005MainWindow.vco.getText());
		assertFalse(CDCExx005MainWindow.memory.readBitRegister(0, 6));

		CDCExx005MainWindow.vcobutton.doClick();
		VCOButton.f.enableAutoVCO.setSelected(true);
		VCOButton.f.ok.doClick();
		// Turning auto selection back on rechecks the VCO at once, with no new input event, giving
		// the upper range and setting (0, 6).
		assertEquals("> 2356MHz", CDCExx005MainWindow.vco.getText());
		assertTrue(CDCExx005MainWindow.memory.readBitRegister(0, 6));

		// Back at 25 the label returns to 1875 MHz and the bit is cleared, so auto selection acts
		// in both directions.
		CDCExx005MainWindow.primaryInput.setText("25");
		CDCExx005MainWindow.primaryInput.postActionEvent();
		assertEquals("1875 MHz", CDCExx005MainWindow.vco.getText());
		assertFalse(CDCExx005MainWindow.memory.readBitRegister(0, 6));
	}

	@Test
	void outputMuxOnSmartMuxFollowsTheSmartMuxFrequency() {
		CDCExx005MainWindow.outputmuxbutton[2].doClick();
		// Output 2 starts on list index 3.
		assertEquals(3, CDCExx005MainWindow.outputmuxbutton[2].f.outputMUX.getSelectedIndex());
		CDCExx005MainWindow.outputmuxbutton[2].f.outputMUX.setSelectedIndex(2);
		CDCExx005MainWindow.outputmuxbutton[2].f.ok.doClick();
		// Register 2 bits 9:8 hold 1 for list index 2.
		assertEquals(1, (CDCExx005MainWindow.memory.readRegister(2) & 0x300) >> 8);
		assertEquals("25 MHz / 5", CDCExx005MainWindow.outmuxlabel[2].getText());
		assertEquals("LVPECL 5 MHz", CDCExx005MainWindow.odivlabel[2].getText());
		// The button icon changes with the source; the check goes through the icon's description,
		// which ends with the image file name.
		assertTrue(((ImageIcon) CDCExx005MainWindow.outputmuxbutton[2].getIcon()).getDescription().endsWith("OutputMux3Unpressed.png"));

		CDCExx005MainWindow.outputmuxbutton[2].f.outputMUX.setSelectedIndex(0);
		CDCExx005MainWindow.outputmuxbutton[2].doClick();
		assertEquals(2, CDCExx005MainWindow.outputmuxbutton[2].f.outputMUX.getSelectedIndex());
		CDCExx005MainWindow.outputmuxbutton[2].f.cancel.doClick();
	}
}
