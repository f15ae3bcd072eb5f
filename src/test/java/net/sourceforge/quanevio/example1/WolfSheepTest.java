/*
 * Unit tests for the wolf-sheep example build small systems from properties, step single agents by
 * hand and check movement, breeding caps, eating, starvation and termination, then drive whole
 * runs through evolve. Most tests start from props, whose 1x1 default grid puts every animal in
 * one cell so encounters are certain. The run helper wraps the real initializer to capture the
 * system it hands out, because evolve returns nothing.
 */
package net.sourceforge.quanevio.example1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import net.sourceforge.quanevio.api.AgentSystem;
import net.sourceforge.quanevio.api.Initializer;
import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.QuaneVioException;

import org.junit.Test;

public class WolfSheepTest
{
    /**
     * @return properties for a 1x1 grid, where all animals share one cell, with the given values
     *         set on top as key, value pairs
     */
    private static ExtendedProperties<String, String> props(final String... keyValues)
    {
        final ExtendedProperties<String, String> extProps =
                new ExtendedProperties<String, String>();
        // The defaults keep runs short with maxTicks 2 and switch off breeding and energy gain, so
        // each test turns on only the behaviour it checks.
        final String[] defaults = {"gridWidth", "1", "gridHeight", "1", "sheepCount", "1",
            "wolfCount", "1", "sheepReproduce", "0", "wolfReproduce", "0",
            "wolfInitialEnergy", "100", "wolfEnergyGain", "0", "maxTicks", "2"};
        // Defaults are applied first, so any key repeated in keyValues replaces its default; an
        // odd-length keyValues throws ArrayIndexOutOfBoundsException at pairs[i + 1].
        for (String[] pairs : new String[][] {defaults, keyValues})
        {
            for (int i = 0; i < pairs.length; i += 2)
            {
                extProps.setProperty(pairs[i], pairs[i + 1]);
            }
        }
        return extProps;
    }


    @Test
    public void moveStaysOnGridAndWrapsByAtMostOneCell() throws Exception
    {
        final int width = 5, height = 4;
        final Sheep sheep = new WolfSheepSystem(props("gridWidth", "" + width, "gridHeight",
                "" + height, "wolfCount", "0")).getSheep().get(0);
        boolean wrapped = false;
        for (int i = 0; i < 500; ++i)
        {
            final int x = sheep.getX(), y = sheep.getY();
            sheep.move();
            assertTrue(sheep.getX() >= 0 && sheep.getX() < width);
            assertTrue(sheep.getY() >= 0 && sheep.getY() < height);
            // Adding width before the modulo keeps dx non-negative: on a 5-wide grid a step from x
            // 0 to 4 gives (4 - 0 + 5) % 5 = 4, a one-cell move left across the edge, while a step
            // from 4 to 0 gives 1.
            final int dx = (sheep.getX() - x + width) % width;
            final int dy = (sheep.getY() - y + height) % height;
            assertTrue("dx " + dx, dx <= 1 || dx == width - 1);
            assertTrue("dy " + dy, dy <= 1 || dy == height - 1);
            // Only horizontal wraps are tracked, so the final assertion relies on 500 random moves
            // reaching an edge of the 5-wide grid at least once.
            wrapped |= Math.abs(sheep.getX() - x) == width - 1;
        }
        assertTrue("never wrapped at an edge", wrapped);
    }


    @Test
    public void sheepBreedUpToTen() throws Exception
    {
        final WolfSheepSystem system = new WolfSheepSystem(props("sheepReproduce", "100"));
        // The test expects a single step with sheepReproduce at 100 to add exactly one sheep.
        system.getSheep().get(0).step();
        assertEquals(2, system.getSheepCount());
        for (int i = 0; i < 10; ++i)
        {
            for (Sheep sheep : system.getSheep())
            {
                sheep.step();
            }
        }
        // Ten rounds would give far more than ten sheep if breeding were unbounded, so the
        // expected 10 checks a cap.
        assertEquals(10, system.getSheepCount());
    }


    @Test
    public void wolfEatsOneSheepAStepButNeverTheLast() throws Exception
    {
        // Energy 2 and no gain would starve the wolf on its second step.
        final WolfSheepSystem system = new WolfSheepSystem(props("sheepCount", "3",
                "wolfCount", "2", "wolfInitialEnergy", "2", "wolfEnergyGain", "1"));
        // With one shared cell the wolf always finds sheep, so the counts expect one meal per step
        // until only one sheep is left, which stays uneaten.
        final Wolf wolf = system.getWolves().get(0);
        wolf.step();
        assertEquals(2, system.getSheepCount());
        wolf.step();
        assertEquals(1, system.getSheepCount());
        wolf.step();
        assertEquals(1, system.getSheepCount());
        // Both wolves are still alive, so the energy gained from the two meals kept the stepped
        // wolf from starving.
        assertEquals(2, system.getWolfCount());
    }


    @Test
    public void wolfStarvesUnlessLastAndBreedsUpToTen() throws Exception
    {
        final WolfSheepSystem starving = new WolfSheepSystem(props("sheepCount", "0",
                "wolfCount", "2", "wolfInitialEnergy", "1"));
        for (int i = 0; i < 2; ++i)
        {
            for (Wolf wolf : starving.getWolves())
            {
                wolf.step();
            }
            // Exactly one wolf is expected after each round: with energy 1 and no sheep one wolf
            // starves in the first round, and in the second the survivor is kept as the last wolf.
            assertEquals(1, starving.getWolfCount());
        }
        final WolfSheepSystem breeding = new WolfSheepSystem(props("wolfReproduce", "100"));
        for (int i = 0; i < 10; ++i)
        {
            for (Wolf wolf : breeding.getWolves())
            {
                wolf.step();
            }
        }
        assertEquals(10, breeding.getWolfCount());
    }


    @Test
    public void initializerHandsOutOneSystem() throws Exception
    {
        final WolfSheepInitializer initializer = new WolfSheepInitializer(props());
        assertTrue(initializer.getNextAgentSystem() instanceof WolfSheepSystem);
        assertNull(initializer.getNextAgentSystem());
    }


    @Test
    public void terminatesAtMaxTicksOrWhenAPopulationIsGone() throws Exception
    {
        final WolfSheepSystemEvolution evolution = new WolfSheepSystemEvolution(props());
        final WolfSheepSystem system = new WolfSheepSystem(props());
        assertTrue(!evolution.shouldTerminate(system));
        system.incrementTickCount();
        assertTrue(!evolution.shouldTerminate(system));
        system.incrementTickCount();
        // maxTicks is 2 in the defaults, so termination starts exactly when the tick count reaches
        // 2.
        assertTrue(evolution.shouldTerminate(system));
        // An empty sheep or wolf population also ends the run, even at tick 0.
        assertTrue(evolution.shouldTerminate(new WolfSheepSystem(props("sheepCount", "0"))));
        assertTrue(evolution.shouldTerminate(new WolfSheepSystem(props("wolfCount", "0"))));
    }


    @Test
    public void evolutionRefusesOtherSystems() throws Exception
    {
        final WolfSheepSystemEvolution evolution = new WolfSheepSystemEvolution(props());
        final AgentSystem other = new AgentSystem()
        {
            private static final long serialVersionUID = 1L;

            public int getJobIndexInBatch()
            {
                return 0;
            }

            public int getJobCountInBatch()
            {
                return 0;
            }

            // A tick count of 0 is below maxTicks, so only a check on the system's type can make
            // shouldTerminate throw here.
            public int getTickCount()
            {
                return 0;
            }

            public int incrementTickCount()
            {
                return 0;
            }

            public void evolutionStepFinished()
            {
            }
        };
        try
        {
            evolution.evolveAgents(other);
            fail("evolveAgents accepted another system");
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }
        try
        {
            evolution.shouldTerminate(other);
            fail("shouldTerminate accepted another system");
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }
    }


    @Test
    public void runEndsAfterMaxTicksWithBothPopulationsAlive() throws Exception
    {
        final WolfSheepSystem system = run(props("gridWidth", "3", "gridHeight", "3",
                "sheepCount", "5", "wolfCount", "2", "sheepReproduce", "50", "wolfReproduce",
                "50", "wolfInitialEnergy", "2", "wolfEnergyGain", "1"));
        assertEquals(2, system.getTickCount());
        // Random breeding makes the exact counts vary; the bounds expect neither population to die
        // out in two ticks and neither to pass ten.
        assertTrue(system.getSheepCount() >= 1 && system.getSheepCount() <= 10);
        assertTrue(system.getWolfCount() >= 1 && system.getWolfCount() <= 10);
    }


    @Test
    public void interruptDuringThePauseEndsTheRunAndStaysSet() throws Exception
    {
        final Thread runner = Thread.currentThread();
        final Thread interrupter = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Half a second into the two-second pause after the first step
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    return;
                }
                runner.interrupt();
            }
        };
        interrupter.start();
        final WolfSheepSystem system = run(props());
        // Thread.interrupted reads and clears the flag, so the test thread is not left interrupted
        // for later tests.
        final boolean interrupted = Thread.interrupted();
        interrupter.join();
        assertTrue("interrupt flag lost", interrupted);
        // One tick means evolve stopped at its interrupt check right after the first step instead
        // of running to maxTicks 2.
        assertEquals(1, system.getTickCount());
    }


    /**
     * @return the system that the driver ran with these properties
     */
    private static WolfSheepSystem run(final ExtendedProperties<String, String> extProps)
            throws QuaneVioException
    {
        final WolfSheepInitializer initializer = new WolfSheepInitializer(extProps);
        // A one-element array lets the anonymous initializer store the system, since it can only
        // capture final locals.
        final WolfSheepSystem[] systems = new WolfSheepSystem[1];
        new WolfSheepSystemEvolution(extProps).evolve(new Initializer()
        {
            public AgentSystem getNextAgentSystem() throws QuaneVioException
            {
                final AgentSystem system = initializer.getNextAgentSystem();
                // The last call returns null to end evolve, so only non-null results are kept.
                if (system != null)
                {
                    systems[0] = (WolfSheepSystem) system;
                }
                return system;
            }
        });
        return systems[0];
    }
}
