/*
 * Turns a byte array into typed fields read in sequence through a DataInputStream. Each
 * IOException is rethrown as UncheckedIOException, so callers need no checked handling.
 */
package welrevio.arsmagica.proxies;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads what ArsMagicaDataWriter wrote. The one-argument form skips byte 0, the packet id, so a
 * handler can pass a packet's whole data; (data, false) reads from the first byte. Reading past
 * the end throws an unchecked exception.
 */
public class ArsMagicaDataReader
{
	private ByteArrayInputStream bytes;
	private DataInputStream in;

	public ArsMagicaDataReader(byte[] data)
	{
		this(data, true);
	}

	public ArsMagicaDataReader(byte[] data, boolean skipPacketID)
	{
		int start = skipPacketID ? 1 : 0;
		// For packet data {id, 0, 0, 0, 5} with the id skipped, the first getInt returns 5.
		bytes = new ByteArrayInputStream(data, start, data.length - start);
		in = new DataInputStream(bytes);
	}

	public int getInt()
	{
		try { return in.readInt(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public float getFloat()
	{
		try { return in.readFloat(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public double getDouble()
	{
		try { return in.readDouble(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public boolean getBoolean()
	{
		try { return in.readBoolean(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public byte getByte()
	{
		try { return in.readByte(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Every unread byte, or null when none are left.
	 */
	public byte[] getRemainingBytes()
	{
		// Reading the ByteArrayInputStream directly stays in step with the typed reads because
		// DataInputStream does not read ahead. It also empties the stream, so any later read
		// fails.
		byte[] rest = bytes.readAllBytes();
		return rest.length > 0 ? rest : null;
	}
}
