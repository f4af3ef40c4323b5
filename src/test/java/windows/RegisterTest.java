/*
 * Checks that bit writes land at the right word positions, that each write reaches the board as
 * well as the register model, and that ButtonsUpdate and the SPI debug rows both redraw from the
 * register words.
 */
package windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import menubar.HeraMenuBar;

import org.junit.jupiter.api.Test;

import renlalin.ButtonsUpdate;

class RegisterTest extends WindowTest {

	@Test
	void bitNumberingSkipsTheAddressNibble() {
		// Bit numbers count from the first bit above the four-bit address field, so bit 24 of
		// register 6 is word bit 28.
		CDCExx005MainWindow.memory.writeBitRegister(24, 6, true);
		assertEquals(0x14BE19A6, CDCExx005MainWindow.memory.readRegister(6));
		assertTrue(CDCExx005MainWindow.memory.readBitRegisterFromEVM(24, 6));
		// A new ButtonsUpdate redraws the labels from the registers, so one is made after each
		// register change before reading them.
		new ButtonsUpdate();
		assertEquals("Enabled", CDCExx005MainWindow.auxoutlabel.getText());
		assertEquals("62.5 MHz", CDCExx005MainWindow.auxoutfrelabel.getText());
		assertTrue(CDCExx005MainWindow.auxoutfrelabel.isVisible());
		// Ratio code 0 in register 2 divides by 4, on output 2 and on the aux output alike.
		CDCExx005MainWindow.memory.writeRegister(2, 0x81000302);
		new ButtonsUpdate();
		assertEquals("LVPECL 156.25 MHz", CDCExx005MainWindow.odivlabel[2].getText());
		assertEquals(" /4", CDCExx005MainWindow.auxoutdivlabel.getText());
		// 156.25 is the 625 MHz prescaler output over 4.
		assertEquals("156.25 MHz", CDCExx005MainWindow.auxoutfrelabel.getText());

		CDCExx005MainWindow.memory.writeBitRegister(24, 6, false);
		new ButtonsUpdate();
		assertEquals("Disabled", CDCExx005MainWindow.auxoutlabel.getText());
		assertFalse(CDCExx005MainWindow.auxoutfrelabel.isVisible());
	}

	@Test
	void spiDebugRowsFollowDialogsAndWriteTypedWords() {
		CDCExx005MainWindow.menubar.getMenu(0).getItem(2).doClick();
		SPIDebugInterfaceFrame debug = HeraMenuBar.spidebuginterfaceframe;
		assertEquals("81840320", debug.registerWord[0].getText());

		CDCExx005MainWindow.prescalerbutton.doClick();
		CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.setSelectedIndex(2);
		CDCExx005MainWindow.prescalerbutton.f.ok.doClick();
		// The prescaler dialog's ok updates row 6 of the open debug frame with no further refresh.
		assertEquals("04BE19C6", debug.registerWord[6].getText());

		// LVDS format in bits 31:25 of register 0.
		debug.registerWord[0].setText("EB840320");
		debug.registerWord[0].postActionEvent();
		// A typed hex word is written to both the local copy and the board.
		assertEquals(0xEB840320, CDCExx005MainWindow.memory.readRegister(0));
		assertEquals(0xEB840320, CDCExx005MainWindow.memory.readRegisterFromEVM(0));
		assertEquals("LVDS 156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		debug.dispose();
	}

	@Test
	void calibrateShowsTheWordReadFromTheBoard() {
		SPIDebugInterfaceFrame debug = HeraMenuBar.spidebuginterfaceframe;
		debug.registerWord[8].setText("000002A8");
		debug.registerWord[8].postActionEvent();
		window.calibratebutton.doClick();

		// 0x2A8 in register 8 leaves 0x2A, which is 42, above the address nibble of 8.
		assertEquals("42", CDCExx005MainWindow.CalibrationWord.getText());
		// The sequence ends with (22, 6) and (27, 6) clear on the board.
		int board = CDCExx005MainWindow.memory.readRegisterFromEVM(6);
		// Word bits 26 and 31 are bits 22 and 27 moved up past the address nibble.
		assertEquals(0, board & (1 << 26 | 1 << 31));
		assertEquals(String.format("%08X", board), debug.registerWord[6].getText());
	}
}
