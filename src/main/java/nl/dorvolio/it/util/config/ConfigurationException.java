package nl.dorvolio.it.util.config;

/**
 * Base of the configuration errors.
 */
public class ConfigurationException extends Exception {
}
