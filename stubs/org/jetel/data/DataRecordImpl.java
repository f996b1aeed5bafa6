// Stand-in for the ETL engine.
package org.jetel.data;

import java.util.*;

public class DataRecordImpl extends LinkedHashMap<String, Object> {
	/**
	 * Fields are map entries here, not DataField objects.
	 */
	public Map.Entry<String, Object> getField(String name) {
		return entrySet().stream().filter(field -> field.getKey().equals(name)).findFirst().get();
	}
}
