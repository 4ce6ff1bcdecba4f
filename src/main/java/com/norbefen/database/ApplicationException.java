/*
 * Checked exception that can carry an optional reason object and a wrapped exception;
 * printStackTrace prints its own trace and then, under a "Chained Exception:" header on standard
 * error, the trace of the wrapped one.
 */
package com.norbefen.database;

public class ApplicationException extends Exception
{


    private Exception    chainedException;
    private Object      reason;

    public ApplicationException(String msg)
    {
		super(msg);
    }

    public ApplicationException(String msg, Exception chainedException)
    {
        this(msg, null, chainedException);
    }

    public ApplicationException(Exception chainedException)
    {
        this(null, null, chainedException);
    }

    public ApplicationException(String msg, Object reason, Exception chainedException)
    {
        // A null message becomes an empty string, so instances built through this constructor, or
        // the two that delegate to it, never return null from getMessage.
        super(msg == null ? "" : msg);
        this.chainedException = chainedException;
        this.reason = reason;
    }

    public void printStackTrace()
    {
        super.printStackTrace();

        if(chainedException != null)
        {
            System.err.println("Chained Exception:");

            chainedException.printStackTrace();
        }
    }
}
