/*
 * Declares an empty class with no fields or methods.
 */
package ink.woda.laotie.utils;

public class TimerFrame {
}
