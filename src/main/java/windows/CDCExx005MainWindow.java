/*
 * Builds the block diagram once: the static fields create the register memory, menu bar, shared
 * input buffer dialog, fixed buttons and labels when the class is first used, and the constructor
 * creates the five output rows, places every block at an absolute position and adds the listeners.
 * The frequency fields and the Enable Power box each run a ButtonsUpdate, as does the end of the
 * constructor, once every output row exists. main only builds the window and shows it.
 */
package windows;

import buttons.AUXInputButton;
import buttons.AuxMuxButton;
import buttons.AuxOutButton;
import buttons.CalibrateButton;
import buttons.FeedbackDividerButton;
import buttons.InputBufferButton;
import buttons.InputDividerButton;
import buttons.LockButton;
import buttons.LoopFilterButton;
import buttons.OutputBufferButton;
import buttons.OutputDividerButton;
import buttons.OutputMuxButton;
import buttons.PFDChargePumpButton;
import buttons.PrescalerButton;
import buttons.SimpleDividerButton;
import buttons.SmartMuxButton;
import buttons.VCOButton;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import menubar.HeraMenuBar;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;
import renlalin.Register;

/**
 * The main window: the chip's block diagram, one button per block and a label with the frequency
 * at each stage. Everything that the dialogs and ButtonsUpdate reach is a public static field.
 * The register memory comes first, as the menu bar and the buttons read it when they are built.
 */
public class CDCExx005MainWindow extends JFrame {
	public static Register memory = new Register();
	public static HeraMenuBar menubar = new HeraMenuBar();
	/**
	 * One input buffer frame, shared by the PRI and SEC input buttons.
	 */
	public static InputBufferFrame f = new InputBufferFrame();

	/**
	 * Each starts at 25 MHz; the loop filter tool saves their text and sets it again when a
	 * settings file is opened.
	 */
	public static JTextField primaryInput = new JTextField("25");
	public static JTextField secondaryInput = new JTextField("25");
	public static JTextField auxInput = new JTextField("25");

	/**
	 * 200 wide by 70 high, matching the bounds it gets in the constructor.
	 */
	public static MyPanel evmStatusPanel = new MyPanel(70, 200);
	/**
	 * Drives enablepowerflag through its listener in the constructor.
	 */
	public static JCheckBox enablePower = new JCheckBox("Enable Power");
	/**
	 * Follows enablePower. While set, ButtonsUpdate leaves the VCO range bit alone.
	 */
	public static boolean enablepowerflag = false;

	public static MyPanel calibratePanel = new MyPanel(70, 260);
	public static JLabel CalibrationWord = new JLabel("");

	public static InputBufferButton inputbufferbuttonPRI = new InputBufferButton("PRI");
	public static InputBufferButton inputbufferbuttonSEC = new InputBufferButton("SEC");
	public static AUXInputButton auxinputbutton = new AUXInputButton();
	public static SimpleDividerButton simpledividerbutton1 = new SimpleDividerButton();
	public static SimpleDividerButton simpledividerbutton2 = new SimpleDividerButton();
	public static SmartMuxButton smartmuxbutton = new SmartMuxButton();
	public static InputDividerButton inputdividerbutton = new InputDividerButton();
	public static FeedbackDividerButton feedbackdividerbutton = new FeedbackDividerButton();
	public static PFDChargePumpButton pfdchargepumpbutton = new PFDChargePumpButton();
	public static PrescalerButton prescalerbutton = new PrescalerButton();
	public static VCOButton vcobutton = new VCOButton();
	/**
	 * These arrays hold five nulls until the constructor's output loop fills them, so nothing may
	 * reach them before then.
	 */
	public static OutputMuxButton[] outputmuxbutton = new OutputMuxButton[5];
	public static OutputDividerButton[] outputdividerbutton = new OutputDividerButton[5];
	public static OutputBufferButton[] outputbufferbutton = new OutputBufferButton[5];
	public static AuxMuxButton auxmuxbutton = new AuxMuxButton();
	public static AuxOutButton auxoutbutton = new AuxOutButton();

	public static JLabel smartmuxlabel = new JLabel();
	public static JLabel pfdlabel1 = new JLabel();
	public static JLabel pfdlabel2 = new JLabel();
	public static JLabel vco = new JLabel();
	public static JLabel prescalerlabel = new JLabel();
	public static JLabel[] outmuxlabel = new JLabel[5];
	public static JLabel[] odivlabel = new JLabel[5];
	public static JLabel[] positivelabel = new JLabel[5];
	public static JLabel[] negativelabel = new JLabel[5];
	public static JLabel auxoutdivlabel = new JLabel();
	public static JLabel auxoutlabel = new JLabel();
	public static JLabel auxoutfrelabel = new JLabel();

	/**
	 * 1270 wide by 690 high; pack takes the frame's size from this, as the null layout computes no
	 * size from the blocks.
	 */
	MyPanel mainPanel = new MyPanel(690, 1270);
	LockButton lockbutton = new LockButton();
	LoopFilterButton loopfilterbutton = new LoopFilterButton();
	CalibrateButton calibratebutton = new CalibrateButton();

	public CDCExx005MainWindow()
	{
		setTitle("CDCE62005 Clock Generator");
		setJMenuBar(menubar);

		// With a null layout every block is placed by setBounds; a fixed-size button is
		// getWidth() wide and getLength() high.
		mainPanel.setLayout(null);
		Insets insets = mainPanel.getInsets();

		// Inputs: each field takes a frequency in MHz, and Enter recomputes every label.
		JTextField[] inputs = {primaryInput, secondaryInput, auxInput};
		String[] inputNames = {"PRI input (MHz)", "SEC input (MHz)", "AUX input (MHz)"};
		// Row i sits 100 pixels below row i-1, caption above field: SEC has its caption at y 150
		// and its field at 180.
		for (int i = 0; i < 3; i++)
		{
			JLabel caption = new JLabel(inputNames[i]);
			mainPanel.add(caption);
			caption.setBounds(20 + insets.left, 50 + 100*i + insets.top, 120, 20);
			mainPanel.add(inputs[i]);
			inputs[i].setBounds(20 + insets.left, 80 + 100*i + insets.top, 60, 25);
			inputs[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Runs on Enter only; typing alone leaves the labels as they were.
					new ButtonsUpdate();
				}
			});
		}
		mainPanel.add(inputbufferbuttonPRI);
		inputbufferbuttonPRI.setBounds(95 + insets.left, 72 + insets.top, inputbufferbuttonPRI.getWidth(), inputbufferbuttonPRI.getLength());
		mainPanel.add(inputbufferbuttonSEC);
		inputbufferbuttonSEC.setBounds(95 + insets.left, 172 + insets.top, inputbufferbuttonSEC.getWidth(), inputbufferbuttonSEC.getLength());
		mainPanel.add(auxinputbutton);
		// The AUX input has no divider after it, unlike PRI and SEC.
		auxinputbutton.setBounds(98 + insets.left, 275 + insets.top, auxinputbutton.getWidth(), auxinputbutton.getLength());
		mainPanel.add(simpledividerbutton1);
		simpledividerbutton1.setBounds(145 + insets.left, 77 + insets.top, simpledividerbutton1.getWidth(), simpledividerbutton1.getLength());
		mainPanel.add(simpledividerbutton2);
		simpledividerbutton2.setBounds(145 + insets.left, 177 + insets.top, simpledividerbutton2.getWidth(), simpledividerbutton2.getLength());

		// PLL: smart mux, input divider, PFD / charge pump, loop filter, VCO and prescaler, with the
		// feedback divider on the way back and the lock detect under the PFD.
		mainPanel.add(smartmuxbutton);
		// 70 wide and 110 high from y 100, so its label at y 215 sits just under it.
		smartmuxbutton.setBounds(200 + insets.left, 100 + insets.top, smartmuxbutton.getWidth(), smartmuxbutton.getLength());
		mainPanel.add(smartmuxlabel);
		smartmuxlabel.setBounds(200 + insets.left, 215 + insets.top, 80, 20);

		mainPanel.add(inputdividerbutton);
		// Level with the VCO and prescaler at y 136, so the main path runs straight across.
		inputdividerbutton.setBounds(285 + insets.left, 136 + insets.top, inputdividerbutton.getWidth(), inputdividerbutton.getLength());
		mainPanel.add(pfdlabel1);
		pfdlabel1.setBounds(285 + insets.left, 178 + insets.top, 80, 20);

		mainPanel.add(pfdchargepumpbutton);
		pfdchargepumpbutton.setBounds(370 + insets.left, 125 + insets.top, pfdchargepumpbutton.getWidth(), pfdchargepumpbutton.getLength());
		mainPanel.add(lockbutton);
		// Under the PFD block, which is 60 high and so ends at y 185.
		lockbutton.setBounds(381 + insets.left, 200 + insets.top, lockbutton.getWidth(), lockbutton.getLength());

		mainPanel.add(loopfilterbutton);
		loopfilterbutton.setBounds(455 + insets.left, 117 + insets.top, loopfilterbutton.getWidth(), loopfilterbutton.getLength());

		mainPanel.add(vcobutton);
		vcobutton.setBounds(540 + insets.left, 136 + insets.top, vcobutton.getWidth(), vcobutton.getLength());
		mainPanel.add(vco);
		vco.setBounds(540 + insets.left, 178 + insets.top, 80, 20);

		mainPanel.add(prescalerbutton);
		prescalerbutton.setBounds(625 + insets.left, 136 + insets.top, prescalerbutton.getWidth(), prescalerbutton.getLength());
		mainPanel.add(prescalerlabel);
		// The VCO and prescaler labels share row y 178 with pfdlabel1.
		prescalerlabel.setBounds(625 + insets.left, 178 + insets.top, 85, 20);

		mainPanel.add(feedbackdividerbutton);
		// On the return path under the loop filter, with its label to the left at x 370, under the
		// lock detect.
		feedbackdividerbutton.setBounds(455 + insets.left, 250 + insets.top, feedbackdividerbutton.getWidth(), feedbackdividerbutton.getLength());
		mainPanel.add(pfdlabel2);
		pfdlabel2.setBounds(370 + insets.left, 259 + insets.top, 80, 20);

		// Outputs 0 to 4, one row each: mux, divider and buffer, each followed by its label.
		for (int i = 0; i < 5; i++)
		{
			// Built here rather than as static fields; each mux button reads register i for its
			// image and makes its own dialog for output i.
			outputmuxbutton[i] = new OutputMuxButton(i);
			outputdividerbutton[i] = new OutputDividerButton();
			outputbufferbutton[i] = new OutputBufferButton(i);
			outmuxlabel[i] = new JLabel();
			odivlabel[i] = new JLabel();
			positivelabel[i] = new JLabel();
			negativelabel[i] = new JLabel();
			JLabel muxCaption = new JLabel("MUX " + i);
			JLabel outputCaption = new JLabel("OUT " + i);
			// Rows are 112 pixels apart, so output 4 starts at y 468 and its captions at 530.
			int y = 20 + 112*i;

			mainPanel.add(outputmuxbutton[i]);
			outputmuxbutton[i].setBounds(730 + insets.left, y + insets.top, outputmuxbutton[i].getWidth(), outputmuxbutton[i].getLength());
			mainPanel.add(muxCaption);
			muxCaption.setBounds(730 + insets.left, y + 62 + insets.top, 50, 20);
			mainPanel.add(outmuxlabel[i]);
			// Frequency labels sit between the blocks, after the mux at x 775 and after the
			// divider at x 950, both 20 pixels down the row.
			outmuxlabel[i].setBounds(775 + insets.left, y + 20 + insets.top, 105, 20);
			mainPanel.add(outputdividerbutton[i]);
			// The mux is 60 high and this divider 38, so 11 pixels down centres the divider on it.
			outputdividerbutton[i].setBounds(885 + insets.left, y + 11 + insets.top, outputdividerbutton[i].getWidth(), outputdividerbutton[i].getLength());
			mainPanel.add(odivlabel[i]);
			odivlabel[i].setBounds(950 + insets.left, y + 20 + insets.top, 145, 20);
			mainPanel.add(outputbufferbutton[i]);
			outputbufferbutton[i].setBounds(1100 + insets.left, y + insets.top, outputbufferbutton[i].getWidth(), outputbufferbutton[i].getLength());
			mainPanel.add(outputCaption);
			outputCaption.setBounds(1100 + insets.left, y + 62 + insets.top, 50, 20);
			mainPanel.add(positivelabel[i]);
			// Two labels per output, 24 pixels apart, beside the buffer.
			positivelabel[i].setBounds(1157 + insets.left, y + 8 + insets.top, 110, 20);
			mainPanel.add(negativelabel[i]);
			negativelabel[i].setBounds(1157 + insets.left, y + 32 + insets.top, 110, 20);
		}

		// The aux output takes the divider input of output 2 or 3.
		mainPanel.add(auxmuxbutton);
		// Below output 4's row, in the output dividers' column at x 885.
		auxmuxbutton.setBounds(885 + insets.left, 590 + insets.top, auxmuxbutton.getWidth(), auxmuxbutton.getLength());
		mainPanel.add(auxoutdivlabel);
		auxoutdivlabel.setBounds(950 + insets.left, 599 + insets.top, 50, 20);
		mainPanel.add(auxoutbutton);
		auxoutbutton.setBounds(1005 + insets.left, 590 + insets.top, auxoutbutton.getWidth(), auxoutbutton.getLength());
		mainPanel.add(auxoutlabel);
		auxoutlabel.setBounds(1070 + insets.left, 588 + insets.top, 100, 20);
		mainPanel.add(auxoutfrelabel);
		auxoutfrelabel.setBounds(1070 + insets.left, 608 + insets.top, 100, 20);

		evmStatusPanel.setLayout(null);
		evmStatusPanel.setBorder(BorderFactory.createTitledBorder("EVM Status"));
		// Taken after setBorder so the titled border's insets, its title included, offset the
		// checkbox.
		Insets insetsStatus = evmStatusPanel.getInsets();
		mainPanel.add(evmStatusPanel);
		// Bottom left, level with the aux mux row.
		evmStatusPanel.setBounds(20 + insets.left, 590 + insets.top, 200, 70);
		evmStatusPanel.add(enablePower);
		enablePower.setBounds(10 + insetsStatus.left, 10 + insetsStatus.top, 150, 25);
		enablePower.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The flag is updated before ButtonsUpdate runs so the recalculation sees the new
				// state.
				enablepowerflag = enablePower.isSelected();
				new ButtonsUpdate();
			}
		});

		calibratePanel.setLayout(null);
		calibratePanel.setBorder(BorderFactory.createTitledBorder("VCO Calibration"));
		// Again read only after the border is set.
		Insets insetsCalibrate = calibratePanel.getInsets();
		mainPanel.add(calibratePanel);
		calibratePanel.setBounds(240 + insets.left, 580 + insets.top, 260, 80);
		calibratePanel.add(calibratebutton);
		// Calibrate button at the panel's left, with the word's caption and value stacked at x
		// 120.
		calibratebutton.setBounds(10 + insetsCalibrate.left, 5 + insetsCalibrate.top, calibratebutton.getWidth(), calibratebutton.getLength());
		JLabel calibrationCaption = new JLabel("Calibration Word:");
		calibratePanel.add(calibrationCaption);
		calibrationCaption.setBounds(120 + insetsCalibrate.left, 5 + insetsCalibrate.top, 130, 20);
		calibratePanel.add(CalibrationWord);
		CalibrationWord.setBounds(120 + insetsCalibrate.left, 25 + insetsCalibrate.top, 60, 20);

		add(mainPanel);
		// Closing this window ends the program, whatever dialogs are open.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();

		// Last, so the labels and button texts are computed with every output row in place.
		new ButtonsUpdate();
	}

	/**
	 * Entry point: builds the window, which runs the static fields first, then shows it.
	 */
	public static void main(String[] args)
	{
		new CDCExx005MainWindow().setVisible(true);
	}
}
