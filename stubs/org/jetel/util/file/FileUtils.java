// Stand-in for the ETL engine.
package org.jetel.util.file;

import java.io.File;

public class FileUtils {
	public static File getJavaFile(File context, String path) {
		return context.toPath().resolve(path).toFile();
	}
}
