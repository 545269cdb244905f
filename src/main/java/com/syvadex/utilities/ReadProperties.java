package com.syvadex.utilities;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * ReadProperties returns the value of a key in the user.properties file
 */
public class ReadProperties {

	/**
	 * @param key
	 *            : name of the property
	 * @param propertyFilePath
	 *            : path of the user.properties file
	 * @return string value of the key, or null when the key is missing
	 * @throws IOException
	 *             : Throws exception when user.properties file path is invalid
	 */
	static public String getValue(String key, String propertyFilePath) throws IOException {
		Properties properties = new Properties();
		// The file is opened and parsed again on every call, and try-with-resources closes the
		// stream even when load throws.
		try (InputStream input = new FileInputStream(propertyFilePath)) {
			properties.load(input);
		}
		return properties.getProperty(key);
	}
}
