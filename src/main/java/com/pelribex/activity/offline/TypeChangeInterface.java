/*
 * Callback through which the fragments report a chosen menu index, a slide index, or the selected
 * filter id lists.
 */
package com.pelribex.activity.offline;

import java.util.List;

public interface TypeChangeInterface {

	public void Change(int index);
	
	public void ViewPagerFactorySlither(int index);

	public void ConditionFilter(List<String> areaIds_value,
			List<String> brandIds_value, List<String> merchantIds_value);
}
