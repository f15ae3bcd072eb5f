package net.sourceforge.quanevio.api;

import java.io.Serializable;

/**
 * A system of agents that an {@link AbstractSystemEvolution} evolves tick by tick.
 */
public interface AgentSystem extends Serializable
{
    /**
     * @return the index of this system's job in its batch
     */
    public int getJobIndexInBatch();

    /**
     * @return the number of jobs in this system's batch
     */
    public int getJobCountInBatch();

    /**
     * @return the number of evolution steps done so far
     */
    public int getTickCount();

    /**
     * Counts one more evolution step.
     *
     * @return the tick count before the increment
     */
    public int incrementTickCount();

    /**
     * Called after each evolution step, once the tick count has been incremented.
     */
    public void evolutionStepFinished();
}
