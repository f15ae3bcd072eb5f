/*
 * Loads a properties file named by the first command-line argument and runs one wolf-sheep
 * evolution with it; the same properties configure both the evolution and the initializer that
 * supplies its systems.
 */
package net.sourceforge.quanevio.example1;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.QuaneVioException;

/**
 * Runs a wolf-sheep simulation set by the properties file whose path is the first argument.
 */
public final class WolfSheepMain
{
    private WolfSheepMain()
    {
    }


    public static void main(final String[] args) throws IOException, QuaneVioException
    {
        final ExtendedProperties<String, String> extProps =
                new ExtendedProperties<String, String>();
        final Reader reader = new FileReader(args[0]);
        try
        {
            extProps.load(reader);
        }
        finally
        {
            // Closing in finally releases the file even when load throws.
            reader.close();
        }
        new WolfSheepSystemEvolution(extProps).evolve(new WolfSheepInitializer(extProps));
    }
}
