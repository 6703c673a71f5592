package nl.dorvolio.it.util.config;

/**
 * Thrown when a required property is missing.
 */
public class MissingPropertyException extends ConfigurationException {
	final private String propertyname;
	final private String expectedtype;

	public MissingPropertyException(String propName) {
		propertyname = propName;
		// With this constructor getExpectedType returns null.
		expectedtype = null;
	}

	public MissingPropertyException(String propName, String type) {
		propertyname = propName;
		expectedtype = type;
	}

	public String getPropertyname() {
		return propertyname;
	}
	
	public String getExpectedType() {
		return expectedtype;
	}

	/**
	 * Gives only the class and quoted property, e.g.
	 * "nl.dorvolio.it.util.config.MissingPropertyException: 'port'". The expected type is left out.
	 */
	public String toString() {
		return new StringBuffer().append(this.getClass().getName()).append(
				": '").append(propertyname).append("'").toString();
	}
}
