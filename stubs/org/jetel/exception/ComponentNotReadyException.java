// Stand-in for the ETL engine.
package org.jetel.exception;

public class ComponentNotReadyException extends Exception {
	public ComponentNotReadyException(String message) {
		super(message);
	}
}
