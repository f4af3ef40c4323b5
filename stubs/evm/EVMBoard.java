package evm;

/**
 * Stand-in for the evaluation board's USB-SPI link and the CDCE62005 behind it. It keeps the last
 * word written to each register and the last byte written to each port, and returns the register
 * words when read.
 */
public class EVMBoard {
	int[] registers = new int[9];
	int[] ports = new int[4];

	public void writeRegister(int reg, int word)
	{
		registers[reg] = word;
	}

	public int readRegister(int reg)
	{
		return registers[reg];
	}

	public void writePort(int port, int value)
	{
		ports[port] = value;
	}
}
