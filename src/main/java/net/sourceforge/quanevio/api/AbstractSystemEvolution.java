package net.sourceforge.quanevio.api;

import java.io.Serializable;

import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.QuaneVioException;

/**
 * Evolves agent systems step by step until each should terminate. The run ends at the latest
 * after the number of ticks given by the property maxTicks.
 */
public abstract class AbstractSystemEvolution implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final int maxTicks;

    public AbstractSystemEvolution(final ExtendedProperties<String, String> extProps)
            throws QuaneVioException
    {
        // Read once here, so a missing or non-integer maxTicks makes construction fail with a
        // PropertyException.
        maxTicks = extProps.getInt("maxTicks");
    }


    /**
     * Evolves each system that the initializer hands out, until it returns null or the thread is
     * interrupted.
     */
    public void evolve(final Initializer initializer) throws QuaneVioException
    {
        AgentSystem system = initializer.getNextAgentSystem();
        // Only isInterrupted is used, which does not clear the flag, so callers can still see the
        // interrupt after evolve returns.
        while (system != null && !Thread.currentThread().isInterrupted())
        {
            // An interrupt also stops the current system mid-run, and the outer loop then hands
            // out no further systems.
            while (!shouldTerminate(system) && !Thread.currentThread().isInterrupted())
            {
                evolveAgents(system);
                // The count is raised before evolutionStepFinished, as the AgentSystem contract
                // promises.
                system.incrementTickCount();
                system.evolutionStepFinished();
            }
            system = initializer.getNextAgentSystem();
        }
    }


    /**
     * Does one evolution step of all agents of the system.
     */
    public abstract void evolveAgents(AgentSystem system);


    /**
     * @return true once the system's tick count has reached maxTicks
     */
    public boolean shouldTerminate(final AgentSystem system)
    {
        // Uses >= so a count already past maxTicks still stops.
        return system.getTickCount() >= maxTicks;
    }
}
