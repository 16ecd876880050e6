// Stand-in for Minecraft's NBT stream tools (CompressedStreamTools): gzip-compressed named tags; type 10 is a compound, 11 an int array.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ca {
	public static void a(bq tag, OutputStream stream) throws IOException {
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream));
		out.writeByte(10);
		out.writeUTF("");
		write(tag, out);
		out.close();
	}

	public static bq a(InputStream stream) throws IOException {
		DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
		// The type byte is read and not checked; Minecraft rejects a root that is not a compound.
		in.readByte();
		in.readUTF();
		bq tag = (bq) read(10, in);
		in.close();
		return tag;
	}

	/**
	 * Knows no long, byte-array or list tag, which Minecraft's NBT has.
	 */
	private static int type(Object value) {
		if (value instanceof Byte) return 1;
		if (value instanceof Short) return 2;
		if (value instanceof Integer) return 3;
		if (value instanceof Float) return 5;
		if (value instanceof Double) return 6;
		if (value instanceof String) return 8;
		if (value instanceof bq) return 10;
		return 11;
	}

	private static void write(Object value, DataOutputStream out) throws IOException {
		switch (type(value)) {
			case 1: out.writeByte((Byte) value); break;
			case 2: out.writeShort((Short) value); break;
			case 3: out.writeInt((Integer) value); break;
			case 5: out.writeFloat((Float) value); break;
			case 6: out.writeDouble((Double) value); break;
			case 8: out.writeUTF((String) value); break;
			case 11: out.writeInt(((int[]) value).length); for (int i : (int[]) value) out.writeInt(i); break;
			case 10:
				for (Map.Entry<String, Object> entry : ((bq) value).map.entrySet()) {
					out.writeByte(type(entry.getValue()));
					out.writeUTF(entry.getKey());
					write(entry.getValue(), out);
				}
				out.writeByte(0);
		}
	}

	private static Object read(int type, DataInputStream in) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 8: return in.readUTF();
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
			default: {
				bq tag = new bq();
				for (int t; (t = in.readByte()) != 0; ) {
					String key = in.readUTF();
					tag.map.put(key, read(t, in));
				}
				return tag;
			}
		}
	}
}
