package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.api.AbstractSystemEvolution;
import net.sourceforge.quanevio.api.AgentSystem;
import net.sourceforge.quanevio.util.QuaneVioException;
import net.sourceforge.quanevio.util.ExtendedProperties;

public class WolfSheepSystemEvolution extends AbstractSystemEvolution
{
    private static final long serialVersionUID = 1L;

    public WolfSheepSystemEvolution(ExtendedProperties<String, String> extProps)
            throws QuaneVioException
    {
        super(extProps);
    }
    
    
    @Override
    public void evolveAgents(AgentSystem system)
    {
        if (!(system instanceof WolfSheepSystem))
        {
            throw new IllegalArgumentException("Not a WolfSheepSystem: " + system);
        }
        WolfSheepSystem wfSystem = (WolfSheepSystem) system;
        // All sheep move and breed before any wolf acts, so wolves see this tick's sheep
        // positions. Iteration is over copies, so births and deaths inside the loop do not disturb
        // it.
        for (Sheep sheep : wfSystem.getSheep())
        {
            sheep.step();
        }
        for (Wolf wolf : wfSystem.getWolves())
        {
            wolf.step();
        }
        // Pause 2 seconds after each step
        try
        {
            // Paces the run to one step every two seconds.
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
            // The step has completed; the interrupt flag is restored, so the run ends after it.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
    
    
    @Override
    public boolean shouldTerminate(AgentSystem system)
    {
        // The superclass check runs first; the population check is only added when it has not
        // already ended the run.
        boolean done = super.shouldTerminate(system);
        if (!done)
        {
            if (!(system instanceof WolfSheepSystem))
            {
                throw new IllegalArgumentException(
                        "Not a WolfSheepSystem: " + system);
            }
            WolfSheepSystem wfSystem = (WolfSheepSystem) system;
            // The simulation finishes when there are either no sheep or no
            // wolves left.
            done = wfSystem.getSheepCount() == 0 || 
                   wfSystem.getWolfCount() == 0;
        }
        return done;
    }
}
