/*
 * Reads a YAML file once with SnakeYAML and flattens it into a map from dotted path to value,
 * which every getter looks up by exact path. A section is kept both as its own map value and as
 * its children's longer paths. A file whose top level is not a mapping, such as an empty one,
 * gives no values.
 */
package raltetia.AutoPickupPlus.mlib.classes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import raltetia.AutoPickupPlus.mlib.main.MLib;

import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file whose values are read by dotted paths, e.g. "welcome.sounds.1.type".
 */
public class MamlConfiguration {

	private MLib lib;
	// Every path in file order, sections before their children.
	private Map<String, Object> values = new LinkedHashMap<>();

	public MamlConfiguration(MLib lib, File file) throws IOException {
		this.lib = lib;
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			if (root instanceof Map) {
				addSection("", (Map<?, ?>) root);
			}
		}
	}

	private void addSection(String prefix, Map<?, ?> section) {
		// Keys that YAML reads as numbers become path parts like any other.
		for (Map.Entry<?, ?> e : section.entrySet()) {
			String path = prefix + e.getKey();
			this.values.put(path, e.getValue());
			if (e.getValue() instanceof Map) {
				// The recursion runs right after the parent is put, which gives the
				// parent-before-children order; a key 1 under the prefix "welcome.sounds." becomes
				// "welcome.sounds.1".
				addSection(path + ".", (Map<?, ?>) e.getValue());
			}
		}
	}

	public MLib getLib() {
		return lib;
	}

	public boolean isSet(String path) {
		// A key written with no value loads as null, so it counts as not set.
		return values.get(path) != null;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		// Missing or non-numeric values give 0; 2.7 becomes 2.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/**
	 * Without deep, only the top-level keys. A key is kept where every filter accepts it.
	 */
	@SafeVarargs
	public final List<String> getKeys(boolean deep, Predicate<String>... filters) {
		List<String> keys = new ArrayList<>();
		for (String key : values.keySet()) {
			// Top-level keys are the ones with no dot; every filter is still tested even after one
			// has rejected the key.
			boolean kept = deep || !key.contains(".");
			for (Predicate<String> filter : filters) {
				kept &= filter.test(key);
			}
			if (kept) {
				keys.add(key);
			}
		}
		return keys;
	}

}
