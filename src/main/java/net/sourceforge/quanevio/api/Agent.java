package net.sourceforge.quanevio.api;

import java.io.Serializable;

/**
 * An agent that lives in an {@link AgentSystem}.
 */
public interface Agent extends Serializable
{
}
