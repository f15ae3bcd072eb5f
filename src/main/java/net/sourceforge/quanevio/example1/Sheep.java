/*
 * A sheep moves each tick and, with a chance set by the sheepReproduce property, creates a new
 * sheep that registers itself with the same observer.
 */
package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.MathUtil;
import net.sourceforge.quanevio.util.PropertyException;

public class Sheep extends AbstractAnimal<Sheep>
{
    private static final long serialVersionUID = 1L;
    private final double reproduceRate;
    
    public Sheep(
            final AnimalObserver<Sheep> observer, 
            final ExtendedProperties<String, String> extProps)
        throws PropertyException
    {
        super(observer, extProps);
        reproduceRate = extProps.getDouble("sheepReproduce");
    }

    @Override
    public void step()
    {
        move();
        // Reproduction?
        if (MathUtil.nextDouble() * 100.0 < reproduceRate)
        {
            try
            {
                // Births happen only while the observer counts fewer than 10 sheep, so this path
                // cannot push the flock past 10.
                if (getObserver().getAnimalCount() < 10)
                {
                    // No variable is needed, because the AbstractAnimal constructor adds the child
                    // to the observer.
                    new Sheep(getObserver(), getExtProps());
                }
            }
            catch (PropertyException e)
            {
                // Animal.step declares no checked exceptions, so a missing or bad property is
                // rethrown unchecked.
                throw new RuntimeException("Cannot create child sheep.", e);
            }
        }
    }
}
