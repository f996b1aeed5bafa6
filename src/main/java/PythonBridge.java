/*
 * Runs a Python script through Jython as the graph's record transform. Global initialization
 * creates one interpreter, runs a helper script and then exactly one user script, given either as
 * a URL or as inline text. Each record binds the input, output and logger into the interpreter and
 * calls the script's transform(). The interpreter is cleaned up after execution.
 */
import org.jetel.component.CTLRecordTransform;
import org.jetel.exception.ComponentNotReadyException;
import org.jetel.exception.TransformException;
import org.jetel.util.file.FileUtils;
import org.jetel.util.string.StringUtils;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;

/**
 * Implements transformation using Python script
 */

public final class PythonBridge extends CTLRecordTransform {

	private PythonInterpreter interp;

	@Override
	public final void globalScopeInit() throws ComponentNotReadyException {
		interp = new PythonInterpreter();
		// The helper runs before the user script, in the same interpreter.
		executeFile("./python/clover_utils.py");
		
		String pathURL = getGraph().getGraphParameters().getGraphParameter("PythonScriptURL").getValue();
		String script = getGraph().getGraphParameters().getGraphParameter("PythonScript").getValue();
		
		// XOR holds only when exactly one parameter is non-empty; both set or both empty throws.
		if(StringUtils.isEmpty(pathURL) ^ StringUtils.isEmpty(script)){
			if(!StringUtils.isEmpty(pathURL)){
				executeFile(pathURL);
			}else if(!StringUtils.isEmpty(script)){
				interp.exec(script);
			}
		}else{
			throw new ComponentNotReadyException("Please define either 'Python script URL' or 'Python script' property.");
		}
	}

	private void executeFile(String path) {
		// Relative paths resolve against the graph's context URL.
		String absolutePath = FileUtils.getJavaFile(getGraph().getRuntimeContext().getContextURL(), path).getAbsolutePath();
		interp.execfile(absolutePath);
	}

	@Override
	public void postExecute() throws ComponentNotReadyException {
		super.postExecute();
		// interp stays null if globalScopeInit never ran.
		if (interp != null) {
			interp.cleanup();
		}
	}

	@Override
	protected final Integer transformDelegate() throws ComponentNotReadyException, TransformException {
		// These are rebound on every record, so transform() reads the current ones as interpreter
		// globals.
		interp.set("input_record", getInputRecord(0));
		interp.set("output_record", getOutputRecord(0));
		interp.set("logger", getNode().getLog());
		try {
			interp.exec("transform()");
		} catch (PyException e) {
			String ex = e.toString();
			if (ex.contains("DataRecordImpl.getField")) {
				ex = "\n\nHINT: It seems you're trying to access non-existent field from your Python script\n\n" + ex;
			}
			throw new TransformException("Error in Python script: " + ex, e);
		}
		return Integer.MAX_VALUE;
	}
}
