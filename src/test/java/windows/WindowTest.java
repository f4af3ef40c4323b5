package windows;

import buttons.VCOButton;

import java.awt.Frame;

import org.junit.jupiter.api.BeforeEach;

import renlalin.ButtonsUpdate;
import renlalin.Register;

/**
 * Opens the main window once per test JVM and puts it back at power-up before each test: start
 * register words, inputs at 25 MHz, smart mux on PRI SEL, auto VCO on, power off.
 */
abstract class WindowTest {
	static CDCExx005MainWindow window;

	@BeforeEach
	void startAtPowerUp() {
		if (window == null) {
			window = new CDCExx005MainWindow();
			window.setVisible(true);
		}
		CDCExx005MainWindow.memory = new Register();
		CDCExx005MainWindow.primaryInput.setText("25");
		CDCExx005MainWindow.secondaryInput.setText("25");
		CDCExx005MainWindow.auxInput.setText("25");
		CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting.setSelectedIndex(0);
		VCOButton.f.enableAutoVCO.setSelected(true);
		CDCExx005MainWindow.enablePower.setSelected(false);
		CDCExx005MainWindow.enablepowerflag = false;
		new ButtonsUpdate();
	}

	/**
	 * The newest visible frame of the type, for frames that no public field holds.
	 */
	static Frame lastShown(Class<?> type) {
		Frame found = null;
		for (Frame frame : Frame.getFrames())
			if (type.isInstance(frame) && frame.isVisible()) found = frame;
		return found;
	}
}
