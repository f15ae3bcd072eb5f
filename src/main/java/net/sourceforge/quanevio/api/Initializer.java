package net.sourceforge.quanevio.api;

import net.sourceforge.quanevio.util.QuaneVioException;

/**
 * Supplies the agent systems to evolve.
 */
public interface Initializer
{
    /**
     * @return the next system, or null when there are no more
     */
    public AgentSystem getNextAgentSystem() throws QuaneVioException;
}
