package menubar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import buttons.LoopFilterButton;

import renlalin.ButtonsUpdate;
import renlalin.Register;

import windows.CDCExx005MainWindow;

/**
 * Writes and reads the .tps settings file that the external Loop Bandwidth Tool works on: the
 * register words, the port bytes, the three input frequencies and the external loop filter
 * components, one "name value" pair a line under a section heading.
 */
public class LoopFilterTool {

	public void SaveTPSFile(File file) throws IOException
	{
		Register memory = CDCExx005MainWindow.memory;
		file.getParentFile().mkdirs();
		PrintWriter out = new PrintWriter(new FileWriter(file));
		out.println("REGISTERS");
		for (int i = 0; i < 9; i++) out.println(i + " " + String.format("%08X", memory.readRegister(i)));
		out.println("PORTS");
		for (int i = 0; i < 4; i++) out.println(i + " " + String.format("%02X", memory.readPort(i)));
		out.println("INPUTS");
		out.println("PRI " + CDCExx005MainWindow.primaryInput.getText());
		out.println("SEC " + CDCExx005MainWindow.secondaryInput.getText());
		out.println("AUX " + CDCExx005MainWindow.auxInput.getText());
		out.println("EXTERNAL COMPONENTS");
		out.println("C4 " + LoopFilterButton.f.c4.getText());
		out.println("R4 " + LoopFilterButton.f.r4.getText());
		out.println("C5 " + LoopFilterButton.f.c5.getText());
		out.close();
	}

	public void OpenTPSFFile(File file) throws IOException
	{
		BufferedReader in = new BufferedReader(new FileReader(file));
		String section = "", line;
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.length() == 0) continue;
			// A value may be empty, as an empty component field is saved.
			String[] parts = line.split("\\s+", 2);
			String value = parts.length > 1 ? parts[1] : "";
			if (line.equals("REGISTERS") || line.equals("PORTS") || line.equals("INPUTS") || line.equals("EXTERNAL COMPONENTS"))
				section = line;
			else if (section.equals("REGISTERS"))
			{
				int reg = Integer.parseInt(parts[0]);
				CDCExx005MainWindow.memory.writeRegister(reg, (int) Long.parseLong(value, 16));
				HeraMenuBar.spidebuginterfaceframe.refreshRegister(reg);
			}
			else if (section.equals("PORTS")) CDCExx005MainWindow.memory.writePort(Integer.parseInt(parts[0]), Integer.parseInt(value, 16));
			else if (parts[0].equals("PRI")) CDCExx005MainWindow.primaryInput.setText(value);
			else if (parts[0].equals("SEC")) CDCExx005MainWindow.secondaryInput.setText(value);
			else if (parts[0].equals("AUX")) CDCExx005MainWindow.auxInput.setText(value);
			else if (parts[0].equals("C4")) LoopFilterButton.f.c4.setText(value);
			else if (parts[0].equals("R4")) LoopFilterButton.f.r4.setText(value);
			else if (parts[0].equals("C5")) LoopFilterButton.f.c5.setText(value);
		}
		in.close();
		new ButtonsUpdate();
	}

	/**
	 * True while a running process's command line contains name.
	 */
	public boolean isRunning(String name)
	{
		Iterator<ProcessHandle> processes = ProcessHandle.allProcesses().iterator();
		while (processes.hasNext())
		{
			if (processes.next().info().commandLine().orElse("").contains(name)) return true;
		}
		return false;
	}
}
