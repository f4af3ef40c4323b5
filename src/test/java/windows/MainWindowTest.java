/*
 * Drives the main window through its static widgets and checks the frequency labels computed from
 * the register model, starting from the power-up state that WindowTest restores before each test.
 * Events are fired with doClick and postActionEvent, so the listeners run on the test thread and
 * the labels can be read straight after. The calculator frames are created only from the menu, so
 * lastShown finds them, and each is disposed so that a later lookup cannot return it.
 */
package windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class MainWindowTest extends WindowTest {

	@Test
	void startShowsThePowerUpChain() {
		// With 25 MHz in, the labels agree with 625 = 1875 / 3 at the prescaler, 156.25 = 625 / 4
		// on output 0, 125 = 625 / 5 on outputs 2 to 4, and 3.125 = 25 / 8 at both PFD inputs.
		assertEquals("1875 MHz", CDCExx005MainWindow.vco.getText());
		assertEquals("3.125 MHz", CDCExx005MainWindow.pfdlabel1.getText());
		assertEquals("3.125 MHz", CDCExx005MainWindow.pfdlabel2.getText());
		assertEquals("625 MHz", CDCExx005MainWindow.prescalerlabel.getText());
		assertEquals("LVPECL 156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		assertEquals("LVPECL 125 MHz", CDCExx005MainWindow.odivlabel[2].getText());
		assertEquals("LVDS 125 MHz", CDCExx005MainWindow.odivlabel[3].getText());
		assertEquals("LVCMOS 125 MHz", CDCExx005MainWindow.odivlabel[4].getText());
	}

	@Test
	void enterInAnInputFieldMovesTheChainAndABadValueMovesNothing() {
		CDCExx005MainWindow.primaryInput.setText("50");
		CDCExx005MainWindow.primaryInput.postActionEvent();
		// At a 50 MHz primary input the VCO is too high to show as a number, so the label prints a
		// bound in red, while output 0 doubles from 156.25 to 312.5 MHz.
		assertEquals("> 2356MHz", CDCExx005MainWindow.vco.getText());
		assertEquals(Color.red, CDCExx005MainWindow.vco.getForeground());
		assertEquals("LVPECL 312.5 MHz", CDCExx005MainWindow.odivlabel[0].getText());

		// An empty field and letters both fail the parse, and the exception escapes
		// postActionEvent; the labels still show the 50 MHz results, so nothing was half applied.
		for (String bad : new String[] {"", "abc"}) {
			CDCExx005MainWindow.secondaryInput.setText(bad);
			assertThrows(NumberFormatException.class, () -> CDCExx005MainWindow.secondaryInput.postActionEvent());
			assertEquals("LVPECL 312.5 MHz", CDCExx005MainWindow.odivlabel[0].getText());
			// 6.25 is the 50 MHz primary input over the input divider of 8, kept from the event
			// above.
			assertEquals("6.25 MHz", CDCExx005MainWindow.pfdlabel1.getText());
		}
	}

	@Test
	void enablePowerTakesTheSmartMuxSourceFromTheBoard() {
		// With power on, the smart mux label follows the input bit read back from board register 8
		// instead of the dialog setting, so the aux field is filled first to make 10 MHz visible.
		CDCExx005MainWindow.auxInput.setText("10");
		// Board register 8, RAM bit 27 (word bit 31): AUX input active.
		CDCExx005MainWindow.memory.writeRegister(8, 0x80000008);
		CDCExx005MainWindow.enablePower.doClick();
		assertTrue(CDCExx005MainWindow.enablepowerflag);
		assertEquals("10 MHz", CDCExx005MainWindow.smartmuxlabel.getText());

		// No input bit set on the board: no reference.
		CDCExx005MainWindow.memory.writeRegister(8, 0x00000008);
		// The aux event only triggers a recalculation, which now finds no input bit set.
		CDCExx005MainWindow.auxInput.postActionEvent();
		assertEquals("0 MHz", CDCExx005MainWindow.smartmuxlabel.getText());

		// Power off falls back to the PRI SEL choice restored at setup, so the label shows the 25
		// MHz primary input.
		CDCExx005MainWindow.enablePower.doClick();
		assertEquals(false, CDCExx005MainWindow.enablepowerflag);
		assertEquals("25 MHz", CDCExx005MainWindow.smartmuxlabel.getText());
	}

	@Test
	void frequencyCalculatorWithReferenceAppliesToOutputZero() {
		CDCExx005MainWindow.menubar.getMenu(0).getItem(1).doClick();
		FrequencyCalculator2Frame calculator = (FrequencyCalculator2Frame) lastShown(FrequencyCalculator2Frame.class);
		// Posting on the reference field runs the search, and apply1 writes the reference to the
		// primary input and the found settings to each output whose box is ticked.
		calculator.outputFrequency.setText("100");
		calculator.referenceFrequency.setText("25");
		calculator.referenceFrequency.postActionEvent();
		calculator.outputDivider[0].setSelected(true);
		calculator.apply1.doClick();

		assertEquals("25", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("LVPECL 100 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		calculator.dispose();
	}

	@Test
	void frequencyCalculatorWithReferenceSearchesAgainAndListsOnlyRealSettings() {
		CDCExx005MainWindow.menubar.getMenu(0).getItem(1).doClick();
		FrequencyCalculator2Frame calculator = (FrequencyCalculator2Frame) lastShown(FrequencyCalculator2Frame.class);
		calculator.outputFrequency.setText("100");
		calculator.referenceFrequency.setText("25");
		calculator.referenceFrequency.postActionEvent();
		// The second post repeats the search, and the loop below checks that the lists were
		// rebuilt rather than appended to.
		calculator.referenceFrequency.postActionEvent();

		assertEquals("18", calculator.totalDivision.getItemAt(0));
		assertEquals("3 x 6", calculator.psxod.getSelectedItem());
		// Total division 18 is 3 x 6, so FB 12 x BD 2 gives 1800 / (24 x 3) = 25, listed once.
		assertEquals("12 x 2 = 25", calculator.feedbackDivider.getItemAt(0));
		for (int i = 1; i < calculator.feedbackDivider.getItemCount(); i++) {
			assertNotEquals("12 x 2 = 25", calculator.feedbackDivider.getItemAt(i));
			// 36 x 2 = 5 would take prescaler 5, which doesn't divide 18.
			assertNotEquals("36 x 2 = 5", calculator.feedbackDivider.getItemAt(i));
		}
		calculator.dispose();
	}

	@Test
	void frequencyCalculatorWithReferenceAppliesNothingUnsearchedAndOutputDividerThirty() {
		CDCExx005MainWindow.menubar.getMenu(0).getItem(1).doClick();
		FrequencyCalculator2Frame calculator = (FrequencyCalculator2Frame) lastShown(FrequencyCalculator2Frame.class);
		// Applying before any search must leave the power-up settings in place.
		calculator.outputDivider[0].setSelected(true);
		calculator.apply1.doClick();
		assertEquals("25", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("LVPECL 156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());

		calculator.outputFrequency.setText("30");
		calculator.referenceFrequency.setText("25");
		calculator.referenceFrequency.postActionEvent();
		// 2 x 30 is a total division of 60, so the 30 MHz output needs an 1800 MHz VCO.
		assertEquals("2 x 30", calculator.psxod.getSelectedItem());
		calculator.apply1.doClick();
		// Bits 23:17 of register 0 hold the output divider as a device code, 11 for divider 30,
		// not the divider itself.
		assertEquals(11, (CDCExx005MainWindow.memory.readRegister(0) & 0x00FE0000) >> 17);
		assertEquals("LVPECL 30 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		calculator.dispose();
	}

	@Test
	void frequencyCalculatorAppliesTheChosenReferenceToOutputZero() {
		CDCExx005MainWindow.menubar.getMenu(0).getItem(0).doClick();
		FrequencyCalculatorFrame calculator = (FrequencyCalculatorFrame) lastShown(FrequencyCalculatorFrame.class);
		calculator.outputFrequency.setText("100");
		calculator.outputFrequency.postActionEvent();
		calculator.outputDivider[0].setSelected(true);
		calculator.apply1.doClick();

		// This calculator picks its own reference, so the check compares with its selection
		// instead of a fixed value.
		assertEquals(calculator.referenceFrequencyI.getSelectedItem(), CDCExx005MainWindow.primaryInput.getText());
		assertEquals("LVPECL 100 MHz", CDCExx005MainWindow.odivlabel[0].getText());

		calculator.outputFrequency.setText("30");
		calculator.outputFrequency.postActionEvent();
		assertEquals("2 x 30", calculator.psxod.getSelectedItem());
		calculator.outputDivider[0].setSelected(true);
		calculator.apply1.doClick();
		assertEquals(11, (CDCExx005MainWindow.memory.readRegister(0) & 0x00FE0000) >> 17);
		assertEquals("LVPECL 30 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		calculator.dispose();
	}
}
