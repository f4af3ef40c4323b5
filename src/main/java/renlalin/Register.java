package renlalin;

import evm.EVMBoard;

/**
 * Local copy of the chip's registers 0 to 8 and of the board's ports 0 to 3. Every write is also
 * sent to the board. Each register is the whole 32-bit SPI word, with the register address in
 * word bits 3:0, so the bit methods take the datasheet's data bit and use word bit bit + 4.
 */
public class Register {
	int[] registers = {0x81840320, 0x81840301, 0x81860302, 0xEB860303, 0x01860314, 0x101C0BE5, 0x04BE19A6, 0xBD0037F7, 0x00000008};
	int[] ports = new int[4];
	EVMBoard evm = new EVMBoard();

	public int readRegister(int reg)
	{
		return registers[reg];
	}

	public void writeRegister(int reg, int word)
	{
		registers[reg] = word;
		evm.writeRegister(reg, word);
	}

	public boolean readBitRegister(int bit, int reg)
	{
		return ((registers[reg] >> (bit + 4)) & 1) == 1;
	}

	public void writeBitRegister(int bit, int reg, boolean value)
	{
		if(value) writeRegister(reg, registers[reg] | (1 << (bit + 4)));
		else writeRegister(reg, registers[reg] & ~(1 << (bit + 4)));
	}

	public int readRegisterFromEVM(int reg)
	{
		return evm.readRegister(reg);
	}

	public boolean readBitRegisterFromEVM(int bit, int reg)
	{
		return ((evm.readRegister(reg) >> (bit + 4)) & 1) == 1;
	}

	public int readPort(int port)
	{
		return ports[port];
	}

	public void writePort(int port, int value)
	{
		ports[port] = value;
		evm.writePort(port, value);
	}

	public boolean readBitPort(int bit, int port)
	{
		return ((ports[port] >> bit) & 1) == 1;
	}

	public void writeBitPort(int bit, int port, boolean value)
	{
		if(value) writePort(port, ports[port] | (1 << bit));
		else writePort(port, ports[port] & ~(1 << bit));
	}
}
