package net.sourceforge.quanevio.util;

import java.util.Properties;

/**
 * Properties with typed getters; it is filled with {@link #load(java.io.Reader)} from a
 * .properties file. Keys and values are strings.
 */
public class ExtendedProperties<K, V> extends Properties
{
    private static final long serialVersionUID = 1L;

    /**
     * @return the value of the key, parsed as an int
     * @throws PropertyException if the key is missing or its value is not an int
     */
    public int getInt(final K key) throws PropertyException
    {
        // A missing key throws here, before any parsing.
        final String value = getValue(key);
        try
        {
            // Rejects surrounding spaces, decimals and values beyond the int range.
            // Properties.load keeps trailing spaces, so "2 " fails.
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            throw new PropertyException("Property " + key + " is not an integer: " + value);
        }
    }


    /**
     * @return the value of the key, parsed as a double
     * @throws PropertyException if the key is missing or its value is not a number
     */
    public double getDouble(final K key) throws PropertyException
    {
        final String value = getValue(key);
        try
        {
            // Unlike parseInt, this trims whitespace and accepts forms such as "NaN" and
            // "Infinity".
            return Double.parseDouble(value);
        }
        catch (NumberFormatException e)
        {
            throw new PropertyException("Property " + key + " is not a number: " + value);
        }
    }


    private String getValue(final K key) throws PropertyException
    {
        // get, not getProperty, so a defaults table is never consulted. toString allows non-String
        // values put in directly.
        final Object value = get(key);
        if (value == null)
        {
            throw new PropertyException("Property " + key + " is missing.");
        }
        return value.toString();
    }
}
