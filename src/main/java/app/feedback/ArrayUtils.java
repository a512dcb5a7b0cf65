/*
 * Linear search using each element's equals; a null element throws NullPointerException.
 */
package app.feedback;

public class ArrayUtils {
    public static <E> boolean contains(E[] a, E value){
        for (E e : a) {
            if(e.equals(value)){
                return true;
            }
        }
        return false;
    }
}
