/*
 * Specialised RestRuntimeException whose two constructors pass a message, and optionally a cause,
 * straight to the superclass.
 */
package galnovex.bpm.rest.exception;

public class RestIllegalArgumentException extends RestRuntimeException
{
  private static final long serialVersionUID = 1L;

  public RestIllegalArgumentException(String message)
  {
    super(message);
  }

  public RestIllegalArgumentException(String message, Throwable cause) {
    super(message, cause);
  }
}
