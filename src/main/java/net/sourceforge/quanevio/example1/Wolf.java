/*
 * A wolf moves each tick and spends one unit of energy. While energy is left, it may breed and may
 * eat one sheep on its cell, gaining wolfEnergyGain. Once energy runs out, it dies. Each wolf
 * holds the sheep observer so it can find and remove prey.
 */
package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.MathUtil;
import net.sourceforge.quanevio.util.PropertyException;

public class Wolf extends AbstractAnimal<Wolf>
{
    private static final long serialVersionUID = 1L;
    private final double reproduceRate;
    private final AnimalObserver<Sheep> sheepObserver;
    private int energy;
    private int energyGain;
    
    public Wolf(
            final AnimalObserver<Wolf> wolfObserver, 
            final AnimalObserver<Sheep> sheepObserver,
            final ExtendedProperties<String, String> extProps)
        throws PropertyException
    {
        super(wolfObserver, extProps);
        this.sheepObserver = sheepObserver;
        reproduceRate = extProps.getDouble("wolfReproduce");
        energy = extProps.getInt("wolfInitialEnergy");
        energyGain = extProps.getInt("wolfEnergyGain");
    }


    @Override
    public void step()
    {
        move();
        // The decrement comes before the check: with wolfInitialEnergy 3 and no meals, the wolf
        // acts on ticks one and two, and on tick three its energy reaches 0 and it dies.
        --energy;
        if (energy > 0)
        {
            // Reproduction?
            if (MathUtil.nextDouble() * 100.0 < reproduceRate)
            {
                try
                {
                    // Wolves use the same cap of 10 births as sheep.
                    if (getObserver().getAnimalCount() < 10)
                    {
                        new Wolf(getObserver(), sheepObserver, getExtProps());
                    }
                }
                catch (PropertyException e)
                {
                    throw new RuntimeException("Cannot create child wolf.", e);
                }
            }
            // Same field as sheep?
            for (Sheep sheep : sheepObserver.getAnimals())
            {
                if (sheep.getX() == getX() && sheep.getY() == getY())
                {
                    // The last sheep is never removed, yet the wolf still gains energy from it.
                    if (sheepObserver.getAnimalCount() > 1)
                    {
                        sheep.die();
                    }
                    energy += energyGain;
                    break;
                }
            }
        }
        else
        {
            // The last wolf is never removed either; its energy keeps falling below zero on later
            // ticks.
            if (getObserver().getAnimalCount() > 1)
            {
                die();
            }
        }
    }
}
