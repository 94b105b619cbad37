/*
 * Swaps every literal occurrence of the placeholder for the value's text, without regex; a null
 * value is written as "null".
 */
package raltetia.AutoPickupPlus.mlib.classes;

/**
 * A placeholder such as %player% and the value that takes its place in a text.
 */
public class Replaceable {

	private String placeholder;
	private Object value;

	public Replaceable(String placeholder, Object value) {
		this.placeholder = placeholder;
		this.value = value;
	}

	public String replace(String text) {
		return text.replace(placeholder, String.valueOf(value));
	}

}
