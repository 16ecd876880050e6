/*
 * Collects typed values into an in-memory buffer through a DataOutputStream. ArsMagicaDataReader
 * must read them back in the same order and with the same types.
 */
package welrevio.arsmagica.proxies;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Builds a packet payload in DataOutputStream's layout (big-endian, no length prefixes). Each add
 * returns this for chaining; generate() gives the bytes written so far.
 */
public class ArsMagicaDataWriter
{
	private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private DataOutputStream out = new DataOutputStream(bytes);

	/**
	 * Four bytes. A plain int literal picks this overload, so a single byte needs a (byte) cast,
	 * as the lightning sub-ids use.
	 */
	public ArsMagicaDataWriter add(int value)
	{
		try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public ArsMagicaDataWriter add(float value)
	{
		try { out.writeFloat(value); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public ArsMagicaDataWriter add(double value)
	{
		try { out.writeDouble(value); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public ArsMagicaDataWriter add(boolean value)
	{
		// One byte: add(5).add(true) writes 00 00 00 05 01.
		try { out.writeBoolean(value); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public ArsMagicaDataWriter add(byte value)
	{
		try { out.writeByte(value); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public byte[] generate()
	{
		// ByteArrayOutputStream returns a copy, so later adds do not change an array already
		// returned.
		return bytes.toByteArray();
	}
}
