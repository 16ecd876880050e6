// Stand-in for Minecraft's NBT compound (NBTTagCompound); values are Byte, Short, Integer, Float, Double, String, int[] or bq.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class bq {
	/**
	 * Keeps insertion order, so writes come out in the order set; Minecraft's HashMap does not.
	 */
	final LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();

	public void a(String key, String value) {
		map.put(key, value);
	}

	public void a(String key, boolean value) {
		map.put(key, (byte) (value ? 1 : 0));
	}

	public void a(String key, int value) {
		map.put(key, value);
	}

	public void a(String key, bq value) {
		map.put(key, value);
	}

	public void setByte(String key, byte value) {
		map.put(key, value);
	}

	public void setShort(String key, short value) {
		map.put(key, value);
	}

	public void setFloat(String key, float value) {
		map.put(key, value);
	}

	public void setDouble(String key, double value) {
		map.put(key, value);
	}

	public void setIntArray(String key, int[] value) {
		map.put(key, value);
	}

	public boolean b(String key) {
		return map.containsKey(key);
	}

	public Object a(String key) {
		return map.get(key);
	}

	public void removeTag(String key) {
		map.remove(key);
	}

	private Number num(String key) {
		Object value = map.get(key);
		// Any stored number converts to the asked type; Minecraft throws ClassCastException for a
		// tag of another type.
		return value instanceof Number ? (Number) value : 0;
	}

	public int e(String key) {
		return num(key).intValue();
	}

	public boolean n(String key) {
		return num(key).byteValue() != 0;
	}

	public String i(String key) {
		Object value = map.get(key);
		return value instanceof String ? (String) value : "";
	}

	public byte getByte(String key) {
		return num(key).byteValue();
	}

	public short getShort(String key) {
		return num(key).shortValue();
	}

	public float getFloat(String key) {
		return num(key).floatValue();
	}

	public double getDouble(String key) {
		return num(key).doubleValue();
	}

	public int[] getIntArray(String key) {
		Object value = map.get(key);
		return value instanceof int[] ? (int[]) value : new int[0];
	}

	public bq getCompoundTag(String key) {
		Object value = map.get(key);
		return value instanceof bq ? (bq) value : new bq();
	}

	public bq copy() {
		bq copy = new bq();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof bq) value = ((bq) value).copy();
			else if (value instanceof int[]) value = ((int[]) value).clone();
			copy.map.put(entry.getKey(), value);
		}
		return copy;
	}
}
