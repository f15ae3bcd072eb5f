/*
 * Gives each animal a random cell on a grid that wraps at its edges and moves it by one random
 * step at a time. The grid size comes from the gridWidth and gridHeight properties. Constructing
 * an animal is how it joins the population, because the constructor registers it with its
 * observer, and die removes it through the same observer. Subclasses bind T to their own type.
 */
package net.sourceforge.quanevio.example1;

import net.sourceforge.quanevio.util.ExtendedProperties;
import net.sourceforge.quanevio.util.MathUtil;
import net.sourceforge.quanevio.util.PropertyException;

public abstract class AbstractAnimal<T extends AbstractAnimal<T>> implements Animal
{
    private static final long serialVersionUID = 1L;
    private final ExtendedProperties<String, String> extProps;
    private final AnimalObserver<T> observer;
    private final int gridWidth, gridHeight;
    private int x, y;
    
    public AbstractAnimal(
            final AnimalObserver<T> observer, 
            final ExtendedProperties<String, String> extProps)
        throws PropertyException
    {
        this.observer = observer;
        this.extProps = extProps;
        gridWidth = extProps.getInt("gridWidth");
        gridHeight = extProps.getInt("gridHeight");
        x = MathUtil.nextInt(gridWidth);
        y = MathUtil.nextInt(gridHeight);
        // This runs before any subclass constructor body, so the observer already holds the animal
        // before subclass fields such as reproduceRate are set.
        this.observer.notifyBorn(this);
    }
    

    @Override
    public void die()
    {
        observer.notifyDead(this);
    }
    
    
    @Override
    public void move()
    {
        // nextInt(3) - 1 gives an offset of -1, 0 or +1, so an animal moves at most one cell per
        // axis, diagonals included.
        final int xOffset = MathUtil.nextInt(3) - 1;
        // Adding gridWidth before the modulo keeps the result from going negative: on a 10-wide
        // grid at x = 0 with offset -1, (0 - 1 + 10) % 10 = 9, so the animal wraps to the far
        // edge.
        x = (x + xOffset + gridWidth) % gridWidth;
        final int yOffset = MathUtil.nextInt(3) - 1;
        y = (y + yOffset + gridHeight) % gridHeight;
    }
    
    
    /**
     * @return the x
     */
    public int getX()
    {
        return x;
    }


    /**
     * @return the y
     */
    public int getY()
    {
        return y;
    }


    /**
     * @return the observer
     */
    public AnimalObserver<T> getObserver()
    {
        return observer;
    }


    /**
     * @return the extProps
     */
    public ExtendedProperties<String, String> getExtProps()
    {
        return extProps;
    }
}
