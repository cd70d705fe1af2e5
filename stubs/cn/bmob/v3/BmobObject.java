// Stand-in for the Bmob cloud database's BmobObject: save keeps the object in memory
// for the process, one table per class.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmobObject {
	/** Saved objects: class -> rows. */
	static final Map<Class<?>, List<Object>> TABLES = new HashMap<Class<?>, List<Object>>();

	static synchronized List<Object> rows(Class<?> type) {
		List<Object> rows = TABLES.get(type);
		if (rows == null) {
			rows = new ArrayList<Object>();
			TABLES.put(type, rows);
		}
		return rows;
	}

	public void save(Context context, final SaveListener listener) {
		synchronized (BmobObject.class) {
			List<Object> rows = rows(getClass());
			if (!rows.contains(this)) {
				rows.add(this);
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess();
			}
		});
	}
}
