/*
 * Holds a sheep population and a wolf population, each counted by its own AnimalObserver, plus a
 * tick counter. The constructor fills both populations from the sheepCount and wolfCount
 * properties. Each wolf gets the sheep observer so it can hunt. The count and list methods read
 * the observers directly, so they reflect every birth and death made so far.
 */
package net.sourceforge.quanevio.example1;

import java.util.List;

import net.sourceforge.quanevio.api.AgentSystem;
import net.sourceforge.quanevio.util.QuaneVioException;
import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.PropertyException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WolfSheepSystem implements AgentSystem
{
    private static final long serialVersionUID = 1L;
    private static final Log log = LogFactory.getLog(WolfSheepSystem.class);

    private int tickCount = 0;

    private final ExtendedProperties<String, String> extProps;

    private final AnimalObserver<Sheep> sheepObserver = new AnimalObserver<Sheep>();
    private final AnimalObserver<Wolf> wolfObserver = new AnimalObserver<Wolf>();

    public WolfSheepSystem(final ExtendedProperties<String, String> extProps)
            throws QuaneVioException
    {
        this.extProps = extProps;
        createSheep();
        createWolves();
    }


    private void createSheep() throws PropertyException
    {
        final int sheepCount = extProps.getInt("sheepCount");
        for (int i = 0; i < sheepCount; ++i)
        {
            // The instance is not kept here, because the Sheep constructor adds it to
            // sheepObserver.
            new Sheep(sheepObserver, extProps);
        }
        log.info(sheepCount + " sheep created.");
    }


    private void createWolves() throws PropertyException
    {
        final int wolfCount = extProps.getInt("wolfCount");
        for (int i = 0; i < wolfCount; ++i)
        {
            // Each wolf gets both observers: its own for breeding and dying, and the sheep one for
            // finding prey.
            new Wolf(wolfObserver, sheepObserver, extProps);
        }
        log.info(wolfCount + " wolves created.");
    }


    @Override
    public int getJobIndexInBatch()
    {
        // Non-parallel algorithm
        return 0;
    }

    
    @Override
    public int getJobCountInBatch()
    {
        // Non-parallel algorithm
        return 0;
    }


    public int getAgentCount()
    {
        // The sum is read live, so it changes as animals are born or die during a tick.
        return getSheepCount() + getWolfCount();
    }
    

    public int getSheepCount()
    {
        return sheepObserver.getAnimalCount();
    }

    
    public int getWolfCount()
    {
        return wolfObserver.getAnimalCount();
    }


    public List<Sheep> getSheep()
    {
        // The observer returns a copy, so callers can loop over it while animals are added or
        // removed.
        return sheepObserver.getAnimals();
    }
    

    public List<Wolf> getWolves()
    {
        return wolfObserver.getAnimals();
    }


    public int getTickCount()
    {
        return tickCount;
    }


    public int incrementTickCount()
    {
        // Post-increment returns the value before the increment: from 0 this returns 0 and leaves
        // tickCount at 1.
        return tickCount++;
    }


    @Override
    public void evolutionStepFinished()
    {
        // This logs the population sizes left after each completed step.
        log.info(getSheepCount() + " sheep, " + getWolfCount() + " wolves");

    }
}
