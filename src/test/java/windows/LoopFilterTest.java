/*
 * Checks the loop filter dialog and the loop bandwidth tool path against register 7 and .tps
 * files. One test confirms the component fields Ok writes and that reopening restores them. One
 * launches the external tool from the dialog while a helper thread edits the file during the run.
 * One saves a .tps file, edits it as text and loads it back.
 */
package windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buttons.LoopFilterButton;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoopFilterTest extends WindowTest {

	@Test
	void loopFilterDialogWritesRegisterSevenAndReopensWithIt() {
		LoopFilterFrame f = LoopFilterButton.f;
		window.loopfilterbutton.doClick();
		f.c1.setSelectedIndex(3);
		f.c2.setSelectedIndex(5);
		f.r2.setSelectedIndex(7);
		f.r3.setSelectedIndex(2);
		f.c3.setSelectedIndex(4);
		// doClick, unlike setSelected, fires the box's listeners, which is what makes the external
		// component fields visible for the check below.
		f.externalComponents.doClick();
		f.ok.doClick();
		int word = CDCExx005MainWindow.memory.readRegister(7);
		assertEquals(3, (word >> 14) & 31);
		assertEquals(5, (word >> 4) & 31);
		// r2 and r3 are stored inverted: index 7 becomes ~7 & 31 = 24 in bits 13:9 and index 2
		// becomes ~2 & 3 = 1 in bits 24:23, while c1, c2 and c3 are stored as is.
		assertEquals(~7 & 31, (word >> 9) & 31);
		assertEquals(~2 & 3, (word >> 23) & 3);
		assertEquals(4, (word >> 19) & 15);
		// The external components choice lands in register 6, not 7.
		assertTrue(CDCExx005MainWindow.memory.readBitRegister(26, 6));

		f.c1.setSelectedIndex(0);
		f.r2.setSelectedIndex(0);
		f.externalComponents.setSelected(false);
		window.loopfilterbutton.doClick();
		assertEquals(3, f.c1.getSelectedIndex());
		assertEquals(5, f.c2.getSelectedIndex());
		assertEquals(7, f.r2.getSelectedIndex());
		assertEquals(2, f.r3.getSelectedIndex());
		assertEquals(4, f.c3.getSelectedIndex());
		assertTrue(f.externalComponents.isSelected());
		assertTrue(f.c4.isVisible());
		f.cancel.doClick();
	}

	@Test
	void loopFilterToolSavesWaitsForTheToolAndLoadsItsEdits() throws Exception {
		LoopFilterFrame f = LoopFilterButton.f;
		Path tps = new File(System.getProperty("user.dir"), "LoopBandwidthTool/CDCE62005_init.tps").toPath();
		// Deleting the file first ensures that what the thread reads was written during this run.
		Files.deleteIfExists(tps);
		// A one-element array lets the thread and its lambda store the command line where the test
		// can read it after join.
		String[] launched = new String[1];
		// Plays the external tool: while the stand-in runs, it changes the PRI input in the file.
		Thread tool = new Thread() {
			public void run() {
				try {
					long end = System.currentTimeMillis() + 5000;
					// Polls every 20 ms, for up to 5 s, until the tool process appears, since the
					// dialog launches it only after the click below.
					while (!CDCExx005MainWindow.menubar.LFTool.isRunning("CDCE62005_LoopBTool.exe") && System.currentTimeMillis() < end)
						Thread.sleep(20);
					ProcessHandle.allProcesses().forEach(p -> {
						String line = p.info().commandLine().orElse("");
						if (line.contains("CDCE62005_LoopBTool.exe")) launched[0] = line;
					});
					// Editing the file while the tool runs acts as the tool's own save; the
					// assertions then expect the dialog to load this edit once the tool is gone.
					Files.writeString(tps, Files.readString(tps).replace("PRI 25", "PRI 50"));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		tool.start();
		window.loopfilterbutton.doClick();
		f.c1.setSelectedIndex(6);
		long start = System.currentTimeMillis();
		f.loopFilterTool.doClick();
		// join waits until the file edit is done; the time check after it expects the whole round
		// from the click on to take at least 1 s.
		tool.join();

		assertTrue(System.currentTimeMillis() - start >= 1000);
		// The tool is opened through the url.dll file protocol handler, from the same folder as
		// the .tps file.
		assertTrue(launched[0].endsWith(" url.dll,FileProtocolHandler " + tps.getParent() + "/CDCE62005_LoopBTool.exe"));
		assertFalse(CDCExx005MainWindow.menubar.LFTool.isRunning("CDCE62005_LoopBTool.exe"));
		int word = CDCExx005MainWindow.memory.readRegister(7);
		assertEquals(6, (word >> 14) & 31);
		// The saved file lists register 7 as its number, a space and the eight-digit hex word,
		// matching the word now in memory.
		assertTrue(Files.readString(tps).contains("7 " + String.format("%08X", word)));
		assertEquals("50", CDCExx005MainWindow.primaryInput.getText());
		// The output label is recomputed from the 50 MHz input read back from the file.
		assertEquals("LVPECL 312.5 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		f.cancel.doClick();
	}

	@Test
	void tpsFileRoundTripCarriesAnEdit(@TempDir Path folder) throws Exception {
		// The settings folder does not exist yet in the fresh temp directory, so the save has to
		// create it.
		File file = folder.resolve("settings/edit.tps").toFile();
		CDCExx005MainWindow.memory.writeBitPort(4, 1, true);
		CDCExx005MainWindow.menubar.LFTool.SaveTPSFile(file);
		String text = Files.readString(file.toPath());
		assertTrue(text.startsWith("REGISTERS\n0 81840320\n"));
		// Port 1 is saved as 10 because setting bit 4 gives 1 << 4 = 0x10.
		assertTrue(text.contains("PORTS\n0 00\n1 10\n"));
		Files.writeString(file.toPath(), text.replace("0 81840320", "0 EB840320").replace("PRI 25", "PRI 50").replace("C4 ", "C4 2.2"));

		// The port bit is cleared before loading so that only the file can set it again.
		CDCExx005MainWindow.memory.writeBitPort(4, 1, false);
		CDCExx005MainWindow.menubar.LFTool.OpenTPSFFile(file);
		assertEquals(0xEB840320, CDCExx005MainWindow.memory.readRegister(0));
		// Loading also reaches the EVM copy of the register, not just memory.
		assertEquals(0xEB840320, CDCExx005MainWindow.memory.readRegisterFromEVM(0));
		assertTrue(CDCExx005MainWindow.memory.readBitPort(4, 1));
		assertEquals("50", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("2.2", LoopFilterButton.f.c4.getText());
		// A field with no value in the file comes back empty.
		assertEquals("", LoopFilterButton.f.r4.getText());
		assertEquals("LVDS 312.5 MHz", CDCExx005MainWindow.odivlabel[0].getText());
	}
}
