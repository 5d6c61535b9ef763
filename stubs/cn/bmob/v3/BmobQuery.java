// Stand-in for the Bmob SDK's query: counts the records kept in memory by BmobObject.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.CountListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class BmobQuery<T> {
	public enum CachePolicy {
		CACHE_THEN_NETWORK
	}

	private final Map<String, Object> lessThan = new LinkedHashMap<String, Object>();

	public void setCachePolicy(CachePolicy policy) {
	}

	/** Order does not change a count. */
	public void order(String key) {
	}

	public void addWhereLessThan(String key, Object value) {
		lessThan.put(key, value);
	}

	/** Counts the records of the class that pass every condition. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void count(Context context, Class<T> type, CountListener listener) {
		int count = 0;
		synchronized (BmobObject.RECORDS) {
			for (BmobObject record : BmobObject.RECORDS.values()) {
				if (record.getClass() != type) {
					continue;
				}
				boolean pass = true;
				for (Map.Entry<String, Object> condition : lessThan.entrySet()) {
					Object value = record.value(condition.getKey());
					pass &= value != null && ((Comparable) value).compareTo(condition.getValue()) < 0;
				}
				if (pass) {
					count++;
				}
			}
		}
		listener.onSuccess(count);
	}
}
