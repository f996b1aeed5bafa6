// Stand-in for the ETL engine.
package org.jetel.exception;

public class TransformException extends Exception {
	public TransformException(String message, Throwable cause) {
		super(message, cause);
	}
}
