/*
 * Runs the class PythonBridge through the stub engine's main on two one-field records, passing its
 * settings as system properties and capturing what is printed; each test checks either the printed
 * records or the thrown exception's message.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.jetel.component.CTLRecordTransform;
import org.junit.Test;

public class PythonBridgeTest {
	private static String run(String url, String script) throws Exception {
		System.setProperty("PythonScriptURL", url);
		System.setProperty("PythonScript", script);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is replaced and never restored, so later output in the same JVM also goes
		// into this buffer.
		System.setOut(new PrintStream(printed));
		CTLRecordTransform.main("PythonBridge name=ann name=bob".split(" "));
		return printed.toString();
	}

	private static String error(String url, String script) {
		return assertThrows(Exception.class, () -> run(url, script)).getMessage();
	}

	@Test
	public void inlineScriptTransformsEachRecord() throws Exception {
		// Copies only the first character of each name, so ann becomes a.
		assertEquals("{name=a}\n{name=b}\n", run("", "def transform(): logger.fine(''); output_record.getField('name').setValue(input_record.getField('name').getValue()[0])"));
	}

	@Test
	public void scriptFileTransformsEachRecord() throws Exception {
		assertEquals("{name=ANN}\n{name=BOB}\n", run("python/upper.py", ""));
	}

	@Test
	public void misconfiguredTransformIsRefused() {
		// The same message is expected when both settings are empty and when both are set.
		for (String both : new String[] {"", "pass"}) {
			assertEquals("Please define either 'Python script URL' or 'Python script' property.", error(both, both));
		}
	}

	@Test
	public void failingScriptIsReported() {
		assertTrue(error("", "def transform(): 1 / 0").startsWith("Error in Python script: Traceback"));
		assertTrue(error("", "def transform(): input_record.getField('city')").startsWith("Error in Python script: \n\nHINT"));
	}
}
