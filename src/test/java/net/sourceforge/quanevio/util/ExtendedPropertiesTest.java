/*
 * Checks that getInt and getDouble both throw a PropertyException whose message contains the key,
 * for a key that is absent and for one whose value is not a number.
 */
package net.sourceforge.quanevio.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExtendedPropertiesTest
{
    @Test
    public void missingOrMalformedValuesNameTheKey()
    {
        final ExtendedProperties<String, String> extProps =
                new ExtendedProperties<String, String>();
        extProps.setProperty("word", "abc");
        for (String key : new String[] {"absent", "word"})
        {
            try
            {
                extProps.getInt(key);
                fail("getInt accepted " + key);
            }
            catch (PropertyException e)
            {
                // Passing the message as the assertion text shows its actual wording when the key
                // is missing from it.
                assertTrue(e.getMessage(), e.getMessage().contains(key));
            }
            try
            {
                extProps.getDouble(key);
                fail("getDouble accepted " + key);
            }
            catch (PropertyException e)
            {
                assertTrue(e.getMessage(), e.getMessage().contains(key));
            }
        }
    }
}
