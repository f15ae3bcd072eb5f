package net.sourceforge.quanevio.util;

/**
 * Thrown when a property is missing or cannot be read as the type asked for.
 */
public class PropertyException extends QuaneVioException
{
    private static final long serialVersionUID = 1L;

    /**
     * Subclasses QuaneVioException so methods declaring only that type can pass it on.
     */
    public PropertyException(final String message)
    {
        super(message);
    }
}
