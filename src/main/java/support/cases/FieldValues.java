package support.cases;

import java.util.Map;

/**
 * Holder of string field values.
 *
 */
public final class FieldValues
{
	/**
	 * Public and unset until assigned, so readers must handle null.
	 */
	public Map<String, String> values;
}
