/*
 * Declares what a simulated animal can do each tick: step, move and die.
 */
package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.api.Agent;

public interface Animal extends Agent
{
    public void step();
    public void move();
    public void die();
}
