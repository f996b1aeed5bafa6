// Stand-in for the ETL engine, which main plays.
package org.jetel.component;

import java.io.File;
import java.util.AbstractMap.SimpleEntry;
import java.util.logging.Logger;
import org.jetel.data.DataRecordImpl;
import org.jetel.exception.ComponentNotReadyException;

public abstract class CTLRecordTransform {
	private static DataRecordImpl input, output;

	public abstract void globalScopeInit() throws Exception;

	protected abstract Integer transformDelegate() throws Exception;

	public void postExecute() throws ComponentNotReadyException { }

	public CTLRecordTransform getGraph() { return this; }
	public CTLRecordTransform getGraphParameters() { return this; }
	public CTLRecordTransform getRuntimeContext() { return this; }
	public CTLRecordTransform getNode() { return this; }
	/**
	 * Graph parameters are read from JVM system properties in this stub, unlike the real engine,
	 * which takes them from the graph.
	 */
	public SimpleEntry<String, String> getGraphParameter(String name) { return new SimpleEntry<>(name, System.getProperty(name)); }
	public File getContextURL() { return new File(""); }
	public Logger getLog() { return Logger.getGlobal(); }
	public DataRecordImpl getInputRecord(int port) { return input; }
	public DataRecordImpl getOutputRecord(int port) { return output; }

	public static void main(String[] args) throws Exception {
		CTLRecordTransform transform = (CTLRecordTransform) Class.forName(args[0]).getConstructor().newInstance();
		transform.globalScopeInit();
		for (int i = 1; i < args.length; i++) {
			input = new DataRecordImpl();
			output = new DataRecordImpl();
			for (String field : args[i].split(",")) {
				String[] nameValue = field.split("=", 2);
				input.put(nameValue[0], nameValue[1]);
				output.put(nameValue[0], null);
			}
			transform.transformDelegate();
			System.out.println(output);
		}
		transform.postExecute();
	}
}
