/*
 * Opens each settings dialog through its button, picks values, presses ok and checks the bit
 * fields written to the register model and the labels redrawn from them. Most tests then scramble
 * the dialog's controls and open it again, which shows that opening reloads every control from the
 * register words instead of keeping what was last on screen. Cancel closes the dialogs still open,
 * so the next test starts from the shared power-up state.
 */
package windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buttons.FeedbackDividerButton;
import buttons.InputDividerButton;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import renlalin.Register;

class SettingsDialogsTest extends WindowTest {

	@Test
	void inputBuffersWriteTheirBitsAndEitherButtonReopensThem() {
		Register memory = CDCExx005MainWindow.memory;
		InputBufferFrame f = CDCExx005MainWindow.f;
		// The PRI and SEC buttons share the one frame held in CDCExx005MainWindow.f.
		CDCExx005MainWindow.inputbufferbuttonPRI.doClick();
		f.inputBufferSelect.setSelectedIndex(2);
		f.ACDCTermination.setSelectedIndex(1);
		f.failSaveMode.setSelectedIndex(1);
		f.secInputBufferTermination.setSelectedIndex(1);
		f.inputBufferHysterisis.setSelectedIndex(0);
		f.ok.doClick();
		// Selection index 2 sets both bit 0 and bit 1 of register 5, while index 1 below leaves
		// bit 0 clear and bit 1 set, so the index is not written as a plain binary number.
		assertTrue(memory.readBitRegister(0, 5) && memory.readBitRegister(1, 5));
		assertTrue(memory.readBitRegister(6, 5));
		assertTrue(memory.readBitRegister(11, 5));
		assertTrue(memory.readBitRegister(12, 6));
		assertFalse(memory.readBitRegister(7, 5));

		JComboBox[] lists = {f.inputBufferSelect, f.ACDCTermination, f.failSaveMode, f.secInputBufferTermination};
		// All four lists are reset so that reopening through the other button has to restore them
		// from the register.
		for (JComboBox list : lists) list.setSelectedIndex(0);
		CDCExx005MainWindow.inputbufferbuttonSEC.doClick();
		assertEquals(2, f.inputBufferSelect.getSelectedIndex());
		for (int i = 1; i < lists.length; i++) assertEquals(1, lists[i].getSelectedIndex());

		f.inputBufferSelect.setSelectedIndex(1);
		f.ok.doClick();
		assertFalse(memory.readBitRegister(0, 5));
		assertTrue(memory.readBitRegister(1, 5));
		CDCExx005MainWindow.inputbufferbuttonPRI.doClick();
		assertEquals(1, f.inputBufferSelect.getSelectedIndex());
		f.cancel.doClick();
	}

	@Test
	void inputDividerDividesThePfdInput() {
		InputDividerButton button = CDCExx005MainWindow.inputdividerbutton;
		button.doClick();
		// The dialog opens at 8, the divider behind the 25 / 8 = 3.125 MHz PFD at power-up.
		assertEquals(8, button.f.dividerSlider.getValue());
		button.f.dividerSlider.setValue(4);
		button.f.ok.doClick();
		// Bits 25:18 of register 5 hold the divider minus one, so 4 is stored as 3, and the PFD
		// becomes 25 / 4 = 6.25 MHz.
		assertEquals(3, (CDCExx005MainWindow.memory.readRegister(5) & 0x03FC0000) >> 18);
		assertEquals("6.25 MHz", CDCExx005MainWindow.pfdlabel1.getText());

		button.f.dividerSlider.setValue(1);
		// Reopening discards the 1 left on the slider and reloads 4 from the register.
		button.doClick();
		assertEquals(4, button.f.dividerSlider.getValue());
		button.f.cancel.doClick();
	}

	@Test
	void feedbackDividerWritesTheTableCodeAndTheBypassCode() {
		FeedbackDividerButton button = CDCExx005MainWindow.feedbackdividerbutton;
		button.doClick();
		assertEquals("200", button.f.fbDivider.getSelectedItem());
		assertEquals(6, button.f.bypassDivider.getSelectedIndex());
		button.f.fbDivider.setSelectedItem("100");
		button.f.bypassDivider.setSelectedIndex(1);
		button.f.ok.doClick();
		int word = CDCExx005MainWindow.memory.readRegister(6);
		// Bits 14:7 of register 6 hold a table code for the feedback divider, 0x13 for 100, and
		// bits 19:17 hold the bypass code.
		assertEquals(0x13, (word & 0x7F80) >> 7);
		assertEquals(1, (word & 0xE0000) >> 17);
		// The prescaler label is recomputed for the new loop, while pfdlabel2 stays at 3.125 MHz,
		// equal to the input side.
		assertEquals("1562.5 MHz", CDCExx005MainWindow.prescalerlabel.getText());
		assertEquals("3.125 MHz", CDCExx005MainWindow.pfdlabel2.getText());

		button.f.fbDivider.setSelectedIndex(0);
		button.f.bypassDivider.setSelectedIndex(0);
		button.doClick();
		assertEquals("100", button.f.fbDivider.getSelectedItem());
		assertEquals(1, button.f.bypassDivider.getSelectedIndex());

		button.f.bypassDivider.setSelectedIndex(6);
		button.f.ok.doClick();
		// Index 6 writes code 7 where index 1 wrote 1, so bypass index and code are not the same
		// number.
		assertEquals(7, (CDCExx005MainWindow.memory.readRegister(6) & 0xE0000) >> 17);
		assertEquals("312.5 MHz", CDCExx005MainWindow.prescalerlabel.getText());
	}

	@Test
	void lockWritesItsWindowAndTypeAndReopensWithThem() {
		window.lockbutton.doClick();
		LockFrame f = (LockFrame) lastShown(LockFrame.class);
		// The lock list holds Integer items, so the int literals compare equal after boxing.
		assertEquals(4, f.selectLock.getSelectedItem());
		assertTrue(f.digital.isSelected());
		f.selectLock.setSelectedItem(5);
		f.analog.setSelected(true);
		f.ok.doClick();
		// Bits 29:26 of register 5 hold the lock window, and bit 27, word bit 31, is set for
		// analog lock.
		assertEquals(5, (CDCExx005MainWindow.memory.readRegister(5) & 0x3C000000) >> 26);
		assertTrue(CDCExx005MainWindow.memory.readBitRegister(27, 5));

		f.selectLock.setSelectedItem(0);
		f.digital.setSelected(true);
		window.lockbutton.doClick();
		assertEquals(5, f.selectLock.getSelectedItem());
		assertTrue(f.analog.isSelected());
		f.cancel.doClick();
	}

	@Test
	void outputBuffersSetTheFormatPinsAndTermination() {
		OutputBufferFrame f3 = CDCExx005MainWindow.outputbufferbutton[3].f;
		CDCExx005MainWindow.outputbufferbutton[3].doClick();
		// Output 3 opens at index 3, its LVDS power-up format, and index 2 switches it to LVPECL.
		assertEquals(3, f3.outputBuffer.getSelectedIndex());
		f3.outputBuffer.setSelectedIndex(2);
		f3.ok.doClick();
		assertEquals("LVPECL 125 MHz", CDCExx005MainWindow.odivlabel[3].getText());

		OutputBufferFrame f4 = CDCExx005MainWindow.outputbufferbutton[4].f;
		CDCExx005MainWindow.outputbufferbutton[4].doClick();
		// The LVCMOS output has its pin selectors enabled, and ticking termination shows the
		// resistor choice.
		assertTrue(f4.positivePinOutput.isEnabled());
		f4.positivePinOutput.setSelectedIndex(1);
		f4.negativePinOutput.setSelectedIndex(3);
		f4.enableOutputTermination.doClick();
		assertTrue(f4.resistor.isVisible());
		f4.ok.doClick();
		assertEquals("Inverting", CDCExx005MainWindow.positivelabel[4].getText());
		assertEquals("Low", CDCExx005MainWindow.negativelabel[4].getText());
		assertTrue(CDCExx005MainWindow.positivelabel[4].isVisible());
		// Termination goes to bit 1 of port 4 rather than to a register.
		assertTrue(CDCExx005MainWindow.memory.readBitPort(4, 1));

		f4.positivePinOutput.setSelectedIndex(0);
		f4.enableOutputTermination.setSelected(false);
		CDCExx005MainWindow.outputbufferbutton[4].doClick();
		assertEquals(1, f4.positivePinOutput.getSelectedIndex());
		assertEquals(3, f4.negativePinOutput.getSelectedIndex());
		assertTrue(f4.enableOutputTermination.isSelected());

		f4.outputBuffer.setSelectedIndex(4);
		// Index 4 disables the output, which greys out the pin selectors, hides the pin labels
		// after ok and replaces the frequency label with Disabled.
		assertFalse(f4.positivePinOutput.isEnabled());
		f4.ok.doClick();
		assertEquals("Disabled", CDCExx005MainWindow.odivlabel[4].getText());
		assertFalse(CDCExx005MainWindow.positivelabel[4].isVisible());
		CDCExx005MainWindow.outputbufferbutton[4].doClick();
		assertEquals(4, f4.outputBuffer.getSelectedIndex());
		f4.cancel.doClick();
	}
}
