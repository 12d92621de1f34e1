/*
 * Stand-in for the sign-in/payment SDK's properties file helper, used by its statistics k.
 */
package cn.uc.a.a.a.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class d {

	private static Properties load(String path) {
		Properties properties = new Properties();
		File file = new File(path);
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}

	/** The value of key in the file at path, "" when the file or the key is missing. */
	public static String d(String path, String key) {
		return load(path).getProperty(key, "");
	}

	/** Writes key into the file at path, keeping its other keys and making its folders. */
	public static synchronized void a(String path, String key, String value) {
		Properties properties = load(path);
		properties.setProperty(key, value);
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
