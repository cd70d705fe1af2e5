// Stand-in for the Bmob cloud database's BmobQuery: finds the objects saved in memory
// whose fields equal the given values.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
	private final Map<String, Object> where = new LinkedHashMap<String, Object>();

	public BmobQuery<T> addWhereEqualTo(String column, Object value) {
		where.put(column, value);
		return this;
	}

	@SuppressWarnings("unchecked")
	public void findObjects(Context context, final FindListener<T> listener) {
		Handler handler = new Handler(Looper.getMainLooper());
		Type superType = listener.getClass().getGenericSuperclass();
		if (!(superType instanceof ParameterizedType)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(-1, "unknown table");
				}
			});
			return;
		}
		Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
		final List<T> found = new ArrayList<T>();
		synchronized (BmobObject.class) {
			for (Object row : BmobObject.rows((Class<?>) arg)) {
				if (matches(row)) {
					found.add((T) row);
				}
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(found);
			}
		});
	}

	private boolean matches(Object row) {
		for (Map.Entry<String, Object> e : where.entrySet()) {
			Field field = findField(row.getClass(), e.getKey());
			if (field == null) {
				return false;
			}
			try {
				field.setAccessible(true);
				Object value = field.get(row);
				if (value == null ? e.getValue() != null : !value.equals(e.getValue())) {
					return false;
				}
			} catch (IllegalAccessException ex) {
				return false;
			}
		}
		return true;
	}

	private static Field findField(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
