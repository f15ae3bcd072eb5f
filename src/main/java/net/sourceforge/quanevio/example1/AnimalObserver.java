package net.sourceforge.quanevio.example1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An observer that keeps track of the animals on the field and is notified
 * when a new animal is born or an animal dies.
 */
public class AnimalObserver<A extends Animal> implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final ArrayList<A> animals = new ArrayList<A>();
    
    public void notifyBorn(Animal animal)
    {
        // This cast is not nice ;-(
        @SuppressWarnings("unchecked")
        A a = (A) animal;
        // Duplicates are not checked; each constructor call registers once.
        animals.add(a);
    }
    
    
    public void notifyDead(Animal animal)
    {
        // Removes by equality; an animal not in the list is ignored.
        animals.remove(animal);
    }
    
    
    public int getAnimalCount()
    {
        return animals.size();
    }
    
    
    @SuppressWarnings("unchecked")
    public List<A> getAnimals()
    {
        // A copy is returned so callers can iterate while animals are born or die during that
        // iteration.
        return (List<A>) animals.clone();
    }
}
