/*
 * Wraps a Properties object and, while instrumenting is on, records every key read through
 * getProperty plus the last key and value read, showing which settings some code consulted.
 */
package nl.dorvolio.it.util.config;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

class InstrumentedProperties {
	private Properties properties;
	private Set usedKeys = new HashSet();
	private String lastUsedKey;
	private String lastUsedValue;
	private boolean instrumentingEnabled = false;
	
	InstrumentedProperties(Properties p) {
		properties = p;
	}
	
	public String getProperty(String key) {
		String value = properties.getProperty(key);
		
		if(instrumentingEnabled) {
			usedKeys.add(key);
			lastUsedKey = key;
			lastUsedValue = value;
		}
		
		return value;
	}
	
	public void startInstrumenting() {
		instrumentingEnabled = true;
		// Each start begins a new key set, so earlier keys are dropped, while the last key and
		// value stay until clearResult.
		usedKeys = new HashSet();
	}

	public void stopInstrumenting() {
		instrumentingEnabled = false;
	}
	
	public Set getUsedKeys() {
		return usedKeys;
	}

	public Properties getProperties() {
		return properties;
	}

	public String getLastUsedKey() {
		return lastUsedKey;
	}

	public String getLastUsedValue() {
		return lastUsedValue;
	}
	
	public void clearResult() {
		lastUsedKey=null;
		lastUsedValue=null;
	}
}
