// Stand-in for the Bmob SDK's stored object: save and update work on records kept in memory.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobObject {
	static final Map<String, BmobObject> RECORDS = new LinkedHashMap<String, BmobObject>();
	private String objectId;

	public String getObjectId() {
		return objectId;
	}

	/** Keeps this object as a new record under a new objectId. */
	public void save(Context context, SaveListener listener) {
		synchronized (RECORDS) {
			objectId = Integer.toHexString(RECORDS.size() + 1);
			RECORDS.put(objectId, this);
		}
		listener.onSuccess();
	}

	/** Copies this object's set fields onto the record with the given id. */
	public void update(Context context, String id, UpdateListener listener) {
		BmobObject record;
		synchronized (RECORDS) {
			record = RECORDS.get(id);
		}
		if (record == null) {
			listener.onFailure(101, "object not found for " + id);
			return;
		}
		try {
			for (Field field : fields(getClass())) {
				Object value = field.get(this);
				if (value != null) {
					field.set(record, value);
				}
			}
		} catch (IllegalAccessException e) {
			listener.onFailure(9015, e.toString());
			return;
		}
		listener.onSuccess();
	}

	/** The value of a field of the subclass, by name, or null where there is none. */
	Object value(String name) {
		try {
			for (Field field : fields(getClass())) {
				if (field.getName().equals(name)) {
					return field.get(this);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != BmobObject.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					list.add(field);
				}
			}
		}
		return list;
	}
}
