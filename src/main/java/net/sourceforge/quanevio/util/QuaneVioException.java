package net.sourceforge.quanevio.util;

/**
 * Checked exception for errors while setting up or running an agent system.
 */
public class QuaneVioException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Checked, so evolve, main and the constructors must declare it.
     */
    public QuaneVioException(final String message)
    {
        super(message);
    }
}
