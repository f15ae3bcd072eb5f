/*
 * Supplies one WolfSheepSystem, built from the given properties on the first call to
 * getNextAgentSystem; every later call returns null.
 */
package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.api.AgentSystem;
import net.sourceforge.quanevio.api.Initializer;
import net.sourceforge.quanevio.util.QuaneVioException;
import net.sourceforge.quanevio.util.ExtendedProperties;

public class WolfSheepInitializer implements Initializer
{
    private final ExtendedProperties<String, String> extProps;
    private boolean firstCall = true;
    
    public WolfSheepInitializer(final ExtendedProperties<String, String> extProps)
    {
        this.extProps = extProps;
    }
    
    public AgentSystem getNextAgentSystem() throws QuaneVioException
    {
        if (firstCall)
        {
            // The flag flips before construction, so if the constructor throws, a later call
            // returns null instead of trying again.
            firstCall = false;
            return new WolfSheepSystem(extProps);
        }
        return null;
    }
}
