/*
 * Generic callback that receives an object once its loading finishes.
 */
package app.calc.keypad;

/**
 * Called with the loaded object: the calculator activity for the display registrars, the image
 * file for ImageLoader.
 */
public interface LoadCallback<T> {
    void onLoaded(T t);
}
