/*
 * Mutable holder of four int edge offsets with no behaviour of its own.
 */
package app.player.view;

public class Padding {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
